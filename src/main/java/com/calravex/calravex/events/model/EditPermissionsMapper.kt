/*
 * Turns a possibly null detailed event into a live flag saying whether the current user may edit
 * it, recomputed each time the originating calendar's link emits.
 */
package com.calravex.calravex.events.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.events.model.db.DetailedEvent

internal class EditPermissionsMapper(
    private val viewModel: EventDetailsViewModel
) : Function<DetailedEvent?, LiveData<Boolean>?> {

    override fun apply(event: DetailedEvent?): LiveData<Boolean>? {
        // Without an event there is no calendar id to observe, so no flag stream is built.
        if (event == null) {
            return null
        }

        return calendarRepository.getDbCalendarLinkObservable(event.event.originatingCalendarId).map {
            // A missing link or missing permissions counts as no edit right.
            val canEdit = it?.permissions?.canEdit ?: false
            val isMyCalendar =
                event.event.ownerId == viewModel.getMemoryUserIdUseCase.execute()
            // Ownership alone grants editing, e.g. canEdit false with a matching owner id still
            // yields true.
            canEdit || isMyCalendar
        }
    }
}
