/*
 * Holds what the save-event flow needs: a request body that may be null, the reminder interval and
 * optional calendar filters.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel

data class SaveEventUseCaseInput(
    val reqBody: EventBodyApiModel?,
    val reminderFireInterval: Int,
    val calendarFilters: List<Filter>?,
)
