/*
 * Contract giving the opening start or end date-time for an event's picker.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.events.ui.EventDay
import org.joda.time.DateTime

interface IGetInitialDateTimeUseCase {
    fun execute(eventDay: EventDay?, initialType: InitialDateTimeType): DateTime
}
