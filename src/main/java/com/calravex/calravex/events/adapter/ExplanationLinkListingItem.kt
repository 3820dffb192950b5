/*
 * A row with no data for the calendar-linking list, whose view type is the explanation layout.
 */
package com.calravex.calravex.events.adapter

import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.TypedRecyclerItem

class ExplanationLinkListingItem : TypedRecyclerItem {
    override val type: Int
        get() = R.layout.explanation_calendar_links
}
