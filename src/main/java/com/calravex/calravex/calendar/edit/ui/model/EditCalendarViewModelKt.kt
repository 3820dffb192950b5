/*
 * Holds twelve color resource ids used as default event colors, reachable from Java as
 * EditCalendarViewModelKt; the list is mutable, so any change is seen by every reader.
 */
@file:JvmName("EditCalendarViewModelKt")

package com.calravex.calravex.calendar.edit.ui.model

import com.calravex.calravex.R

val DEFAULT_EVENT_COLOR_IDS =
    mutableListOf(
        R.color.blood_red,
        R.color.peach_orange,
        R.color.skin_pink,
        R.color.summer_yellow,
        R.color.mint_green,
        R.color.forrest_green,
        R.color.navy_blue,
        R.color.ocean_blue,
        R.color.baby_blue,
        R.color.dusk_blue,
        R.color.royal_purple,
        R.color.coal_grey
    )
