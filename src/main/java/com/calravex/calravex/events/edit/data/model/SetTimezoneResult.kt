/*
 * The adjusted date-time returned together with the zone that was chosen.
 */
package com.calravex.calravex.events.edit.data.model

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class SetTimezoneResult(
    val resultDateTime: DateTime,
    val timezone: DateTimeZone
)
