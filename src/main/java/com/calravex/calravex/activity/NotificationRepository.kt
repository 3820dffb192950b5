/*
 * Keeps a Room table of the user's notifications in step with the server. getNotifications fetches
 * a page through Retrofit, queues the mapped rows for the disk executor, posts progress to
 * networkState and stores an unread-dot flag in default shared preferences. The UI pages that
 * table through getNotificationsDataSource. A push subscription, registered in the constructor,
 * re-fetches the first page on every payload. Mark-read, share replies and RSVP changes call the
 * API or patch single rows, while refreshNotifications only empties the table.
 */
package com.calravex.calravex.activity

import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.calravex.calravex.activity.api.model.ReadNotificationBody
import com.calravex.calravex.activity.model.api.NotificationListApiModel
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.common.AppExecutors
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.data.resource.NetworkBoundResource
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.dependencies.notificationsApi
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.dependencies.pusherDelegate
import com.calravex.calravex.activity.pusher.NotificationsDomainListener
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * getNotifications uses this limit when position is above 1. Position 0 or 1 gets
 * PAGE_SIZE_INITIAL, for example position 0 gives 60 and position 60 gives 30.
 */
const val PAGE_SIZE = 30
const val PAGE_SIZE_INITIAL = 60
/**
 * updateShouldShowDot and updateUnreadNotificationsNumber write this same text as a literal, so
 * renaming the key means changing those too.
 */
const val HAS_UNREAD_NOTIFICATIONS_KEY = "hasUnreadNotifications"

/**
 * respondToShare matches newStatus against the literals "accepted" and "rejected", which equal
 * STATUS_ACCEPTED and STATUS_DECLINED.
 */
const val STATUS_PENDING = "pending"
const val STATUS_ACCEPTED = "accepted"
const val STATUS_DECLINED = "rejected"

