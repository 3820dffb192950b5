/*
 * Shared singleton carrying the default member comparison rules.
 */
package com.calravex.calravex.calendar.people.ui.model

object DefaultMemberDiffCallback: MemberDiffCallback()
