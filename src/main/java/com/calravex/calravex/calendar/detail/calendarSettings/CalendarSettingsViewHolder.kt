/*
 * Binds one calendar settings row by copying the item's flags into the data-binding layout, then
 * wiring two switches. Each switch writes its new state back into the item's own CalendarSettings
 * object and passes that same object, with the calendar id, to the callback given at construction.
 */
package com.calravex.calravex.calendar.detail.calendarSettings

import android.widget.Switch

import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.common.utils.extensions.setDebouncedClickListener
import com.calravex.calravex.databinding.AttachmentTypeCalendarSettingsBinding

class CalendarSettingsViewHolder(
    private val binding: AttachmentTypeCalendarSettingsBinding,
    private val onCalendarSettingsChange: (calendarId: String, settings: CalendarSettings) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: CalendarSettingsItem) {
        binding.item = attachment
        binding.showChat = attachment.showChat ?: false
        // Muted means chat push notifications are off, so the stored flag is inverted; a missing
        // settings object or flag shows as not muted.
        binding.muteChatThread = attachment.calendarSettings?.enableChatPushNotifications?.not() ?: false

        val calendarId = attachment.calendarId
        val calendarSettings = attachment.calendarSettings

        // Without both an id and a settings object, no click listeners are set here.
        if (calendarId != null && calendarSettings != null) {
            binding.muteChatThreadSwitch.setDebouncedClickListener {
                calendarSettings.enableChatPushNotifications = !(it as Switch).isChecked
                onCalendarSettingsChange(calendarId, calendarSettings)
            }
            binding.pushNotificationSwitch.setDebouncedClickListener {
                // A checked switch stores enableNotices as true.
                calendarSettings.enableNotices = (it as Switch).isChecked
                onCalendarSettingsChange(calendarId, calendarSettings)
            }
        }
    }
}
