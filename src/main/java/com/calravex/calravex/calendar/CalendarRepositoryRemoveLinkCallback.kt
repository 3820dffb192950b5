/*
 * Each invocation calls the error callback given at construction, and does nothing else.
 */
package com.calravex.calravex.calendar

class CalendarRepositoryRemoveLinkCallback(private val errCb: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        errCb()
    }
}
