/*
 * List item that carries a calendar's id, settings and chat flag for the settings row; every field
 * may be null, and its view type is always TYPE_CALENDAR_SETTINGS.
 */
package com.calravex.calravex.calendar.detail.calendarSettings

import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_CALENDAR_SETTINGS

data class CalendarSettingsItem(
    override val id: String? = null,
    val calendarId: String? = null,
    val calendarSettings: CalendarSettings? = null,
    val showChat: Boolean? = null
) : AdvancedDescriptionViewType(
    id = id) {
    // view type handled by CalendarSettingsDelegateAdapter
    override val viewType: Int get() {
        return TYPE_CALENDAR_SETTINGS
    }
}
