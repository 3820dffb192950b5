/*
 * Handles "eventLink" Pusher events by parsing the payload into an EventLinkApiModel and clearing
 * its actionDate before the typed callback runs.
 */
package com.calravex.calravex.common.pusher.bind

import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.events.model.api.EventLinkApiModel
import com.google.gson.JsonElement

abstract class EventLinkDomainListener: PusherDomainListener() {

    override fun getDomainName() = "eventLink"

    override fun onPayloadPush(payload: JsonElement?) {
        // A null parse result drops the event.
        val eventLinkApiModel = gson.fromJson(payload, EventLinkApiModel::class.java) ?: return
        eventLinkApiModel.actionDate = null
        onPayloadPush(eventLinkApiModel)
    }

    abstract fun onPayloadPush(payload: EventLinkApiModel)
}
