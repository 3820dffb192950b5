/*
 * Fetches ticket statuses from the tickets API and mirrors them into the local ticket_statuses
 * table. downloadTicketStatus refreshes everything for a calendar, while manageTickets refreshes
 * one event and returns its permissions. Both pass API items to handleTicketStatusApiResponse,
 * which builds rows with getItemForDb and writes them in one transaction. One shared instance
 * comes from getInstance.
 */
package com.calravex.calravex.events.tickets.data

import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.ticketsApi
import com.calravex.calravex.events.tickets.data.entity.TicketStatus
import com.calravex.calravex.events.tickets.data.model.TicketStatusApiModel
import com.calravex.calravex.events.tickets.data.model.TicketsPermissionsApiModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class TicketsRepository(application: BaseApp) {

    // Allow weak refs to avoid memory leaks
    private val weakApp = WeakReference(application)
    private val db = application.database
    private val sessionManager = SessionManager.getInstance(application)

    /**
     * False once the application has been garbage-collected, so calls then behave as if offline.
     */
    private val isConnectedToNetwork: Boolean
        get() {
            val app = weakApp.get() ?: return false
            return app.isConnected()
        }

    /**
     * Runs on the IO dispatcher and does nothing when offline; API and database exceptions are
     * logged and swallowed, never thrown.
     */
    suspend fun downloadTicketStatus(calendarId: String) = withContext(Dispatchers.IO) {
        if(!isConnectedToNetwork) {
            return@withContext
        }

        try {
            // Requests without a signed-in account send the guest identifier as the user id.
            val userId = sessionManager.accountUserId ?: GUEST_IDENTIFIER
            val response = ticketsApi.getTicketStatuses(calendarId, userId)
            if (response.isSuccessful) {
                // A null body writes nothing, but a body whose item list is null clears the whole
                // table.
                response.body()?.let { handleTicketStatusApiResponse(it.itemList, null, calendarId) }
            } else Timber.d("getTicketStatus api returned errorCode: " + response.code())
        } catch (e: Exception) {
            Timber.e("api.getTicketStatus api exception:")
            e.printStackTrace()
        }
    }

    /**
     * Unlike downloadTicketStatus, this has no connectivity check and no catch, so API errors
     * reach the caller, and the database work runs on the caller's dispatcher.
     */
    suspend fun manageTickets(eventId: String): TicketsPermissionsApiModel {
        val permissions = ticketsApi.manageEventTickets(eventId)
        permissions.status?.let { handleTicketStatusApiResponse(listOf(it), eventId, null) }
        return permissions
    }

    private fun handleTicketStatusApiResponse(
            ticketStatusApiList: List<TicketStatusApiModel>?,
            eventId: String?,
            calendarId: String?
    ) {
        val itemsForDb = ticketStatusApiList?.map {
            getItemForDb(it, eventId, calendarId)
        } ?: listOf<TicketStatus>()

        // Without an event id the whole table is cleared and refilled, with one only that event's
        // row is replaced; in one transaction, so readers never see it half-written.
        db.runInTransaction {
            if (eventId == null) db.ticketDao().deleteAll()
            else db.ticketDao().getTicketStatus(eventId)?.let { db.ticketDao().delete(listOf(it)) }
            db.ticketDao().insertStatuses(itemsForDb)
        }
    }

    private fun getItemForDb(ticketStatus: TicketStatusApiModel, eventId: String?, calendarIdRequested: String?): TicketStatus {
        // Stored linked calendars are carried over only when an event id is given, as from
        // manageTickets; the calendar-wide download starts from an empty list.
        val fromDb: TicketStatus? = eventId?.let { db.ticketDao().getTicketStatus(it) }
        val calendarIdList = fromDb?.linkedCalendars ?: ArrayList()
        val ticketStatus = ticketStatus.toDbModel().apply {
            calendarId?.let { calendarIdList.add(it) }
            if(null != calendarIdRequested && calendarId != calendarIdRequested) {
                // If the requested calendarId is different, then link this ticketStatus to that calendar as well.
                calendarIdList.add(calendarIdRequested)
            }
            val calSet = HashSet<String>()
            // Keeps the first occurrence of each id in order, e.g. stored [a, b] plus status
            // calendar a gives [a, b, a], then [a, b].
            val listWithoutDuplicates = calendarIdList.filter { calSet.add(it) }
            linkedCalendars = ArrayList(listWithoutDuplicates)
        }
        return ticketStatus
    }

    companion object {
        private const val GUEST_IDENTIFIER = "guest"

        private var sInstance: TicketsRepository? = null

        /**
         * The lock is taken only while no instance exists; later calls return the first instance
         * whatever application is passed.
         */
        fun getInstance(application: BaseApp): TicketsRepository {
            if (sInstance == null) {
                synchronized(TicketsRepository::class.java) {
                    if (sInstance == null) {
                        sInstance = TicketsRepository(application)
                    }
                }
            }
            return sInstance!!
        }
    }

}
