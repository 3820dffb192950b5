/*
 * Fetches one calendar by id from the API and hands it to the repository to store. On failure it
 * puts an error Resource into the shared MediatorLiveData. A successful fetch writes nothing to
 * the result here.
 */
package com.calravex.calravex.calendar

import androidx.lifecycle.MediatorLiveData

import com.calravex.calravex.common.data.resource.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

class CalendarObservableLoader constructor(
        private val repository: CalendarRepository,
        private val calendarId: String,
        private val result: MediatorLiveData<Resource<com.calravex.calravex.calendar.model.db.Calendar>>) {

    /**
     * Only HttpException and IOException are caught, and any other exception reaches the caller.
     * Each error path switches to Dispatchers.Main because LiveData.value may only be set on the
     * main thread.
     */
    suspend fun load() = try {
        val response = repository.calendarApiService.getCalendar(calendarId)
        if (response.isSuccessful()) {
            // A successful response with a null body is skipped, so neither data nor an error
            // reaches the result.
            response.body()?.let { settings ->
                repository.handleCalendarApiResponse(listOf(settings))
                // The same single body is stored first as a calendar, wrapped in a one-element
                // list, and then passed to the link handler.
                repository.handleCalendarLinkApiResponse(settings)
            }

        } else {
            // A null HTTP message becomes an empty error text.
            withContext(Dispatchers.Main) { result.value = Resource.error(response.message() ?: "", null) }
        }
    } catch (e: HttpException) {
        withContext(Dispatchers.Main) {
            result.value = Resource.error(e.message ?: "unknown error", null)
            Timber.d("Received error from request: ${e.code()}-${e.message}")
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            result.value = Resource.error(e.message ?: "unknown error", null)
            Timber.d("Request failed: ${e.message}")
        }
    }
}
