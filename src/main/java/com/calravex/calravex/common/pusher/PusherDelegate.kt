/*
 * Owns a single Pusher connection and tracks which domain listeners are bound to which private
 * channels. connectPusher must run first. It authorizes subscriptions against the API host using
 * the login token, subscribes the user's private channel and rebinds every permanent listener.
 * Before that, adding or unbinding listeners affects no channel, though permanent listeners are
 * still remembered. subscriptions maps each channel name to its bound listeners, so repeated binds
 * are skipped and unsubscribing can unbind them. clean tears the connection down, keeps the
 * permanent set for the next connectPusher call, and lets that call build a fresh connection.
 */
package com.calravex.calravex.common.pusher

import com.calravex.calravex.BuildConfig
import com.calravex.calravex.common.pusher.bind.PusherDomainListener
import com.calravex.calravex.common.utils.log.returnLogWarn
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import java.net.URI
import timber.log.Timber

class PusherDelegate {
    /**
     * A non-null value marks the delegate as connected, and connectPusher returns early while it
     * is set.
     */
    private var pusher: Pusher? = null
    private var userChannel: PrivateChannel? = null

    private val PUSHER_API_KEY = "YOUR_PUSHER_APP_KEY"
    private val PUSHER_CLUSTER = "mt1"

    /**
     * This listener only logs. It is shared by the user channel and every channel opened in
     * addSubscription, while domain events reach listeners through bind.
     */
    private val channelSubscriptionListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {
            Timber.i("channelSubscriptionListener -> onChannel SubscribtionSucceeded : $channelName")
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {
            Timber.i("channelSubscriptionListener -> onChannelAuthFailure: $message")
        }

        override fun onEvent(channelName: String?, eventName: String?, data: String?) {
            Timber.i("channelSubscriptionListener -> onChannelEvent: $channelName")
        }
    }

