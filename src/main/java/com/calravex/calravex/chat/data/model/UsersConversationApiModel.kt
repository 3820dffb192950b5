/*
 * Body of the POST getConversationId call, listing the users under the Gson key users.
 */
package com.calravex.calravex.chat.data.model

import com.google.gson.annotations.SerializedName

data class UsersConversationApiModel(
    @SerializedName("users")
    val users: List<String>
)
