/*
 * Holds one member's ids, full-permission flag and confirmation state.
 */
package com.calravex.calravex.calendar.people.usecases.model

data class VolatileMember(
  val memberId: String,
  val userId: String,
  val hasFullPermission: Boolean,
  val isConfirmed: Boolean
)
