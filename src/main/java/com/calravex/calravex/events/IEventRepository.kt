/*
 * Declares the event repository contract: lookups of stored events and event links, creating,
 * saving and deleting events that return API models, search, saving reminders and a test-event
 * helper.
 */
package com.calravex.calravex.events

import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.edit.data.model.SaveReminderRequestBody
import com.calravex.calravex.events.model.api.EventApiModel
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.EventLink
import com.calravex.calravex.events.model.db.SearchEventItem

interface IEventRepository {
    /**
     * getDbEvent and getEventLink are plain blocking calls, while the other members suspend.
     */
    fun getDbEvent(eventId: String): Event?
    suspend fun getLocalEvent(eventId: String): Event?
    fun getEventLink(userId: String, calendarId: String, eventId: String): EventLink?

    suspend fun createEvent(requestBody: EventBodyApiModel): EventApiModel?
    suspend fun saveEvent(requestBody: EventBodyApiModel): EventApiModel?
    suspend fun deleteEvent(eventId: String)

    suspend fun searchEvents(query: String): List<SearchEventItem>?
    suspend fun saveReminder(requestBody: SaveReminderRequestBody)

    suspend fun createTestEvent(name: String)
}
