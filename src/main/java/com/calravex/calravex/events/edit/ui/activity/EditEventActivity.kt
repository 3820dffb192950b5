/*
 * Hosts the event editor. It builds EditEventViewModel through a factory of use cases, binds it to
 * the layout and sends each click it receives to a picker, a dialog or a child screen. Picker and
 * child-screen results go back into the view model, which answers through uiState. onUiState turns
 * those states into toasts, dialogs and finishing with a result. The view model is initialised
 * only on a first start, so a rotation keeps the same instance and its edits. Saving is ignored
 * while the latest IsLoading state is true.
 */
package com.calravex.calravex.events.edit.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.calravex.calravex.R
import com.calravex.calravex.calendar.ColorAdapter
import com.calravex.calravex.calendar.model.Filter
import com.calravex.calravex.common.activity.SimpleToolbarActivity
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.dependencies.reminderRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.utils.ResourcesImpl
import com.calravex.calravex.databinding.ActivityEditEventBinding
import com.calravex.calravex.events.edit.ui.EditEventClickListener
import com.calravex.calravex.events.edit.ui.EditEventDialog
import com.calravex.calravex.events.edit.ui.EditEventError
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.model.EditEventUiState
import com.calravex.calravex.events.edit.ui.model.EditEventViewModel
import com.calravex.calravex.events.edit.ui.model.EditEventViewModelFactory
import com.calravex.calravex.events.edit.usecases.CreateEventUseCase
import com.calravex.calravex.events.edit.usecases.DeleteEventUseCase
import com.calravex.calravex.events.edit.usecases.GetDynamicColorUseCase
import com.calravex.calravex.events.edit.usecases.GetEditEventInfoUseCase
import com.calravex.calravex.events.edit.usecases.GetEventAdvancedDescriptionUseCase
import com.calravex.calravex.events.edit.usecases.GetEventDynamicColorUseCase
import com.calravex.calravex.events.edit.usecases.GetReminderUseCase
import com.calravex.calravex.events.edit.usecases.SaveEventUseCase
import com.calravex.calravex.events.edit.usecases.datetime.GetEventBodyUseCase
import com.calravex.calravex.events.edit.usecases.datetime.GetInitialDateTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.GetInitialTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetEndDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetEndTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetEndTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetStartDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetStartTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetStartTimezoneUseCase
import com.calravex.calravex.events.model.db.Location
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.recurrence.Recurrence
import com.calravex.recurrence.RecurrenceFormat
import com.calravex.recurrence.RecurrencePickerDialog
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.ArrayList

/**
 * Creates an event in a calendar (extra create_new_event_intent_key) or edits one (extra
 * event_id_intent_key). A created or saved event comes back as RESULT_OK with its id, a deleted
 * one as RESULT_OK with event_is_deleted_key.
 */
class EditEventActivity : SimpleToolbarActivity(), EditEventClickListener {

    /**
     * Intent extra keys read here and result keys returned to the caller.
     * EDIT_ADVANCED_DESCRIPTION_REQUEST tags the advanced description screen's reply in
     * onActivityResult.
     */
    companion object {
        const val CALENDAR_ID_INTENT_KEY = "calendar_id_intent_key"
        const val EVENT_ID_INTENT_KEY = "event_id_intent_key"
        const val CREATE_NEW_EVENT_INTENT_KEY = "create_new_event_intent_key"
        const val NEWLY_CREATED_EVENT_ID_KEY = "newly_created_event_id_key"
        const val EVENT_IS_DELETED_KEY = "event_is_deleted_key"
        const val ADVANCED_DESCRIPTION_KEY = "advanced_description"
        const val EDIT_ADVANCED_DESCRIPTION_REQUEST = 0x9922
    }

    override val contentLayoutId = R.layout.activity_edit_event

    /**
     * Assigned in onCreate and read by dialog and picker callbacks, so nothing may use it before
     * onCreate has run.
     */
    lateinit var viewModel: EditEventViewModel
        private set

