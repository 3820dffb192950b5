/*
 * Request body of postRegisterChatDeviceAsync, carrying the device's FCM token under the key
 * fcmToken.
 */
package com.calravex.calravex.chat.api

import com.google.gson.annotations.SerializedName

data class RegisterChatDeviceBody(
    @SerializedName("fcmToken")
    val fcmToken: String
)
