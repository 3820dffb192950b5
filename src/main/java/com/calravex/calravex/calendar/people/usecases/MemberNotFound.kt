/*
 * Thrown by GetMemberUseCase when the repository returns no member.
 */
package com.calravex.calravex.calendar.people.usecases

class MemberNotFound : RuntimeException("Member not found!")
