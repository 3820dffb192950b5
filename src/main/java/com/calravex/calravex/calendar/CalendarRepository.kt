/*
 * Keeps the local database of calendars and calendar links in step with the calendar API and with
 * pushed updates, and serves paging factories, LiveData and suspend results read from that
 * database. Remote fetches and push payloads go through handleCalendarApiResponse or
 * handleCalendarLinksResponse. Each splits records marked DELETE from the rest, deletes the marked
 * ones, and saves the others after merging in locally stored fields. On save, discoverOrder and
 * orgOrder are given positions that keep paged lists stable, and -1 means no position in that
 * list. Push listeners are registered once, in init.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.DataSource

import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.api.CalendarApiService
import com.calravex.calravex.calendar.link.model.api.CalendarLinkApiModel
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.CalendarsMapper
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.calendar.model.api.RatingRequest
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.AppExecutors
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.DbChangedListener
import com.calravex.calravex.common.data.resource.DatabaseResource
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.common.dependencies.calendarApi
import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.common.dependencies.pusherDelegate
import com.calravex.calravex.common.dependencies.rsvpApi
import com.calravex.calravex.common.pusher.bind.CalendarDomainListener
import com.calravex.calravex.common.pusher.bind.CalendarLinkDomainListener
import com.calravex.calravex.common.utils.extensions.createDefaultErrorHandle
import com.calravex.calravex.common.utils.extensions.enqueue
import com.calravex.calravex.events.model.db.SearchCalendarItem
import com.calravex.calravex.events.rsvp.AddEventPutApiModel

import java.lang.ref.WeakReference
import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * calendarApiService defaults to the shared calendarApi. dbChangedListener is notified only
 * through the debounced timer in debounceDbChangedJob.
 */
