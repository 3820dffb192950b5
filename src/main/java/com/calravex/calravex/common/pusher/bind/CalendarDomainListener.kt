/*
 * Handles "calendar" Pusher events by parsing the payload into a CalendarApiModel and passing it
 * to the subclass's typed callback.
 */
package com.calravex.calravex.common.pusher.bind

import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.JsonElement

abstract class CalendarDomainListener: PusherDomainListener() {

    override fun getDomainName() = "calendar"

    override fun onPayloadPush(payload: JsonElement?) {
        // A payload that parses to null is dropped without calling the subclass.
        val calendarApiModel = gson.fromJson(payload, CalendarApiModel::class.java) ?: return
        onPayloadPush(calendarApiModel)

    }
    abstract fun onPayloadPush(payload: CalendarApiModel)
}
