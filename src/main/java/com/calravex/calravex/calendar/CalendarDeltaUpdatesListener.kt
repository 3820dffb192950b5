package com.calravex.calravex.calendar

import com.calravex.calravex.common.pusher.bind.CalendarDeltasDomainListener

import timber.log.Timber

/**
 * Every push triggers the same calendar sync; nothing from the push event itself is read here.
 */
class CalendarDeltaUpdatesListener : CalendarDeltasDomainListener() {

    override fun onPushEvent() {
        // A push event from the server schedules a sync of my calendars.
        Timber.i("WORKEY: startLoadAllCalendars from pusher")
        MyCalendarsSyncWorker.enqueue()
    }
}
