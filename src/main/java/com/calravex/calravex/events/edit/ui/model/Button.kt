/*
 * A link button element of an advanced description, whose color may be null.
 */
package com.calravex.calravex.events.edit.ui.model

class Button(
    val id: String,
    val url: String,
    val text: String,
    val color: String?
): AdvancedDescriptionElement
