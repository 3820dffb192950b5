/*
 * Description element carrying an identifier and embedded post markup.
 */
package com.calravex.calravex.events.edit.ui.model

class Twitter(val id: String, val embeddedCode: String) : AdvancedDescriptionElement
