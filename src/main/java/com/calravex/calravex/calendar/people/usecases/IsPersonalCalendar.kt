/*
 * Runtime failure that rejects changing the owner of a personal calendar.
 */
package com.calravex.calravex.calendar.people.usecases

class IsPersonalCalendar: RuntimeException("You can't change the owner of your personal calendar")
