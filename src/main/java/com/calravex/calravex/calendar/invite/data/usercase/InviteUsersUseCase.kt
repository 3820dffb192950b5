package com.calravex.calravex.calendar.invite.data.usercase

import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.people.data.MemberRepository
import com.calravex.calravex.common.usecases.UseCase

/**
 * Invites the contacts to the calendar. An HTTP 429 (hourly limit) reaches the caller as HttpException.
 */
class InviteUsersUseCase(
    private val memberRepository: MemberRepository
) : UseCase<Pair<Calendar, List<Contact>>, Unit> {

    override suspend fun onExecute(parameter: Pair<Calendar, List<Contact>>) {
        val (calendar, contacts) = parameter
        memberRepository.inviteUsers(calendar.calendarId, contacts.map { it.id })
    }
}
