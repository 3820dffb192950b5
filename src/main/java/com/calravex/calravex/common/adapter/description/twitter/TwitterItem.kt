package com.calravex.calravex.common.adapter.description.twitter

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType

data class TwitterItem(override val id: String? = null,
                       val widgetId: String) : AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = 5
}
