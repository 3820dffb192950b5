/*
 * Looks up one member by passing the pair's first and second strings to
 * MemberRepository.getMember, in that order. A null result is turned into a MemberNotFound
 * exception, so callers always receive a non-null Member or a failure.
 */
package com.calravex.calravex.calendar.people.usecases

import com.calravex.calravex.calendar.people.data.MemberRepository
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.common.usecases.UseCase

class GetMemberUseCase(
        private val memberRepository: MemberRepository
): UseCase<Pair<String,String>,
        Member> {
    override suspend fun onExecute(parameter: Pair<String, String>): Member {
        return memberRepository.getMember(
                parameter.first,
                parameter.second
        ) ?: throw MemberNotFound()
    }
}
