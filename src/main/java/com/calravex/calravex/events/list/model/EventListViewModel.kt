/*
 * Drives an event list for one selected calendar. triggerLoadScheduledEvents stores the filter,
 * publishes the calendar id (which switches calendarLink and createEventEnabled), asks
 * DbEventMediator for its first page and starts the events worker. Each value from the mediator's
 * eventsResult is debounced on the main scope, mapped to SectionItems by
 * GetScheduledEventsDataUseCase and written to scheduledEvents along with a loading state. Ticket
 * status and RSVP downloads run as separate coroutines on the same scope, and onCleared cancels
 * that scope and the worker.
 */
package com.calravex.calravex.events.list.model

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.common.data.model.schedule.SectionItem
import com.calravex.calravex.common.dependencies.getCalendarRepository
import com.calravex.calravex.common.dependencies.getEventRepository
import com.calravex.calravex.common.dependencies.getRsvpRepository
import com.calravex.calravex.common.dependencies.getTicketsRepository
import com.calravex.calravex.common.pusher.bind.EventDomainListener
import com.calravex.calravex.common.pusher.bind.EventLinkDomainListener
import com.calravex.calravex.common.pusher.bind.RsvpsStatisticsDomainListener
import com.calravex.calravex.common.pusher.bind.TicketStatusDomainListener
import com.calravex.calravex.events.EventDeltasPusherDomainListener
import com.calravex.calravex.events.EventsWorkerManager
import com.calravex.calravex.events.data.TicketActionState
import com.calravex.calravex.events.edit.usecases.GetDynamicColorUseCase
import com.calravex.calravex.events.list.usecases.GetScheduledEventsDataUseCase
import com.calravex.calravex.events.list.usecases.GetScheduledEventsUseCaseInput
import com.calravex.calravex.events.model.RsvpActionState
import com.calravex.calravex.events.rsvp.usecases.DownloadRsvpsUseCase
import com.calravex.calravex.events.tickets.usecases.DownloadTicketStatusesUseCase
import com.calravex.calravex.events.ui.DetailedEventScheduleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EventListViewModel(application: Application) : AndroidViewModel(application) {

    var newEventId: String? = null
    var newEvent: DetailedEventScheduleItem? = null

    /**
     * Every coroutine started from uiScope is a child of this job, so cancelling it in onCleared
     * stops all of them, including a pending debounce.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Starts as an empty Job so the first cancel() in the mediator handler has something to
     * cancel; each new result replaces it.
     */
    private var debouncedJob: Job = Job()
    // Debounce interval
    private val debounceInterval = 350L

    /**
     * The push payload is handed straight through as the calendar id for the ticket status
     * download.
     */
    private val ticketStatusDomainListener = object: TicketStatusDomainListener() {
        override fun onPayloadPush(payload: String) {
            triggerDownloadTicketStatus(payload)
        }
    }
    private val getDynamicColorUseCase = GetDynamicColorUseCase()
    private val getScheduledEventsUseCase: GetScheduledEventsDataUseCase = GetScheduledEventsDataUseCase(getCalendarRepository(), getEventRepository(), getDynamicColorUseCase)
    private val downloadTicketsStatusesUseCase = DownloadTicketStatusesUseCase(getTicketsRepository())
    private val downloadRsvpsUseCase = DownloadRsvpsUseCase(getRsvpRepository())


    /**
     * Paging state lives in the mediator: triggerLoadInitial and triggerLoadNextPage both feed its
     * eventsResult, which scheduledEvents observes.
     */
    private val dbEventMediator = DbEventMediator()
    // Trigger for selecting DbCalendarLink
    private val calendarIdTrigger = MutableLiveData<String>()

    //  Get DbCalendarLink that corresponds to selected calendar Id
    val calendarLink: LiveData<CalendarLink> = Transformations.switchMap(calendarIdTrigger) { calendarId ->
        getCalendarRepository().getDbCalendarLinkObservable(calendarId)
    }

    /**
     * Most push listeners are read from the event repository on every access rather than held
     * here; only the ticket status listener is a field of this view model.
     */
    val eventPushListener: EventDomainListener
        get() = getEventRepository().eventBindListener

    val eventLinkPushListener: EventLinkDomainListener
        get() = getEventRepository().eventLinkBindListener

    val eventRsvpPusherListener: RsvpsStatisticsDomainListener
        get() = getEventRepository().eventRsvpBindListener

    val ticketStatusBindListener: TicketStatusDomainListener
        get() = ticketStatusDomainListener

    val eventDeltasBindListener: EventDeltasPusherDomainListener
        get() = getEventRepository().eventDeltasBindListener

    private val mTicketActionState = MutableLiveData<TicketActionState>()
    val ticketActionState: LiveData<TicketActionState> = mTicketActionState

    private val mRsvpActionState = MutableLiveData<RsvpActionState>()
    val rsvpActionState: LiveData<RsvpActionState> = mRsvpActionState

    /**
     * The callback gets the mutable states, so item actions publish ticket and RSVP states that
     * the UI reads through the read-only properties.
     */
    val eventItemCallback = EventItemCallbackImpl(mTicketActionState, mRsvpActionState)

    private val eventsWorkerManager = EventsWorkerManager()

    // Enable event creation From selected Calendar Link db Entry
    val createEventEnabled: LiveData<Boolean?> = Transformations.map(calendarLink) { it?.permissions?.canAdd }

    /**
     * Stays null until the first triggerLoadScheduledEvents, and while null every mediator result
     * is dropped.
     */
    private var filter: String? = null

    private val mLoadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState>
        get() = mLoadingState

    // Get SectionItem list from the db
    val scheduledEvents = MediatorLiveData<List<SectionItem>>().also { results ->

        results.addSource(dbEventMediator.eventsResult) { scheduledEvents ->

            uiScope.launch {
                // Results are dropped while no calendar id has been set yet, and postValue sets it
                // only on a later main-thread pass.
                val calendarId = calendarIdTrigger.value ?: return@launch
                val currentFilter = filter?: return@launch

                // For example, if three results arrive within 350 ms, the first two jobs are
                // cancelled during their delay and only the third is mapped and published.
                scheduledEvents?.let {

                    // Cancel any previous Job
                    debouncedJob.cancel()

                    // Start a new Job with a delay
                    debouncedJob = launch {
                        // Wait for the Debounce interval
                        delay(debounceInterval)

                        // Map the DB Event to SectionItem
                        val input = GetScheduledEventsUseCaseInput(calendarId, currentFilter, scheduledEvents)
                        val mappedResults = getScheduledEventsUseCase.execute(input)

                        // The loading state is set just before the list is published, so an empty
                        // mapping shows NO_EVENTS rather than staying on IS_LOADING.
                        setLoadingState(mappedResults)

                        // Set the value of results under the main LiveData lifecycle observer
                        results.value = mappedResults
                    }
                }

            }

        }
    }


    /**
     * Select current calendar user is looking at and trigger
     * local db loading
     */
    fun triggerLoadScheduledEvents(calendarId: String, filter: String = "") {

        // Remains IS_LOADING until the first debounced mapping finishes.
        mLoadingState.value = LoadingState.IS_LOADING

        // Stored before the mediator is triggered so the handler above reads the new filter when
        // the results arrive.
        this.filter = filter

        // Make the DbCalendarLink visible to the UI
        calendarIdTrigger.postValue(calendarId)

        // Trigger the mediated initial load
        dbEventMediator.triggerLoadInitial(Pair(calendarId, filter))

        // The worker is started for the same calendar, and onCleared cancels it through
        // cancelLoadEvent.
        triggerEventsApiWorker(calendarId)

    }

    /**
     * Both downloads are launched independently, and neither waits for the other.
     */
    fun triggerDownloadEventExtras(calendarId: String) {
        triggerDownloadTicketStatus(calendarId)
        triggerDownloadRsvp(calendarId)
    }

    private fun triggerDownloadTicketStatus(calendarId: String) {
        uiScope.launch {
            downloadTicketsStatusesUseCase.execute(calendarId)
        }
    }

    private fun triggerDownloadRsvp(calendarId: String) {
        uiScope.launch {
            downloadRsvpsUseCase.execute(calendarId)
        }
    }

    private fun triggerEventsApiWorker(calendarId: String) {
        eventsWorkerManager.triggerEventListApiWorker(calendarId)
    }

    /**
     * Posting to the main looper lets callers use this from any thread; the mediator call runs on
     * a later main loop pass.
     */
    fun triggerLoadNextPage() {
        Handler(Looper.getMainLooper()).post {
            dbEventMediator.triggerLoadNextPage()
        }
    }

    /**
     * Only the ticket state has a reset here, and the RSVP state keeps its last value.
     */
    fun resetTicketActionState() {
        mTicketActionState.value = TicketActionState.Idle
    }

    /**
     * An empty list maps to NO_EVENTS and any other list maps to SHOW_EVENTS.
     */
    private fun setLoadingState(eventList: List<SectionItem>) {
        if (eventList.isEmpty()) {
            mLoadingState.value = LoadingState.NO_EVENTS
        } else {
            mLoadingState.value = LoadingState.SHOW_EVENTS
        }
    }


    /**
     * Coroutines are cancelled first, so no pending debounce or download continues, and then the
     * events worker is stopped.
     */
    override fun onCleared() {
        // Cancel all coroutines on ViewModel clear
        viewModelJob.cancel()

        // Stop the Events Worker
        eventsWorkerManager.cancelLoadEvent()
    }

}
