/*
 * Holds one attached document's title, description, file name and url, and tidies the editable
 * text.
 */
package com.calravex.calravex.events.edit.ui.adapter.document

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.TYPE_DOCUMENT

data class DocumentItem(
    override val id: String,
    var title: String,
    var description: String,
    var fileName: String,
    var url: String? = null
) : EditAdvancedDescriptionViewType(id) {

    /**
     * True until a url is assigned, so an item created without one counts as still loading.
     */
    override val isLoading: Boolean
        get() = url == null

    /**
     * Trims both text fields and writes them back only when trimming changed them; for example a
     * title of "  " becomes empty and then takes fileName.
     */
    override fun validate() {
        val title: String = this.title.trim()
        val description: String = this.description.trim()

        if (title != this.title)
            this.title = title
        if (description != this.description)
            this.description = description
        // An empty title falls back to the file name
        if (this.title.isEmpty())
            this.title = fileName
    }

    override val viewType: Int
        get() = TYPE_DOCUMENT
}
