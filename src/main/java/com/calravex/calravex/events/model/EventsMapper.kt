/*
 * Converts database events to domain events by passing each one through the single-event overload,
 * which maps its attachments through AttachmentsMapper and returns the instance it received.
 */
package com.calravex.calravex.events.model

import com.calravex.calravex.common.data.AttachmentsMapper
import com.calravex.calravex.events.model.db.Event

object EventsMapper {
    fun dbToDomain(dbEvents :List<Event>) :List<Event> {
        return dbEvents.map { event ->
            dbToDomain(event)
        }
    }

    fun dbToDomain(dbEvent :Event) :Event {
        dbEvent.attachments?.let { attachments ->
            attachments.map { attachment ->
                AttachmentsMapper.dbToDomain(attachment)
            }
        }
        return dbEvent
    }
}
