/*
 * Runtime failure asking for exactly one member to become owner.
 */
package com.calravex.calravex.calendar.people.usecases

class MemberLimitReached: RuntimeException("Please select a single member to set as owner!")
