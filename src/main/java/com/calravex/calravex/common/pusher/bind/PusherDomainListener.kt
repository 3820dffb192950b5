/*
 * Base for Pusher private-channel listeners. Each incoming event is parsed into a
 * WebSocketMessage, and its payload is forwarded to onPayloadPush only when the event name equals
 * the subclass's domain name. Authentication failures and subscription successes are only logged.
 */
package com.calravex.calravex.common.pusher.bind

import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.common.pusher.data.WebSocketMessage
import com.google.gson.JsonElement
import com.pusher.client.channel.PrivateChannelEventListener
import timber.log.Timber

abstract class PusherDomainListener: PrivateChannelEventListener {

    abstract fun getDomainName():String

    abstract fun onPayloadPush(payload: JsonElement? = null)

    override fun onEvent(channelName: String?, eventName: String?, data: String?) {
        Timber.i("PusherDomainListener -> onEvent-$eventName")
        val webSocketMessage = gson.fromJson(data, WebSocketMessage::class.java)
        // Matching uses the event name, not the message's domain field, and a null event name
        // never matches.
        if (eventName.equals(getDomainName())) {
            onPayloadPush(webSocketMessage.payload)
        }
    }

    override fun onAuthenticationFailure(message: String?, e: Exception?) {
        Timber.i("PusherDomainListener -> onAuthFailure: $message")
    }

    override fun onSubscriptionSucceeded(channelName: String?) {
        Timber.i("PusherDomainListener -> onSubscriptionSucceeded: $channelName")
    }
}
