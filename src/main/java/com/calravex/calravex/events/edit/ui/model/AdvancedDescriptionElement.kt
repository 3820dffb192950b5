/*
 * Marker interface with no members, implemented by Button, Document, EventDetails and Photo.
 */
package com.calravex.calravex.events.edit.ui.model

interface AdvancedDescriptionElement
