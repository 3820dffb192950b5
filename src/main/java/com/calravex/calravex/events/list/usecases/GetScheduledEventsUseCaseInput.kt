/*
 * Carries the calendar id, filter string and raw events into GetScheduledEventsDataUseCase.
 */
package com.calravex.calravex.events.list.usecases

import com.calravex.calravex.events.model.db.DetailedEvent

class GetScheduledEventsUseCaseInput(val calendarId: String, val filter: String, val events: List<DetailedEvent>)
