/*
 * Drives the screen that creates or edits one calendar event: it holds every editable field as an
 * observable for data binding and reports outcomes as EditEventUiState values on uiState. Callers
 * must run setDependencies first, then initialise, which loads the event in a coroutine and fills
 * only the fields that are still empty; onCreate loads the description separately. User actions
 * pass the current start and end to date and time use cases, write back what those return, and
 * send thrown errors to handleException. Saving compares each field with the loaded event to
 * choose between dismissing, asking about recurring occurrences, or building a request body for
 * the create or save use case.
 */
package com.calravex.calravex.events.edit.ui.model

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calravex.calravex.R
import com.calravex.calravex.calendar.SelectedColorDotViewModel
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.common.IResources
import com.calravex.calravex.common.utils.getCurrentTimeWithOffset
import com.calravex.calravex.common.utils.extensions.closestIndexedColor
import com.calravex.calravex.common.utils.extensions.plusAssign
import com.calravex.calravex.events.edit.data.model.EventBodyApiModel
import com.calravex.calravex.events.edit.ui.EditEventDialog
import com.calravex.calravex.events.edit.ui.EditEventError
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.toUI
import com.calravex.calravex.events.edit.ui.adapter.eventdetails.EventDetailsItem
import com.calravex.calravex.events.edit.usecases.CreateEventUseCase
import com.calravex.calravex.events.edit.usecases.CreateEventUseCaseInput
import com.calravex.calravex.events.edit.usecases.DeleteEventUseCase
import com.calravex.calravex.events.edit.usecases.GetEditEventInfoUseCase
import com.calravex.calravex.events.edit.usecases.GetEventAdvancedDescriptionUseCase
import com.calravex.calravex.events.edit.usecases.GetEventDynamicColorUseCase
import com.calravex.calravex.events.edit.usecases.GetReminderUseCase
import com.calravex.calravex.events.edit.usecases.NameIsMandatory
import com.calravex.calravex.events.edit.usecases.SaveEventUseCase
import com.calravex.calravex.events.edit.usecases.SaveEventUseCaseInput
import com.calravex.calravex.events.edit.usecases.datetime.EndDateBeforeStartDateError
import com.calravex.calravex.events.edit.usecases.datetime.EndInitialDateTime
import com.calravex.calravex.events.edit.usecases.datetime.IGetEventBodyUseCase
import com.calravex.calravex.events.edit.usecases.datetime.IGetInitialDateTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.IGetInitialTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetEndDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetEndTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetEndTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetStartDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetStartTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetStartTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.InvalidDateTimeInput
import com.calravex.calravex.events.edit.usecases.datetime.StartDateAfterEndDateError
import com.calravex.calravex.events.edit.usecases.datetime.StartInitialDateTime
import com.calravex.calravex.events.model.DynamicColorType
import com.calravex.calravex.events.model.db.Event
import com.calravex.calravex.events.model.db.Location
import com.calravex.calravex.events.ui.EventDay
import com.calravex.recurrence.RRuleFormat
import com.calravex.recurrence.Recurrence
import com.calravex.recurrence.RecurrenceFormat

import kotlinx.coroutines.launch

import org.joda.time.DateTimeZone

import timber.log.Timber

/**
 * An AndroidX ViewModel for creating or editing an event.
 *
 */
class EditEventViewModel : ViewModel(), SelectedColorDotViewModel {

    /**
     * Each lateinit collaborator below is set only by setDependencies; any member that uses one
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var resources: IResources
    private lateinit var getEditEventInfoUseCase: GetEditEventInfoUseCase
    private lateinit var getEventDynamicColorUseCase: GetEventDynamicColorUseCase
    private lateinit var getReminderUseCase: GetReminderUseCase
    private lateinit var saveEventUseCase: SaveEventUseCase
    private lateinit var createEventUseCase: CreateEventUseCase
    private lateinit var deleteEventUseCase: DeleteEventUseCase
    private lateinit var setStartDateUseCase: ISetStartDateUseCase
    private lateinit var setStartTimeUseCase: ISetStartTimeUseCase
    private lateinit var setStartTimeZoneUseCase: ISetStartTimezoneUseCase
    private lateinit var setEndDateUseCase: ISetEndDateUseCase
    private lateinit var setEndTimeUseCase: ISetEndTimeUseCase
    private lateinit var setEndTimezoneUseCase: ISetEndTimezoneUseCase
    private lateinit var recurrenceFormatter: RecurrenceFormat
    private lateinit var getEventAdvancedDescriptionUseCase: GetEventAdvancedDescriptionUseCase
    private lateinit var getInitialDateTimeUseCase: IGetInitialDateTimeUseCase
    private lateinit var getInitialTimezoneUseCase: IGetInitialTimezoneUseCase
    private lateinit var getEventBodyUseCase: IGetEventBodyUseCase
    /**
     * Chooses create over save in saveEvent and onSaveButtonClick; initialise sets it, and an 'add
     * another' save sets it back to true.
     */
    private var shouldCreateEvent = true
    /**
     * The loaded event and its all-day flag, null until the coroutine in initViewModelFields
     * finishes; while it is null every getInitial helper falls back to defaults.
     */
    private var eventDay: EventDay? = null
    /**
     * Id passed to initialise; isEditingEvent and onCreate read this one, whereas eventId() reads
     * the id from the loaded eventDay.
     */
    private var eventId: String? = null