    /**
     * Casts what onCreateContentView stored through setDataBinding, so it only works once that
     * binding has been set.
     */
    private val binding get() = dataBinding as ActivityEditEventBinding

    /**
     * Mirrors the last IsLoading state; while true, the save menu item does nothing.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val calendarId = intent.getStringExtra(CALENDAR_ID_INTENT_KEY)
        val eventId = intent.getStringExtra(EVENT_ID_INTENT_KEY)
        // A missing event id forces create mode even without the create extra; e.g. only a
        // calendar id passed opens the editor titled as a new event.
        val isCreate = intent.getBooleanExtra(CREATE_NEW_EVENT_INTENT_KEY, false) || eventId == null
        setNavIconAsUp()
        if (isCreate) setToolbarTitle(R.string.new_event)

        // ViewModelProvider uses the factory only when this activity has no view model yet; after
        // a rotation the stored instance is returned and the freshly built factory goes unused.
        viewModel = ViewModelProvider(this, viewModelFactory()).get(EditEventViewModel::class.java)
        // Skipped on recreation, so the kept view model is not reset and the edits in progress
        // survive.
        if (savedInstanceState == null) {
            // initialise sets the event id that onCreate loads the description of
            viewModel.initialise(isCreate, calendarId, eventId)
            viewModel.onCreate()
        }
        // The lifecycle owner lets bound LiveData update the views; the listener is this activity,
        // which receives the click callbacks below.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.listener = this

        // The custom colour swatches are laid out in six columns; ColorAdapter gets the view model
        // so picks go straight to it.
        binding.gridCustomEventColor.layoutManager = GridLayoutManager(this, 6)
        binding.gridCustomEventColor.adapter = ColorAdapter(viewModel).apply {
            updateList(viewModel.defaultEventColorList)
        }

        // LiveData hands a new observer its latest value, so after a rotation the last state is
        // handled once more.
        viewModel.uiState.observe(this, Observer { onUiState(it) })
    }

    override fun onCreateContentView(stub: ViewStub, contentView: View) {
        setDataBinding(DataBindingUtil.bind(contentView))
    }

    /**
     * Wires each use case to the shared repositories; the single GetDynamicColorUseCase instance
     * is passed into GetEventDynamicColorUseCase. Arguments are positional, so their order must
     * follow EditEventViewModelFactory's constructor.
     */
    private fun viewModelFactory(): EditEventViewModelFactory {
        val getDynamicColorUseCase = GetDynamicColorUseCase()
        return EditEventViewModelFactory(
            ResourcesImpl(application),
            GetEditEventInfoUseCase(eventRepository, calendarRepository, GetMemoryUserIdUseCase(userRepository)),
            GetEventDynamicColorUseCase(eventRepository, calendarRepository, getDynamicColorUseCase),
            GetReminderUseCase(reminderRepository),
            SaveEventUseCase(eventRepository, calendarRepository),
            CreateEventUseCase(eventRepository, calendarRepository),
            DeleteEventUseCase(eventRepository, reminderRepository),
            SetStartDateUseCase(),
            SetStartTimeUseCase(),
            SetStartTimezoneUseCase(),
            SetEndDateUseCase(),
            SetEndTimeUseCase(),
            SetEndTimezoneUseCase(),
            GetInitialDateTimeUseCase(),
            GetInitialTimezoneUseCase(),
            GetEventBodyUseCase(),
            RecurrenceFormat(this),
            GetEventAdvancedDescriptionUseCase(eventRepository)
        )
    }

