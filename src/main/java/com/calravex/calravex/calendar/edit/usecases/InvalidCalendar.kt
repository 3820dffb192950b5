/*
 * Unchecked exception that DeleteCalendarUseCase throws when the calendar id is null.
 */
package com.calravex.calravex.calendar.edit.usecases

class InvalidCalendar : RuntimeException("Invalid calendar delete request")
