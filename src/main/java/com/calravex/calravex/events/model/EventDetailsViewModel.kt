/*
 * Drives the event details screen. init supplies the calendar and event ids, and the detailed
 * event observed from eventRepository feeds derived LiveData for the owning calendar, the user's
 * calendars, edit permission and stream count. A debounced mediator combines these with ticket
 * permissions into the attachment list shown on screen. Ticket taps emit one-shot
 * TicketActionState values, each followed straight by Idle, while RSVP taps go through
 * handleRsvpClick and can report RsvpActionState. Remote video callbacks keep a set of online uids
 * and pick one of them as the preview.
 */
package com.calravex.calravex.events.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.toUI
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.EventData
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.dependencies.appResources
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.eventResourceHelper
import com.calravex.calravex.common.dependencies.rsvpRepository
import com.calravex.calravex.common.dependencies.streamRepository
import com.calravex.calravex.common.dependencies.ticketsRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.pusher.bind.EventDomainListener
import com.calravex.calravex.events.data.EventNavData
import com.calravex.calravex.events.data.TicketActionState
import com.calravex.calravex.events.formatter.EventDetailsDateTimeFirstLine
import com.calravex.calravex.events.formatter.EventDetailsDateTimeSecondLine
import com.calravex.calravex.events.model.db.DetailedEvent
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.Reminder
import com.calravex.calravex.events.rsvp.RsvpStatus
import com.calravex.calravex.events.rsvp.usecases.DownloadRsvpsUseCase
import com.calravex.calravex.events.tickets.model.TicketsMapper
import com.calravex.calravex.events.tickets.model.ui.TicketsPermissionsUiModel
import com.calravex.calravex.events.tickets.ui.TicketUrlBuilder
import com.calravex.calravex.events.tickets.usecases.DownloadTicketStatusesUseCase
import com.calravex.calravex.events.tickets.usecases.GetTicketTextUseCase
import com.calravex.calravex.events.tickets.usecases.ManageTicketsUseCase
import com.calravex.calravex.events.ui.DetailedEventScheduleItem
import com.calravex.calravex.events.ui.EventDetailsUiState
import com.calravex.calravex.events.ui.IdleEventDetailsState
import com.calravex.calravex.events.ui.ShowLostAccessMessage
import com.calravex.calravex.events.ui.StartLiveStreamActivity
import com.calravex.calravex.livestream.broadcast.domain.usecases.GetStreamTokenUseCase
import com.calravex.calravex.main.usecases.GetAuthTokenUseCase
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.main.usecases.GetUserIdUseCase
import com.calravex.calravex.main.usecases.IsUserLoggedInUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

private const val MAX_VIDEO_STREAM_COUNT:Int =  4

class EventDetailsViewModel: ViewModel() {

    /**
     * Parent of uiScope; cancelled in onCleared, which also stops any pending debounced combine
     * and any RSVP download started on uiScope.
     */
    private val viewModelJob = Job()
    /**
     * Placeholder job so the first source change in computeAttachmentsMediator has something to
     * cancel; replaced by each new debounced launch and shared by all three mediator sources.
     */
    internal var debounceJob: Job = Job()
    internal val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Filled by getStreamToken after the first fetch and reused for the rest of this view model's
     * life.
     */
    private var streamToken: String? = null

