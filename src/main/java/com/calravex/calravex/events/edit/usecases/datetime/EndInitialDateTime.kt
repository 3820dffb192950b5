/*
 * Singleton for the end side of an initial date-time, passing 2 as hourOffset.
 */
package com.calravex.calravex.events.edit.usecases.datetime

object EndInitialDateTime: InitialDateTimeType(2)
