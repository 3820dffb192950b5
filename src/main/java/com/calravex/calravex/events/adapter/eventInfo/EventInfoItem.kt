/*
 * Wraps one EventData as a row for the description adapter; its view type is always
 * TYPE_EVENT_INFO and its id defaults to null.
 */
package com.calravex.calravex.events.adapter.eventInfo

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_EVENT_INFO
import com.calravex.calravex.common.data.model.EventData

data class EventInfoItem(
    override val id: String? = null,
    val eventData: EventData
): AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_EVENT_INFO
}
