package com.calravex.calravex.common.adapter.description.document

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType

data class DocumentItem(override val id: String? = null,
                        val title: String,
                        val description: String? = null,
                        val fileName: String,
                        val url: String): AdvancedDescriptionViewType(id) {

    /**
     * Every DocumentItem reports 6, whatever its fields hold.
     */
    override val viewType: Int
        get() = 6
}
