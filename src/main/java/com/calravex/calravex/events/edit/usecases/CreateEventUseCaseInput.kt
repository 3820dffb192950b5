/*
 * Carries the request body, reminder interval and optional filters into event creation.
 */
package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel

data class CreateEventUseCaseInput(val reqBody: EventBodyApiModel?, val reminderFireInterval: Int, val calendarFilters: List<Filter>?)
