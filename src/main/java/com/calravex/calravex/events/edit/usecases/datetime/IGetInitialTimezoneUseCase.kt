/*
 * Contract mapping an optional timezone id to a DateTimeZone.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import org.joda.time.DateTimeZone

interface IGetInitialTimezoneUseCase {
    fun execute(timezone: String?): DateTimeZone
}
