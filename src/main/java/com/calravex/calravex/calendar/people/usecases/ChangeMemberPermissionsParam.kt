/*
 * Input for changing one member's permissions. ChangeMemberPermissionsUseCase reads only the first
 * three components, and calendarLink defaults to null.
 */
package com.calravex.calravex.calendar.people.usecases

import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.data.entity.MemberPermissions

data class ChangeMemberPermissionsParam(
    val calendarId: String,
    val member: Member,
    val permissions: MemberPermissions,
    val calendarLink: CalendarLink? = null
)
