package com.calravex.calravex.calendar.followed.ui

/**
 * Clicks of the My Calendars banner (BannerBinding).
 */
interface BannerListener {

    fun onCloseClick()

    fun onGoToClick()
}
