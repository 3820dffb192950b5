/*
 * Handles taps and buttons on notification list rows. It marks notifications read, passes accept
 * and decline to the share view model, and opens the screen that matches a notification's type
 * string. Event-type notifications load the event from eventRepository inside a lifecycleScope
 * coroutine, then either open event details or show a no-access snackbar. Calendar notifications
 * watch calendarRepository's LiveData until it leaves LOADING. Every handler casts view.context to
 * LifecycleOwner, so row views must sit in a context that is one, or the cast throws
 * ClassCastException.
 */
package com.calravex.calravex.activity.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calravex.calravex.R
import com.calravex.calravex.activity.ui.model.NotificationViewModel
import com.calravex.calravex.activity.ui.model.ShareNotificationViewModel
import com.calravex.calravex.activity.usecases.ForbiddenChangeStatusError
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.navigation.putExtra
import com.calravex.calravex.common.utils.extensions.makeSnackbar
import com.calravex.calravex.common.utils.extensions.oneTimeConditionLiveData
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.events.model.db.join.NotificationDetailedEvent
import com.calravex.calravex.profile.others.ui.OtherUserProfileActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/**
 * Public methods are the click targets for list rows. The private helpers split into type checks,
 * a repository lookup with an access check, and router navigation.
 */
class NotificationListActions : GenericRecyclerActions() {
    fun markAsRead(
        view: View,
        viewModel: NotificationViewModel
    ) {
        // Only marks the notification read and does no navigation, so it suits rows whose tap
        // should just clear the unread state.
        viewModel.markAsRead(view.context as LifecycleOwner)
    }

    fun accept(
        view: View,
        viewModel: ShareNotificationViewModel
    ) {
        // The callback receives a Throwable, which showSnackBar turns into a message. markAsRead
        // is requested right after onAcceptClick returns, not from inside the callback.
        viewModel.onAcceptClick { showSnackBar(view, it) }
        viewModel.markAsRead(view.context as LifecycleOwner)
    }

    fun decline(
        view: View,
        viewModel: ShareNotificationViewModel
    ) {
        viewModel.onDeclineClick { showSnackBar(view, it) }
        viewModel.markAsRead(view.context as LifecycleOwner)
    }

    /**
     * ForbiddenChangeStatusError maps to the RSVP-locked text, and every other Throwable maps to
     * the generic network error text.
     */
    private fun showSnackBar(v: View, t: Throwable) {
        Snackbar.make(
            v,
            v.resources.getText(
                when (t) {
                    is ForbiddenChangeStatusError -> R.string.rsvp_is_locked
                    else -> R.string.notification_network_error
                }
            ),
            Snackbar.LENGTH_LONG
        ).show()
    }

    fun viewNotification(
        view: View,
        viewModel: NotificationViewModel
    ) {
        // This runs before any type check, so the notification is marked read even when its type
        // matches no branch or its ids are null.
        viewModel.markAsRead(view.context as LifecycleOwner)

        viewModel.notification?.let {
            val context = view.context

            // The four type sets share no strings, so at most one branch can match. An unknown or
            // null type does nothing beyond the markAsRead above.
            when {
                isEventLiveStreamStarted(it.notificationType) -> {
                    // All three values must be non-null: calendarId, eventId and the uid of the
                    // first stream's initiator. If any one is null, the tap silently does nothing.
                    it.calendarId
                        ?.let { calendarId ->
                            it.eventId
                                ?.let { eventId ->
                                    it.liveStreams?.streams?.firstOrNull()?.initiator?.uid?.let { streamUid ->
                                        handleLiveStreamStartedNotification(
                                            context,
                                            calendarId,
                                            eventId,
                                            streamUid
                                        )
                                    }
                                }
                        }
                }

                isEventViewNotification(it.notificationType) -> {
                    it.calendarId?.let { calendarId ->
                        it.eventId?.let { eventId ->
                            handleEventNotification(context, calendarId, eventId)
                        }
                    }
                }

                isCalendarViewNotification(it.notificationType) -> {
                    // Unlike the other branches, calendarId is assumed non-null here; a null
                    // calendarId throws NullPointerException.
                    handleCalendarNotification(context, it.calendarId!!)
                }

                isTicketViewNotification(it.notificationType) -> {
                    it.calendarId?.let { calendarId ->
                        it.eventId?.let { eventId ->
                            handleTicketFlowNotification(context, calendarId, eventId)
                        }
                    }
                }
            }
        }
    }

