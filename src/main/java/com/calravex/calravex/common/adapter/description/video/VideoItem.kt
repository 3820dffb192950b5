package com.calravex.calravex.common.adapter.description.video

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType

data class VideoItem(override val id: String? = null,
                     val url: String?,
                     val thumbnailUrl: String?) : AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = 4
}
