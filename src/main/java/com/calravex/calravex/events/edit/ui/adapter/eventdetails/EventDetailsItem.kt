/*
 * Marks the event details entry in the list; it carries only an id.
 */
package com.calravex.calravex.events.edit.ui.adapter.eventdetails

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.TYPE_EVENT_DETAILS

/**
 * The default id is the current time in milliseconds, so two items made in the same millisecond
 * share it.
 */
class EventDetailsItem(
    override val id: String = System.currentTimeMillis().toString()
) : EditAdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_EVENT_DETAILS
}
