/*
 * Backs one event row. bindEvent copies an event, its RSVP and its ticket status into observable
 * fields for data binding, and hides details when the user lacks view permission. Tap handlers
 * then act on those fields: they open event details, buy a ticket after adding the event to the
 * personal calendar, or toggle the RSVP at once and roll it back on failure. Results the row
 * cannot show itself go out through the EventItemCallback, so setItemCallback must run before any
 * ticket or RSVP tap.
 */
package com.calravex.calravex.events.list.model

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.common.dependencies.getRsvpRepository
import com.calravex.calravex.common.dependencies.getAppResources
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.utils.extensions.get
import com.calravex.calravex.common.utils.extensions.plusAssign
import com.calravex.calravex.common.utils.toFormattedDateString
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.events.data.EventNavData
import com.calravex.calravex.events.data.EventTextDefaults
import com.calravex.calravex.events.data.TicketActionState
import com.calravex.calravex.events.formatter.EventItemDateTimeLine
import com.calravex.calravex.events.model.RsvpActionState
import com.calravex.calravex.events.rsvp.IllegalApiRequestException
import com.calravex.calravex.events.rsvp.LockedRsvpException
import com.calravex.calravex.events.rsvp.RsvpStatus
import com.calravex.calravex.events.tickets.data.TicketTextDefaults
import com.calravex.calravex.events.tickets.ui.TicketTextTypeMapper
import com.calravex.calravex.events.tickets.ui.TicketUrlBuilder
import com.calravex.calravex.events.tickets.usecases.GetTicketTextUseCase
import com.calravex.calravex.events.ui.DetailedEventScheduleItem
import com.calravex.calravex.events.usecases.AddPersonalEventUseCase
import com.calravex.calravex.events.usecases.UpdateUserResponseUseCase
import com.calravex.calravex.main.usecases.GetAuthTokenUseCase
import com.calravex.calravex.main.usecases.IsUserLoggedInUseCase
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

const val UNKNOWN_ERROR_CODE = -1

class EventItemViewModel : ViewModel() {

    var id = ObservableField<String>()
    var calendarId = ObservableField<String>()
    var name = ObservableField<String>()
    var hasLocation = ObservableField<Boolean>()
    var locationName = ObservableField<String>()
    /**
     * Defaults to white until bound; bindEvent may set it to null.
     */
    var colorString = ObservableField<String>("#ffffff")
    private var startHours = ObservableField<String>()
    private var endHours = ObservableField<String>()
    var dateHourInfo = ObservableField<String>()
    var isAllDay = ObservableField<Boolean>()
    var going = ObservableField<String>()
    var goingVisibility = ObservableField<Int>()
    private var isPassed = ObservableField<Boolean>()
    private var isInfo = ObservableField<Boolean>()
    var shouldHideDate = ObservableField<Boolean>()
    var shouldHideLocation = ObservableField<Boolean>()
    var layoutSize = ObservableField<Int>()

    var showHeartContainer = ObservableField<Boolean>()

    /**
     * Starts false; bindEvent updates it only for events the user may view.
     */
    val showGetTicketButton = ObservableField<Boolean>(false)
    private var ticketUrl: String? = null
    var ticketText = ObservableField<String>()
    var rsvpId = ObservableField<String>()
    var rsvpChecked = ObservableField<Boolean>()
    /**
     * Cleared while an RSVP change is in progress.
     */
    var rsvpClickable = ObservableField<Boolean>(true)
    var shouldBeHighlighted = ObservableField<Boolean>(false)
    var isLiveStatusVisible = ObservableField<Boolean>(false)
    /**
     * Set by bindEvent. When false, clickOnEvent does nothing and the row shows busy text instead
     * of event details.
     */
    private var userHasViewPermission = false

    /**
     * Reading this before setItemCallback throws IllegalStateException.
     */
    private var eventItemCallback: EventItemCallback by Delegates.notNull()

    /**
     * Each view model creates its own use cases, each with a repository from the dependency
     * helpers.
     */
    private val getTicketTextUseCase = GetTicketTextUseCase()
    private val isUserLoggedInUseCase = IsUserLoggedInUseCase(getUserRepository())
    private val getAuthTokenUseCase = GetAuthTokenUseCase(getUserRepository())
    private val updateUserResponseUseCase = UpdateUserResponseUseCase(getRsvpRepository())
    private val addPersonalEventUseCase = AddPersonalEventUseCase(getRsvpRepository())


