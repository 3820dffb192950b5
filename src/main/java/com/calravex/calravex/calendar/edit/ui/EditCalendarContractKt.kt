/*
 * Holds one Long constant, reachable from Java as EditCalendarContractKt.
 */
@file:JvmName("EditCalendarContractKt")

package com.calravex.calravex.calendar.edit.ui

const val DURATION_ANIMATION_DURATION: Long = 3160
