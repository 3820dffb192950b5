/*
 * Creates and binds the view holders for calendar-settings rows and passes the change callback
 * into each holder.
 */
package com.calravex.calravex.calendar.detail.calendarSettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.ViewTypeDelegateAdapter
import com.calravex.calravex.databinding.AttachmentTypeCalendarSettingsBinding

class CalendarSettingsDelegateAdapter(private val onCalendarSettingsChange: (String, CalendarSettings) -> Unit) : ViewTypeDelegateAdapter {

    /**
     * Inflates the binding without attaching it to the parent, since RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder = CalendarSettingsViewHolder(AttachmentTypeCalendarSettingsBinding.inflate(inflater, parent, false), onCalendarSettingsChange)

    /**
     * Both casts assume this delegate is reached only through TYPE_CALENDAR_SETTINGS, and a
     * mismatched holder or item throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdvancedDescriptionViewType) =
        (holder as CalendarSettingsViewHolder).bind(item as CalendarSettingsItem)
}
