/*
 * Delegate for the chat button attachment type. It inflates the chat button layout and gives each
 * new ChatButtonViewHolder the click callback passed to this adapter, so every holder it creates
 * shares that one callback. On bind it passes the ChatButtonItem to the holder.
 */
package com.calravex.calravex.common.adapter.description.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeChatButtonBinding

class ChatButtonDelegateAdapter(private val onChatButtonClick: (String) -> Unit) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AttachmentTypeChatButtonBinding.inflate(inflater, parent, false)
        return ChatButtonViewHolder(binding, onChatButtonClick)
    }

    /**
     * The casts are unchecked and throw if a holder or item of another type is routed here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) {
        (holder as ChatButtonViewHolder).bind(item as ChatButtonItem)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
