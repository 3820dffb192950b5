/*
 * Keeps a nullable string list for data binding and derives a comma-joined display string from it
 * on every assignment.
 */
package com.calravex.calravex.events.edit.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class StringListObservable(var emptyStateString: String) : BaseObservable() {

    @get:Bindable
    var list: List<String>? = null
        set(value) {
            field = value
            // Null and empty lists both show emptyStateString, while ["a", "b"] shows "a, b".
            prettyPrint =
                    if (value == null || value.isEmpty()) emptyStateString else value.joinToString(", ")
            // Generated data binding field id
            notifyPropertyChanged(21)
        }

    @get:Bindable
    var prettyPrint: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(52)
        }
}
