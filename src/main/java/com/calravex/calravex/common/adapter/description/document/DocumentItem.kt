/*
 * A document attachment row with a title, an optional description, a file name and the url opened
 * on tap; its view type is TYPE_DOCUMENT.
 */
package com.calravex.calravex.common.adapter.description.document

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_DOCUMENT

data class DocumentItem(override val id: String? = null,
                        val title: String,
                        val description: String? = null,
                        val fileName: String,
                        val url: String): AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_DOCUMENT
}
