package com.calravex.calravex.calendar.invite.data.usercase

import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.calendar.people.data.MemberRepository
import com.calravex.calravex.common.usecases.UseCase

/**
 * (calendarId, search result, selected) -> the result without users that are already members of
 * the calendar, the selected users first.
 */
class InviteUserSortingUseCase(
    private val memberRepository: MemberRepository
) : UseCase<Triple<String, List<Contact>, List<Contact>>, List<Any>> {

    override suspend fun onExecute(parameter: Triple<String, List<Contact>, List<Contact>>): List<Any> {
        val (calendarId, result, selected) = parameter
        val selectedIds = selected.map { it.id }.toSet()
        return result
            .filter { memberRepository.getMember(calendarId, it.id) == null }
            .sortedBy { it.id !in selectedIds }
    }
}
