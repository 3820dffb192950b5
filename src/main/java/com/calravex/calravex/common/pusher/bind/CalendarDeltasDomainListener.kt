/*
 * Turns "deltas" Pusher events into a payload-free onPushEvent signal for subclasses.
 */
package com.calravex.calravex.common.pusher.bind

import com.google.gson.JsonElement

abstract class CalendarDeltasDomainListener: PusherDomainListener() {

    override fun getDomainName() = "deltas"

    /**
     * Final, and the payload is discarded.
     */
    final override fun onPayloadPush(payload: JsonElement?) {
        onPushEvent()
    }

    abstract fun onPushEvent()
}
