/*
 * Maps a reminder from JSON, where the event id arrives as "linkedEntityId", onto the local
 * Reminder row. The conversion keeps only the id, the personal flag, the fire interval and the
 * event id, so text, media link, status and user id are not stored.
 */
package com.calravex.calravex.events.model.api

import com.calravex.calravex.common.data.model.DbModelTransformable
import com.calravex.calravex.events.model.db.Reminder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReminderApiModel(
    @SerializedName("reminderId")
    @Expose
    val reminderId: String,

    @SerializedName("isPersonal")
    @Expose
    val isPersonal: Boolean,

    @SerializedName("fireInterval")
    @Expose
    val fireInterval: Int,

    @SerializedName("text")
    @Expose
    val text: String?,

    @SerializedName("mediaLink")
    @Expose
    val mediaLink: String?,

    @SerializedName("status")
    @Expose
    val status: Boolean,

    @SerializedName("linkedEntityId")
    @Expose
    val eventId: String,

    @SerializedName("userId")
    @Expose
    val userId: String

) : DbModelTransformable<Reminder> {
    override fun toDbModel(): Reminder =
        Reminder(
            reminderId,
            isPersonal,
            fireInterval,
            eventId
        )
    /**
     * Builds the row first, then sets fireDate on it, because the four-value conversion does not
     * supply one.
     */
    fun toDbModel(fireDate:String) = toDbModel().apply { this.fireDate = fireDate }
}
