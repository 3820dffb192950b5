/*
 * Sealed base for the start and end initial date-time kinds, each carrying an hourOffset.
 */
package com.calravex.calravex.events.edit.usecases.datetime

sealed class InitialDateTimeType(val hourOffset: Int)
