/*
 * A Twitter embed row: widgetId is appended as raw markup after the widget script, and viewType is
 * always TYPE_TWITTER.
 */
package com.calravex.calravex.common.adapter.description.twitter

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_TWITTER

data class TwitterItem(override val id: String? = null,
                       val widgetId: String) : AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_TWITTER
}
