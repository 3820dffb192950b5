/*
 * Handles "rsvps statistics" Pusher events: the payload is parsed as an EventApiModel and, unless
 * null, passed to the subclass's typed callback.
 */
package com.calravex.calravex.common.pusher.bind

import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.events.model.api.EventApiModel
import com.google.gson.JsonElement

abstract class RsvpsStatisticsDomainListener: PusherDomainListener() {

    override fun getDomainName() = "rsvps statistics"

    override fun onPayloadPush(payload: JsonElement?) {
        // Unlike EventDomainListener, this keeps the action dates.
        val eventApiModel = gson.fromJson(payload, EventApiModel::class.java) ?: return
        onPayloadPush(eventApiModel)

    }
    abstract fun onPayloadPush(payload: EventApiModel)
}