    fun bindEvent(
        calId: String,
        calendarLink: CalendarLink?,
        eventScheduleItem: DetailedEventScheduleItem,
        ticketTextDefaults: TicketTextDefaults,
        eventTextDefaults: EventTextDefaults
    ) {
        viewModelScope.launch {
            val event = eventScheduleItem.detailedEvent.event
            val rsvp = eventScheduleItem.detailedEvent.rsvp
            val ticketStatus = eventScheduleItem.detailedEvent.ticketStatus
            // A missing ticket status means the event is not posting live.
            val isPostingLive = ticketStatus?.isPostingLive ?: false
            // With no calendar link the user may view. With a link, any one of view permission,
            // owning the link or owning the event grants it.
            userHasViewPermission = calendarLink?.let { link ->
                link.permissions?.canView == true ||
                        link.isOwner == true ||
                        event.ownerId == getUserRepository().getUserID()
            } ?: true

            if (userHasViewPermission) {
                name.set(event.name)
                shouldHideLocation.set(event.shouldHideLocation)
                showGetTicketButton.plusAssign(ticketStatus?.isPostingLive ?: false)
                // The heart shows only for non-info events without a get-ticket button, and it
                // reads showGetTicketButton as just updated.
                showHeartContainer.plusAssign(
                    !showGetTicketButton.get(false) && !eventScheduleItem.isInfo
                )
            } else {
                // Without view permission the row keeps only time and color data. The name becomes
                // the busy text, location and heart are hidden, and showGetTicketButton is left as
                // it was.
                name.set(eventTextDefaults.busyEventText)
                shouldHideLocation.set(true)
                showHeartContainer.set(false)
            }

            calendarId.set(calId)
            id.set(event.eventId)
            val location = event.location
            // A location counts only if its name or address has non-whitespace text.
            val locNameNotBlank = location?.name?.isNotBlank() == true
            val locAddressNotBlank = location?.address?.isNotBlank() == true
            hasLocation.set(locNameNotBlank || locAddressNotBlank)
            // Example: name N and address A give "N, A". A blank name gives just the address,
            // which may itself be null.
            val locationString = when {
                locNameNotBlank && locAddressNotBlank -> "${location?.name}, ${location?.address}"
                locNameNotBlank -> location?.name
                else -> location?.address
            }
            locationName.set(locationString)
            startHours.set(eventScheduleItem.actualStart.toFormattedDateString(1))
            endHours.set(eventScheduleItem.actualEnd.toFormattedDateString(1))

            // Colors containing "ffff" are dropped
            colorString.set(event.color?.run { if (contains("ffff", true)) null else this })

            isAllDay.set(eventScheduleItem.isAllDay)
            isPassed.set(eventScheduleItem.isPassed())
            isInfo.set(eventScheduleItem.isInfo)
            shouldHideDate.set(event.shouldHideDate)
            dateHourInfo.set(getDateHourInfo(eventScheduleItem))
            // The going count is hidden for info items and for events whose ticket is posting
            // live.
            goingVisibility.set(
                if (eventScheduleItem.isInfo || isPostingLive) View.GONE else View.VISIBLE
            )
            // Example: going 12 gives "12 " plus goingText, and a null count shows 0.
            going.set(event.going?.run { "$this ${eventTextDefaults.goingText}" } ?: "0 ${eventTextDefaults.goingText}")

            rsvpId.set(rsvp?.rsvpId)
            // Both GOING and PENDING count as checked; no RSVP leaves it false.
            rsvpChecked.set(rsvp?.status == RsvpStatus.GOING.status || rsvp?.status == RsvpStatus.PENDING.status)

            // Ticket text depends on rsvpChecked, so this must follow the line above. With no
            // ticket status, ticketText and ticketUrl keep whatever an earlier bind set.
            ticketStatus?.also { status ->
                val ticketTextType = getTicketTextUseCase.execute(
                    GetTicketTextUseCase.Input(
                        status.ticketText,
                        status.boughtTicketText,
                        status.bought,
                        status.type.orEmpty(),
                        rsvpChecked.get() ?: false,
                        status.ticketsRemaining
                    )
                )
                ticketText.set(
                    TicketTextTypeMapper.toText(
                        ticketTextType,
                        status.ticketText.orEmpty(),
                        status.boughtTicketText.orEmpty(),
                        ticketTextDefaults
                    )
                )
                ticketUrl = status.url
            }
            // A null stream count counts as zero, so the live status shows only for one or more
            // streams.
            isLiveStatusVisible.set((event.streamCount ?: 0) > 0)
        }
    }

    fun setLayoutSize(size: Int) {
        layoutSize.set(size)
    }

    /**
     * Built by EventItemDateTimeLine from the item and app resources.
     */
    private fun getDateHourInfo(event: DetailedEventScheduleItem): String =
        EventItemDateTimeLine(event, getAppResources())

    fun setItemCallback(callback: EventItemCallback) {
        eventItemCallback = callback
    }

    /**
     * A null context or missing view permission makes the tap do nothing. Otherwise
     * EventDetailsActivity opens with the calendar and event ids as extras.
     */
    fun clickOnEvent(context: Context?, calendarId: String?) {
        context?.also {
            if (userHasViewPermission) {
                val intent = Intent(
                    context,
                    EventDetailsActivity::class.java
                ).apply {
                    putExtra("CALENDAR_ID_EXTRA", calendarId)
                    putExtra("EVENT_ID_EXTRA", id.get())
                    putExtra("DONT_SUBSCRIBE_TO_PUSHER", true)
                }

                ContextCompat.startActivity(context, intent, null)
            }
        }
    }

