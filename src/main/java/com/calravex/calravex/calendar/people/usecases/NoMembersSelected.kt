/*
 * Runtime failure for a member action attempted with no members selected.
 */
package com.calravex.calravex.calendar.people.usecases

class NoMembersSelected : RuntimeException("Please select a member to perform this action!")
