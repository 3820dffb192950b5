/*
 * Handles "ticket" Pusher events by pulling the calendarId string out of the payload object for
 * subclasses.
 */
package com.calravex.calravex.common.pusher.bind

import com.google.gson.JsonElement

abstract class TicketStatusDomainListener: PusherDomainListener() {

    override fun getDomainName() = "ticket"

    override fun onPayloadPush(payload: JsonElement?) {
        payload?.let {
            // Expects a JSON object that has a calendarId, and a null payload is skipped.
            val calendarId = it.asJsonObject.get("calendarId").asString
            onPayloadPush(calendarId)
        }
    }

    abstract fun onPayloadPush(payload: String)
}
