/*
 * An attached file element of an advanced description, identified by its id.
 */
package com.calravex.calravex.events.edit.ui.model

class Document(
    val id: String,
    val title: String,
    val description: String,
    val fileName: String,
    val url: String
) : AdvancedDescriptionElement
