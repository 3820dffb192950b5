/*
 * An advanced description element with no members, so all instances are interchangeable.
 */
package com.calravex.calravex.events.edit.ui.model

class EventDetails : AdvancedDescriptionElement