    /**
     * IsLoading only updates the flag and NewEventCreated only shows a toast, so the screen stays
     * open. EventSaved and EventDeleted finish with RESULT_OK. Dismiss finishes without setting
     * any result.
     */
    private fun onUiState(state: EditEventUiState) {
        when (state) {
            is EditEventUiState.IsLoading -> isLoading = state.value
            is EditEventUiState.NewEventCreated ->
                Toast.makeText(this, getString(R.string.event_created, state.eventName), Toast.LENGTH_SHORT).show()
            is EditEventUiState.EventSaved -> finishWith(Intent().putExtra(NEWLY_CREATED_EVENT_ID_KEY, state.eventId))
            is EditEventUiState.EventDeleted -> finishWith(Intent().putExtra(EVENT_IS_DELETED_KEY, true))
            is EditEventUiState.DisplayDialog -> showDialog(state.type)
            is EditEventUiState.Dismiss -> finish()
            is EditEventUiState.ShowError -> Toast.makeText(this, errorMessage(state.error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * setResult comes before finish so the caller receives the data.
     */
    private fun finishWith(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The when is used as a value, so it must cover every EditEventError; a new error type will
     * not compile until it is given a string here.
     */
    private fun errorMessage(error: EditEventError) = getString(
        when (error) {
            EditEventError.NetworkError -> R.string.notification_network_error
            EditEventError.EventNameMandatory -> R.string.event_name_mandatory
            EditEventError.EndDateBeforeStartDateError -> R.string.end_date_before_start_date
            EditEventError.StartDateAfterEndDateError -> R.string.start_date_after_end_date
        }
    )

    /**
     * Each case only configures the builder, and the single show() at the end displays it. Cancel
     * buttons pass a null listener, which just closes the dialog.
     */
    private fun showDialog(type: EditEventDialog) {
        val builder = AlertDialog.Builder(this)
        when (type) {
            EditEventDialog.SingleOccurrenceDialog -> builder
                .setMessage(R.string.single_occurrence_message)
                .setPositiveButton(R.string.ok) { _, _ -> viewModel.saveEvent(false) }
                .setNegativeButton(R.string.cancel, null)
            // Item index 0 is "this event only" and 1 is "all events"; tapping "all events" gives
            // which = 1 and saves with allOccurrences = true.
            EditEventDialog.SelectRecurrenceDialog -> builder
                .setTitle(R.string.save_recurring_event_title)
                .setItems(arrayOf(getString(R.string.this_event_only), getString(R.string.all_events))) { _, which ->
                    viewModel.saveEvent(allOccurrences = which == 1)
                }
            // Discarding here just finishes, so no result is set. The created-event variant is
            // matched with is because it carries eventId; its discard still returns that id with
            // RESULT_OK under NEWLY_CREATED_EVENT_ID_KEY.
            EditEventDialog.DismissDialog -> builder
                .setTitle(R.string.discard_changes_title)
                .setMessage(R.string.discard_changes_subtitle)
                .setPositiveButton(R.string.discard) { _, _ -> finish() }
                .setNegativeButton(R.string.cancel, null)
            is EditEventDialog.DismissCreatedEventDialog -> builder
                .setTitle(R.string.discard_changes_title)
                .setMessage(R.string.discard_changes_subtitle)
                .setPositiveButton(R.string.discard) { _, _ ->
                    finishWith(Intent().putExtra(NEWLY_CREATED_EVENT_ID_KEY, type.eventId))
                }
                .setNegativeButton(R.string.cancel, null)
        }
        builder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_edit_event, menu)
    }

    /**
     * Save returns true even while loading, so a tap during loading is consumed and ignored rather
     * than passed to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_event) {
            if (!isLoading) viewModel.onSaveButtonClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never closes the screen directly; closing only happens through
     * the states and dialogs handled above.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * DatePickerDialog months are 0-based while Joda's monthOfYear is 1-based, so March 14 opens
     * at month 2. The picked month also comes back 0-based.
     */
    override fun onStartDateClick(currentDateTime: DateTime) {
        DatePickerDialog(this, { _, year, month, day -> viewModel.onStartDateSelected(year, month, day) },
            currentDateTime.year, currentDateTime.monthOfYear - 1, currentDateTime.dayOfMonth).show()
    }

    /**
     * Opens at the current end date with the same 0-based month conversion as the start date.
     */
    override fun onEndDateClick(currentDateTime: DateTime) {
        DatePickerDialog(this, { _, year, month, day -> viewModel.onEndDateSelected(year, month, day) },
            currentDateTime.year, currentDateTime.monthOfYear - 1, currentDateTime.dayOfMonth).show()
    }

    /**
     * The clock style follows the device's 24-hour setting, and the picker starts at the current
     * hour and minute.
     */
    override fun onStartTimeClick(currentDateTime: DateTime) {
        TimePickerDialog(this, { _, hour, minute -> viewModel.onStartTimeSelected(hour, minute) },
            currentDateTime.hourOfDay, currentDateTime.minuteOfHour, DateFormat.is24HourFormat(this)).show()
    }

    override fun onEndTimeClick(currentDateTime: DateTime) {
        TimePickerDialog(this, { _, hour, minute -> viewModel.setEndTime(hour, minute) },
            currentDateTime.hourOfDay, currentDateTime.minuteOfHour, DateFormat.is24HourFormat(this)).show()
    }

    /**
     * Both timezone clicks share openTimezoneSearch; only the request code tells onActivityResult
     * whether the answer is for the start or the end.
     */
    override fun onStartTimezoneClick(currentTimezoneId: String?) =
        openTimezoneSearch(currentTimezoneId, SearchTimezoneActivity.SELECT_START_TIMEZONE_REQUEST_CODE)

    override fun onEndTimezoneClick(currentTimezoneId: String?) =
        openTimezoneSearch(currentTimezoneId, SearchTimezoneActivity.SELECT_END_TIMEZONE_REQUEST_CODE)

    /**
     * A null zone id preselects the device's default zone; e.g. an event with no start zone opens
     * the search on the phone's own zone.
     */
    private fun openTimezoneSearch(timezoneId: String?, requestCode: Int) {
        val intent = Intent(this, SearchTimezoneActivity::class.java)
            .putExtra(SearchTimezoneActivity.BUNDLE_KEY_SELECTED_TIMEZONE_ID, timezoneId ?: DateTimeZone.getDefault().id)
        startActivityForResult(intent, requestCode)
    }

    /**
     * currentTag is used as the preselected row index. Choosing a row stores its index in
     * reminderIndex and closes the dialog at once, since there is no OK button.
     */
    override fun onReminderClick(currentTag: Int) {
        AlertDialog.Builder(this)
            .setSingleChoiceItems(viewModel.reminderItems(), currentTag) { dialog, which ->
                viewModel.reminderIndex.set(which)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * dtstart is passed through as the picker's start time; the picked recurrence goes to
     * setRecurrenceFields.
     */
    override fun onRecurrenceClick(recurrence: Recurrence?, dtstart: Long) {
        RecurrencePickerDialog(this, dtstart, recurrence) { viewModel.setRecurrenceFields(it) }.show()
    }

    /**
     * With no current location the picker opens without extras; missing coordinates are sent as
     * 0.0.
     */
    override fun onLocationClick(currentLocation: Location?) {
        val intent = Intent(this, SelectLocationActivity::class.java)
        currentLocation?.let {
            intent.putExtra(SelectLocationActivity.LOCATION_ADDRESS, it.address)
                .putExtra(SelectLocationActivity.LOCATION_NAME, it.name)
                .putExtra(SelectLocationActivity.LATITUDE, it.lat ?: 0.0)
                .putExtra(SelectLocationActivity.LONGITUDE, it.lng ?: 0.0)
        }
        startActivityForResult(intent, SelectLocationActivity.SELECT_LOCATION_REQUEST_CODE)
    }

    /**
     * A null tag list becomes an empty ArrayList, since putStringArrayListExtra needs an
     * ArrayList.
     */
    override fun onKeywordsClick(id: String?, calId: String?, tagStrings: List<String>?) {
        val intent = Intent(this, EditEventTagsActivity::class.java)
            .putExtra(EditEventTagsActivity.INTENT_KEY_EVENT_ID, id)
            .putExtra(EditEventTagsActivity.INTENT_KEY_CURRENT_CALENDAR_ID, calId)
            .putStringArrayListExtra(EditEventTagsActivity.INTENT_KEY_EVENT_TAG_STRINGS, ArrayList(tagStrings.orEmpty()))
        startActivityForResult(intent, EditEventTagsActivity.REQUEST_CODE_TAGS_SCREEN)
    }

    override fun onDynamicColorClick() = viewModel.onDynamicColorClick()

    override fun onEventColorClick() = viewModel.onEventColorClick()

    /**
     * The ArrayList copy selects the Serializable putExtra overload. The edited list comes back
     * under the same key with RESULT_OK.
     */
    override fun onAdvancedDescriptionClick() {
        val intent = Intent(this, EditEventAdvancedDescriptionActivity::class.java)
            .putExtra(ADVANCED_DESCRIPTION_KEY, ArrayList(viewModel.advancedDescriptionElements))
        startActivityForResult(intent, EDIT_ADVANCED_DESCRIPTION_REQUEST)
    }

    /**
     * Deletion only starts after Yes; the EventDeleted state later finishes the screen.
     */
    override fun onDeleteEventClick() {
        AlertDialog.Builder(this)
            .setMessage(R.string.delete_event_confirmation)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.onDeleteEventConfirmed() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * The suppression covers the unchecked cast of the serialized advanced description list below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch needs its own request code and the matching result code. Anything else, such
        // as a cancelled picker, falls through and changes nothing.
        when {
            // selectedZone gives null when the data or its extra is missing or not a DateTimeZone,
            // and then the start zone is left as it is.
            requestCode == SearchTimezoneActivity.SELECT_START_TIMEZONE_REQUEST_CODE &&
                    resultCode == SearchTimezoneActivity.SELECT_TIMEZONE_RESULT_CODE ->
                selectedZone(data)?.let { viewModel.onStartTimezoneChange(it) }
            requestCode == SearchTimezoneActivity.SELECT_END_TIMEZONE_REQUEST_CODE &&
                    resultCode == SearchTimezoneActivity.SELECT_TIMEZONE_RESULT_CODE ->
                selectedZone(data)?.let { viewModel.onEndTimezoneChange(it) }
            // A missing address or name becomes an empty string, and missing coordinates become
            // 0.0.
            requestCode == SelectLocationActivity.SELECT_LOCATION_REQUEST_CODE &&
                    resultCode == SelectLocationActivity.SELECT_LOCATION_RESULT_CODE && data != null ->
                viewModel.updateLocation(
                    data.getStringExtra(SelectLocationActivity.LOCATION_ADDRESS) ?: "",
                    data.getStringExtra(SelectLocationActivity.LOCATION_NAME) ?: "",
                    data.getDoubleExtra(SelectLocationActivity.LATITUDE, 0.0),
                    data.getDoubleExtra(SelectLocationActivity.LONGITUDE, 0.0)
                )
            // Tag strings and calendar filters each default to an empty list when the reply lacks
            // them.
            requestCode == EditEventTagsActivity.REQUEST_CODE_TAGS_SCREEN &&
                    resultCode == EditEventTagsActivity.RESULT_CODE_TAGS_SCREEN && data != null ->
                viewModel.onTagsChange(
                    data.getStringArrayListExtra(EditEventTagsActivity.INTENT_KEY_EVENT_TAGS) ?: arrayListOf(),
                    data.getParcelableArrayListExtra<Filter>(EditEventTagsActivity.INTENT_KEY_CALENDAR_FILTERS) ?: arrayListOf()
                )
            // This branch checks Activity.RESULT_OK rather than a screen-specific code. A missing
            // or mistyped list reaches the view model as null.
            requestCode == EDIT_ADVANCED_DESCRIPTION_REQUEST && resultCode == Activity.RESULT_OK ->
                viewModel.onEditAdvancedDescriptionResult(
                    data?.getSerializableExtra(ADVANCED_DESCRIPTION_KEY) as? List<EditAdvancedDescriptionViewType>
                )
        }
    }

    /**
     * as? turns a missing extra or a value of another type into null.
     */
    private fun selectedZone(data: Intent?) =
        data?.getSerializableExtra(SearchTimezoneActivity.BUNDLE_KEY_SELECTED_TIMEZONE) as? DateTimeZone
}
