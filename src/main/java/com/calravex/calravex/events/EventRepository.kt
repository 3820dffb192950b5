/*
 * Keeps the local database of events, event links, reminders and livestreams in step with the
 * events API and with pushed payloads. API results, push listeners and worker results for whole
 * events all go through handleEventApiResponse. It splits items by a case-insensitive "DELETE"
 * lastActionType into updates and deletions, then writes links, permission links, originating
 * calendars, reminders and streams in that order. Reads come from DAO queries, and the
 * detailed-event read is wrapped in a NetworkBoundDatabaseResource that also fetches from the API
 * when the app is connected. Reminder writes schedule a one-second debounced callback to whatever
 * DbChangedListener was last set, so nothing is notified until setDbChangedListener has been
 * called.
 */
package com.calravex.calravex.events

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.CalendarRepository
import com.calravex.calravex.calendar.model.CalendarsMapper
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.DbChangedListener
import com.calravex.calravex.common.data.resource.DatabaseResource
import com.calravex.calravex.common.data.resource.NetworkBoundDatabaseResource
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.dependencies.eventsApi
import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.pusher.bind.EventDomainListener
import com.calravex.calravex.common.pusher.bind.EventLinkDomainListener
import com.calravex.calravex.common.pusher.bind.RsvpsStatisticsDomainListener
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toISO8601UTC
import com.calravex.calravex.events.api.EventsApiService
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.edit.data.model.SaveReminderRequestBody
import com.calravex.calravex.events.model.EventsMapper
import com.calravex.calravex.events.model.api.EventApiModel
import com.calravex.calravex.events.model.api.EventLinkApiModel
import com.calravex.calravex.events.model.api.EventsListApiModel
import com.calravex.calravex.events.model.api.ReminderApiModel
import com.calravex.calravex.events.model.db.DetailedEvent
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.EventLink
import com.calravex.calravex.events.model.db.Reminder
import com.calravex.calravex.events.model.db.SearchEventItem
import com.calravex.calravex.events.model.db.join.NotificationDetailedEvent
import com.calravex.calravex.events.ui.EventDay
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.lang.ref.WeakReference
import java.net.URLEncoder

/**
 * Construction reads executors and database from the application at once, so both must already
 * exist when the repository is built.
 */
