/*
 * Extends the shared description adapter with two extra row kinds, a chat button and a
 * calendar-settings row. Their delegates are registered by view type in the init block, and each
 * one reports user actions to the listener. Creating and binding rows first look for a delegate
 * registered for the view type, and fall back to the base adapter when none exists.
 */
package com.calravex.calravex.calendar.detail.calendarSettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionAdapter
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_CALENDAR_SETTINGS
import com.calravex.calravex.common.adapter.description.TYPE_CHAT_BUTTON
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.common.adapter.description.chat.ChatButtonDelegateAdapter
import com.calravex.calravex.common.adapter.description.video.VideoItemStateManager

class CalendarAdvancedDescriptionAdapter(items: MutableList<AdvancedDescriptionViewType> = ArrayList(),
                                         private val clickListener: CalendarAdvancedDescriptionListener,
                                         videoItemStateManager: VideoItemStateManager
) : AdvancedDescriptionAdapter(items, videoItemStateManager) {

    /**
     * Holds the delegates keyed by view-type constant; only the two registered in init are ever
     * present.
     */
    private val delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()

    init {
        // 7: chat button items, 9: calendar settings items
        delegateAdapters.put(TYPE_CHAT_BUTTON, ChatButtonDelegateAdapter(clickListener::onChatButtonClick))
        delegateAdapters.put(TYPE_CALENDAR_SETTINGS, CalendarSettingsDelegateAdapter(clickListener::onCalendarSettingsChange))
    }

    /**
     * A view type found here gets its holder from the delegate; any other type, such as a base
     * row, goes to the superclass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return delegateAdapters.get(viewType)?.onCreateViewHolder(inflater, parent)?: super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val advancedDescriptionViewType = items[position] as AdvancedDescriptionViewType
        // The item's own viewType chooses the delegate, so it must match the type this holder was
        // created for, or the delegate's casts fail.
        delegateAdapters.get(advancedDescriptionViewType.viewType)?.onBindViewHolder(holder, advancedDescriptionViewType)?: super.onBindViewHolder(holder, position)
    }
}