    private val manageTicketsUseCase = ManageTicketsUseCase(ticketsRepository)
    private val downloadTicketsStatusesUseCase = DownloadTicketStatusesUseCase(ticketsRepository)
    private val downloadRsvpsUseCase = DownloadRsvpsUseCase(rsvpRepository)
    private val getTicketTextUseCase = GetTicketTextUseCase()
    private val getAuthTokenUC = GetAuthTokenUseCase(userRepository)
    internal val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)
    private val getUserIdUseCase = GetUserIdUseCase(userRepository)
    internal val isUserLoggedInUseCase = IsUserLoggedInUseCase(userRepository)
    private val getStreamTokenUseCase = GetStreamTokenUseCase(streamRepository)

    /**
     * Read afresh on every access, so each use sees the current login state rather than the state
     * at construction.
     */
    private val loginToken: String?
        get() = getAuthTokenUC.execute()

    val calendarId = MutableLiveData<String>()
    private val eventId = MutableLiveData<String>()

    private val mUiState = MutableLiveData<EventDetailsUiState>()
    val uiState: LiveData<EventDetailsUiState> = mUiState

    private val ticketsPermissions = MutableLiveData<TicketsPermissionsUiModel>()

    /**
     * Written by the handleRsvpClick extension, which is why it is internal rather than private;
     * exposed read-only through rsvpError.
     */
    internal val rsvpErrorMessage = MutableLiveData<RsvpActionState?>()
    val rsvpError: LiveData<RsvpActionState?> = rsvpErrorMessage

    /**
     * Must stay declared before owningCalendar, myCalendars, isEditEventEnabled, the attachments
     * mediator and remoteStreamCount: properties initialise in declaration order and each of those
     * builds on this LiveData, which would still be null if declared later.
     */
    private var detailedEvent = getEventDetails()

    private val owningCalendar = observeOwningCalendar()
    private val myCalendars = observeMyCalendars()

    private val mTicketActionState = MutableLiveData<TicketActionState>()
    val ticketActionState: LiveData<TicketActionState> = mTicketActionState

    val isEditEventEnabled = getUserEditPermissions()

    /**
     * Built after owningCalendar, myCalendars, ticketsPermissions, debounceJob and uiScope,
     * because it uses all of them as sources or to launch the debounced combine.
     */
    private val attachmentsMediator = computeAttachmentsMediator()
    /**
     * Drops emissions equal to the previous list, so a recombine that yields the same items does
     * not redraw the attachments.
     */
    val attachments: LiveData<List<AdvancedDescriptionViewType>> = Transformations.distinctUntilChanged(attachmentsMediator)

    val remoteStreamCount = getStreamCount()

    /**
     * mutableSetOf keeps insertion order, so the first element taken by reinitRemoteVideo is the
     * earliest uid still online.
     */
    private val videoUidSet: MutableSet<Int> = mutableSetOf()
    private val mPreviewVideoUid = MutableLiveData<Int?>()
    val previewVideoUid: LiveData<Int?> = mPreviewVideoUid

    /**
     * Sets calendarId first because the eventId switchMap in getEventDetails reads
     * calendarId.value with !! when the event id arrives.
     */
    fun init(calId: String?, evId: String?) {
        calendarId.value = calId
        eventId.value = evId
    }

    /**
     * Clears any leftover one-shot UI message, then throws if init has not supplied both ids,
     * before starting the ticket and RSVP downloads in separate coroutines.
     */
    fun refreshEventInfo() {
        resetUiMessageState()
        val calendarId = calendarId.value ?: throw IllegalStateException("Uninitialised view model")
        val eventId = eventId.value ?: throw IllegalStateException("Uninitialised view model")
        downloadTicketInfo(eventId, calendarId)
        triggerDownloadRsvp(calendarId)
    }

    override fun onCleared() {
        viewModelJob.cancel()
    }

    /**
     * Acts only once event details have loaded; otherwise the call does nothing.
     */
    fun onGetTicket() {
        detailedEvent.value?.let {
           addEventToPersonalCalendar()
        }
    }

    fun onGetTicketClick() {
        val calendarId = calendarId.value ?: return
        val eventItem = detailedEvent.value ?: return
        val eventId = eventItem.event.eventId
        val eventName = eventItem.event.name
        val rsvpId = eventItem.rsvp?.rsvpId
        // Example: an RSVP already at GOING makes the login navigation carry IN_THE_LOOP, while no
        // RSVP or any other status carries GOING.
        val reconfirmState = if (eventItem.rsvp?.attendanceStatus == RsvpStatus.GOING.status) {
            RsvpStatus.IN_THE_LOOP.status
        } else {
            RsvpStatus.GOING.status
        }
        // Logged-out users are sent to login with the data needed to resume; logged-in users go
        // straight to posting a GOING response and the buy-ticket flow.
        if (loginToken == null) {
            mTicketActionState.value = TicketActionState.NavigateToLogin(
                EventNavData(calendarId, eventId, eventName, rsvpId, reconfirmState)
            )
            // Resetting to Idle right after the action lets observers that are active now receive
            // the action once, while an observer attaching later only sees Idle and does not
            // replay the navigation.
            mTicketActionState.value = TicketActionState.Idle
        } else {
            onGetTicket()
        }
    }

    fun onManageTicketClick(url: String) {
        val token = loginToken
        // Example: "manage?a=1" becomes "manage?a=1&token=T" and "manage" becomes
        // "manage?token=T"; without a token the url is opened unchanged.
        val separator = if (url.contains('?')) "&" else "?"
        val safeUrl = if (token != null) url + separator + "token=$token" else url
        mTicketActionState.value = TicketActionState.OpenChromeTab(safeUrl)
        mTicketActionState.value = TicketActionState.Idle
    }

    fun resetUiMessageState() {
        mUiState.value = IdleEventDetailsState
    }

    fun isLiveStreamNameValid(liveStreamName: String?): Boolean {
        // False for null, empty or whitespace-only names.
        return !(liveStreamName.isNullOrBlank())
    }

    fun prepareLiveStreamStart(liveStreamName: String) {
        // Does nothing if the event id, the loaded details or the event name is missing.
        viewModelScope.launch {
            val eventId: String = eventId.value ?: return@launch
            val detailedEvent = detailedEvent.value ?: return@launch
            val eventTitle: String = detailedEvent.event?.name ?: return@launch

            mUiState.value = StartLiveStreamActivity(liveStreamName, eventId, eventTitle)
        }
    }

    fun onRsvpClick(eventData: EventNavData) {
        viewModelScope.launch {
            handleRsvpClick(eventData)
        }
    }

    fun getEventPusherListener(): EventDomainListener = eventRepository.eventBindListener

    fun canStream(): Boolean {
        // With no stream count known yet, streaming is allowed.
        val streamCount = remoteStreamCount.value ?: return true
        // at most four remote streams are allowed
        return streamCount < 4
    }

    fun onRemoteVideoOnline(uid: Int) {
        viewModelScope.launch {
            // add returns false for a uid already present, so repeated online callbacks leave the
            // preview alone; a new uid becomes the preview straight away.
            if (videoUidSet.add(uid)) {
                Timber.d("agora: ViewModel added and update value to: $uid")
                mPreviewVideoUid.value = uid
            }
        }
    }

    fun onRemoteVideoOffline(uid: Int) {
        viewModelScope.launch {
            // The preview is cleared even when a different uid went offline, and then the earliest
            // remaining uid is chosen. Example: set {5, 7} with preview 7; uid 7 leaving gives
            // preview 5, and uid 5 leaving gives preview 7 again.
            videoUidSet.remove(uid)
            deinitRemoteVideo()
            reinitRemoteVideo()
            Timber.d("agora: ViewModel didn't find anything: $uid")
        }
    }

    fun reinitRemoteVideo() {
        // Only fills an empty preview; with no uids left the preview stays null.
        if (mPreviewVideoUid.value == null && videoUidSet.size > 0) {
            val uid = videoUidSet.elementAt(0)
            mPreviewVideoUid.value = uid
        }
    }

    fun deinitRemoteVideo() {
        mPreviewVideoUid.value = null
    }

    fun getVideoUidArray() = videoUidSet.toIntArray()

    /**
     * Both accessors throw if init has not set an event id; the stream channel id is the event id
     * itself.
     */
    fun getEventId() = eventId.value!!

    fun getStreamChannelId() = eventId.value!!

    suspend fun getStreamToken(): String {
        if (streamToken == null) {
            // Fetched once and cached; later calls return the cached token without asking the
            // stream repository again.
            streamToken = getStreamTokenUseCase.execute(eventId.value!!)
        }
        return streamToken!!
    }

    suspend fun getUserId(): String? {
        return getUserIdUseCase.execute()
    }

    /**
     * Renamed on the JVM because the remoteStreamCount property already has a getter with the JVM
     * name getRemoteStreamCount; returns 0 while the count is unknown.
     */
    @JvmName("getRemoteStreamCountValue")
    fun getRemoteStreamCount() = remoteStreamCount.value ?: 0

    private fun getStreamCount(): LiveData<Int> {
        // Emits null when the event is missing or has no stream count.
        return Transformations.map(detailedEvent) {
            it?.event?.streamCount
        }
    }

    private fun downloadTicketInfo(evId: String, calId: String) {
        viewModelScope.launch {
            // Within one coroutine, ticket statuses for the calendar are downloaded before the
            // event's ticket permissions are fetched.
            downloadTicketsStatusesUseCase.execute(calId)
            handleTicketsPermissions(evId)
        }
    }

    private fun getUserEditPermissions(): LiveData<Boolean> {
        // Re-subscribes to the user's calendars for each new event; the result is true only when
        // one of those calendars is the event's originating calendar, and false while the calendar
        // data is null.
        return Transformations.switchMap(detailedEvent) { eventItem ->
            Transformations.map(myCalendars) { calendars ->
                calendars?.data?.any {
                    it.calendarId == eventItem?.event?.originatingCalendarId
                } ?: false
            }
        }
    }

    private fun getEventDetails(): LiveData<DetailedEvent?> {
        return Transformations.switchMap(eventId) { eventId ->
            val calendarId = calendarId.value!!
            eventRepository.getDetailedEventObservable(calendarId, eventId)
        }.map { eventResource ->
            if (eventResource.status == Status.ERROR && eventResource.message == "db data not found") {
                mUiState.value = ShowLostAccessMessage
            }
            eventResource.data
        }
    }

    private fun observeOwningCalendar(): LiveData<Resource<Calendar>> {
        // When the event is null no calendar source is attached, so this LiveData keeps its last
        // value.
        return Transformations.switchMap(detailedEvent) { eventItem ->
            eventItem?.let {
                calendarRepository.getCalendarObservable(it.event.originatingCalendarId)
            }
        }
    }

    private fun observeMyCalendars(): LiveData<Resource<List<Calendar>>> {
        // The event value itself is ignored; each event emission just re-subscribes to the user's
        // stored calendars.
        return Transformations.switchMap(detailedEvent) {
            calendarRepository.getMyDbCalendarsObservable()
        }
    }

    private fun computeAttachmentsMediator(): MediatorLiveData<List<AdvancedDescriptionViewType>> {
        // each source change restarts the delay, so bursts of updates are combined once
        val combineDebounce = 300L
        return MediatorLiveData<List<AdvancedDescriptionViewType>>().apply {
            // All three sources share debounceJob, so a change in any one cancels a pending
            // combine started by another; because combineLatest reads every current value, the
            // last change drives the single rebuild.
            addSource(owningCalendar) {
                debounceJob.cancel()
                debounceJob = uiScope.launch {
                    delay(combineDebounce)
                    // Runs on uiScope's main dispatcher, so the mediator's value can be set
                    // directly here.
                    value = combineLatest()
                }
            }
            addSource(myCalendars) {
                debounceJob.cancel()
                debounceJob = uiScope.launch {
                    delay(combineDebounce)
                    value = combineLatest()
                }
            }
            addSource(ticketsPermissions) {
                debounceJob.cancel()
                debounceJob = uiScope.launch {
                    delay(combineDebounce)
                    value = combineLatest()
                }
            }
        }
    }

    private fun addEventToPersonalCalendar() {
        val calendarId = calendarId.value ?: return
        val eventId = eventId.value ?: return
        // Posts a GOING response with no existing RSVP id; success continues to the ticket
        // purchase page.
        rsvpRepository.putUserResponse(eventId, null, calendarId, RsvpStatus.GOING.status, {
            goToBuyTicketUrl()
        }, { (response, _) ->
            if (response?.code() == 403 || response?.code() == 400) {//Forbidden response or Bad Request
                goToBuyTicketUrl()
            } else {
                mTicketActionState.value = TicketActionState.Error(response?.code())
                mTicketActionState.value = TicketActionState.Idle
            }
        })
    }

    private fun triggerDownloadRsvp(calendarId: String) {
        // Uses uiScope, so the download is cancelled through viewModelJob in onCleared.
        uiScope.launch {
            downloadRsvpsUseCase.execute(calendarId)
        }
    }

    internal suspend fun combineLatest(): List<AdvancedDescriptionViewType>? {
        // Returns null while details are not loaded, and the mediator then holds null.
        val eventItem = detailedEvent.value ?: return null

        val hasDetails = eventItem.event.attachments?.any {
            it.type == "details"
        } ?: false

        val scheduleItem = DetailedEventScheduleItem(eventItem)
        val eventSchedule = scheduleItem.detailedEvent.event
        // Example: attachments [image, details, link] become [image, info, link], with each
        // details entry replaced by a freshly built info item.
        var attrItems = eventSchedule.attachments?.map {
            if (it.type == "details") {
                getEventInfoItem(scheduleItem)
            } else {
                it
            }
        }

        // Without a details entry the info item is prepended: [image] becomes [info, image], and
        // no attachments at all gives [info].
        if (!hasDetails) {
            val eventInfoItem = getEventInfoItem(scheduleItem)
            attrItems = listOf(eventInfoItem) + (eventSchedule.attachments ?: emptyList())
        }

        // Items whose toUI conversion yields null are dropped from the result.
        return attrItems?.mapNotNull(Attachment::toUI)
    }

    internal suspend fun getEventInfoItem(scheduleItem: DetailedEventScheduleItem): Attachment {
        val reminderMinutesAhead =
            if (scheduleItem.detailedEvent.reminders.isNullOrEmpty().not()) {
                //if reminders exist get the minutes before start time of the first non-personal one
                val reminders: List<Reminder> = scheduleItem.detailedEvent.reminders!!
                // Example: a first non-personal reminder with fireInterval 900 gives 15; if every
                // reminder is personal the period is null.
                reminders.filter { !it.isPersonal }
                        .firstOrNull()
                        ?.fireInterval?.div(60)
            } else null

        val event = scheduleItem.detailedEvent.event

        val attendanceStatus: String? = scheduleItem.detailedEvent.rsvp?.status
        // GOING and PENDING both count as in the loop for the ticket text.
        val isInLoop: Boolean =
            (attendanceStatus == RsvpStatus.GOING.status || attendanceStatus == RsvpStatus.PENDING.status)

        // Ticket text stays null when the event has no ticket status; a missing ticket type is
        // passed on as an empty string.
        val ticketText: String? = scheduleItem.detailedEvent.ticketStatus?.let { ticketStatus ->
            val boughtText = ticketStatus.boughtTicketText
            val ticketRemaining = ticketStatus.ticketsRemaining
            val ticketTextVariant = ticketStatus.ticketText
            val ticketBought = ticketStatus.bought
            val type = ticketStatus.type ?: ""
            val input = GetTicketTextUseCase.Input(ticketTextVariant, boughtText, ticketBought, type, isInLoop, ticketRemaining)
            val output = getTicketTextUseCase.execute(input)

            eventResourceHelper.getComputedTicketText(ticketStatus, output)
        }

        val infoItem = Attachment().apply {
            // Fixed id for the info item, whichever details slot it fills.
            id = "event_info_id"
            eventData = EventData(
                id = scheduleItem.id,
                calendarId = calendarId.value!!,
                originatingCalendarId = event.originatingCalendarId,
                title = scheduleItem.title,
                dateTimeLine1 = getDateTimeFirstLine(scheduleItem),
                dateTimeLine2 = getDateTimeSecondLine(scheduleItem),
                locationEvent = event.location,
                rsvpFirstRowText = eventResourceHelper.getFirstRsvpLine(event.going ?: 0),
                rsvpSecondRowText = eventResourceHelper.getSecondRsvpLine(event.declined ?: 0, event.pending ?: 0),
                organizerCalendarId = owningCalendar.value?.data?.name,
                linkedItemsText = eventResourceHelper.getLinkedItemsString(getNumberOfLinkedCalendars(event)),
                tags = event.tags,
                kind = event.kind ?: "classic",
                shouldHideDate = event.shouldHideDate ?: false,
                shouldHideLocation = event.shouldHideLocation ?: false,
                rsvpId = scheduleItem.detailedEvent.rsvp?.rsvpId,
                rsvpStatus = scheduleItem.detailedEvent.rsvp?.status,
                isInfoType = scheduleItem.isInfo,
                isBroadcastInProgress = scheduleItem.detailedEvent.ticketStatus?.isPostingLive ?: false,
                ticketsText = ticketText,
                url = scheduleItem.detailedEvent.ticketStatus?.url,
                reminderPeriod = reminderMinutesAhead,
                isEdittable = isEditEventEnabled.value ?: false,
                ticketsPermissions = ticketsPermissions.value
            )
            // Typed as details, the same type combineLatest searches for in the event's
            // attachments.
            type = "details"
        }

        return infoItem
    }

    private fun getDateTimeFirstLine(scheduleItem: DetailedEventScheduleItem): String {
        return EventDetailsDateTimeFirstLine(scheduleItem, appResources)
    }

    private fun getDateTimeSecondLine(scheduleItem: DetailedEventScheduleItem): String {
        return EventDetailsDateTimeSecondLine(scheduleItem)
    }

    private fun getNumberOfLinkedCalendars(event: Event): Int {
        val myCalendars = myCalendars.value?.data
        val isOwnCalendarListed =
                myCalendars?.any { it.calendarId == event.originatingCalendarId} ?: false

        // Example: 3 linked calendars with the originating calendar among the user's own gives 2;
        // if the user's calendars have not loaded, all 3 are counted.
        return if (isOwnCalendarListed) {
            event.numberOfLinkedCalendars - 1
        } else {
            event.numberOfLinkedCalendars
        }
    }

    internal suspend fun handleTicketsPermissions(eventId: String) {
        // Any failure is logged and swallowed, leaving ticketsPermissions at its previous value; a
        // success updates it and so triggers a debounced recombine of the attachments.
        runCatching {
            val ticketsPermissionsModel = manageTicketsUseCase.execute(eventId)
            ticketsPermissions.value =
                    TicketsMapper.toUiModel(ticketsPermissionsModel)
        }.onFailure {
            println("Error retrieving - manage tickets permissions -")
        }
    }

    private fun goToBuyTicketUrl() {
        // Does nothing without a login token, a calendar id or a loaded event; the ticket status
        // url passed to TicketUrlBuilder may be null.
        val loginToken = loginToken ?: return
        val calId = calendarId.value ?: return
        val eventItem = detailedEvent.value ?: return
        val eventId = eventItem.event.eventId
        val ticketUrl = eventItem.ticketStatus?.url
        val safeUrl = TicketUrlBuilder.getBuyTicketUrl(loginToken, calId, eventId, ticketUrl)
        mTicketActionState.value = TicketActionState.OpenChromeTab(safeUrl)
        mTicketActionState.value = TicketActionState.Idle
    }
}
