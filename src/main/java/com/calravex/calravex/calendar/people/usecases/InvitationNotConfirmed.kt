/*
 * Runtime failure for a member who hasn't accepted the calendar invitation.
 */
package com.calravex.calravex.calendar.people.usecases

class InvitationNotConfirmed: RuntimeException("The selected member hasn't accepted the invitation to this calendar.")
