/*
 * Makes Pusher's private channel authorization request send JSON instead of form-encoded data. The
 * charset and content type describe the body built by getBody. That body comes from the shared
 * gson instance and holds the channelName and socketId values of the ConnectionFactory base class,
 * which the authorizer sets before it asks for the body.
 */
package com.calravex.calravex.common.pusher

import com.calravex.calravex.common.dependencies.gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pusher.client.util.ConnectionFactory

class JsonEncodedConnectionFactory : ConnectionFactory {
    override fun getCharset() = "UTF-8"

    override fun getContentType() = "application/json"

    data class JsonPayload(
        @SerializedName("channel_name") @Expose val channelName: String,
        @SerializedName("socket_id") @Expose val socketId: String
    )

    private var mQueryStringParameters: HashMap<String, String> = HashMap()

    constructor() {}

    constructor(queryStringParameters: HashMap<String, String>) : super() {
        this.mQueryStringParameters = queryStringParameters
    }


    /**
     * Example: channel private-42 and socket 123.456 produce
     * {"channel_name":"private-42","socket_id":"123.456"}.
     */
    override fun getBody(): String = gson.toJson(JsonPayload(
        channelName = channelName,
        socketId = socketId
    ))
}
