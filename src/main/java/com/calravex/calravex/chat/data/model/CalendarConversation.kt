/*
 * Response of both ChatApiService getConversationId calls; Gson fills conversationId from the key
 * of the same name.
 */
package com.calravex.calravex.chat.data.model

import com.google.gson.annotations.SerializedName

data class CalendarConversation(
    @SerializedName("conversationId")
    val conversationId: String
)
