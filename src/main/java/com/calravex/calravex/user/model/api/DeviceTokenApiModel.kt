/*
 * Body carrying this device's FCM token for putDeviceToken.
 */
package com.calravex.calravex.user.model.api

import com.google.gson.annotations.SerializedName

data class DeviceTokenApiModel(
    @SerializedName("fcmToken") val fcmToken: String
)
