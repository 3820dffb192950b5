/*
 * Thrown by SaveCalendarUseCase when a public save targets a calendar that the repository marks as
 * personal.
 */
package com.calravex.calravex.calendar.edit.usecases

class PublicPersonalCalendar : RuntimeException("Personal calendars cannot be public!")
