/*
 * Twelve color resource ids offered as the default event colors. The JvmName makes them reachable
 * from Java through EditEventViewModelKt.
 */
@file:JvmName("EditEventViewModelKt")

package com.calravex.calravex.events.edit.ui.model

import com.calravex.calravex.R

/**
 * This is a mutable list, and every reader shares the same instance.
 */
val DEFAULT_EVENT_COLOR_IDS = mutableListOf(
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
