package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.IEventRepository
import com.calravex.calravex.events.ui.EventDay
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase

/**
 * The stored event being edited (none for a new event), whether the user's link to it in the
 * calendar is the owner's, and whether the user may edit its originating calendar.
 */
class GetEditEventInfoUseCase(
    private val eventRepository: IEventRepository,
    private val calendarRepository: ICalendarRepository,
    private val getMemoryUserIdUseCase: GetMemoryUserIdUseCase
) : UseCase<GetEditEventInfoUseCase.Input, GetEditEventInfoUseCase.Output> {

    data class Input(val eventId: String?, val calendarId: String?)

    data class Output(
        val event: EventDay?,
        val eventLinkIsOwner: Boolean?,
        val originatingCalendarHasEdit: Boolean?
    )

    override suspend fun onExecute(parameter: Input): Output {
        val event = parameter.eventId?.let { eventRepository.getLocalEvent(it) }
            ?: return Output(null, null, null)
        val userId = getMemoryUserIdUseCase.execute()
        val calendarId = parameter.calendarId ?: event.originatingCalendarId
        val isOwner = userId?.let { eventRepository.getEventLink(it, calendarId, event.eventId)?.isOwner }
        val hasEdit = calendarRepository.getCalendarLink(event.originatingCalendarId)?.permissions?.canEdit
        return Output(EventDay(event), isOwner, hasEdit)
    }
}
