/*
 * Thrown by ChangeMemberPermissionsUseCase when the requested permissions equal the current ones.
 */
package com.calravex.calravex.calendar.people.usecases

class NoPermissionsToChange: RuntimeException("No permissions to change.")
