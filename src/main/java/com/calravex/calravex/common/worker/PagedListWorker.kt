/*
 * Background sync of one calendar's paged list into the local database. Subclasses supply the
 * network calls, the storage and the token handling. doWork reads the calendar id, date and forced
 * flag from the input data, applies a delta when a page token is stored, then pages on, saving
 * each page and its token. Missing input, an unsuccessful response or an exception ends the work
 * as a failure carrying a message under KEY_WORKER_ERROR.
 */
package com.calravex.calravex.common.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.calravex.calravex.common.data.model.PagedModel
import com.calravex.calravex.common.db.AppDatabase
import kotlinx.coroutines.Deferred
import retrofit2.Response
import timber.log.Timber

private const val KEY_CALENDAR_ID = "key_calendar_id"
private const val KEY_DATE = "key_date"
private const val KEY_FORCED_OP = "key_forced_op"
private const val MAX_PAGES = 100

/**
 * Syncs one calendar's paged list into the database. With a stored page token it first fetches the
 * changes to what is stored; then it pages from the stored token (from the start when forced),
 * storing each page and the next token, until the server gives no further token.
 */
abstract class PagedListWorker<K, Api : PagedModel<K, *>, Db>(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    abstract fun insertInDb(model: Api?, db: AppDatabase, calendarId: String, date: String)

    abstract fun updateToken(token: K?, db: AppDatabase, calendarId: String, date: String)

    abstract fun getToken(db: AppDatabase, calendarId: String): K?

    abstract fun apiCallAsync(token: K?, db: AppDatabase, calendarId: String, date: String, forced: Boolean): Deferred<Response<Api>>

    abstract fun deltaUpdatesCallAsync(calendarId: String, date: String, db: AppDatabase, forced: Boolean): Deferred<Response<Api>>

    override suspend fun doWork(): Result {
        val calendarId = inputData.getString(KEY_CALENDAR_ID) ?: return failure("No calendar id")
        val date = inputData.getString(KEY_DATE) ?: return failure("No date")
        val forced = inputData.getBoolean(KEY_FORCED_OP, false)
        val db = AppDatabase.getInstance(applicationContext)
        return try {
            // A forced run ignores the stored token, so it skips the delta and pages from the
            // first page.
            var token = if (forced) null else getToken(db, calendarId)
            if (token != null) {
                val delta = deltaUpdatesCallAsync(calendarId, date, db, forced).await()
                // The delta must succeed before paging starts; its HTTP message becomes the
                // failure output.
                if (!delta.isSuccessful) return failure(delta.message())
                insertInDb(delta.body(), db, calendarId, date)
            }
            var pages = 0
            do {
                val response = apiCallAsync(token, db, calendarId, date, forced).await()
                if (!response.isSuccessful) return failure(response.message())
                val page = response.body()
                insertInDb(page, db, calendarId, date)
                // A blank string token counts as none, which ends the loop just as a missing token
                // would.
                token = page?.getPageToken()?.takeUnless { it is String && it.isBlank() }
                updateToken(token, db, calendarId, date)
            } while (token != null && ++pages < MAX_PAGES)
            Result.success()
        } catch (e: Exception) {
            Timber.w(e, "Paged list sync failed for calendar $calendarId")
            failure(e.message ?: e.javaClass.simpleName)
        }
    }

    private fun failure(message: String) = Result.failure(workDataOf(KEY_WORKER_ERROR to message))
}
