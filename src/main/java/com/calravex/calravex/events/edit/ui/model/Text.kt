/*
 * Description element pairing an identifier with its plain text.
 */
package com.calravex.calravex.events.edit.ui.model

class Text(val id: String, val text: String) : AdvancedDescriptionElement
