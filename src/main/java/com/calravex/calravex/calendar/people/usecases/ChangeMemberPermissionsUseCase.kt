/*
 * Changes one member's permissions in a calendar after two checks. It fails with
 * NoPermissionsToChange when the requested permissions equal the member's current ones. It fails
 * with EditPermissionNotFound unless the current user's calendar link allows editing. Otherwise it
 * updates through the repository and returns the requested permissions.
 */
package com.calravex.calravex.calendar.people.usecases

import com.calravex.calravex.calendar.people.data.MemberRepository
import com.calravex.calravex.calendar.people.data.entity.MemberPermissions
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.usecases.UseCase

class ChangeMemberPermissionsUseCase(
    private val memberRepository: MemberRepository
) : UseCase<ChangeMemberPermissionsParam, MemberPermissions> {
    override suspend fun onExecute(parameter: ChangeMemberPermissionsParam): MemberPermissions {

        val (
            calendarId,
            member,
            permissions
        ) = parameter

        // Uses the global calendarRepository rather than a constructor dependency. This lookup
        // runs before the equality check, so it happens even when nothing would change.
        val memberCalendarLink = calendarRepository.getCalendarLink(calendarId)

        if (permissions == member.permissions)
            throw NoPermissionsToChange()

        // A missing link, missing permissions or a false canEdit all count as having no edit
        // permission.
        if (memberCalendarLink?.permissions?.canEdit != true)
            throw EditPermissionNotFound()


        memberRepository.updateMemberPermissions(
            calendarId,
            member,
            permissions
        )

        return permissions
    }
}
