/*
 * Describes a chat button entry that carries only the calendarId reported on tap, with the
 * constant view type TYPE_CHAT_BUTTON.
 */
package com.calravex.calravex.common.adapter.description.chat

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_CHAT_BUTTON

data class ChatButtonItem(
    override val id: String? = null,
    val calendarId: String
) : AdvancedDescriptionViewType(id) {
    override val viewType: Int
        get() = TYPE_CHAT_BUTTON
}