    fun openUserProfile(
        view: View,
        viewModel: NotificationViewModel
    ) {
        // Navigation happens only when shouldOpenUserProfile() is true and userId() is non-null;
        // otherwise the tap is ignored.
        viewModel.takeIf { it.shouldOpenUserProfile() }
            ?.userId()
            ?.let { userId ->
                router.push(
                    view.context as LifecycleOwner,
                    OtherUserProfileActivity::class
                ) {
                    putExtra(CALENDAR_USER_ID, userId)
                }
            }
    }

    private fun isEventLiveStreamStarted(notificationType: String?): Boolean {
        // Matching is exact and case-sensitive: "Event Stream Started" or a null type returns
        // false.
        notificationType?.let {
            when (notificationType) {
                "event stream started" -> return true
            }
        }
        return false
    }

    private fun isTicketViewNotification(notificationType: String?): Boolean {
        // Ticket and shift notifications both go through handleTicketFlowNotification.
        notificationType?.let {
            when (notificationType) {
                "ticket", "shift" -> return true
            }
        }
        return false
    }

    private fun isEventViewNotification(notificationType: String?): Boolean {
        // These six types open plain event details through handleEventNotification.
        notificationType?.let {
            when (notificationType) {
                "share event", "event changed", "share info event", "attendance update", "rsvp update", "event added to calendar" -> return true
            }
        }
        return false
    }

    private fun isCalendarViewNotification(notificationType: String?): Boolean {
        // Ownership-change and share-calendar outcomes all land on the calendar details screen.
        notificationType?.let {
            when (notificationType) {
                "calendar changed",
                "share calendar",
                "share calendar rejected",
                "share calendar accepted",
                "change calendar ownership",
                "cancel change calendar ownership",
                "change calendar ownership accepted",
                "change calendar ownership rejected",
                "notify owner for share calendar" -> return true
            }
        }
        return false
    }

    private fun handleLiveStreamStartedNotification(
        context: Context,
        calendarId: String,
        eventId: String,
        streamUid: Int
    ) {
        (context as LifecycleOwner).lifecycleScope.launch {
            // The coroutine is tied to the owner's lifecycle, so the lookup is dropped if the
            // screen is destroyed first.
            val result = eventRepository.getNotificationDetailedEvent(calendarId, eventId)

            // There are three outcomes. An inaccessible event shows the snackbar. SUCCESS with a
            // currentCalendarId opens the stream. Any other ERROR, or a null result, shows
            // nothing.
            if (eventNotAccessible(result)) {
                showUnaccessibleItemSnackbar(context)
            } else if (result?.status == Status.SUCCESS) {
                // Routing uses the event's current calendar, not the notification's. For example,
                // a notification for calendar "A" whose event now lives in "B" opens with "B".
                val currentCalendarId = result?.data?.currentCalendarId

                currentCalendarId?.let { routeToEventLiveStream(context, eventId, it, streamUid) }
                    ?: showUnaccessibleItemSnackbar(context)
            }
        }
    }

    private fun handleEventNotification(context: Context, calendarId: String, eventId: String) {
        (context as LifecycleOwner).lifecycleScope.launch {
            // Follows the same three outcomes as the live-stream handler, but without a stream
            // uid.
            val result = eventRepository.getNotificationDetailedEvent(calendarId, eventId)

            if (eventNotAccessible(result)) {
                showUnaccessibleItemSnackbar(context)
            } else if (result?.status == Status.SUCCESS) {
                val currentCalendarId = result?.data?.currentCalendarId

                currentCalendarId?.let { routeToEventDetails(context, eventId, it) }
                    ?: showUnaccessibleItemSnackbar(context)
            }
        }
    }

    private fun routeToEventLiveStream(
        lifeCycleOwner: LifecycleOwner,
        eventId: String,
        calendarId: String,
        streamUid: Int
    ) {
        router.push(
            lifeCycleOwner,
            EventDetailsActivity::class
        ) {
            putExtra(EVENT_ID, eventId)
            putExtra(CALENDAR_ID, calendarId)
            // STREAM_UID is the only extra that separates a live-stream open from a plain
            // event-details open of the same activity.
            putExtra(STREAM_UID, streamUid)
        }
    }

