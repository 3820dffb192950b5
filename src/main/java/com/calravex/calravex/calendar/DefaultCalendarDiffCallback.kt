/*
 * A single shared CalendarDiffCallback instance that adds no overrides of its own.
 */
package com.calravex.calravex.calendar

object DefaultCalendarDiffCallback : CalendarDiffCallback()
