/*
 * Backs one row of a calendar link list. init copies an item's ids and display data into
 * observable fields once. link and unlink then ask calendarRepository to add or remove the event's
 * link to that row's calendar. Each call turns isClickable off until one of its two callbacks
 * runs. On failure the call reports a message through errorCallback and sets isLinked to the
 * opposite of the requested state. init must come first, since link and unlink read the stored
 * ids.
 */
package com.calravex.calravex.events.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.utils.extensions.getString
import com.calravex.calravex.events.adapter.CalendarLinkListingItem
import com.calravex.calravex.events.adapter.LinkableCalendarLinkListingItem
import com.calravex.calravex.events.adapter.OriginatingCalendarLinkListingItem

class LinkListingItemViewModel(application: Application) : AndroidViewModel(application) {

    private var item: CalendarLinkListingItem? = null
    private var eventId: String? = null
    private var currentCalendarId: String? = null
    private var originatingCalendarId: String? = null
    private var calendarId: String? = null

    var imageUrl = ObservableField<String>()
    var name = ObservableField<String>()
    var hasCheckbox = ObservableField<Boolean>()
    var isLinked = ObservableField<Boolean>()
    var isClickable = ObservableField<Boolean>()

    fun init(item: CalendarLinkListingItem) {
        // Once an item is stored, later items are ignored, so the first item's data stays.
        if (this.item != null) return

        this.isClickable.set(true)
        this.eventId = item.eventId
        this.currentCalendarId = item.currentCalendarId
        this.originatingCalendarId = item.originatingCalendarId
        this.calendarId = item.calendarId

        this@LinkListingItemViewModel.imageUrl.set(item.imageLink)
        this@LinkListingItemViewModel.name.set(item.name)

        // Originating items get no checkbox and leave isLinked unset; linkable items get a
        // checkbox showing their isLinked.
        when (item) {
            is OriginatingCalendarLinkListingItem -> this@LinkListingItemViewModel.hasCheckbox.set(
                false
            )
            is LinkableCalendarLinkListingItem -> {
                this@LinkListingItemViewModel.hasCheckbox.set(true)
                this@LinkListingItemViewModel.isLinked.set(item.isLinked)
            }
        }

        // Stored last, so the guard above trips only after a full init.
        this.item = item
    }

    fun link(errorCallback: (error: String) -> Unit) {
        // Before init calendarId is null, and the call does nothing and never runs errorCallback.
        if (calendarId != null) {
            isClickable.set(false)
            val eventId = this.eventId!!
            val unlinkId = this.currentCalendarId!!
            val linkableCalendarId = this.calendarId!!

            calendarRepository.addLink(eventId, unlinkId, linkableCalendarId, { response, _ ->
                if (!response.isSuccessful) {
                    errorCallback(getString(R.string.action_needs_permissions))
                    isLinked.set(false)
                    // ObservableField.set notifies only when the value changes, so notifyChange
                    // forces a redraw of a checkbox the user already toggled.
                    isLinked.notifyChange()
                } else {
                    isLinked.set(true)
                }

                isClickable.set(true)
            }, {
                // This second callback runs when no response arrives and reports a network message
                // instead.
                errorCallback(getString(R.string.action_needs_network_connection))
                isLinked.set(false)
                isLinked.notifyChange()
                isClickable.set(true)
            })
        }
    }

    fun unlink(errorCallback: (error: String) -> Unit) {
        if (calendarId != null) {
            isClickable.set(false)
            val eventId = this.eventId!!
            val linkableCalendarId = this.calendarId!!

            // Same flow as link, except failure puts isLinked back to true.
            calendarRepository.removeLink(eventId, linkableCalendarId, { response, _ ->
                if (!response.isSuccessful) {
                    errorCallback(getString(R.string.action_needs_permissions))
                    isLinked.set(true)
                    isLinked.notifyChange()
                } else {
                    isLinked.set(false)
                }

                isClickable.set(true)
            }, {
                errorCallback(getString(R.string.action_needs_network_connection))
                isLinked.set(true)
                isLinked.notifyChange()
                isClickable.set(true)
            })
        }
    }
}