    // Reminder index from DB event
    private var dbReminderIndex = 0
    // The stored fire interval, kept when it is not one of the listed options
    private var dbReminderFireInterval = 0
    /**
     * Assigned only through setRecurrenceFields, so any non-null value makes isRecurrenceChanged
     * true.
     */
    private var recurrence: Recurrence? = null
    /**
     * Result of the last successful create or save; onBackPressed uses it to report an event that
     * is already stored, or to offer to dismiss it.
     */
    private var newlyAddedEvent: Event? = null
    private var calendarId: String? = null

    // Advanced description elements of the event
    var advancedDescriptionElements = listOf<EditAdvancedDescriptionViewType>()
    /**
     * Set by onEditAdvancedDescriptionResult and counted as an edit by isEdited and
     * isEditingSupportedRecurringFields.
     */
    private var isEventDescriptionEdited = false
    /**
     * Loads the description elements for the id given to initialise, so it has to run after
     * initialise; before that call eventId is still null.
     */
    fun onCreate() {
        viewModelScope.launch {
            advancedDescriptionElements =
                getEventAdvancedDescriptionUseCase.execute(eventId)
                    .toUI()

            // If there are no elements, add an empty Description element
            if (advancedDescriptionElements.isEmpty()) {
                advancedDescriptionElements = listOf(EventDetailsItem())
            }
        }
    }
    /**
     * Hidden when reminderIndex is -1, and for a loaded event also unless its kind is "classic";
     * set on each run of initViewModelFields.
     */
    val shouldShowReminderOption = ObservableField<Boolean>(false)
    /**
     * Filters picked in onTagsChange, forwarded unchanged to the create and save use cases.
     */
    var appendedCalendarFilters: List<Filter>? = null

    var eventName = ObservableField<String>()
    var isOwner = ObservableField<Boolean>()
    var hasEditPermission = ObservableField<Boolean>()
    val dynamicColor = ObservableField<String>()
    val dynamicColorTypeText = ObservableField("")
    var selectedColorType = ObservableField<String>()
    override val selectedColor = ObservableField<String>()
    override val selectedColorPosition = ObservableField<Int>()
    val defaultEventColorExpanded = ObservableField(false)
    val startDateTime = FormattedDateTimeObservable()
    val endDateTime = FormattedDateTimeObservable()
    val startTimeZone = TimezoneObservable()
    val endTimeZone = TimezoneObservable()
    /**
     * -1 means no index yet: initViewModelFields loads the stored index only while it still sees
     * -1. getDbReminderIndex can also yield -1 when the stored interval is not in the list, and
     * saveEvent then sends dbReminderFireInterval.
     */
    val reminderIndex = ObservableField(-1)
    /**
     * RRULE text built by RRuleFormat and sent in the request body; recurrenceFormattedString
     * holds the readable form.
     */
    private val recurrenceString = ObservableField<String>()
    val recurrenceFormattedString = ObservableField<String>()

    /**
     * True when the loaded event has a parentId; chooses which dialog onSaveButtonClick shows.
     */
    private val isDbEventRecurring = ObservableField<Boolean>()
    var eventTagStrings = StringListObservable("")
    var location = ObservableField<Location>()
    var addAnotherEvent = ObservableField(false)
    /**
     * Raised by handleException on start and end ordering errors, and cleared by every date, time
     * or zone handler whose use case succeeds.
     */
    var isEndDateTimeWrong = ObservableField(false)

    /**
     * Written through .value, which LiveData allows only on the main thread; viewModelScope runs
     * on the main dispatcher, so the coroutines below can set it directly.
     */
    private val mUiState = MutableLiveData<EditEventUiState>()
    val uiState: LiveData<EditEventUiState> = mUiState

    /**
     * Registered only at the end of initViewModelFields, so the first assignment of isAllDayEvent
     * there does not fire it; onCleared removes it.
     */
    private val isAllDayListener =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The cast holds because the listener is only added to isAllDayEvent; a null value
                // counts as not all day.
                val isAllDay = (sender as ObservableField<Boolean>).get() ?: false

