/*
 * An image element of an advanced description, identified by its id and url.
 */
package com.calravex.calravex.events.edit.ui.model

class Photo(
    val id: String,
    val url: String
) : AdvancedDescriptionElement
