/*
 * Listens on the deltas domain, parses each payload with the shared Gson into EventDeltasApiModel
 * and passes it to the subclass, dropping payloads that parse to null.
 */
package com.calravex.calravex.events

import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.common.pusher.bind.PusherDomainListener
import com.google.gson.JsonElement

abstract class EventDeltasPusherDomainListener : PusherDomainListener() {

    override fun getDomainName(): String =
        "deltas"

    override fun onPayloadPush(payload: JsonElement?) {
        val data = gson.fromJson(payload, EventDeltasApiModel::class.java) ?: return
        onPayloadPush(data)
    }

    abstract fun onPayloadPush(payload: EventDeltasApiModel)
}
