/*
 * One-shot UI states for the edit screen. The cases without a payload are singletons. The others
 * carry a loading flag, an event name or id, a dialog type or an error.
 */
package com.calravex.calravex.events.edit.ui.model

import com.calravex.calravex.events.edit.ui.EditEventDialog
import com.calravex.calravex.events.edit.ui.EditEventError

sealed class EditEventUiState {
    class IsLoading(val value: Boolean) : EditEventUiState()

    class NewEventCreated(val eventName: String) : EditEventUiState()

    class EventSaved(val eventId: String) : EditEventUiState()

    object EventDeleted: EditEventUiState()

    class DisplayDialog(val type: EditEventDialog): EditEventUiState()

    object Dismiss: EditEventUiState()

    class ShowError(val error: EditEventError): EditEventUiState()
}
