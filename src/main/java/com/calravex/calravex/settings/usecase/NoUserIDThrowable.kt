/*
 * Thrown by DeleteAccountUseCase when the repository returns no user id.
 */
package com.calravex.calravex.settings.usecase

class NoUserIDThrowable : Throwable("Could not retrieve user id")
