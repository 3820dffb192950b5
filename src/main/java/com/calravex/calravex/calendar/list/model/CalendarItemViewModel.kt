/*
 * Copies one calendar's id, name, cover photo URL and public flag into observable fields for
 * binding, and on a tap pushes the details screen with that id as the "calendarId" argument.
 * setupCalendar must run first, because openCalendar reads the id it stored.
 */
package com.calravex.calravex.calendar.list.model

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.dependencies.router

/**
 * One calendar card (Explore, My Calendars, Organisation).
 */
class CalendarItemViewModel : ViewModel() {

    val id = ObservableField<String>()
    val name = ObservableField<String>()
    val coverPhoto = ObservableField<String>()
    val shouldShowPublicProperties = ObservableBoolean()

    fun setupCalendar(calendar: Calendar) {
        id.set(calendar.calendarId)
        name.set(calendar.name)
        // Stays null when the calendar has no cover photo.
        coverPhoto.set(calendar.coverPhoto?.url)
        shouldShowPublicProperties.set(calendar.isPublic)
    }

    /**
     * The card's context is the hosting activity.
     */
    fun openCalendar(view: View) {
        // Without a stored id the tap is ignored.
        val calendarId = id.get() ?: return
        router.push(view.context as LifecycleOwner, CalendarDetailsFragment::class) {
            putString("calendarId", calendarId)
        }
    }
}