class NotificationRepository(app: BaseApp) :
    INotificationRepository {

    /**
     * Supplies the disk executor for row writes and is passed to NetworkBoundResource in
     * markAsRead.
     */
    private val executors: AppExecutors = app.executors
    internal val notificationsDao: NotificationsDao = app.database.notificationDao()

    /**
     * Gets LOADING when each fetch starts and LOADED on any HTTP response. It gets an error state
     * on failure or a missing body, and UPDATED from getInitialNotifications. postValue keeps only
     * the latest value if several are posted before the main thread runs.
     */
    private val mutableNetworkState = MutableLiveData<NetworkState>() //Over HTTP
    val networkState: LiveData<NetworkState> get() = mutableNetworkState


    private val notificationBindListener = object : NotificationsDomainListener() {
        // The refresh goes through the shared notificationsRepository dependency, not this
        // instance. It loads unfiltered, with no callback.
        override fun onPayloadPush(payload: JsonElement?) {
            //Re-fetch the first page on every push
            notificationsRepository.getInitialNotifications(false)
        }
    }

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val notificationManager = NotificationManagerCompat.from(app)

    init {
        // Subscribes as soon as the repository is constructed, so pushes can trigger fetches
        // before any screen asks for data.
        pusherDelegate.addPermanentUserSubscription(notificationBindListener)
    }

    fun getNotificationsDataSource(showOnlyPending: Boolean = false): DataSource.Factory<Int, Notification> {
        // These are SQL LIKE patterns. "%pending" matches any status ending in "pending",
        // including "pending" itself. LIKE never matches a null status, which is why fetched rows
        // get "" in place of null.
        val status = when (showOnlyPending) {
            true -> "%pending"
            else -> "%" //LIKE wildcard, matches any status
        }
        return notificationsDao.getNotificationsAsDataSource(status)
    }

    override suspend fun refreshNotifications() {
        // Only clears the table without fetching. Paged lists built on the table show it empty
        // until getNotifications fills it again.
        withContext(Dispatchers.IO) {
            notificationsDao.deleteAll()
        }
    }

    fun getInitialNotifications(
        showOnlyPending: Boolean,
        resourceCallback: ((Resource<Int>) -> Unit)? = null
    ) {
        // The lambda receives every state getNotifications reports (loading first, then success or
        // error), so UPDATED is posted after each one, not only at the end.
        getNotifications(position = 0, showOnlyPending = showOnlyPending) {
            resourceCallback?.invoke(it)
            mutableNetworkState.postValue(NetworkState.UPDATED)
        }
    }

    fun getNotifications(
        position: Int,
        showOnlyPending: Boolean,
        resourceCallback: ((Resource<Int>) -> Unit)? = null
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        resourceCallback?.invoke(Resource.loading(null))
        // With position 0 or 1 the limit is 60, otherwise 30.
        val limit = if (position > 1) PAGE_SIZE else PAGE_SIZE_INITIAL
        val status = if (showOnlyPending) "pending" else null
        // The request runs asynchronously, which is why state changes use postValue.
        notificationsApi.history(position, limit, status).enqueue(object :
            Callback<NotificationListApiModel> {
            override fun onFailure(call: Call<NotificationListApiModel>, t: Throwable) {
                // A Throwable without a message yields the text "null".
                resourceCallback?.invoke(Resource.error(t.message.toString(), null))
                mutableNetworkState.postValue(
                    NetworkState.error(
                        "Failed getting notifications! Exception: " + t.message,
                        500
                    )
                )
            }

            override fun onResponse(
                call: Call<NotificationListApiModel>,
                response: Response<NotificationListApiModel>
            ) {
                // This is posted for any HTTP response, including non-2xx ones, before the body is
                // checked.
                mutableNetworkState.postValue(NetworkState.LOADED)
                // Retrofit gives a null body for unsuccessful responses, so this branch reports
                // the HTTP message and code instead.
                if (response.body() != null) {
                    val notifications = response.body()!!
                        .notifications.map {
                            // A null status becomes "" on the API model before conversion, so the
                            // "%" pattern in getNotificationsDataSource can match the stored row.
                            it.status = it.status ?: ""
                            it.toDbModel()
                        }
                    // The write is queued on the disk executor, so the success callback below can
                    // fire before the rows are stored.
                    updateNotifications(notifications)
                    resourceCallback?.invoke(Resource.success(notifications.size))
                    // The dot follows the server's unread count here, whereas markAsRead recounts
                    // local rows.
                    updateShouldShowDot(response.body()!!.unreadCount)
                } else {
                    resourceCallback?.invoke(Resource.error(response.message(), null))
                    mutableNetworkState.postValue(
                        NetworkState.error(
                            "Failed getting notifications! Message: " + response.message(),
                            response.code()
                        )
                    )
                }
            }
        })
    }

    override suspend fun markAllAsRead() {
        withContext(Dispatchers.IO) {
            // execute() blocks, hence the IO dispatcher. Local rows are marked read only when the
            // server reports success, and a network failure throws out of this suspend function.
            val response = notificationsApi.markAllAsRead().execute()
            if (response.isSuccessful) {
                notificationsDao.markAllAsRead()
            }
        }
    }

    fun markAsRead(notificationId: String): LiveData<Resource<ResponseBody>> {
        // After the call, saveCallResult marks the row read, recounts unread rows in the table and
        // sets the dot from that local count.
        return object : NetworkBoundResource<ResponseBody, ResponseBody>(executors, { it }) {
            override fun saveCallResult(processedResponse: ResponseBody?) {
                notificationsDao.setHasBeenRead(notificationId, true)
                val unreadCount = notificationsDao.getUnreadCount()
                updateShouldShowDot(unreadCount)
            }

            override fun createCall(): LiveData<Response<ResponseBody>> =
                notificationsApi.putNotification(
                    ReadNotificationBody(true, notificationId)
                )
        }.asLiveData()
    }

    override suspend fun respondToShare(
        notificationId: String,
        notificationActionUrl: String?,
        newStatus: String
    ) {
        withContext(Dispatchers.IO) {
            // Takes the text after the last "=", for example "share?id=42" gives "42". A URL
            // without "=" yields the whole URL, and a null URL skips everything.
            val shareId = notificationActionUrl?.split("=")?.lastOrNull()
            if (shareId != null) {
                val deferred = when (newStatus) {
                    "accepted" -> notificationsApi.acceptShareAsync(shareId)
                    "rejected" -> notificationsApi.declineShareAsync(shareId)
                    else -> {
                        // Any other status throws before a network call is made.
                        throw RuntimeException("unexpected newStatus type")
                    }
                }
                // await rethrows a failed request, so the status is stored only after the server
                // call completes.
                deferred.await()
                notificationsDao.updateStatus(notificationId, newStatus)
            }
        }
    }

    override suspend fun getCustomAction(url: String): ResponseBody {
        return withContext(Dispatchers.IO) {
            notificationsApi.customUrlGet(url)
        }
    }

    override suspend fun deleteCustomAction(url: String): ResponseBody {
        return withContext(Dispatchers.IO) {
            notificationsApi.customUrlDelete(url)
        }
    }

    override suspend fun updateRequiresRsvp(
        notificationId: String,
        updatedRequiresRsvp: Boolean,
        status: String
    ) {
        withContext(Dispatchers.IO) {
            // Updates only the local row. No request is sent.
            notificationsDao.updateRequiresRsvp(notificationId, updatedRequiresRsvp, status)
        }
    }

    private fun updateNotifications(newNotifications: List<Notification>) {
        // The insert is fire-and-forget, and the caller does not wait for it.
        executors.diskIO().execute { notificationsDao.updateNotifications(newNotifications) }
    }

    //Stores whether the unread notification dot should be shown
    internal fun updateShouldShowDot(unreadCount: Int) {
        // An unreadCount of 0 stores false, and 3 stores true.
        sharedPreferences.edit().putBoolean("hasUnreadNotifications", unreadCount > 0).apply()
    }

    override suspend fun updateUnreadNotificationsNumber(unreadCount: Int) {
        // Same write as updateShouldShowDot, exposed as the suspending interface method.
        sharedPreferences.edit().putBoolean("hasUnreadNotifications", unreadCount > 0).apply()
    }

    override fun areNotificationsEnabled(): Boolean {
        // Reflects the system-level setting for this app.
        return notificationManager.areNotificationsEnabled()
    }
}
