/*
 * Handles "event" Pusher events by parsing the payload into an EventApiModel, clearing its action
 * dates, and then calling the subclass's typed callback.
 */
package com.calravex.calravex.common.pusher.bind

import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.events.model.api.EventApiModel
import com.google.gson.JsonElement

abstract class EventDomainListener: PusherDomainListener() {

    override fun getDomainName() = "event"

    override fun onPayloadPush(payload: JsonElement?) {
        val eventApiModel = gson.fromJson(payload, EventApiModel::class.java) ?: return
        // Subclasses always receive null action dates on the event and on its link, if there is
        // one.
        eventApiModel.actionDate = null
        eventApiModel.eventLink?.actionDate = null
        onPayloadPush(eventApiModel)

    }
    abstract fun onPayloadPush(payload: EventApiModel)
}
