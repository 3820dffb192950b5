/*
 * Resolves a timezone id to a DateTimeZone, using the device default when the id is null.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import org.joda.time.DateTimeZone

class GetInitialTimezoneUseCase : IGetInitialTimezoneUseCase {

    override fun execute(timezone: String?): DateTimeZone {
        return timezone?.let {
            DateTimeZone.forID(it)
        } ?: DateTimeZone.getDefault()
    }
}
