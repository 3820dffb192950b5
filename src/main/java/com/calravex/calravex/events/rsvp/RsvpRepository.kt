/*
 * Sends a user's event answers to the RSVP API and keeps the local RSVP table in step.
 * putUserResponse works through a Retrofit callback and posts each outcome to the main thread. The
 * suspend methods call the API directly and turn a failed reply into an exception through
 * checkResponse. Local writes run on the IO dispatcher and happen only after the server reply has
 * been accepted.
 */
package com.calravex.calravex.events.rsvp

import android.os.Handler
import android.os.Looper
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.rsvpApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RsvpRepository(app: BaseApp) : IRsvpRepository {

    private val rsvpDao: RsvpDao = app.database.rsvpDao()
    /**
     * Posting through this main-looper Handler makes both callbacks run on the main thread,
     * whichever thread Retrofit reports on.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Answers an event; the callbacks run on the main thread. onError gets the failed response,
     * or the throwable when no response came.
     */
    fun putUserResponse(
        eventId: String,
        rsvpId: String?,
        calendarId: String,
        status: String,
        onSuccess: () -> Unit = {},
        onError: (Pair<Response<ResponseBody>?, Throwable?>) -> Unit
    ) {
        rsvpApi.putUserResponse(RsvpPutApiModel(eventId, rsvpId, calendarId, status)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                main.post { if (response.isSuccessful) onSuccess() else onError(response to null) }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Reached when no reply arrived, so onError gets (null, throwable).
                main.post { onError(null to t) }
            }
        })
    }

    override suspend fun addPersonalEvent(eventId: String, calendarId: String) {
        checkResponse(rsvpApi.addPersonalEvent(PersonalEventApiModel(eventId, calendarId)))
    }

    override suspend fun updateRsvp(rsvpId: String, status: String) {
        checkResponse(rsvpApi.updateRsvp(rsvpId, RsvpStatusApiModel(status)))
        // Runs only if checkResponse did not throw, so a rejected update leaves the stored status
        // unchanged.
        withContext(Dispatchers.IO) { rsvpDao.updateStatus(rsvpId, status) }
    }

    /**
     * Stores the user's RSVPs to the calendar's events.
     */
    suspend fun downloadCalendarRsvps(calendarId: String) {
        val response = rsvpApi.getCalendarRsvps(calendarId)
        // Retrofit gives no body for an error status, which then surfaces as an HttpException
        // carrying the response.
        val rsvps = response.body() ?: throw HttpException(response)
        withContext(Dispatchers.IO) { rsvpDao.insert(rsvps) }
    }

    private fun checkResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) return
        // A 404, for example, falls to UnknownApiException.
        throw when (response.code()) {
            403 -> LockedRsvpException()
            400 -> IllegalApiRequestException()
            else -> UnknownApiException()
        }
    }
}