    private fun routeToEventDetails(
        lifeCycleOwner: LifecycleOwner,
        eventId: String,
        calendarId: String
    ) {
        router.push(
            lifeCycleOwner,
            EventDetailsActivity::class
        ) {
            putExtra(EVENT_ID, eventId)
            putExtra(CALENDAR_ID, calendarId)
        }
    }

    private fun handleTicketFlowNotification(context: Context, calendarId: String, eventId: String) {
        (context as LifecycleOwner).lifecycleScope.launch {
            // The lookup and access check are identical to handleEventNotification; only the final
            // route helper differs.
            val result = eventRepository.getNotificationDetailedEvent(calendarId, eventId)

            if (eventNotAccessible(result)) {
                showUnaccessibleItemSnackbar(context)
            } else if (result?.status == Status.SUCCESS) {
                val currentCalendarId = result?.data?.currentCalendarId

                currentCalendarId?.let { routeThroughTicketFlow(context, eventId, it) }
                    ?: showUnaccessibleItemSnackbar(context)
            }
        }
    }

    private fun showUnaccessibleItemSnackbar(context: Context) {
        // Uses the same no-access text as the calendar path, which builds its own snackbar inline.
        makeSnackbar(
            context as LifecycleOwner,
            context.getString(R.string.you_dont_have_access_to_this_item_anymore),
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun routeThroughTicketFlow(
        lifeCycleOwner: LifecycleOwner,
        eventId: String,
        calId: String
    ) {
        // Pushes the same activity with the same two extras as routeToEventDetails.
        router.push(
            lifeCycleOwner,
            EventDetailsActivity::class
        ) {
            putExtra(EVENT_ID, eventId)
            putExtra(CALENDAR_ID, calId)
        }
    }

    // An event is gone when it can't be found or was loaded with no last action or a "delete" action
    private fun eventNotAccessible(result: Resource<NotificationDetailedEvent>?): Boolean {
        // Both ERROR messages are compared exactly, so any other error text returns false. A null
        // result also returns false, and callers then show nothing.
        return result?.status == Status.ERROR && (result.message == "EventNotFound" || result.message == "jsonSyntaxError")
                || result?.status == Status.SUCCESS && (result.data?.event?.lastActionType == null || result.data?.event?.lastActionType == "delete")
    }

    private fun handleCalendarNotification(context: Context, calendarId: String) {
        // The isDone lambda returns true once the status is no longer LOADING; that is the stop
        // condition handed to oneTimeConditionLiveData.
        oneTimeConditionLiveData(
            liveData = calendarRepository.getCalendarObservable(calendarId),
            context as LifecycleOwner,
            isDone = {
                val shouldDisplaySnackBar = calendarNotAccessible(it)
                if (shouldDisplaySnackBar) {
                    makeSnackbar(
                        context as LifecycleOwner,
                        context.getString(R.string.you_dont_have_access_to_this_item_anymore),
                        Snackbar.LENGTH_LONG
                    ).show()
                } else if (it?.status == Status.SUCCESS) {
                    // Only a SUCCESS that passed the access check navigates. A null resource shows
                    // nothing, and null != LOADING still ends the wait.
                    navigateToCalendarDetails(context, calendarId)
                }

                it?.status != Status.LOADING
            }
        )
    }

    /**
     * All three flags must be exactly false. For example, followed=false, owner=false, public=true
     * counts as accessible. If data is null, the flags are null rather than false, so it is not
     * treated as blocked. Every ERROR counts as inaccessible.
     */
    private fun calendarNotAccessible(it: Resource<Calendar>?) =
        (it?.status == Status.SUCCESS && (it.data?.isFollowed == false && it.data?.isOwner == false && it.data?.isPublic == false))
                || it?.status == Status.ERROR

    private fun navigateToCalendarDetails(context: Context, calendarId: String) {
        // The router is given a fragment class here, unlike the activity classes used elsewhere,
        // and only CALENDAR_ID is passed.
        router.push(
            context as LifecycleOwner,
            CalendarDetailsFragment::class
        ) {
            putExtra(CALENDAR_ID, calendarId)
        }
    }
}
