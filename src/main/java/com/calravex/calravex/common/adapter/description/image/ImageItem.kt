/*
 * An image attachment known only by its url; its view type is TYPE_IMAGE.
 */
package com.calravex.calravex.common.adapter.description.image

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_IMAGE

data class ImageItem(override val id: String? = null, val url: String): AdvancedDescriptionViewType(id) {
    override val viewType: Int
        get() = TYPE_IMAGE
}
