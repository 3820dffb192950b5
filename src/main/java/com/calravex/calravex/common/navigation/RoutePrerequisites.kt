/*
 * Runs a queue of asynchronous steps before a route is shown. actionBody, called with the route's
 * options, queues steps through the helper methods; execute then creates an ExecutingContext and
 * pops steps one at a time. Each step gets the lifecycle owner and the context, and the next step
 * starts only when it calls continueAction. An empty queue reports Success and a thrown exception
 * reports Failed. finally_ clears the context and the queue, so a stale continueAction afterwards
 * only logs an error.
 */
package com.calravex.calravex.common.navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.common.navigation.prerequisites.FetchMyCalendars
import com.calravex.calravex.common.navigation.prerequisites.FetchNotifications
import com.calravex.calravex.common.navigation.prerequisites.FetchOrganisations
import com.calravex.calravex.common.navigation.prerequisites.FollowCalendar
import com.calravex.calravex.common.navigation.prerequisites.InitializePusher
import com.calravex.calravex.common.navigation.prerequisites.JoinRSVP
import com.calravex.calravex.common.navigation.prerequisites.SetOrganization
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.log.returnLogError
import java.util.LinkedList
import timber.log.Timber

class RoutePrerequisites(val actionBody: RoutePrerequisites.(Bundle) -> Unit) {

    enum class ExecutionStatus {
        Success, Failed, Loading
    }

    /**
     * Non-null only while a run is in progress; continueAction checks it to tell a live run from a
     * finished or aborted one.
     */
    private var executingContext: ExecutingContext? = null
    /**
     * Steps run first in, first out, in the order actionBody called the helpers.
     */
    private val actionQueue = LinkedList<(LifecycleOwner, ExecutingContext) -> Unit>()

    fun execute(lifecycleOwner: LifecycleOwner, options : Bundle, completePrerequisites: (ExecutionStatus) -> Unit) {
        try {
            // Runs first so the queue is filled before the first step; an exception here is
            // logged, the queue is cleared and completePrerequisites fires with Failed.
            actionBody.invoke(this, options)
            ExecutingContext(lifecycleOwner, completePrerequisites)
                .also { executingContext = it }
                .continueAction()
        } catch (e: Exception) {
            Timber.e(e, "Failed executing prerequisites!")
            executingContext = null
            actionQueue.clear()
            completePrerequisites(ExecutionStatus.Failed)
        }
    }

    inner class ExecutingContext(
        val lifecycleOwner: LifecycleOwner,
        val completePrerequisites: (ExecutionStatus) -> Unit,
    ) {
        fun continueAction() {
            val executingContext = this@RoutePrerequisites.executingContext

            if (executingContext != null) {
                try {
                    // peek guards pop, which throws on an empty LinkedList; an empty queue yields
                    // null and ends the run with Success.
                    val action = if (actionQueue.peek() != null) actionQueue.pop() else null
                    if (action != null) {
                        // The step owns continuation: nothing runs after it until it calls
                        // continueAction on this context.
                        action.invoke(lifecycleOwner, executingContext)
                    } else {
                        // We have finished execution
                        this@RoutePrerequisites.finally_(ExecutionStatus.Success)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error in execution context!")
                    // Only exceptions thrown synchronously while invoking the step land here.
                    this@RoutePrerequisites.finally_(ExecutionStatus.Failed)
                }
            } else {
                this.returnLogError("Trying to continue execution of prerequisites when it's context has been destroyed.")
            }

        }
    }

    /**
     * LinkedList.add always returns true, so every helper below returns true.
     */
    private fun addAction(routePrerequisite: (LifecycleOwner, ExecutingContext) -> Unit): Boolean {
        return actionQueue.add(routePrerequisite)
    }

    fun initializePusher(): Boolean {
        return addAction(InitializePusher())
    }

    fun setOrganization(organizationId : String): Boolean {
        return addAction(SetOrganization(organizationId));
    }

    fun fetchNotifications() : Boolean {
        return addAction(FetchNotifications())
    }

    fun fetchOrganisations() : Boolean {
        return addAction(FetchOrganisations())
    }

    fun fetchMyCalendars() : Boolean {
        return addAction(FetchMyCalendars())
    }

    fun followCalendar(calendarId: String) : Boolean {
        return addAction(FollowCalendar(calendarId))
    }

    fun joinRsvp(options: Bundle) : Boolean{
        // Read while actionBody runs; a missing eventId, eventName, calendarId or rsvpStatus
        // throws, which execute turns into Failed, while rsvpId may be null.
        val eventId = options.getString(com.calravex.calravex.common.navigation.BUNDLE_KEY_INTENT_EVENT_ID)!!
        val eventName = options.getString(com.calravex.calravex.common.navigation.BUNDLE_KEY_INTENT_EVENT_NAME)!!
        val rsvpId = options.getString(com.calravex.calravex.common.navigation.BUNDLE_KEY_INTENT_RSVP_ID)
        val calendarId = options.getString(com.calravex.calravex.common.navigation.BUNDLE_KEY_INTENT_CALENDAR_ID)!!
        val rsvpStatus = options.getString(com.calravex.calravex.common.navigation.BUNDLE_KEY_INTENT_RSVP_STATUS)!!
        return addAction(JoinRSVP(eventId, eventName, rsvpId, calendarId, rsvpStatus))
    }

    fun clearOptions() : Boolean {
        // Clears the pending route's options when this step runs, not when it is queued, then
        // continues straight away.
        return addAction { _, executingContext -> router.pendingRoute?.route?.options?.clear(); executingContext.continueAction() };
    }

    private fun finally_(status: ExecutionStatus) {
        // The callback is read before the context is nulled, so completion is reported once; a
        // later call finds no context and does nothing.
        this.executingContext?.completePrerequisites?.invoke(status)
        executingContext = null;
        actionQueue.clear()
    }
}