class EventRepository(
    application: BaseApp,
    val apiService: EventsApiService = eventsApi
) : IEventRepository {

    /**
     * Holds the pending reminder notification; each reminder write cancels and replaces it, so
     * only the last write in a burst leads to a callback.
     */
    private var dbChangedDebounceJob: Job? = null
    /**
     * Held weakly; once cleared, shouldFetch returns false, syncEventFromApi skips the network and
     * searchEvents returns an empty list.
     */
    private val weakApp = WeakReference(application)
    private val executors = application.executors
    private val db = application.database
    private val calendarRepo: CalendarRepository = calendarRepository
    /**
     * Jobs launched here are not tied to any lifecycle; in this class only the reminder debounce
     * uses this scope.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private var dbChangedListener: DbChangedListener? = null;

    companion object {
        const val PAGE_SIZE = 10
    }

    /*
        Pusher consumer begin
     */
    val eventBindListener = object : EventDomainListener() {
        // A pushed event takes the same storage path as a fetched one, but unlike the fetch paths
        // its actionDate values are stored as received.
        override fun onPayloadPush(payload: EventApiModel) {
            Timber.d("REMINDR: ${payload.reminders}")
            handleEventApiResponse(listOf(payload))
        }
    }

    fun setDbChangedListener(listener: DbChangedListener) {
        dbChangedListener = listener
    }

    /**
     * Only the RSVP counts are written for this push; the rest of the stored event is left
     * untouched.
     */
    val eventRsvpBindListener = object : RsvpsStatisticsDomainListener() {
        override fun onPayloadPush(payload: EventApiModel) {
            handleRsvpsStatisticsApiResponse(payload)
        }
    }

    val eventLinkBindListener = object : EventLinkDomainListener() {
        override fun onPayloadPush(payload: EventLinkApiModel) {
            handleEventLinkApiResponse(listOf(payload))
        }
    }

    val eventDeltasBindListener = object : EventDeltasPusherDomainListener() {
        // Nothing is written here; the payload only names the calendar whose events are re-synced
        // by the worker.
        override fun onPayloadPush(payload: EventDeltasApiModel) {
            // Schedule a forced sync of the affected calendar
            ForcedEventsSyncWorker.enqueue(payload.calendarId, true)
        }
    }
    /*
        Pusher consumer end
     */

    override fun getEventLink(userId: String, calendarId: String, eventId: String): EventLink? {
        // Returns null when no link exists for this user, calendar and event triple.
        return db.eventLinkDao().getEventLink(userId, calendarId, eventId)
    }

    /**
     * Synchronous DAO read; gives null when the event row is missing.
     */
    override fun getDbEvent(eventId: String) =
        db.eventDao().getEvent(eventId)
            ?.let(EventsMapper::dbToDomain)

    override suspend fun getLocalEvent(eventId: String): Event? {
        return db.eventDao().getEvent(eventId)?.let { EventsMapper.dbToDomain(it) }
    }

    /**
     * Emits the stored event, refetches it when connected, and saves the result through
     * handleEventApiResponse, after which the DAO LiveData emits the updated row.
     */
    fun getDetailedEventObservable(calendarId: String, eventId: String): LiveData<Resource<DetailedEvent>> {
        return object : NetworkBoundDatabaseResource<DetailedEvent, EventApiModel>(executors) {
            override fun saveCallResult(processedResponse: EventApiModel?) {
                processedResponse?.let {
                    // reset action dates before storing the event
                    it.actionDate = null
                    it.eventLink?.actionDate = null
                    handleEventApiResponse(listOf(it))
                }
            }

            override fun createCall(): LiveData<Response<EventApiModel>> {
                return apiService.getEventObservable(calendarId, eventId)
            }

            override fun shouldFetch(data: DetailedEvent?): Boolean {
                // Cached data is ignored, so every load fetches while online and none does while
                // offline.
                return weakApp.get()?.isConnected() ?: false;
            }

            override fun loadFromDb(): LiveData<DetailedEvent> {
                // Transformations.map lets the mapping give null for a row with no event.
                return Transformations.map(db.eventDao().getDetailedEventObservable(eventId)) {
                        // A joined row whose event part is null maps to null, which the outer map
                        // below turns into an error once loading is over.
                        if (it?.event == null)
                            return@map null;
                        else
                            EventsMapper.dbToDomain(it.event);

                        // The joined row is emitted as loaded; the value built by dbToDomain in
                        // the else branch is not used.
                        return@map it;
                    }
            }
        }.asLiveData().map {
            // No event row once the call is over: the event is gone or out of reach.
            if (it.status != Status.LOADING && it.data == null) Resource.error("db data not found", null) else it
        }
    }

    /**
     * JSON parse errors, HTTP errors and a missing row each become Resource.error; for example,
     * offline with no cached row gives "EventNotFound". Any other exception reaches the caller.
     */
    suspend fun getNotificationDetailedEvent(calendarId: String, eventId: String): Resource<NotificationDetailedEvent>? {
        // Refresh the event from the API before reading it from the database
        return withContext(Dispatchers.IO) {
            try {
                syncEventFromApi(calendarId, eventId)

                getDbEventResource(eventId)
            } catch (jsonSyntaxException: JsonSyntaxException) {
                handleSyncEventException(jsonSyntaxException, "jsonSyntaxError")
            } catch (httpException: HttpException) {
                handleSyncEventException(httpException, "EventNotFound")
            } catch (eventNotFoundException: EventNotFoundException) {
                handleSyncEventException(eventNotFoundException, "EventNotFound")
            }
        }
    }

    /**
     * Fetches the event from the API and stores it locally, when the app is connected.
     */
    private suspend fun syncEventFromApi(calendarId: String, eventId: String) {
        // Offline, or with the application reference cleared, no request is made and the database
        // read alone decides the result.
        if (weakApp.get()?.isConnected() != true) {
            return; // will be loaded from db
        }

        // The raw body is parsed here with a new Gson instance; a null body means nothing is
        // stored.
        val eventJson = apiService.getEvent(calendarId, eventId);
        eventJson?.let {
            val _eventApi = Gson().fromJson<EventApiModel>(it.charStream(), EventApiModel::class.java);

            _eventApi.actionDate = null;
            _eventApi.eventLink?.actionDate = null;
            handleEventApiResponse(listOf(_eventApi))
        }
    }

    /**
     * Throws EventNotFoundException when there is no row, which getNotificationDetailedEvent turns
     * into an error resource.
     */
    private suspend fun getDbEventResource(eventId: String): Resource<NotificationDetailedEvent>? {
        return withContext(Dispatchers.IO) {
            db.eventDao().getNotificationDetailedEvent(eventId)
                ?.let {
                    it.event?.let { event ->
                        EventsMapper.dbToDomain(event)
                    }

                    return@withContext Resource.success(it)
                } ?: throw(EventNotFoundException())
        }
    }

    /**
     * The tag is turned into a LIKE pattern by sqlizeFilterString before the DAO query.
     */
    suspend fun getOriginatingCalendarsForAllEventsInCalendar(calendarId: String, tag: String): List<Calendar>? {
        return withContext(Dispatchers.IO) {
            val originatingCalendars = db.eventDao()
                .getOriginatingCalendarsForAllEventsInCalendar(calendarId, sqlizeFilterString(tag))

            CalendarsMapper.dbToDomain(originatingCalendars)
        }
    }

    /**
     * An empty filter becomes "%" and so matches every event; iso and count are passed to the DAO
     * unchanged.
     */
    fun getDbEventsList(calendarId: String, filter: String = "", iso: String, count: Int): LiveData<List<DetailedEvent>> {
        return db.eventDao().getDetailedEvents(calendarId, sqlizeFilterString(filter), iso, count)
            .map {
                it.map { detailedEvent ->
                    EventsMapper.dbToDomain(detailedEvent.event)
                    detailedEvent
                }
            }
    }

    fun getCalendarIdsForEvent(eventId: String): LiveData<Resource<List<String>>> {
        return object: DatabaseResource<List<String>>(executors) {
            override fun loadFromDb(): LiveData<List<String>> {
                return db.eventDao().getMyCalendarIdsForEventId(eventId);
            }

            /**
             * An empty list still counts as success; only null fails.
             */
            override fun isSuccessful(data: List<String>?): Boolean {
                return data != null;
            }
        }.asLiveData();
    }

    fun handleApiWorkerResponse(processedResponse: EventsListApiModel?) {
        handleEventListApiResponse(processedResponse)
    }

    /**
     * The current time is passed as an ISO-8601 UTC string, so the DAO compares it against stored
     * date strings.
     */
    fun getNextNonPersonalReminders(): List<Reminder> {
        val nowDate = DateTime.now().toISO8601UTC()
        return db.eventDao().getNextNonPersonalReminders(nowDate);
    }

    private fun handleSyncEventException(ex: Throwable, errorMsg: String): Resource<NotificationDetailedEvent> {
        Timber.d(ex)
        return Resource.error(errorMsg, null)
    }

    /**
     * Null or empty gives "%" (match all); "work" gives %"work"%, which matches only where the
     * value appears wrapped in double quotes inside the column.
     */
    private fun sqlizeFilterString(filter: String?): String {
        return if(filter.isNullOrEmpty()) "%" else "%\"${filter}\"%"
    }

    private fun handleEventListApiResponse(processedResponse: EventsListApiModel?) {
        // A null response is handled as an empty list, and the calendar handler is still called
        // with an empty list.
        val eventList = processedResponse?.itemList ?: emptyList()
        handleEventApiResponse(eventList)

        val originatingCalendars = processedResponse?.calendars?.map { it.toDbModel() } ?: emptyList()
        calendarRepo.handleEventOriginatingCalendars(originatingCalendars)
    }

    @VisibleForTesting
    @JvmSynthetic
    internal fun handleEventApiResponse(eventApiList: List<EventApiModel>?) {
        val eventList = eventApiList ?: emptyList()

        // For [A with "update", B with "delete"], A goes to validateAndUpdate and B to delete; the
        // two groups never overlap.
        eventList
            .filterNot { it.lastActionType.equals("DELETE", ignoreCase = true)}
            .map { it.toDbModel() }
            .let {
                db.eventDao().validateAndUpdate(it)
            }

        eventList
            .filter { it.lastActionType.equals("DELETE", ignoreCase = true)}
            .map { it.toDbModel() }
            .let {
                db.eventDao().delete(it)
            }

        // first of all insert eventLink if this event entity
        eventList.mapNotNull { it.eventLink?.toDbModel(it.eventId) }.let(::handleEventLinkResponse)
        // links of the users with permissions on each event
        eventList.mapNotNull { event -> event.usersWithPermissions?.mapNotNull { it?.toDbModel(event.eventId) } }.flatten().let(::handleEventLinkResponse)
        // insert originating calendar
        eventList.mapNotNull { it.originatingCalendar?.toDbModel() }.let { calendarRepo.handleEventOriginatingCalendars(it) }
        // then - reminders
        handleEventListReminderResponse(eventList)
        handleEventStreamsResponse(eventList);
    }

    /**
     * Start 10:00 UTC with fireInterval 900 gives a fire time of 09:45 UTC; if either input is
     * missing, the result is an empty string.
     */
    private fun getFireDate(sd: String?, fireInterval: Int?): String {
        if (sd != null && fireInterval != null) {
            return sd.toDateTime().minusSeconds(fireInterval).toISO8601UTC();
        }
        return ""
    }

    /**
     * When livestreams is null, the delete above still runs, so the event ends with no stored
     * streams.
     */
    private fun handleEventStreamsResponse(models: List<EventApiModel?>) {
        // Stored streams for each event are always cleared, and are only re-inserted when the API
        // sends a stream list and lastActionType is not "DELETE" in any case.
        models.forEach {
            it?.let {
                it.eventId?.let { eventId ->
                    db.streamDao().deleteForChannelId(eventId);

                    if (!it.lastActionType.equals("DELETE", ignoreCase = true)) {
                        val livestream = it.livestreams?.streams?.mapNotNull { apiModel -> apiModel?.toDbModel(eventId) };
                        if (livestream != null) {
                            db.streamDao().insert(livestream);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null element throws at it!!. A deleted event loses all its reminders and triggers the
     * debounced notice.
     */
    private fun handleEventListReminderResponse(models: List<EventApiModel?>) {
        models.forEach {
            if (it!!.lastActionType.equals("DELETE", ignoreCase = true)) {
                db.reminderDao().deleteEventReminders(it.toDbModel().eventId)
                debounceDbChangedJob()
            } else {
                handleReminderResponse(
                    event = it.toDbModel(),
                    reminders = it.reminders,
                )
            }
        }
    }

    /**
     * A present list replaces all stored reminders, even when filtering leaves it empty. A null
     * list keeps the stored reminders but recomputes their fireDate from the current startDate.
     */
    private fun handleReminderResponse(event: Event, reminders: List<ReminderApiModel?>?) {
        Timber.d("REMINDR: Handling reminders for the following events: ${event.eventId} <=> ${event.name}")

        // Reminders with a fireInterval of zero or less are dropped; for example, intervals [0,
        // 600] keep only the 600-second reminder.
        val reminders = reminders?.filter { it != null && it.fireInterval > 0 }

        reminders?.mapNotNull { it?.toDbModel(getFireDate(event.startDate, it.fireInterval)) }
            ?.let {
                Timber.d("REMINDR: Deleting reminders for the following events: ${event.eventId} <=> ${event.name}")
                db.reminderDao().deleteEventReminders(event.eventId)
    
                if (it.isNotEmpty()) {
                    Timber.d("REMINDR: inserting following reminders: $it")
                    db.reminderDao().insert(it)
                }
                debounceDbChangedJob()
            } ?:let {
            Timber.d("REMINDR: didn't receive reminders from API for event:${event.eventId} <==> ${event.name}. \n going to DB for therapy.")
            // Recomputing fireDate means a moved start time also moves stored reminders; for
            // example, a start two hours later shifts each fire time by two hours.
            val dbReminders = db.reminderDao().getEventReminders(event.eventId)
                .map { it.apply { fireDate = getFireDate(event.startDate, it.fireInterval) } }

            if (dbReminders.isNotEmpty()) {
                Timber.d("REMINDR: [No API Reminders] Deleting reminders for the following events: ${event.eventId} <=> ${event.name}")
                db.reminderDao().deleteEventReminders(event.eventId)
                Timber.d("REMINDR: [No API Reminders] inserting following DB reminders: $dbReminders")
                db.reminderDao().insert(dbReminders)
                debounceDbChangedJob()
            }
        }
    }

    /**
     * A null response passes null on, which both branches treat as empty, so the DAO is called
     * with two empty lists.
     */
    private fun handleEventLinkApiResponse(response: List<EventLinkApiModel>?) {
        response
            ?.map { it.toDbModel() }
            .let(::handleEventLinkResponse)
    }

    /**
     * Splits links into inserts and deletes by the same case-insensitive "DELETE" rule used for
     * events.
     */
    private fun handleEventLinkResponse(eventLinkResponse: List<EventLink>?) {
        eventLinkResponse
            ?.filterNot { it.lastActionType.equals("DELETE", ignoreCase = true)}
            .orEmpty()
            .let {
                db.eventLinkDao().insertLinks(it)
            }

        eventLinkResponse
            ?.filter { it.lastActionType.equals("DELETE", ignoreCase = true)}
            .orEmpty()
            .let {
                db.eventLinkDao().deleteLinks(it)
            }
    }

    /**
     * Runs on the disk executor. Each missing statistic falls back to the cached count, and to
     * null when the event is not stored.
     */
    private fun handleRsvpsStatisticsApiResponse(payload: EventApiModel) {
        executors.diskIO().execute {
           val cachedEvent = db.eventDao().getEvent(payload.eventId);
            db.eventDao().updateRsvpStatistics(
                payload.eventId,
                payload.rsvpStatistics?.going ?: cachedEvent?.going,
                payload.rsvpStatistics?.declined ?: cachedEvent?.declined,
                payload.rsvpStatistics?.pending ?: cachedEvent?.pending
            )
        }
    }

    /**
     * Retrieves list of found events for a given [query].
     * If the app is connected, it searches the events of the followed calendars through the API.
     * Otherwise, it performs the search within the local DB storage.
     */
    override suspend fun searchEvents(query: String): List<SearchEventItem> {
        // Returns an empty list when the application reference has been cleared.
        return withContext(Dispatchers.IO) {
            weakApp.get()?.let {
                if (!it.isConnected()) {
                    // Offline search is a LIKE match on the name, so a % or _ in the query acts as
                    // a wildcard.
                    val foundEvents = db.eventDao().selectEventsWithName("%$query%")
                        .let {
                            EventsMapper.dbToDomain(it)
                        }
                    val foundOriginatingCalendars = db.calendarDao().selectAllWithIds(foundEvents.map { it.originatingCalendarId })
                        .let {
                            CalendarsMapper.dbToDomain(it)
                        }


                    return@withContext foundEvents.map {
                        SearchEventItem(
                            query,
                            EventDay(it),
                            foundOriginatingCalendars.firstOrNull { calendar -> calendar.calendarId == it.originatingCalendarId }
                        )
                    }.toList();
                } else {
                    // Without an account id an empty id is used; with no followed calendars, the
                    // search returns empty without any network call.
                    val accountUserId =
                        SessionManager.getInstance(it as Application).accountUserId ?: ""
                    val calendarIdsList = db.calendarLinkDao().getAllFollowedCalendarsList(accountUserId)
                        .map { it.calendarId }
                        .takeIf { it.isNotEmpty() } ?: return@withContext emptyList()

                    // The id list is JSON-encoded and then URL-encoded into one parameter, and at
                    // most 100 results are requested.
                    val remoteFetchResult = apiService.getEventsFromCalendarIds(
                        URLEncoder.encode(gson.toJson(calendarIdsList), "utf-8"),
                        maxResults = 100,
                        q = query,
                    )

                    val originatingCalendars = remoteFetchResult.calendars.map { cal -> cal.toDbModel() }
                    val events = remoteFetchResult.items.map { EventDay(it.toDbModel()) }.toList()

                    return@withContext events.map { event ->
                        SearchEventItem(
                            query,
                            event,
                            originatingCalendars.firstOrNull { it.calendarId == event.event.originatingCalendarId }
                        )
                    }.toList();
                }
            }

            return@withContext kotlin.collections.emptyList();
        }
    }

    /**
     * Update remote event
     */
    override suspend fun saveEvent(requestBody: EventBodyApiModel): EventApiModel? {
        return withContext(Dispatchers.IO) {
            // A missing eventId throws before any request is sent. A null body returns null and
            // stores nothing.
            val result: EventApiModel? = apiService.saveEvent(requestBody.eventId
                ?: throw IllegalStateException("eventId was null"), requestBody).body()
            result?.let { handleEventApiResponse(listOf(it)) }
            return@withContext result
        }
    }

    override suspend fun createEvent(requestBody: EventBodyApiModel): EventApiModel {
        return withContext(Dispatchers.IO) {
            // The created event is stored at once, so observers of the database see it before this
            // returns.
            val result: EventApiModel = apiService.createEvent(requestBody.calendarId, requestBody)
            handleEventApiResponse(listOf(result))

            return@withContext result
        }
    }

    override suspend fun saveReminder(requestBody: SaveReminderRequestBody) {
        // HTTP errors are logged and swallowed; other exceptions reach the caller.
        try {
            apiService.saveReminder(requestBody)

        } catch (e: HttpException) {
            Timber.w("save-reminder request exception: ${e.code()} ${e.message()}")
        }
    }

    /**
     * Throws when no link is stored. The remote delete runs before the local deletes, so if the
     * API call throws, the local rows remain.
     */
    override suspend fun deleteEvent(eventId: String) {
        val eventDao = db.eventDao();
        val eventLinkDao = db.eventLinkDao();
        val linkToDelete = eventLinkDao.getEventLink(eventId)
            ?: throw NullPointerException("No event with id $eventId");

        apiService.deleteEvent(linkToDelete.calendarId, linkToDelete.eventId)

        eventDao.deleteById(linkToDelete.eventId)
        eventLinkDao.deleteLinks(listOf(linkToDelete))
    }

    /**
     * The link is marked "created", so it is inserted. The empty reminders list clears any stored
     * reminders for this id, and the null livestreams leaves no streams.
     */
    override suspend fun createTestEvent(name: String) {
        handleEventApiResponse(
            listOf(EventApiModel(
                eventId = "i-${name}",
                originatingCalendarId = "o-${name}",
                name = name,
                usersWithPermissions = emptyList(),
                parentId = null,
                eventLink = EventLinkApiModel("i-${name}", "u-${name}", "o-${name}", true, "created", DateTime.now().toISO8601UTC()),
                attachments = emptyList(),
                reminders = emptyList(),
                livestreams = null,
                rsvpStatistics = EventApiModel.RsvpStatistics(),
                originatingCalendar = null
            ))
        )
    }

    /**
     * Runs reminder debounce job.
     */
    @Synchronized
    private fun debounceDbChangedJob() {
        // Synchronized so that cancel and replace happen together across threads; three reminder
        // writes within one second give a single onRemindersSynced call one second after the last.
        // The listener is read when the job fires, so it may be null then.
        dbChangedDebounceJob?.cancel()
        dbChangedDebounceJob = ioScope.launch() {
            delay(1000)
            dbChangedListener?.onRemindersSynced();
        }
    }
}
