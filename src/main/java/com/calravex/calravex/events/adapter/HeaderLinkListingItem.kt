/*
 * A section title row in the linking list, typed by its header layout resource.
 */
package com.calravex.calravex.events.adapter

import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.TypedRecyclerItem

/**
 * Section title in the linking list.
 */
class HeaderLinkListingItem(val name: String) : TypedRecyclerItem {
    override val type: Int
        get() = R.layout.section_header_calendar_links
}
