package com.calravex.calravex.common.adapter.description.image

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType

data class ImageItem(override val id: String? = null, val url: String): AdvancedDescriptionViewType(id) {
    /**
     * Every ImageItem reports 2, whatever its URL.
     */
    override val viewType: Int
        get() = 2
}
