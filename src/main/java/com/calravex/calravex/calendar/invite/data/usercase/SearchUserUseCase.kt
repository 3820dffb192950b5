/*
 * Looks up users matching the query text through the user repository and returns them as contacts,
 * with no filtering or sorting of its own.
 */
package com.calravex.calravex.calendar.invite.data.usercase

import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.user.IUserRepository

class SearchUserUseCase(
    private val userRepository: IUserRepository
) : UseCase<String, List<Contact>> {

    override suspend fun onExecute(parameter: String): List<Contact> =
        userRepository.searchUsers(parameter)
}
