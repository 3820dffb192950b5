/*
 * PagedListWorker subclass that fetches a calendar's events around a date and hands each response
 * to the event repository. Its overrides keep the paging token in the calendar row's future page
 * token, build a paged request of 150 items and a delta request, and write each response inside a
 * transaction. It differs from EventsListBeforeWorker only in using the future token and sending
 * the date in the fifth getEvents argument rather than the sixth.
 */
package com.calravex.calravex.events

import android.content.Context
import androidx.work.WorkerParameters
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.eventsApi
import com.calravex.calravex.common.worker.PagedListWorker
import com.calravex.calravex.events.model.api.EventsListApiModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import java.io.UnsupportedEncodingException

class EventsListAfterWorker(context: Context, params: WorkerParameters) :
    PagedListWorker<
            String,
            EventsListApiModel,
            com.calravex.calravex.events.model.db.Event
            >(context, params) {

    override fun insertInDb(
        model: EventsListApiModel?,
        db: AppDatabase,
        calendarId: String,
        date: String
    ) {
        // The date update is rolled back if handling the response throws inside the transaction.
        db.runInTransaction {
            db.calendarDao().updateLastInitialDate(calendarId, date)

            eventRepository.handleApiWorkerResponse(model)


        }
    }

    override fun updateToken(token: String?, db: AppDatabase, calendarId: String, date: String) {
        db.calendarDao().updateFuturePageToken(calendarId, token)
    }

    override fun getToken(db: AppDatabase, calendarId: String): String? {
        return db.calendarDao().getFuturePageToken(calendarId)
    }

    @Throws(UnsupportedEncodingException::class)
    override fun apiCallAsync(
        token: String?,
        db: AppDatabase,
        calendarId: String,
        date: String,
        forced: Boolean
    ): Deferred<Response<EventsListApiModel>> {
        // A forced run sends null instead of the calendar's stored max action date.
        val lastMaxActionDate = if (forced) null else db.eventDao().getMaxActionDate(calendarId)
        return eventsApi.getEvents(
            calendarId,
            null,
            lastMaxActionDate,
            null,
            db.calendarDao().getLastInitialDate(calendarId) ?: date,
            null,
            150,
            token
        )
    }

    @Throws(UnsupportedEncodingException::class)
    override fun deltaUpdatesCallAsync(
        calendarId: String,
        date: String,
        db: AppDatabase,
        forced: Boolean
    ): Deferred<Response<EventsListApiModel>> {
        val lastMaxActionDate = if (forced) null else db.eventDao().getMaxActionDate(calendarId)
        // Unlike apiCallAsync, this passes true second, moves the max action date to the fourth
        // argument, sends no page size or token, and does not fall back to date when no initial
        // date is stored.
        return eventsApi.getEvents(
            calendarId,
            true,
            null,
            lastMaxActionDate,
            db.calendarDao().getLastInitialDate(calendarId),
            null,
            null
        )
    }


}
