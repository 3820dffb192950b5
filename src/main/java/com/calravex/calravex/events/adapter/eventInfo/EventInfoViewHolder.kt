/*
 * Shows one event's details through a data-binding layout and passes taps to an
 * EventDetailsClickListener. bind first hands the whole EventData to the layout, then runs each
 * section binder in turn. Each binder either sets a binding variable or attaches a click listener
 * that captures values from this bind and forwards them to the listener. The holder keeps no state
 * of its own beyond the binding and the listener. RSVP and calendar taps send an EventNavData
 * built from the event's calendar id, event id and title.
 */
package com.calravex.calravex.events.adapter.eventInfo

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.common.data.model.EventData
import com.calravex.calravex.common.utils.extensions.internetConnectionLostWithSnackbar
import com.calravex.calravex.common.utils.toIntervalString
import com.calravex.calravex.databinding.AttachmentTypeEventInfoBinding
import com.calravex.calravex.events.adapter.EventDetailsClickListener
import com.calravex.calravex.events.data.EventNavData
import com.calravex.calravex.events.rsvp.RsvpStatus
import com.calravex.calravex.events.tickets.model.ui.TicketsPermissionsUiModel

class EventInfoViewHolder(private val binding: AttachmentTypeEventInfoBinding, private val clickListener: EventDetailsClickListener): RecyclerView.ViewHolder(binding.root) {

    fun bind(eventInfoItem: EventInfoItem) {
        val eventData = eventInfoItem.eventData
        binding.eventData = eventData
        bindLocation(eventData)
        bindRsvp(eventData)
        bindCalendar(eventData)
        bindKeywords(eventData)
        bindEventReminder(eventData)
        bindTicket()
        bindTicketsPermissions(eventData.ticketsPermissions)
        bindLiveStream()
    }

    /**
     * With a null location, no location variable is set and no listener is attached; otherwise the
     * tap sends that same location object.
     */
    private fun bindLocation(eventData: EventData) {
        eventData.location?.let { location ->
            binding.location = location
            // The safe calls mean nothing is attached when the binding has no such view.
            binding.descriptionLocation?.container?.setOnClickListener {
                clickListener.onLocationClick(location)
            }
        }
    }

    /**
     * The RSVP status is read once, here, so each tap sends a target that depends on the status at
     * bind time.
     */
    private fun bindRsvp(eventData: EventData) {
        //RSVPs are not supported for info and ticket events
        if (eventData.kind == "info" || eventData.hasTicket) {
            return
        }
        //showing Pending as Going to user
        val rsvpGoing = eventData.rsvpStatus == RsvpStatus.GOING.status || eventData.rsvpStatus == RsvpStatus.PENDING.status
        binding.descriptionRsvp?.btnRsvp?.setOnClickListener {
            it as CheckBox
            //return if there is no Internet connection
            if (itemView.internetConnectionLostWithSnackbar()) {
                return@setOnClickListener
            }
            clickListener.onRsvpClick(EventNavData(eventData.calendarId, eventData.eventId, eventData.title, eventData.rsvpId, if (rsvpGoing) RsvpStatus.IN_THE_LOOP.status else RsvpStatus.GOING.status))
        }
    }

    private fun bindCalendar(eventData: EventData) {
        val owningCalendarName = eventData.owningCalendarName
        // A null, empty or whitespace-only calendar name means no listener is attached.
        if (owningCalendarName.isNullOrBlank()) {
            return
        }
        binding.descriptionCalendars?.container?.setOnClickListener {
            // Only this call passes originatingCalendarId, as a named argument; rsvpId and status
            // keep their defaults.
            clickListener.onCalendarLinkClick(EventNavData(eventData.calendarId, eventData.eventId, eventData.title, originatingCalendarId = eventData.originatingCalendarId))
        }
    }

    private fun bindKeywords(eventData: EventData) {
        // With null or empty tags, binding.tags is not set; ["music", "free"] becomes "music,
        // free" through joinToString's default ", " separator.
        eventData.tags?.let {
            if (it.isNotEmpty()) {
                binding.tags = it.joinToString()
            }
        }
    }

    private fun bindEventReminder(eventData: EventData) {
        // With a null interval, nothing is set; otherwise the number is turned into text using the
        // view's resources.
        eventData.reminderFireInterval?.let { intervalMinutes ->
            //put interval to the trigger
            binding.interval = intervalMinutes.toIntervalString(itemView.resources)
        }
    }

    /**
     * The get-ticket and live-stream buttons are wired on every bind, whatever the event's kind.
     */
    private fun bindTicket() {
        binding.btnGetTicket.setOnClickListener {
            clickListener.onGetTicketClick()
        }
    }

    private fun bindTicketsPermissions(ticketsPermissions: TicketsPermissionsUiModel?): Unit {
        // The manage-tickets listener is attached only when permissions exist, and the tap sends
        // their url.
        ticketsPermissions?.let {
            binding.attachmentActionButtons?.btnManageTickets?.setOnClickListener {
                clickListener.onManageTicketClick(ticketsPermissions.url!!)
            }
        }
    }

    private fun bindLiveStream(): Unit {
        binding.attachmentActionButtons?.btnLiveStream?.setOnClickListener {
            clickListener.onLiveStreamClick()
        }
    }
}