                // Revert time zones and times to initial when switching off all day
                if (!isAllDay) {
                    startTimeZone.zone = getInitialStartTimeZone()
                    endTimeZone.zone = getInitialEndTimeZone()

                    // Without a start there is nothing to rebase, so the callback returns here and
                    // skips the reminder reset below.
                    val dateTime = startDateTime.dateTime ?: return
                    // Set time to hour offset to match initial time
                    val time = dateTime.withZoneRetainFields(startTimeZone.zone) ?: return
                    // Only the hour of the offset current time is used; minutes, seconds and
                    // millis become zero.
                    val hourOffset =
                        getCurrentTimeWithOffset(StartInitialDateTime.hourOffset).hourOfDay
                    // Example: if the offset time is 14:37 and the start is on the 3rd, the start
                    // becomes 14:00:00.000 on the 3rd in the restored start zone, because
                    // withZoneRetainFields keeps the wall-clock fields rather than the instant.
                    startDateTime.dateTime = time.withTime(hourOffset, 0, 0, 0)
                    // After leaving all day, the end is always exactly one hour after the new
                    // start, in the end's own zone.
                    endDateTime.dateTime = startDateTime.dateTime!!.plusHours(1).withZone(endTimeZone.zone)
                }

                // Reset reminder to the first option
                reminderIndex += 0
            }
        }

    // Indicates if the current event is all day or not
    val isAllDayEvent = ObservableField<Boolean>()

    /**
     * Must run before initialise, onCreate or any handler, since it fills every lateinit use case
     * and the color list. The list needs at least seven entries: index 0 seeds dynamicColor until
     * a calendar color arrives, and index 6 is the default manual color.
     */
    fun setDependencies(
        resources: IResources,
        getEditEventInfoUseCase: GetEditEventInfoUseCase,
        getEventDynamicColorUseCase: GetEventDynamicColorUseCase,
        getReminderUseCase: GetReminderUseCase,
        saveEventUseCase: SaveEventUseCase,
        createEventUseCase: CreateEventUseCase,
        deleteEventUseCase: DeleteEventUseCase,
        setStartDateUseCase: ISetStartDateUseCase,
        setStartTimeUseCase: ISetStartTimeUseCase,
        setStartTimeZoneUseCase: ISetStartTimezoneUseCase,
        setEndDateUseCase: ISetEndDateUseCase,
        setEndTimeUseCase: ISetEndTimeUseCase,
        setEndTimezoneUseCase: ISetEndTimezoneUseCase,
        getInitialDateTimeUseCase: IGetInitialDateTimeUseCase,
        getInitialTimezoneUseCase: IGetInitialTimezoneUseCase,
        getEventBodyUseCase: IGetEventBodyUseCase,
        recurrenceFormatter: RecurrenceFormat,
        getEventAdvancedDescriptionUseCase: GetEventAdvancedDescriptionUseCase,
    ) {
        this.resources = resources
        this.getEditEventInfoUseCase = getEditEventInfoUseCase
        this.getEventDynamicColorUseCase = getEventDynamicColorUseCase
        this.getReminderUseCase = getReminderUseCase
        this.saveEventUseCase = saveEventUseCase
        this.createEventUseCase = createEventUseCase
        this.deleteEventUseCase = deleteEventUseCase
        this.setStartDateUseCase = setStartDateUseCase
        this.setStartTimeUseCase = setStartTimeUseCase
        this.setStartTimeZoneUseCase = setStartTimeZoneUseCase
        this.setEndDateUseCase = setEndDateUseCase
        this.setEndTimeUseCase = setEndTimeUseCase
        this.setEndTimezoneUseCase = setEndTimezoneUseCase
        this.recurrenceFormatter = recurrenceFormatter
        this.getEventAdvancedDescriptionUseCase = getEventAdvancedDescriptionUseCase
        this.getInitialDateTimeUseCase = getInitialDateTimeUseCase
        this.getInitialTimezoneUseCase = getInitialTimezoneUseCase
        this.getEventBodyUseCase = getEventBodyUseCase

        defaultEventColorList = DEFAULT_EVENT_COLOR_IDS.map { resources.getString(it) }
        dynamicColor.set(defaultEventColorList[0])
        selectedColor.set(defaultEventColorList[6])
        eventTagStrings.emptyStateString = resources.getString(R.string.no_tags)
    }

    /**
     * @param isCreateOperation Whether a new event is being created
     * @param calendarId The calendar of the event
     * @param eventId The event being edited, if any
     */
    fun initialise(isCreateOperation: Boolean, calendarId: String?, eventId: String?) {
        this.calendarId = calendarId
        this.eventId = eventId
        this.shouldCreateEvent = isCreateOperation

        // Fields that already hold a value survive because initViewModelFields fills only empty
        // ones; this is how an 'add another' save keeps the dates and times for the next event.
        initViewModelFields(calendarId, eventId)
    }

    /**
     * Filled from DEFAULT_EVENT_COLOR_IDS in setDependencies; reading it before then throws.
     */
    lateinit var defaultEventColorList: List<String>

    /**
     * Returns the all-day labels when isAllDayEvent is true and the regular ones otherwise, so the
     * items can change when the flag flips.
     */
    fun reminderItems() = getReminderList(isAllDayEvent.get() ?: false).toTypedArray()

    fun recurrence() = recurrence

    /**
     * Id from the loaded event data, not the id passed to initialise; null until loading finishes.
     */
    fun eventId() = eventDay?.event?.eventId

    fun calendarId() = calendarId

    /**
     * Both initViewModelFields and isLocationChanged fall back to this value, so an event with no
     * location and an untouched field compare equal.
     */
    private val defaultEmptyLocation = Location(0.0, 0.0, "", "")

    private fun getSaveRequestBody(allOccurrences: Boolean): EventBodyApiModel? {
        // A blank or missing name is replaced by the new_event string, so the body always carries
        // a name.
        val name = if (eventName.get().isNullOrBlank()) resources.getString(R.string.new_event)
        else eventName.get()!!
        // Hands over the current field values as they are. The result type is nullable; saveEvent
        // still goes ahead with a null body and treats it as not all day.
        return getEventBodyUseCase.execute(
            allOccurrences,
            eventDay?.event,
            name,
            calendarId,
            isAllDayEvent.get(),
            startDateTime.dateTime,
            endDateTime.dateTime,
            startTimeZone.id,
            endTimeZone.id,
            location.get(),
            selectedColor.get(),
            selectedColorType.get(),
            eventTagStrings.list,
            recurrenceString.get(),
            advancedDescriptionElements
        )
    }

    /**
     * Loads the event info, then fills each observable only where it is still null (or -1 for the
     * reminder), so values chosen before a reinitialise are kept. eventDay is stored first because
     * the getInitial helpers read it, and the all-day flag is settled before the reminder lookup
     * and before the listener is attached.
     */
    private fun initViewModelFields(calendarId: String?, eventId: String?) {
        viewModelScope.launch {
            getEditEventInfoUseCase.execute(GetEditEventInfoUseCase.Input(eventId, calendarId))
                .let { output ->
                    eventDay = output.event
                    val event = eventDay?.event
                    eventName += event?.name
                    isOwner += output.eventLinkIsOwner
                    hasEditPermission += output.originatingCalendarHasEdit
                    defaultEventColorExpanded += false
                    // Keeps an existing choice, else the loaded flag, else false.
                    isAllDayEvent += isAllDayEvent.get() ?: eventDay?.isAllDay ?: false
                    startDateTime.dateTime = startDateTime.dateTime ?: getInitialStartDateTime()
                    endDateTime.dateTime = endDateTime.dateTime ?: getInitialEndDateTime()
                    startTimeZone.zone = startTimeZone.zone ?: getInitialStartTimeZone()
                    endTimeZone.zone = endTimeZone.zone ?: getInitialEndTimeZone()
                    val allDay = isAllDayEvent.get() ?: false
                    // Example: on first load the index is -1, so the stored reminder is looked up;
                    // if the millis list were [0, 300000] and the first reminder fired at 300000,
                    // the index would become 1.
                    reminderIndex += if (reminderIndex.get() == -1) {
                        dbReminderIndex = getDbReminderIndex(eventId, allDay)
                        dbReminderIndex
                    } else {
                        reminderIndex.get()
                    }

                    shouldShowReminderOption.set(if (eventDay != null) (reminderIndex.get() != -1 && eventDay?.kind == "classic") else (reminderIndex.get() != -1))

                    // Re-applies a recurrence chosen earlier so that both recurrence strings are
                    // rebuilt; a fresh model has none.
                    recurrence?.let { setRecurrenceFields(it) }
                    eventTagStrings.list = eventTagStrings.list ?: event?.tags ?: arrayListOf()
                    // Color setup runs only while no color type is chosen, so a manual or dynamic
                    // choice made before a reinitialise survives.
                    if (selectedColorType.get() == null) {
                        changeEventDynamicColor(calendarId, eventId)
                        setupSelectedColor()
                    }
                    location += location.get() ?: event?.location ?: defaultEmptyLocation
                    isDbEventRecurring += event?.parentId != null

                    isAllDayEvent.addOnPropertyChangedCallback(isAllDayListener)
                }
        }
    }

    /**
     * Marks the selected color to the dynamic color by default for new events, else defaults
     * to the DB events color
     */
    private fun setupSelectedColor() {
        // Default to dynamic
        val eventColorType = getInitialColorType()
        selectedColorType += eventColorType

        // The dynamic color is shown with position -1, meaning no dot in the default list is
        // selected.
        if (isDynamicEventColorType(eventColorType)) {
            selectedColor += dynamicColor.get()
            selectedColorPosition += -1
        } else {
            // The stored manual color may not be one of the defaults, so it is matched to the
            // nearest listed color; the pair's first value is the dot position and its second the
            // color string.
            val eventColor = getInitialManualColor()
            val defaultEventIndexedColor =
                closestIndexedColor(eventColor, defaultEventColorList)
            selectedColor += defaultEventIndexedColor.second
            selectedColorPosition += defaultEventIndexedColor.first
        }
    }

    /**
     * Updates the event dynamic color, and sets subtitle text on
     * how it's being dynamically coloured (from calendar, or filter)
     *
     * @param calendarId the calendarId
     */
    internal suspend fun changeEventDynamicColor(calendarId: String?, eventParam: Any?) {
        // Without a calendar nothing is fetched, so dynamicColor keeps the first default color set
        // in setDependencies.
        if (calendarId == null) return

        // The second argument is either the event id (from initViewModelFields) or the current tag
        // list (from onTagsChange); it is passed on as given.
        getEventDynamicColorUseCase.execute(Pair(calendarId, eventParam)).let {
            dynamicColor += it.first

            // The use case returns the color and its source; the when covers both DynamicColorType
            // values and picks the matching subtitle.
            dynamicColorTypeText += when (it.second) {
                DynamicColorType.Calendar -> resources.getString(R.string.dynamic_color_subtitle_calendar)
                DynamicColorType.Filter -> resources.getString(R.string.dynamic_color_subtitle_filter)
            }
        }
    }

    /**
     * Stores the new tags and filters, then recomputes the dynamic color from the tags and reruns
     * setupSelectedColor, which resets the selection to the loaded event's color type.
     */
    fun onTagsChange(
        selectedTags: ArrayList<String>,
        selectedFilters: ArrayList<Filter>
    ) {
        viewModelScope.launch {
            eventTagStrings.list = selectedTags
            appendedCalendarFilters = selectedFilters.toList()
            changeEventDynamicColor(calendarId, eventTagStrings.list)
            setupSelectedColor()
        }
    }

    /**
     * Sets the recurrence and both of its text forms together so they stay in step; also called
     * with any recurrence that a start-date change returns.
     */
    fun setRecurrenceFields(r: Recurrence) {
        this.recurrence = r
        recurrenceFormattedString += recurrenceFormatter.format(r)
        recurrenceString += RRuleFormat.format(r)
    }

    /**
     * The use case may return null, and then nothing changes; otherwise it supplies the new start
     * and end, and possibly an adjusted recurrence.
     */
    fun onStartDateSelected(year: Int, month: Int, day: Int) {
        viewModelScope.launch {
            try {
                // The month is shifted up by one before the call, so a month of 0 arrives as 1.
                setStartDateUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    year,
                    month + 1,
                    day,
                    recurrence
                )?.let {
                    startDateTime.dateTime = it.start
                    endDateTime.dateTime = it.end
                    it.recurrence?.let { rec -> setRecurrenceFields(rec) }
                    isEndDateTimeWrong.set(false)
                }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Same pattern as the date handler: a null result leaves both times alone, while a value
     * replaces start and end together.
     */
    fun onStartTimeSelected(hour: Int, minute: Int) {
        viewModelScope.launch {
            try {
                setStartTimeUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    hour,
                    minute
                )?.let {
                    startDateTime.dateTime = it.start
                    endDateTime.dateTime = it.end
                    isEndDateTimeWrong.set(false)
                }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Here the result goes straight into endDateTime without a null check, and only the end
     * changes; the month is again shifted up by one.
     */
    fun onEndDateSelected(year: Int, month: Int, day: Int) {
        viewModelScope.launch {
            try {
                setEndDateUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    year,
                    month + 1,
                    day
                ).let {
                    endDateTime.dateTime = it
                    isEndDateTimeWrong.set(false)
                }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Works like onEndDateSelected but for the time of day; the start is passed in and never
     * written back.
     */
    fun setEndTime(hour: Int, minute: Int) {
        viewModelScope.launch {
            try {
                setEndTimeUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    hour,
                    minute
                ).let {
                    endDateTime.dateTime = it
                    isEndDateTimeWrong.set(false)
                }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * A result carries both the recomputed start and the zone to store; null leaves both
     * untouched. The end is passed in and never written back.
     */
    fun onStartTimezoneChange(newTimezone: DateTimeZone) {
        viewModelScope.launch {
            try {
                setStartTimeZoneUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    newTimezone
                )?.let {
                    startDateTime.dateTime = it.resultDateTime
                    startTimeZone.zone = it.timezone
                    isEndDateTimeWrong.set(false)
                }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Counterpart of onStartTimezoneChange for the end: a result replaces the end time and end
     * zone, and the start is never written back.
     */
    fun onEndTimezoneChange(newTimezone: DateTimeZone) {
        viewModelScope.launch {
            try {
                setEndTimezoneUseCase.execute(
                    startDateTime.dateTime,
                    endDateTime.dateTime,
                    newTimezone
                )?.let {
                    endDateTime.dateTime = it.resultDateTime
                    endTimeZone.zone = it.timezone
                    isEndDateTimeWrong.set(false)
                }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Keeps coordinates only when an address and both coordinates are present, and a coordinate of
     * exactly 0.0 counts as missing. Example: an empty address with name "Cafe" gives
     * Location(0.0, 0.0, "Cafe", ""); an empty name with address "X" and latitude 0.0 gives
     * Location(0.0, 0.0, "X", "").
     */
    fun updateLocation(address: String, name: String, latitude: Double, longitude: Double) {

        // This local shadows the address parameter and holds the built Location.
        val address =
            if (address.isNotEmpty() && latitude != 0.0 && longitude != 0.0) {
                Location(latitude, longitude, name, address)
            } else {
                val nameStr = if (name.isNotEmpty()) name else if (address.isNotEmpty()) address else ""
                Location(0.0, 0.0, nameStr, "")
            }
        location.set(address)
    }

    fun onEventColorClick() {
        defaultEventColorExpanded += defaultEventColorExpanded.get()?.not()
    }

    /**
     * A dot pick switches to the manual type at the dot's position; onDynamicColorClick reverses
     * this with position -1.
     */
    override fun onColorDotItemClick(item: String, position: Int) {
        selectedColor += item
        selectedColorPosition += position
        selectedColorType += "manual"
    }

    fun onDynamicColorClick() {
        selectedColorType += "dynamic"
        selectedColor += dynamicColor.get()
        selectedColorPosition += -1
    }

    /**
     * Decision order: create mode always saves; an edit with no changes dismisses; a recurring
     * event with only non-time fields changed asks which occurrences to change; a recurring event
     * with time or recurrence changes asks about a single occurrence; a non-recurring edit saves
     * at once.
     */
    fun onSaveButtonClick() {
        if (shouldCreateEvent) {
            saveEvent()
        } else {
            if (!isEdited()) {
                mUiState.value = EditEventUiState.Dismiss
            } else {
                if (isEditingSupportedRecurringFields()) {
                    mUiState.value =
                        EditEventUiState.DisplayDialog(EditEventDialog.SelectRecurrenceDialog)
                } else {
                    if (isDbEventRecurring.get() == true) {
                        mUiState.value =
                            EditEventUiState.DisplayDialog(EditEventDialog.SingleOccurrenceDialog)
                    } else {
                        saveEvent()
                    }
                }
            }
        }
    }

    /**
     * Creates or saves the event from the current fields
     */
    fun saveEvent(allOccurrences: Boolean = false) {
        // Here it is the request body; the inner let below rebinds it to the reminder index.
        getSaveRequestBody(allOccurrences).let {

            val saveAllDay = (it?.isAllDay ?: false)
            // The millis list is chosen by the all-day value in the saved body, and a null index
            // selects the first reminder; the -1 index keeps the stored interval.
            val reminderMillis = (reminderIndex.get() ?: 0).let {
                // Example: with index 2 and an all-day body the third entry of the all-day millis
                // list is sent, while index -1 sends the stored interval.
                if (it < 0) dbReminderFireInterval else getReminderMillisList(saveAllDay)[it]
            }
            // The body and reminder value are fixed before the coroutine starts, so field changes
            // made during the request do not affect this save.
            viewModelScope.launch {
                mUiState.value = EditEventUiState.IsLoading(true)
                try {
                    // Stored for edits as well as creates, so onBackPressed can report the saved
                    // event afterwards.
                    newlyAddedEvent = if (shouldCreateEvent) {
                        createEventUseCase.execute(
                            CreateEventUseCaseInput(
                                it,
                                reminderMillis,
                                appendedCalendarFilters
                            )
                        )
                    } else {
                        saveEventUseCase.execute(
                            SaveEventUseCaseInput(
                                it,
                                reminderMillis,
                                appendedCalendarFilters
                            )
                        )
                    }
                    // If 'add another' is checked, reinitialise for a new event, keeping the
                    // date and times. Else, report the saved event.
                    val isAddAnother = addAnotherEvent.get()!!
                    if (isAddAnother) {
                        mUiState.value =
                            EditEventUiState.NewEventCreated(newlyAddedEvent?.name ?: "")
                        // Switches to create mode with no event id; fields already set are kept by
                        // initViewModelFields.
                        initialise(true, calendarId, null)
                    } else {
                        mUiState.value =
                            EditEventUiState.EventSaved(newlyAddedEvent?.eventId ?: "")
                    }
                } catch (ex: Exception) {
                    handleException(ex)
                } finally {
                    // The finally block clears loading after success and after a handled error
                    // alike.
                    mUiState.value = EditEventUiState.IsLoading(false)
                }
            }
        }
    }

    /**
     * True only for a recurring stored event where at least one non-time field changed and none of
     * the date, time, all-day, zone or recurrence checks reports a change.
     */
    private fun isEditingSupportedRecurringFields(): Boolean {
        return (isDbEventRecurring.get() == true) &&
                (
                        (
                                isNameChanged() || isLocationChanged() || isReminderChanged() ||
                                        isColorTypeChanged() || isDynamicColorChanged() ||
                                        isEventTagsChanged() || isEventDescriptionEdited
                                ) &&

                                !isStartDateTimeChanged() && !isEndDateTimeChanged() &&
                                !isAllDayChanged() && !isStartTimezoneChanged() &&
                                !isEndTimezoneChanged() && !isRecurrenceChanged()
                        )
    }

    /**
     * Whether an existing event is being edited or not
     */
    fun isEditingEvent() = eventId != null

    /**
     * Any single check is enough; each compares a field with values from the getInitial helpers,
     * so the result depends on eventDay having loaded.
     */
    fun isEdited(): Boolean {
        return (isNameChanged() ||
                isColorTypeChanged() ||
                isDynamicColorChanged() ||
                isStartDateTimeChanged() ||
                isEndDateTimeChanged() ||
                isAllDayChanged() ||
                isStartTimezoneChanged() ||
                isEndTimezoneChanged() ||
                isReminderChanged() ||
                isRecurrenceChanged() ||
                isEventTagsChanged() ||
                isLocationChanged() ||
                isEventDescriptionEdited)
    }

    /**
     * A missing id is passed as an empty string; failures go through handleException like other
     * actions.
     */
    fun onDeleteEventConfirmed() {
        viewModelScope.launch {
            try {
                deleteEventUseCase.execute(eventId ?: "")
                mUiState.value = EditEventUiState.EventDeleted
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * Null results are ignored. The flag compares with the list held now, not the list first
     * loaded, so a later result equal to the current list sets it back to false.
     */
    fun onEditAdvancedDescriptionResult(elements: List<EditAdvancedDescriptionViewType>?) {
        if (elements != null) {
            isEventDescriptionEdited = elements != advancedDescriptionElements
            advancedDescriptionElements = elements
        }
    }

    /**
     * Negative indexes, including the -1 value, show the first label.
     */
    fun getReminderText(index: Int): String {
        var reminderIndex_ = index
        if (reminderIndex_ < 0) reminderIndex_ = 0
        return getReminderList(isAllDayEvent.get() ?: false)[reminderIndex_]
    }

    /**
     * With unsaved changes after a save it offers to dismiss that saved event; with unsaved
     * changes only it shows the plain dismiss dialog; with no changes it reports the saved event
     * if there is one, or else dismisses.
     */
    fun onBackPressed() {
        if (isEdited() && newlyAddedEvent != null) {
            mUiState.value =
                EditEventUiState.DisplayDialog(
                    EditEventDialog.DismissCreatedEventDialog(
                        newlyAddedEvent?.eventId ?: ""
                    )
                )
        } else if (isEdited()) {
            mUiState.value = EditEventUiState.DisplayDialog(EditEventDialog.DismissDialog)
        } else {
            if (newlyAddedEvent != null) {
                mUiState.value = EditEventUiState.EventSaved(newlyAddedEvent?.eventId ?: "")
            } else {
                mUiState.value = EditEventUiState.Dismiss
            }
        }
    }

    /**
     * Only the two ordering errors mark the end as wrong; InvalidDateTimeInput is only logged, and
     * any other exception is shown as a network error.
     */
    private fun handleException(ex: Exception) {
        Timber.w(ex, "There was an issue editing event!")
        when (ex) {
            is NameIsMandatory -> mUiState.value =
                EditEventUiState.ShowError(EditEventError.EventNameMandatory)
            is StartDateAfterEndDateError -> {
                isEndDateTimeWrong.set(true)
                mUiState.value =
                    EditEventUiState.ShowError(EditEventError.StartDateAfterEndDateError)
            }
            is EndDateBeforeStartDateError -> {
                isEndDateTimeWrong.set(true)
                mUiState.value =
                    EditEventUiState.ShowError(EditEventError.EndDateBeforeStartDateError)
            }
            is InvalidDateTimeInput -> {
                Timber.d("InvalidDateTimeInput") //Invalid input that shouldn't update UI
            }
            else -> mUiState.value = EditEventUiState.ShowError(EditEventError.NetworkError)
        }
    }

    /**
     * Helpers for the initial values of the event, used to check which fields have changed.
     */
    private fun getInitialColorType() = eventDay?.event?.colorType ?: "dynamic"
    /**
     * Falls back to the seventh default color, matching setDependencies.
     */
    private fun getInitialManualColor() = eventDay?.event?.color ?: defaultEventColorList[6]
    /**
     * These helpers recompute from eventDay on every call, so change checks compare against values
     * derived from the loaded event rather than against stored copies.
     */
    private fun getInitialStartDateTime() =
        getInitialDateTimeUseCase.execute(eventDay, StartInitialDateTime)

    private fun getInitialEndDateTime() =
        getInitialDateTimeUseCase.execute(eventDay, EndInitialDateTime)

    /**
     * Used both to fill the zones on load and to restore them when all day is switched off; a null
     * stored zone is handed to the use case as it is.
     */
    private fun getInitialStartTimeZone() =
        getInitialTimezoneUseCase.execute(eventDay?.event?.startTimezone)

    private fun getInitialEndTimeZone() =
        getInitialTimezoneUseCase.execute(eventDay?.event?.endTimezone)


    fun tags() = eventTagStrings.list ?: listOf()

    /**
     * Case-insensitive, so "Dynamic" also matches; a null type is not dynamic.
     */
    private fun isDynamicEventColorType(eventColorType: String?) =
        eventColorType.equals("dynamic", ignoreCase = true)

    /**
     * Gets the reminder index of the given [eventId] for the given [isAllDay] setting.
     *
     * @return The index of the event's first reminder in the reminder millis list, 0 if it has no reminders
     */
    internal suspend fun getDbReminderIndex(eventId: String?, isAllDay: Boolean): Int {
        val reminderMillis = getReminderMillisList(isAllDay)
        // A new event has no id, so no reminders are fetched and the index is 0.
        val reminders =
            if (eventId == null) null else getReminderUseCase.execute(eventId)
        // The first reminder's interval is also kept in dbReminderFireInterval. If that interval
        // is not in the list, indexOf gives -1, which hides the reminder option and makes
        // saveEvent send the stored interval.
        return if (reminders.isNullOrEmpty()) {
            0
        } else {
            dbReminderFireInterval = reminders[0].fireInterval
            reminderMillis.indexOf(reminders[0].fireInterval)
        }
    }

    /**
     * Labels and millis are looked up by the same index, so the matching resource arrays need the
     * same order and length for an index to mean the same reminder.
     */
    private fun getReminderList(isAllDay: Boolean) =
        resources.getStringArray(if (isAllDay) R.array.allday_reminders else R.array.reminders)
            .toList()

    private fun getReminderMillisList(isAllDay: Boolean) =
        resources.getIntArray(if (isAllDay) R.array.allday_reminders_millis else R.array.reminders_millis)
            .toList()

    /**
     * An unset location counts as unchanged.
     */
    private fun isLocationChanged() =
        location.get()?.let {
            location.get() != (eventDay?.event?.location ?: defaultEmptyLocation)
        } ?: false

    /**
     * An event without tags is compared against an empty list.
     */
    private fun isEventTagsChanged() =
        eventTagStrings.list != (eventDay?.event?.tags ?: arrayListOf<String>())

    private fun isRecurrenceChanged() = recurrence != null

    /**
     * Compares with the index found at load, so a stored interval missing from the list (-1 on
     * both sides) counts as unchanged.
     */
    private fun isReminderChanged() = reminderIndex.get()?.let { it != dbReminderIndex } ?: false

    private fun isColorTypeChanged() =
        !selectedColorType.get().equals(getInitialColorType(), ignoreCase = true)

    private fun isAllDayChanged() =
        isAllDayEvent.get()?.let {
            (isAllDayEvent.get() != (eventDay?.isAllDay ?: false))
        } ?: false

    /**
     * Only manual colors count, compared by their last six characters through areColorsEqual.
     */
    private fun isDynamicColorChanged() =
        !isDynamicEventColorType(selectedColorType.get()) &&
                !areColorsEqual(selectedColor.get(), getInitialManualColor())

    /**
     * Null and empty names are treated as equal.
     */
    private fun isNameChanged() = (eventName.get() ?: "") != (eventDay?.event?.name ?: "")

    /**
     * An unset zone counts as unchanged.
     */
    private fun isStartTimezoneChanged() =
        startTimeZone.zone?.let { startTimeZone.zone != getInitialStartTimeZone() } ?: false

    private fun isEndTimezoneChanged() =
        endTimeZone.zone?.let { endTimeZone.zone != getInitialEndTimeZone() } ?: false

    /**
     * Joda's isEqual compares instants, so the same moment held in another zone is not a change.
     */
    private fun isStartDateTimeChanged() =
        startDateTime.dateTime?.let { !it.isEqual(getInitialStartDateTime()) } ?: false

    private fun isEndDateTimeChanged() =
        endDateTime.dateTime?.let { !it.isEqual(getInitialEndDateTime()) } ?: false

    /**
     * Compares the last six characters ignoring case, so "#FF3366CC" and "#3366cc" match; two null
     * colors also match.
     */
    private fun areColorsEqual(color1: String?, color2: String?) =
        color1?.takeLast(6).equals(color2?.takeLast(6), ignoreCase = true)

    /**
     * Detaches the all-day listener so that the observable no longer holds a reference to this
     * model.
     */
    override fun onCleared() {
        isAllDayEvent.removeOnPropertyChangedCallback(isAllDayListener)
    }
}
