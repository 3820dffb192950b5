/*
 * Holds one link button's label, target url and optional color string for the description list.
 */
package com.calravex.calravex.common.adapter.description.button

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_BUTTON

data class ButtonItem(
    override val id: String? = null,
    val text: String,
    val url: String,
    val color: String?
) : AdvancedDescriptionViewType(id) {
    /**
     * The view type is a constant, so every ButtonItem is routed to the button delegate.
     */
    override val viewType: Int
        get() = TYPE_BUTTON
}
