/*
 * A description row for a video, with its url and thumbnail, whose view type is always TYPE_VIDEO.
 */
package com.calravex.calravex.common.adapter.description.video

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_VIDEO

data class VideoItem(override val id: String? = null,
                     val url: String?,
                     val thumbnailUrl: String?) : AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_VIDEO
}