class CalendarRepository(
    application: BaseApp,
    val calendarApiService: CalendarApiService = calendarApi,
    val dbChangedListener: DbChangedListener
) : ICalendarRepository {

    companion object {
        const val PAGE_SIZE = 30
    }

    /**
     * Holds the pending notification, so each call to debounceDbChangedJob can cancel the one
     * before it.
     */
    private var dbChangedDebounceJob: Job? = null

    /**
     * Scope on the IO dispatcher for background work started here: the calendar loader and the
     * debounce timer.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Held weakly. isConnectedToNetwork treats a cleared reference as being offline.
     */
    internal val weakApp: WeakReference<BaseApp?> = WeakReference(application)
    internal val executors: AppExecutors = application.executors
    internal val db: AppDatabase = application.database
    private val sessionManager =
        SessionManager.getInstance(application)

    /**
     * A pushed calendar is wrapped in a one-item list and written on the disk executor, through
     * the same delete/save path as API responses. The default MY_CALENDARS type keeps any stored
     * discover and org positions.
     */
    private val calendarBindListener = object : CalendarDomainListener() {
        override fun onPayloadPush(payload: CalendarApiModel) {
            handleCalendarApiResponseOnDiskIo(listOf(payload))
        }
    }
    /**
     * A pushed link takes the same path as a my-calendars response, so the calendar embedded in it
     * is also merged and stored.
     */
    private val calendarLinkBindListener = object : CalendarLinkDomainListener() {
        override fun onPayloadPush(payload: CalendarLinkApiModel) {
            handleCalendarLinksResponseOnDiskIo(listOf(payload))
        }
    }

    private val calendarDeltaUpdatesListener = CalendarDeltaUpdatesListener()

    init {
        // All three listeners are registered when the repository is built, so pushes are handled
        // from that moment on.
        pusherDelegate.addPermanentUserSubscription(
            calendarBindListener,
            calendarLinkBindListener,
            calendarDeltaUpdatesListener
        )
    }

    /**
     * Rows appear in this paged source as getRemotePublicCalendars stores them with DISCOVER
     * positions.
     */
    fun getPublicCalendarsDataSource(): DataSource.Factory<Int, Calendar> {
        return db.calendarDao().getPublicCalendars().map {
        CalendarsMapper.dbToDomain(it)
    }
    }

    /**
     * Returns the size of the raw response, which counts entries marked DELETE as well as saved
     * ones.
     */
    suspend fun getRemotePublicCalendars(skipNumber: Int, pageSize: Int): Int {
        return withContext(Dispatchers.IO) {
            val response = calendarApiService.getPublicCalendarsDeferred(skipNumber, pageSize).await()

            handleCalendarApiResponse(response, CalendarRequestType.DISCOVER)

            response.size
        }
    }

    fun getOrganizationCalendarsDataSource(): DataSource.Factory<Int, Calendar> {
        return db.calendarDao().getOrganizationCalendars().map {
        CalendarsMapper.dbToDomain(it)
    }
    }

    suspend fun getRemoteOrganizationCalendars(
        organizationId: String,
        skipNumber: Int,
        pageSize: Int
    ): Int {
        return withContext(Dispatchers.IO) {
            // The organization filter is sent as a one-element JSON array, URL-encoded. For
            // example, the id abc becomes ["abc"] and then %5B%22abc%22%5D.
            val item = URLEncoder.encode(gson.toJson(arrayListOf(organizationId)), "utf-8")
            val response =
                calendarApiService.getPublicCalendarsDeferred(skipNumber, pageSize, item).await()

            // ORGANISATION assigns orgOrder to new calendars and keeps each one's stored
            // discoverOrder.
            handleCalendarApiResponse(response, CalendarRequestType.ORGANISATION)

            response.size
        }
    }

    fun getFollowedCalendarsDataSource(): DataSource.Factory<Int, Calendar> {
        return db.calendarLinkDao().getAllFollowedCalendarsDataSource(sessionManager.accountUserId ?: "")
    }

    /**
     * Does nothing when offline. The awaited response is written on the caller's dispatcher, after
     * the IO block has ended.
     */
    suspend fun fetchMyCalendars() {
        if (isConnectedToNetwork()) {
            // Reads the date with the synchronous query, off the main thread. When no date is
            // available, the second argument is true.
            val lastActionDate = withContext(Dispatchers.IO) {
                db.calendarLinkDao().loadLastActionDateSync(sessionManager.accountUserId)
            }
            val response = calendarApiService.getMyCalendars(
                sessionManager.accountUserId,
                lastActionDate == null,
                lastActionDate
            )

            handleCalendarLinksResponse(response.await())
        }
    }

    /**
     * Returns false once the application reference has been cleared.
     */
    private fun isConnectedToNetwork(): Boolean {
        return weakApp.get()?.isConnected ?: false
    }

    /**
     * Counts as successful whenever the query gives a list, even an empty one. Rows pass through
     * MyDbCalendarsMapper before they reach observers.
     */
    fun getMyDbCalendarsObservable(): LiveData<Resource<List<Calendar>>> {
        return object : DatabaseResource<List<Calendar>>(executors) {
            override fun isSuccessful(data: List<Calendar>?): Boolean {
                return data != null
            }

            override fun loadFromDb(): LiveData<List<Calendar>> {
                return db.calendarLinkDao().getAllFollowedCalendarsLiveData(sessionManager.accountUserId ?: "")
                    .map(MyDbCalendarsMapper()::apply)
            }
        }.asLiveData()
    }

    /**
     * Same wrapping as getMyDbCalendarsObservable, but it reads the linkable calendars query and
     * maps rows through LinkableDbCalendarsMapper.
     */
    fun getLinkableDbCalendars(): LiveData<Resource<List<Calendar>>> {
        return object : DatabaseResource<List<Calendar>>(executors) {
            override fun isSuccessful(data: List<Calendar>?): Boolean {
                return data != null
            }

            override fun loadFromDb(): LiveData<List<Calendar>> {
                return db.calendarLinkDao()
                    .loadAllLinkableCalendars(sessionManager.accountUserId ?: "")
                    .map(LinkableDbCalendarsMapper()::apply)
            }
        }.asLiveData()
    }

    /**
     * One-shot read: the link is posted once from the disk executor, and later changes to the row
     * are not sent to this LiveData.
     */
    fun getDbCalendarLinkObservable(calendarId: String): LiveData<CalendarLink> {
        val data = MutableLiveData<CalendarLink>()

        executors.diskIO().execute {
            data.postValue(db.calendarLinkDao().getCalendarLink(calendarId))
        }

        return data
    }

    suspend fun getCalendarLinkLiveData(calendarId: String): LiveData<CalendarLink> {
        return withContext(Dispatchers.IO){
            db.calendarLinkDao().getCalendarLinkLive(calendarId)
        }
    }

    /**
     * Links an event to one calendar through the RSVP API, naming the calendar the event came
     * from. Nothing is written locally here. Failures pass through the default error handler,
     * which then calls errCb.
     */
    fun addLink(
        eventId: String,
        sourceCalendarId: String,
        calendarId: String,
        successCb: (Response<ResponseBody>, ResponseBody?) -> Unit,
        errCb: () -> Unit
    ) {
        rsvpApi.addEventCall(AddEventPutApiModel(eventId, listOf(calendarId), sourceCalendarId))
            .enqueue(successCb, createDefaultErrorHandle { errCb() })
    }

    /**
     * Asks the RSVP API to remove the event from the calendar. As with addLink, the local database
     * is not touched and errors reach errCb through the default handler.
     */
    fun removeLink(
        eventId: String,
        calendarId: String,
        successCb: (Response<ResponseBody>, ResponseBody?) -> Unit,
        errCb: () -> Unit
    ) {
        rsvpApi.removeEvent(calendarId, eventId)
            .enqueue(successCb, createDefaultErrorHandle { errCb() })
    }

    /**
     * Returns null when no row exists for the id.
     */
    override suspend fun getLocalCalendar(calendarId: String): Calendar? {
        return withContext(Dispatchers.IO) {
            db.calendarDao().getCalendar(calendarId)?.let {
                CalendarsMapper.dbToDomain(it)
            }
        }
    }

    /**
     * The result starts as loading with no data, and CalendarObserver then turns database
     * emissions into resources. When online, CalendarObservableLoader fetches in ioScope and works
     * with the same result. When offline, only the database feeds it.
     */
    @Suppress("unused")
    fun getCalendarObservable(calendarId: String): LiveData<Resource<Calendar>> {
        val result = MediatorLiveData<Resource<Calendar>>()
        result.value = Resource.loading(null)

        val dbObservable = db.calendarDao().getCalendarObservable(calendarId)
        result.addSource(dbObservable, CalendarObserver(result))

        if (isConnectedToNetwork()) {
            ioScope.launch {
                CalendarObservableLoader(this@CalendarRepository, calendarId, result).load()
            }
        }

        return result
    }

    /**
     * Same lookup as getLocalCalendar, also switched to the IO dispatcher.
     */
    suspend fun getCalendar(calendarId: String): Calendar? = withContext(Dispatchers.IO) {
        return@withContext db.calendarDao().getCalendar(calendarId)?.let {
            CalendarsMapper.dbToDomain(
                it
            )
        }
    }

    /**
     * Stores the current user's link carried inside a calendar response, only when that link has
     * permissions. Before the upsert it copies in the outer calendarId and sets transientUserId,
     * falling back to the signed-in account when the link has no userId.
     */
    internal fun handleCalendarLinkApiResponse(apiModel: CalendarApiModel) {
        apiModel.currentUser?.permissions?.let {
            apiModel.currentUser?.calendarId = apiModel.calendarId
            val userId = apiModel.currentUser?.userId?: sessionManager.accountUserId
            apiModel.currentUser?.transientUserId = userId

            db.calendarLinkDao().upsert(listOf(apiModel.currentUser!!.toDbModel()))
        }
    }

    /**
     * Blocking lookup on the caller's thread, unlike getCalendar, which switches to IO itself.
     */
    fun getDbCalendar(id: String): Calendar? {
        return db.calendarDao().getCalendar(id)?.let {
            CalendarsMapper.dbToDomain(it)
        }
    }

    /**
     * Reports success only once the calendar row is present and mapped.
     */
    fun getDbCalendarObservable(id: String): LiveData<Resource<Calendar>> {
        return object : DatabaseResource<Calendar>(executors) {
            override fun isSuccessful(data: Calendar?): Boolean {
                return data != null
            }

            override fun loadFromDb(): LiveData<Calendar> {
                return db.calendarDao().getCalendarObservable(id)
                    .map { CalendarsMapper.dbToDomain(it) }
            }
        }.asLiveData()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun followCalendar(
        calendarId: String,
        userId: String? = null
    ): LiveData<Resource<String>> {
        // The follow logic lives in FollowCalendarResource. A null userId is passed through
        // unchanged.
        return object : FollowCalendarResource(
            this@CalendarRepository,
            calendarId,
            userId,
            executors,
            FollowCalendarIdentity()
        ){
        }.asLiveData()
    }

    fun unfollowCalendar(
        calendarId: String,
        userId: String? = null
    ): LiveData<Resource<String>> {
        // Mirrors followCalendar, using CalendarUnfollowResource and CalendarUnfollowIdentity.
        return object : CalendarUnfollowResource(
            this@CalendarRepository,
            calendarId,
            userId,
            executors,
            CalendarUnfollowIdentity
        ){
        }.asLiveData()
    }

    /**
     * Each call cancels the pending job and restarts a 1000 ms timer, so a burst of calls gives
     * one onRemindersSynced. For example, calls at 0, 400 and 900 ms notify once, at about 1900
     * ms.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun debounceDbChangedJob() {
        dbChangedDebounceJob?.cancel()
        dbChangedDebounceJob = ioScope.launch {
            delay(1000)
            dbChangedListener.onRemindersSynced()
        }
    }

    /**
     * The rating is sent to the server, and handling the reply, including any local update, is
     * left to CalendarRatingResponseHandler, which receives the id and rating.
     */
    fun updateRatingById(
        calendarId: String,
        rating: Float
    ) {
        calendarApiService.putRating(RatingRequest(calendarId, rating)).enqueue(
            CalendarRatingResponseHandler(this, calendarId, rating),
            CalendarRatingErrorHandler
        )
    }

    /**
     * Calendars that arrive with events are written with insertIgnore, so rows already stored keep
     * all their fields. When delete is true they are removed instead.
     */
    fun handleEventOriginatingCalendars(calendars: List<Calendar>, delete: Boolean = false) {
        handleCalendarResponseIgnore(calendars, delete)
    }

    /**
     * The search runs on the IO dispatcher through searchCalendarsFor, with this coroutine scope
     * passed along.
     */
    override suspend fun searchCalendars(query: String, trimRange: IntRange?): List<SearchCalendarItem> = withContext(Dispatchers.IO) {
        return@withContext searchCalendarsFor(this, query, trimRange)
    }

    private fun handleCalendarApiResponseOnDiskIo(
        calendars: List<CalendarApiModel>,
        calendarType: CalendarRequestType = CalendarRequestType.MY_CALENDARS
    ) {
        executors.diskIO().execute {
            handleCalendarApiResponse(calendars, calendarType)
        }
    }

    /**
     * Converts to database models and splits on lastActionType equal to DELETE, in any letter
     * case. Saves run before deletes. This runs on the caller's thread, so its callers wrap it in
     * the disk executor or Dispatchers.IO.
     */
    internal fun handleCalendarApiResponse(
        calendars: List<CalendarApiModel>,
        calendarType: CalendarRequestType = CalendarRequestType.MY_CALENDARS
    ) {
        val dbCalendars = calendars.map { it.toDbModel() }
        val (calendarsToDelete, calendarsToSave) = dbCalendars.partition {
            it.lastActionType.equals("DELETE", ignoreCase = true)
        }

        insertCalendarResponse(calendarsToSave, calendarType)
        deleteCalendars(calendarsToDelete)
    }

    private fun deleteCalendars(calendars: List<Calendar>) {
        db.calendarDao().delete(calendars)
    }

    /**
     * Each calendar is merged with its stored row, read through several per-column queries.
     * Nothing is inserted until the whole batch has been merged.
     */
    private fun insertCalendarResponse(
        calendars: List<Calendar>,
        calendarType: CalendarRequestType = CalendarRequestType.MY_CALENDARS
    ) {
        val newCalendars = calendars.mapIndexed { index, calendar ->
            val fetchedCalendar = db.calendarDao().getCalendar(calendar.calendarId)

            when (calendarType) {
                CalendarRequestType.MY_CALENDARS -> {
                    // MY_CALENDARS never gives out a new position. It keeps the stored ones, or -1
                    // when there is no row.
                    calendar.discoverOrder = fetchedCalendar?.discoverOrder ?: -1
                    calendar.orgOrder = fetchedCalendar?.orgOrder ?: -1
                }
                CalendarRequestType.ORGANISATION -> {
                    val lastOrgOrder = fetchedCalendar?.orgOrder
                    // The next order is read before any of this batch is inserted, so adding the
                    // batch index gives consecutive positions. For example, with next order 60,
                    // new calendars at indexes 0, 1 and 2 get 60, 61 and 62. A calendar already at
                    // position 5 stays at 5.
                    val nextOrderIndexMap = db.calendarDao().getNextOrgOrder()

                    calendar.orgOrder = if (lastOrgOrder == null || lastOrgOrder == -1) {
                        nextOrderIndexMap + index
                    } else {
                        lastOrgOrder
                    }
                    calendar.discoverOrder = fetchedCalendar?.discoverOrder ?: -1
                }
                CalendarRequestType.DISCOVER -> {
                    val lastDiscoverOrder = fetchedCalendar?.discoverOrder
                    // Same rule as the organisation case, applied to discoverOrder.
                    val nextOrderIndexMap = db.calendarDao().getNextDiscoverOrder()

                    calendar.discoverOrder = if (lastDiscoverOrder == null || lastDiscoverOrder == -1) {
                        nextOrderIndexMap + index
                    } else {
                        lastDiscoverOrder
                    }
                    calendar.orgOrder = fetchedCalendar?.orgOrder ?: -1
                }
            }

            val newRating = calendar.ranking?.myRating
            val oldRating = fetchedCalendar?.ranking?.myRating
            // A positive incoming rating wins. A null, zero or negative one falls back to the
            // stored rating, and then to 0. For example, incoming 0 with stored 4 gives 4. With no
            // ranking object, nothing is set.
            calendar.ranking?.myRating = if (newRating != null && newRating > 0)
                newRating
            else
                oldRating?: 0

            // Page tokens, visibility and the last initial date come from the server when present.
            // Otherwise the stored column is kept, so a partial payload does not reset paging
            // state.
            calendar.pastPageToken = calendar.pastPageToken ?: db.calendarDao().getPastPageToken(
                calendar.calendarId
            )
            calendar.futurePageToken = calendar.futurePageToken ?: db.calendarDao().getFuturePageToken(
                calendar.calendarId
            )
            calendar.visibility = calendar.visibility ?: db.calendarDao().getVisibility(
                calendar.calendarId
            )
            calendar.lastInitialDate = calendar.lastInitialDate
                ?: db.calendarDao().getLastInitialDate(calendar.calendarId)

            // An empty settings object is created if needed, so that each setting can fall back on
            // its own stored value.
            calendar.calendarSettings = calendar.calendarSettings ?: CalendarSettings()

            val savedOrder = db.calendarDao().getOrder(calendar.calendarId)
            calendar.calendarSettings?.order = calendar.calendarSettings?.order
                ?: savedOrder
            val savedEnableChatPushNotifications = db.calendarDao().getEnableChatPushNotifications(calendar.calendarId)
            calendar.calendarSettings?.enableChatPushNotifications = calendar.calendarSettings?.enableChatPushNotifications
                ?: savedEnableChatPushNotifications
            val savedEnableETA = db.calendarDao().getEnableETA(calendar.calendarId)
            calendar.calendarSettings?.enableETA = calendar.calendarSettings?.enableETA
                ?: savedEnableETA
            val savedEnableNotices = db.calendarDao().getEnableNotices(calendar.calendarId)
            calendar.calendarSettings?.enableNotices = calendar.calendarSettings?.enableNotices
                ?: savedEnableNotices
            // The user count, filters and RSVP max date fall back to the stored calendar when the
            // response leaves them null.
            calendar.usersCount =
                calendar.usersCount ?: fetchedCalendar?.usersCount

            calendar.filters =
                calendar.filters ?: fetchedCalendar?.filters

            calendar.rsvpMaxDate = calendar.rsvpMaxDate ?: fetchedCalendar?.rsvpMaxDate
            calendar
        }

        // The whole merged batch is inserted in one call, after all reads, which is what keeps the
        // order values above consecutive.
        db.calendarDao().insert(newCalendars)
    }

    private fun handleCalendarResponseIgnore(
        calendars: List<Calendar>,
        delete: Boolean = false
    ) {
        executors.diskIO().execute {
            if (delete) {
                db.calendarDao().delete(calendars)
            } else {
                db.calendarDao().insertIgnore(*calendars.toTypedArray())
            }
        }
    }

    /**
     * Pushed or background link payloads are moved onto the disk executor before any database
     * work.
     */
    fun handleCalendarLinksResponseOnDiskIo(calendarLinks: List<CalendarLinkApiModel>) {
        executors.diskIO().execute {
            handleCalendarLinksResponse(calendarLinks)
        }
    }

    /**
     * The user id is chosen in this order: transientUserId, then userId, then the signed-in
     * account. Links are split and saved or deleted like calendars.
     */
    fun handleCalendarLinksResponse(calendarLinks: List<CalendarLinkApiModel>) {
        val links = calendarLinks.map {
            it.transientUserId = it.transientUserId ?:
                    it.userId ?:
                    sessionManager.accountUserId

            it.toDbModel()
        }
        val (linksToDelete, linksToSave) = links.partition {
            it.lastActionType.equals("DELETE", ignoreCase = true)
        }

        db.calendarLinkDao().upsert(linksToSave)
        db.calendarLinkDao().delete(linksToDelete)

        // Each embedded calendar is given its link as currentUser and goes through the
        // MY_CALENDARS path. A link marked DELETE still passes on its calendar, whose removal
        // depends on the calendar's own lastActionType.
        val apiCalendars = calendarLinks.mapNotNull {
            it.calendar?.currentUser = it
            it.calendar
        }
        handleCalendarApiResponse(apiCalendars)
    }

    /**
     * Clears discover positions, so the next DISCOVER fetch numbers calendars afresh.
     */
    suspend fun invalidateExploreCalendars(): Unit = withContext(Dispatchers.IO){
        db.calendarDao().invalidateDiscoverOrders()
    }

    /**
     * Clears organisation positions, in the same way as invalidateExploreCalendars.
     */
    suspend fun invalidateOrgCalendars(): Unit = withContext(Dispatchers.IO) {
        db.calendarDao().invalidateOrgOrders()
    }

    /**
     * The calendar the server returns is stored through the standard merge, and exceptions from
     * the service call propagate to the caller.
     */
    suspend fun saveCalendar(apiModel: CalendarApiModel) = withContext(Dispatchers.IO){
        val response = calendarApiService.saveCalendar(apiModel)
        handleCalendarApiResponse(listOf(response))
    }

    /**
     * Same flow as saveCalendar, using the create endpoint.
     */
    suspend fun createCalendar(apiModel: CalendarApiModel) = withContext(Dispatchers.IO) {
        val response = calendarApiService.createCalendar(apiModel)
        handleCalendarApiResponse(listOf(response))
    }

    /**
     * The local row is removed only after the server confirms. On failure a RuntimeException
     * carries the error body text, and the row stays.
     */
    suspend fun deleteCalendar(calendarId: String): Unit = withContext(Dispatchers.IO) {
        val deleteResponse = calendarApiService.deleteCalendar(calendarId).await()
        if (!deleteResponse.isSuccessful) throw RuntimeException("Failed request! ${deleteResponse.errorBody()?.string()}")
        db.calendarDao().delete(calendarId)
    }

    override suspend fun getCalendarLink(calendarId: String): CalendarLink? = withContext(Dispatchers.IO) {
        db.calendarLinkDao().getCalendarLink(calendarId)
    }

    /**
     * Runs on the caller's context. A missing calendar or missing filters give an empty list.
     */
    override suspend fun getTags(calendarId: String): List<Filter> {
        return db.calendarDao().getCalendar(calendarId)?.filters?.toList() ?: emptyList()
    }

    /**
     * Sends a model with only the id and filters, through the shared calendarApi, then merges the
     * returned calendar so that locally kept fields survive.
     */
    override suspend fun saveCalendarFilters(calendarId: String?, filters: List<Filter>) {
        CalendarApiModel(calendarId = calendarId, filters = ArrayList(filters)).let {
            val response = calendarApi.saveCalendar(it)
            handleCalendarApiResponse(listOf(response))
        }
    }

    override suspend fun getPersonalCalendarId(): String? {
        return db.calendarLinkDao().getPersonalCalendarId()
    }

    override suspend fun getCalendarsWithLinkedEvent(eventId: String): List<String> {
        return db.eventLinkDao().getCalendarsLinkedToEvent(eventId)
    }

    /**
     * Blocking execute on the IO dispatcher. A non-success response throws, and the local row is
     * not changed here.
     */
    override suspend fun updateCalendarSettings(
        calendarId: String,
        settings: CalendarSettings
    ) = withContext(Dispatchers.IO){
        calendarApiService.updateCalendarSettings(
            calendarId,
            settings
        )
        .execute()
        .let { response ->
            if(!response.isSuccessful) throw RuntimeException("Failed updating calendar: ${response.errorBody()}")
        }
    }

    /**
     * Chooses which order column a save assigns new positions to. MY_CALENDARS assigns none.
     */
    enum class CalendarRequestType {
        MY_CALENDARS,
        ORGANISATION,
        DISCOVER
    }
}
