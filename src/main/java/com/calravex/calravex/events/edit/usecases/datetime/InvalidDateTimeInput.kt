/*
 * Unchecked exception with a fixed message reporting a missing event date or time.
 */
package com.calravex.calravex.events.edit.usecases.datetime

class InvalidDateTimeInput : java.lang.RuntimeException("Missing event date or time!")
