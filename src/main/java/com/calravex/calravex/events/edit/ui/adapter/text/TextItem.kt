/*
 * Holds one text block of the description; isEmpty is true only for zero characters, so whitespace
 * alone counts as content.
 */
package com.calravex.calravex.events.edit.ui.adapter.text

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.TYPE_TEXT

data class TextItem(override val id: String, var text: String) :
    EditAdvancedDescriptionViewType(id) {

    override fun isEmpty(): Boolean = text.isEmpty()

    override val viewType = TYPE_TEXT

}
