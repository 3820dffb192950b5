/*
 * The closed set of dialogs the event editor can request; only one carries data.
 */
package com.calravex.calravex.events.edit.ui

sealed class EditEventDialog {
    object SingleOccurrenceDialog : EditEventDialog()
    object SelectRecurrenceDialog : EditEventDialog()
    object DismissDialog : EditEventDialog()
    class DismissCreatedEventDialog(val eventId: String) : EditEventDialog()
}