    private val connectionListener = object : ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange) {
            Timber.i("ConnectionState -> ${change.currentState}")
        }

        override fun onError(message: String?, code: String?, e: Exception?) {
            Timber.e(e, "ConnectionState -> onError: $message; $code; ${e?.message}")
        }
    }

    /**
     * Keys are full channel names including the private- prefix. An entry is created the first
     * time any listener is bound to that channel.
     */
    private val subscriptions = HashMap<String, ArrayList<PusherDomainListener>>()
    /**
     * Because this is a set, a listener added twice is stored once. clean does not clear it, so
     * its listeners are bound again on every connect.
     */
    private val permanentUserSubscriptions = HashSet<PusherDomainListener>()

    fun connectPusher(authToken: String, userId: String) {
        // A second call while connected is ignored, even with another token or user, so clean must
        // run before switching users.
        if (pusher != null) {
            return
        }

        val authorizer = HttpAuthorizer("${BuildConfig.api_host_name}/authoriser/pusher", JsonEncodedConnectionFactory()).apply {
            setHeaders(mapOf("login-token" to authToken))
        }

        val options = PusherOptions().setAuthorizer(authorizer).apply {
            setCluster(PUSHER_CLUSTER)
            // The host setting also points the websocket at this machine.
            BuildConfig.HOST_OVERRIDE?.takeIf { it.isNotEmpty() }?.let { URI(it) }?.let {
                setHost(it.host).setEncrypted(it.scheme == "https")
                if (it.port != -1) {
                    setWsPort(it.port).setWssPort(it.port)
                }
            }
        }

        pusher = Pusher(PUSHER_API_KEY, options).also {
            it.connect(connectionListener)

            // userChannel must be assigned before the replay below, because addUserSubscription
            // binds only through userChannel.
            userChannel = it.subscribePrivate("private-$userId", channelSubscriptionListener)

            permanentUserSubscriptions.forEach { listener ->
                addUserSubscription(listener)
            }
        }
    }

    fun reconnect() {
        // Does nothing before connectPusher. It reuses the listener passed on the first connect.
        pusher?.connect()
    }

    /**
     * Unlike the permanent variant, these listeners are dropped when called before connecting and
     * are not restored after clean.
     */
    fun addUserSubscription(domainListener: PusherDomainListener, vararg domainListeners: PusherDomainListener) {
        userChannel?.also { bindListeners(it, domainListener, *domainListeners) }
    }

    fun addSubscription(channelId: String, domainListener: PusherDomainListener, vararg domainListeners: PusherDomainListener) {
        val channelName = "private-$channelId"

        // Reuses the channel if it is already subscribed, otherwise subscribes it. Both calls give
        // null when pusher is null.
        val channel = pusher?.getPrivateChannel(channelName) ?: pusher?.subscribePrivate(channelName, channelSubscriptionListener)

        channel?.also { bindListeners(it, domainListener, *domainListeners) } ?: returnLogWarn("Pusher not initialized, mby not logged in")
    }

    fun addPermanentUserSubscription(domainListener: PusherDomainListener, vararg domainListeners: PusherDomainListener) {
        // These are stored even when not connected, so connectPusher can bind them later.
        permanentUserSubscriptions.add(domainListener)
        permanentUserSubscriptions.addAll(domainListeners)

        if (pusher != null) {
            addUserSubscription(domainListener, *domainListeners)
        }
    }

    /**
     * The listeners stay in permanentUserSubscriptions, so a permanent one is bound again on the
     * next connect.
     */
    fun unbindUserSubscription(domainListener: PusherDomainListener, vararg domainListeners: PusherDomainListener) {
        userChannel?.also { unbindFromSubscription(it, domainListener, *domainListeners) }
    }

    /**
     * Completely unsubscribe from a pusher channel
     *
     * @param channelId - The channel id.
     */
    fun unsubscribeChannelName(channelId: String, includeUser : Boolean = false) {
        // The whole method does nothing while userChannel is null.
        userChannel?.also { userChannel ->
            val channelName = "private-$channelId"

            // Example: if the user channel is private-7, channelId 7 throws unless includeUser is
            // true.
            if (!includeUser && channelName == userChannel.name) {
                throw RuntimeException("Cannot unsubscribe from the user main channel! Other bindings are dependent!")
            }

            subscriptions[channelName]?.forEach {
                // If the channel cannot be found, this returns from the whole method, skipping the
                // map removal and unsubscribe below.
                pusher?.getPrivateChannel(channelName)?.unbind(it.getDomainName(), it) ?: return
            }

            subscriptions.remove(channelName)
            pusher?.unsubscribe(channelName)
        }
    }

    private fun unsubscribeAll(){
        // Iterate over a copy, unsubscribing removes entries from the map
        subscriptions.keys.toList().forEach { unsubscribeChannelName(it, true) }
        // Clears entries the loop left behind, such as when unsubscribeChannelName returned early
        // or userChannel was null.
        subscriptions.clear()
    }

    fun unbindFromSubscription(channelId: String, domainListener: PusherDomainListener, vararg domainListeners: PusherDomainListener) {
        // No private- prefix is added here, unlike addSubscription, so channelId must be the full
        // channel name.
        pusher?.getPrivateChannel(channelId)?.also { channel ->
            unbindFromSubscription(channel, domainListener, *domainListeners)
        } ?: returnLogWarn("No channel with id $channelId!")
    }

    private fun unbindFromSubscription(channel: PrivateChannel, vararg domainListeners: PusherDomainListener) {
        domainListeners.forEach { channel.unbind(it.getDomainName(), it) }
        subscriptions[channel.name]?.removeAll(domainListeners)
    }

    private fun bindListeners(channel: PrivateChannel, vararg domainListeners: PusherDomainListener) {
        val channelName = channel.name
        val listeners = subscriptions.getOrPut(channelName) { ArrayList() }

        // This check is all-or-nothing. If even one listener is new, the whole batch is added and
        // bound, so listeners already bound appear twice in the list.
        if (listeners.containsAll(domainListeners.toList())) {
            returnLogWarn("Trying to bind listeners again!")
            return
        }

        listeners.addAll(domainListeners)

        domainListeners.forEach {
            channel.bind(it.getDomainName(), it)
        }
    }

    fun clean(){
        unsubscribeAll()

        // This handles the user channel even when no listener was ever bound to it, since it then
        // has no entry in subscriptions.
        userChannel?.also { pusher?.unsubscribe(it.name) }

        pusher?.disconnect()
        // Resetting both fields lets connectPusher build a new connection.
        pusher = null
        userChannel = null
    }
}
