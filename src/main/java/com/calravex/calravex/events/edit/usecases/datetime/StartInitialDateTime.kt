/*
 * Singleton subtype of InitialDateTimeType built with the value 1.
 */
package com.calravex.calravex.events.edit.usecases.datetime

object StartInitialDateTime : InitialDateTimeType(1)
