package com.calravex.calravex.chat.api

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatNotificationsApiService {

    /**
     * Registers the device's FCM token for chat message notifications.
     */
    @POST("/chat/devices")
    suspend fun postRegisterChatDeviceAsync(@Body body: RegisterChatDeviceBody): ResponseBody
}
