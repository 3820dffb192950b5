/*
 * Unchecked error with a fixed message, thrown when a new start would not precede the end.
 */
package com.calravex.calravex.events.edit.usecases.datetime

class StartDateAfterEndDateError : RuntimeException("Start date can't be after the end date")
