/*
 * Thrown by ChangeMemberPermissionsUseCase when the calendar link can't edit.
 */
package com.calravex.calravex.calendar.people.usecases

class EditPermissionNotFound: RuntimeException("Current user doesn't have enough permissions to edit other members!")
