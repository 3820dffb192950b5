/*
 * Turns the edit form's fields into the request body for saving an event: either an edited copy of
 * an existing event or a new event in a calendar. execute first fills in missing inputs. A missing
 * colour type becomes "dynamic", a missing all-day flag becomes false, and a missing start or end
 * becomes the current time. All-day ranges are pinned to 00:00–23:59 UTC, and all-day events or
 * missing timezones fall back to the device default zone. Both candidate bodies are then built
 * from the same values. The edited one exists only when an event is given and the new one only
 * when a calendar id is given. The edited one wins, and with neither the result is null.
 */
package com.calravex.calravex.events.edit.usecases.datetime

import com.calravex.calravex.common.utils.extensions.argbToRgb
import com.calravex.calravex.common.utils.toDateTime
import com.calravex.calravex.common.utils.toISO8601UTC
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.usecases.mappers.toApi
import com.calravex.calravex.events.model.api.ColorSettings
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.Location
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetEventBodyUseCase : IGetEventBodyUseCase {

    override fun execute(
        allOccurrences: Boolean,
        event: Event?,
        eventName: String,
        calendarId: String?,
        isAllDayEvent: Boolean?,
        startDateTime: DateTime?,
        endDateTime: DateTime?,
        startTimezoneId: String?,
        endTimezoneId: String?,
        location: Location?,
        selectedColor: String?,
        selectedColorType: String?,
        eventTagStrings: List<String>?,
        recurrenceString: String?,
        advancedDescriptionElements: List<EditAdvancedDescriptionViewType>
    ): EventBodyApiModel? {
        // The colour goes through argbToRgb only when one was picked; otherwise color stays null
        // in whichever body is returned.
        val argbColor: String? = selectedColor?.let { argbToRgb(it) }
        val colorType: String = selectedColorType ?: "dynamic"
        val allDayEvent: Boolean = isAllDayEvent ?: false

        val startDateTimeValidated = getValidatedStartDateTime(
            allDayEvent = allDayEvent, startDateTime = startDateTime
        )
        // The end value is passed through the parameter named startDateTime, so it gets the
        // end-of-day adjustment, not the start-of-day one.
        val endDateTimeValidated = getValidatedEndDateTime(
            allDayEvent = allDayEvent, startDateTime = endDateTime
        )
        // For all-day events both timezone ids become the device default whatever was passed, so
        // start and end always share a zone in that case.
        val startTimeZoneValidated: String = getValidatedTimezone(
            allDayEvent = allDayEvent, timezoneId = startTimezoneId
        )
        val endTimeZoneValidated: String = getValidatedTimezone(
            allDayEvent = allDayEvent, timezoneId = endTimezoneId
        )

        val tagArray: ArrayList<String>? = getTagArray(eventTagStrings = eventTagStrings)
        // parentId is kept only when every occurrence of an existing event is edited; otherwise it
        // is null, which the edited copy then carries.
        val parentId: String? = getParentId(event = event, allOccurrences = allOccurrences)

        // Both bodies are built on every call: this one is null when event is null, the next one
        // is null when calendarId is null.
        val editedEventApiModel: EventBodyApiModel? = getEditedEventApiModel(
            event = event,
            eventName = eventName,
            color = argbColor,
            colorType = colorType,
            isAllDay = allDayEvent,
            start = startDateTimeValidated,
            end = endDateTimeValidated,
            startTimezoneId = startTimeZoneValidated,
            endTimezoneId = endTimeZoneValidated,
            tags = tagArray,
            location = location,
            parentId = parentId,
            advancedDescriptionElements = advancedDescriptionElements
        )
        val newEventApiModel: EventBodyApiModel? = getNewEventApiModel(
            calendarId = calendarId,
            eventName = eventName,
            isAllDayEvent = isAllDayEvent,
            start = startDateTimeValidated,
            end = endDateTimeValidated,
            startTimezoneId = startTimeZoneValidated,
            endTimezoneId = endTimeZoneValidated,
            advancedDescriptionElements = advancedDescriptionElements,
            tags = tagArray,
            location = location,
            colorType = colorType,
            color = argbColor,
            recurrenceString = recurrenceString
        )

        // An existing event takes precedence, so when both event and calendarId are given,
        // calendarId and recurrenceString have no effect on the result.
        return editedEventApiModel ?: newEventApiModel
    }

    private fun getValidatedStartDateTime(
        startDateTime: DateTime?,
        allDayEvent: Boolean
    ): DateTime {
        // A null start falls back to now, turned into a DateTime by toDateTime, before any all-day
        // adjustment.
        return toAllDayVerifiedStart(startDateTime ?: toDateTime(System.currentTimeMillis()), allDayEvent)
    }

    private fun getValidatedEndDateTime(
        startDateTime: DateTime?,
        allDayEvent: Boolean
    ): DateTime {
        return toAllDayVerifiedEnd(startDateTime ?: toDateTime(System.currentTimeMillis()), allDayEvent)
    }

    /**
     * Copies the tags into a fresh ArrayList: null input stays null, and an empty list stays
     * empty.
     */
    private fun getTagArray(
        eventTagStrings: List<String>?
    ): ArrayList<String>? {
        return eventTagStrings?.let {
            arrayListOf(*eventTagStrings.toTypedArray())
        }
    }

    private fun getParentId(allOccurrences: Boolean, event: Event?): String? {
        return if (allOccurrences && event != null) event.parentId else null
    }

    private fun getEditedEventApiModel(
        event: Event?,
        eventName: String,
        color: String?,
        colorType: String,
        isAllDay: Boolean,
        start: DateTime, end: DateTime,
        startTimezoneId: String, endTimezoneId: String,
        tags: ArrayList<String>?, location: Location?,
        parentId: String?, advancedDescriptionElements: List<EditAdvancedDescriptionViewType>
    ): EventBodyApiModel? {
        // Fields not named in copy keep the existing event's values. recurrenceString is not
        // applied on this path, and the description fields become the attachments.
        return event?.let {
            val newEditedEvent: Event = event.copy(
                parentId = parentId,
                name = eventName,
                isAllDay = isAllDay,
                startTimezone = startTimezoneId,
                endTimezone = endTimezoneId,
                startDate = toISO8601UTC(start),
                endDate = toISO8601UTC(end),
                tags = tags,
                location = location,
                colorType = colorType,
                color = color,
                attachments = advancedDescriptionElements.toApi()
            )
            newEditedEvent.toApiModel()
        }
    }

    private fun getNewEventApiModel(
        calendarId: String?,
        eventName: String,
        isAllDayEvent: Boolean?,
        start: DateTime,
        end: DateTime,
        startTimezoneId: String,
        endTimezoneId: String,
        advancedDescriptionElements: List<EditAdvancedDescriptionViewType>,
        tags: ArrayList<String>?,
        location: Location?,
        colorType: String,
        color: String?,
        recurrenceString: String?
    ): EventBodyApiModel? {
        // The calendar id becomes origin, id and parentId are null because the event is new, and
        // placeOrigin is fixed to "classic".
        return calendarId?.let {
            EventBodyApiModel(
                id = null,
                parentId = null,
                name = eventName,
                description = null,
                origin = calendarId,
                isAllDay = isAllDayEvent ?: false,
                start = toISO8601UTC(start),
                end = toISO8601UTC(end),
                startTimezone = startTimezoneId,
                endTimezone = endTimezoneId,
                advancedDescription = advancedDescriptionElements.toApi(),
                completed = null,
                tags = tags,
                location = location?.toApiModel(),
                placeOrigin = "classic",
                settings = ColorSettings(type = colorType, color = color),
                recurrence = recurrenceString
            )
        }
    }

    /**
     * withZoneRetainFields keeps the wall-clock fields and relabels them as UTC, so the calendar
     * day never shifts. For example, 01:30 at +02:00 becomes 00:00 UTC of that same day, whereas a
     * true conversion would land on the previous day. Timed events are returned unchanged.
     */
    private fun toAllDayVerifiedStart(
        dateTime: DateTime,
        allDayEvents: Boolean
    ): DateTime {
        var verifiedDateTime = dateTime

        if (allDayEvents) {
            verifiedDateTime = dateTime
                .withZoneRetainFields(DateTimeZone.UTC)
                .withTime(0, 0, 0, 0)
        }

        return verifiedDateTime
    }

    /**
     * Same relabelling as the start, but the time is set to 23:59:00.000 UTC. A one-day all-day
     * event therefore runs from 00:00 to 23:59 UTC of its own day. Timed events are returned
     * unchanged.
     */
    private fun toAllDayVerifiedEnd(
        dateTime: DateTime,
        allDayEvents: Boolean
    ): DateTime {
        var verifiedDateTime: DateTime = dateTime

        if (allDayEvents) {
            verifiedDateTime = dateTime
                .withZoneRetainFields(DateTimeZone.UTC)
                .withTime(23, 59, 0, 0)
        }

        return verifiedDateTime
    }

    /**
     * For all-day events the given id is ignored even when present.
     */
    private fun getValidatedTimezone(timezoneId: String?, allDayEvent: Boolean): String {
        return if (allDayEvent || timezoneId == null) {
            DateTimeZone.getDefault().id
        } else {
            timezoneId
        }
    }
}
