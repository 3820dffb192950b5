/*
 * A text row with an optional id; viewType is always TYPE_TEXT, so the text delegate renders it.
 */
package com.calravex.calravex.common.adapter.description.text

import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.TYPE_TEXT

data class TextItem(override val id: String? = null,
                    val text: String) : AdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_TEXT
}
