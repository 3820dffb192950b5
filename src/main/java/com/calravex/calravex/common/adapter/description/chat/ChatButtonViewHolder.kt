/*
 * Sets up the chat button so that a tap passes the bound item's calendarId to the callback.
 */
package com.calravex.calravex.common.adapter.description.chat

import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.databinding.AttachmentTypeChatButtonBinding

class ChatButtonViewHolder(
    val binding: AttachmentTypeChatButtonBinding,
    private val onChatButtonClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinding replaces the listener, so a recycled holder reports the id of the item it was
     * bound to last.
     */
    fun bind(attachment: ChatButtonItem) {
        binding.btnChat.setOnClickListener {
            onChatButtonClick(attachment.calendarId)
        }
    }
}
