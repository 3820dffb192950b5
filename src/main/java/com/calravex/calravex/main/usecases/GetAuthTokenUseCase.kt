/*
 * Reads the user token from the user repository; callers must handle a null result.
 */
package com.calravex.calravex.main.usecases

import com.calravex.calravex.user.IUserRepository

class GetAuthTokenUseCase(private val userRepository: IUserRepository){
    fun execute(): String? {
        return userRepository.getUserToken()
    }
}
