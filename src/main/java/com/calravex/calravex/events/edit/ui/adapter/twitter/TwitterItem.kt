/*
 * Keeps a Twitter block's embedded code under its id and reports TYPE_TWITTER for delegate
 * routing.
 */
package com.calravex.calravex.events.edit.ui.adapter.twitter

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.TYPE_TWITTER

data class TwitterItem(
    override val id: String,
    var embeddedCode: String = ""
) : EditAdvancedDescriptionViewType(id) {

    override val viewType: Int
        get() = TYPE_TWITTER

    /**
     * A new TwitterItem counts as empty until embeddedCode is set.
     */
    override fun isEmpty(): Boolean {
        return embeddedCode.isEmpty()
    }
}
