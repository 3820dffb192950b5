/*
 * Model of a button row with a title, a link and an optional color hex; validate rewrites the link
 * and title in place.
 */
package com.calravex.calravex.events.edit.ui.adapter.button

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.TYPE_BUTTON

data class ButtonItem(
    override val id: String,
    var title: String = "",
    var url: String = "",
    var colorHex: String? = ""
) : EditAdvancedDescriptionViewType(id) {
    override val viewType = TYPE_BUTTON

    private val partialProtocol = "http:"

    override fun validate() {
        if (url.contains(partialProtocol).not() &&
            url.contains("http://").not() &&
            url.contains("https://").not()
        ) {
            url = "http://$url"
        }
        if (title.isEmpty()) {
            title = url
        }
    }
}