    fun clickOnTicket(calendarId: String) {
        viewModelScope.launch {
            val isLoggedIn = isUserLoggedInUseCase.execute()
            val eventId = id.get()!!
            val eventName = name.get()
            val ticketLink = ticketUrl
            val rsvpId = rsvpId.get()
            // This is the status the user would move to: IN_THE_LOOP if the RSVP is checked now,
            // else GOING.
            val rsvpStatus =
                if (rsvpChecked.get() == true) RsvpStatus.IN_THE_LOOP.status else RsvpStatus.GOING.status
            // Logged-in users go through addEventToPersonalCalendar; everyone else gets a
            // NavigateToLogin state carrying the event's navigation data.
            if (isLoggedIn) {
                addEventToPersonalCalendar(calendarId, eventId, ticketLink)
            } else {
                eventItemCallback.onChangeTicketActionState(
                    TicketActionState.NavigateToLogin(
                        EventNavData(
                            calendarId,
                            eventId,
                            eventName,
                            rsvpId,
                            rsvpStatus
                        )
                    )
                )
            }
        }
    }

    fun clickOnRsvp() {
        viewModelScope.launch {
            // Nothing happens until bindEvent has set both ids.
            val eventId = id.get() ?: return@launch
            val calendarId = calendarId.get() ?: return@launch
            val rsvpId = rsvpId.get()
            val isChecked = rsvpChecked.get() == true
            // The RSVP toggles: a checked one moves to IN_THE_LOOP and an unchecked one to GOING.
            val newStatus =
                if (isChecked) RsvpStatus.IN_THE_LOOP.status else RsvpStatus.GOING.status
            // The checkbox flips at once and the control is disabled. updateRsvp or
            // showInvalidSession restores clickability and, on failure, the old checked state.
            rsvpChecked.set(!isChecked)
            rsvpClickable.set(false)
            val isLoggedIn = isUserLoggedInUseCase.execute()
            if (isLoggedIn) {
                updateRsvp(eventId, calendarId, rsvpId, newStatus, isChecked)
            } else {
                showInvalidSession(eventId, calendarId, rsvpId, newStatus, isChecked)
            }
        }
    }

    /**
     * Undoes the immediate toggle and reports InvalidSession with the status the user attempted.
     */
    private fun showInvalidSession(
        eventId: String,
        currentCalendarId: String,
        rsvpId: String?,
        status: String,
        prevRsvpChecked: Boolean
    ) {
        rsvpChecked.set(prevRsvpChecked)
        rsvpClickable.set(true)
        eventItemCallback.onChangeRsvpActionState(
            RsvpActionState.InvalidSession(
                EventNavData(
                    currentCalendarId,
                    eventId,
                    name.get(),
                    rsvpId,
                    status
                )
            )
        )
    }

    private suspend fun updateRsvp(
        eventId: String,
        calendarId: String,
        rsvpId: String?,
        status: String,
        prevRsvpChecked: Boolean
    ) {
        // Example: a locked RSVP reports LockedRsvp and restores the old check, and any other
        // failure reports ActionNotCompleted. Success keeps the new state. In every case finally
        // re-enables the control.
        try {
            updateUserResponseUseCase.execute(eventId, calendarId, rsvpId, status)
            eventItemCallback.onChangeRsvpActionState(RsvpActionState.Success)
        } catch (ex: Throwable) {
            if (ex is LockedRsvpException) {
                eventItemCallback.onChangeRsvpActionState(RsvpActionState.LockedRsvp)
            } else {
                eventItemCallback.onChangeRsvpActionState(RsvpActionState.ActionNotCompleted)
            }
            rsvpChecked.set(prevRsvpChecked)
        } finally {
            rsvpClickable.set(true)
        }
    }

    private suspend fun addEventToPersonalCalendar(
        calendarId: String,
        eventId: String,
        ticketLink: String?
    ) {
        val loginToken = getAuthTokenUseCase.execute()!!
        // The ticket URL state is built before the add call because every outcome except a non-API
        // error uses it.
        val goToTab = goToBuyTicketUrlState(loginToken, calendarId, eventId, ticketLink)
        try {
            addPersonalEventUseCase.execute(eventId, calendarId)
            eventItemCallback.onChangeTicketActionState(goToTab)
        } catch (ex: Throwable) {
            // IllegalApiRequestException still opens the ticket page, so a rejected add does not
            // stop the purchase; other errors report Error(-1).
            if (ex is IllegalApiRequestException) {
                eventItemCallback.onChangeTicketActionState(goToTab)
            } else {
                eventItemCallback.onChangeTicketActionState(TicketActionState.Error(-1))
            }
        }
    }

    /**
     * Wraps the URL built from the token, ids and ticket link in an OpenChromeTab state.
     */
    private fun goToBuyTicketUrlState(
        loginToken: String,
        calendarId: String,
        eventId: String,
        ticketLink: String?
    ) = TicketActionState.OpenChromeTab(
        TicketUrlBuilder.getBuyTicketUrl(
            loginToken,
            calendarId,
            eventId,
            ticketLink
        )
    )

}
