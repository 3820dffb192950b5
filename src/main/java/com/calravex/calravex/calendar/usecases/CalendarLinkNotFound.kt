/*
 * Signals that a requested calendar link does not exist.
 */
package com.calravex.calravex.calendar.usecases

class CalendarLinkNotFound : RuntimeException("Link not found!")
