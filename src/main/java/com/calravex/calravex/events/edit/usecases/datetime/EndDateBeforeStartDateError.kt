/*
 * Unchecked exception with a fixed message saying the end date is before the start date.
 */
package com.calravex.calravex.events.edit.usecases.datetime

class EndDateBeforeStartDateError: java.lang.RuntimeException("End date can't be before the start date")
