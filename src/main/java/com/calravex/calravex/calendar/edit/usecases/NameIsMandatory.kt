/*
 * Thrown by SaveCalendarUseCase when the calendar name is null or blank.
 */
package com.calravex.calravex.calendar.edit.usecases

class NameIsMandatory : RuntimeException("Missing calendar name!")
