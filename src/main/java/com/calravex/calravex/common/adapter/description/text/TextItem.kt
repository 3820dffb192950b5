package com.calravex.calravex.common.adapter.description.text

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType

data class TextItem(override val id: String? = null,
                    val text: String) : AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = 1
}
