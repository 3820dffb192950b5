/*
 * Handles "calendarLink" Pusher events by turning the JSON payload into a CalendarLinkApiModel for
 * the typed overload that subclasses implement.
 */
package com.calravex.calravex.common.pusher.bind

import com.calravex.calravex.calendar.link.model.api.CalendarLinkApiModel
import com.calravex.calravex.common.dependencies.gson
import com.google.gson.JsonElement

abstract class CalendarLinkDomainListener: PusherDomainListener() {

    override fun getDomainName() = "calendarLink"

    override fun onPayloadPush(payload: JsonElement?) {
        // If parsing yields null, the event is ignored.
        val calendarLinkApiModel = gson.fromJson(payload, CalendarLinkApiModel::class.java) ?: return
        onPayloadPush(calendarLinkApiModel)
    }

    abstract fun onPayloadPush(payload: CalendarLinkApiModel)
}
