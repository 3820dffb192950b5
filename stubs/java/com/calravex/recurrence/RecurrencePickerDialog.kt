// Stands in for the app maker's recurrence library (com.calravex.recurrence, not served by any
// registry), written from its callers in events.edit: the picker the edit screen opens.
package com.calravex.recurrence

import android.content.Context
import androidx.appcompat.app.AlertDialog
import org.joda.time.DateTime

/**
 * A single-choice list of the common rules for an event starting at [startDate] (millis): does
 * not repeat, daily, weekly on the start's week day, monthly, yearly. The choice goes to
 * [onRecurrenceSelected].
 */
class RecurrencePickerDialog(
    private val context: Context,
    private val startDate: Long,
    private val current: Recurrence?,
    private val onRecurrenceSelected: (Recurrence) -> Unit
) {
    fun choices(): List<Recurrence> = listOf(
        Recurrence.DOES_NOT_REPEAT,
        Recurrence(Recurrence.Period.DAILY),
        Recurrence(Recurrence.Period.WEEKLY, byDay = listOf(DateTime(startDate).dayOfWeek)),
        Recurrence(Recurrence.Period.MONTHLY),
        Recurrence(Recurrence.Period.YEARLY)
    )

    fun show(): AlertDialog {
        val choices = choices()
        val format = RecurrenceFormat(context)
        return AlertDialog.Builder(context)
            .setSingleChoiceItems(
                choices.map { format.format(it) }.toTypedArray(),
                choices.indexOf(current ?: Recurrence.DOES_NOT_REPEAT)
            ) { dialog, which ->
                onRecurrenceSelected(choices[which])
                dialog.dismiss()
            }
            .show()
    }
}
