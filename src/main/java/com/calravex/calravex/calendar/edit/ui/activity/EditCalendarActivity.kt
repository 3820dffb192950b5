/*
 * Shows a form for a calendar's name, description, color, visibility, three member permissions and
 * cover photo, and keeps each widget in step with an observable field of EditCalendarViewModel in
 * both directions. Field-to-widget updates go through callbacks that onChange registers; each
 * callback runs once straight away and again on every change. Widget-to-field updates compare
 * values first, so the two directions don't echo each other. onCreate wires every binding before
 * it calls initialise and bindView, and the view model answers through the contract methods.
 * onDestroy detaches every callback kept in fieldCallbacks.
 */
package com.calravex.calravex.calendar.edit.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.calendar.ColorAdapter
import com.calravex.calravex.calendar.edit.ui.EditCalendarContract
import com.calravex.calravex.calendar.edit.ui.ErrorStatus
import com.calravex.calravex.calendar.edit.ui.PermissionsType
import com.calravex.calravex.calendar.edit.ui.VisibilityType
import com.calravex.calravex.calendar.edit.ui.model.EditCalendarViewModel
import com.calravex.calravex.common.utils.TextWatcherAdapter
import com.calravex.calravex.databinding.ActivityEditCalendarBinding
import com.google.android.material.snackbar.Snackbar
import java.io.File

/**
 * Creates (extra create_new_calendar_intent_key) or edits (extra calendar_id_intent_key) a calendar.
 * Returns RESULT_OK with finished_creating_calendar_key or calendar_is_deleted_key.
 */
class EditCalendarActivity : AppCompatActivity(), EditCalendarContract.View {

    private lateinit var dataBinding: ActivityEditCalendarBinding

    /**
     * ViewModelProviders keeps this view model alive across configuration changes, so it outlives
     * this activity; that is why the field callbacks must be removed in onDestroy.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(EditCalendarViewModel::class.java) }

    /**
     * Each observable field is paired with the callback onChange added to it, so onDestroy can
     * detach them all.
     */
    private val fieldCallbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_calendar)

        bindText(findViewById<EditText>(R.id.calendar_name_input)!!, viewModel.calendarName)
        bindText(findViewById<EditText>(R.id.calendar_description_input)!!, viewModel.calendarDescription)

        findViewById<RecyclerView>(R.id.color_recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(this@EditCalendarActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = ColorAdapter(viewModel).apply { updateList(viewModel.defaultEventColorList) }
        }

        val publicSwitch = findViewById<CompoundButton>(R.id.calendar_public_switch)!!
        // The switch is checked only for Public, so a Private or null visibility leaves it
        // unchecked.
        viewModel.visibility.onChange { publicSwitch.isChecked = it == VisibilityType.Public }
        publicSwitch.setOnCheckedChangeListener { _, checked ->
            val type = if (checked) VisibilityType.Public else VisibilityType.Private
            // Setting isChecked from the callback above fires this listener too; the comparison
            // stops that echo from calling changeVisibility with a value the view model already
            // holds.
            if (viewModel.visibility.get() != type) viewModel.changeVisibility(type)
        }
        findViewById<CompoundButton>(R.id.calendar_can_view_switch)!!.bindCheck(viewModel.canViewPermission, ::onViewCheckedChanged)
        findViewById<CompoundButton>(R.id.calendar_can_edit_switch)!!.bindCheck(viewModel.canEditPermission, ::onEditCheckedChanged)
        findViewById<CompoundButton>(R.id.calendar_can_share_switch)!!.bindCheck(viewModel.canSharePermission, ::onShareCheckedChanged)

        findViewById<Button>(R.id.calendar_cover_button)!!.setOnClickListener {
            // When hasCoverPhoto is true, the current image is edited; when it is false or null,
            // the picker opens.
            if (viewModel.hasCoverPhoto.get() == true) viewModel.editCurrentImage() else openImagePicker()
        }
        findViewById<Button>(R.id.delete_calendar_button)!!.apply {
            // The delete button is shown only when the starting intent carries a calendar id.
            visibility = if (intent.getStringExtra(CALENDAR_ID_KEY) != null) View.VISIBLE else View.GONE
            setOnClickListener { showDeleteDialog() }
        }

        // initialise runs after all the bindings, so any field values it sets reach the widgets
        // through the callbacks already registered.
        viewModel.initialise(intent.getStringExtra(CALENDAR_ID_KEY))
        viewModel.bindView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm_changes, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_confirm) {
            viewModel.saveCalendar()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openImagePicker() {
        // The picked image comes back in onActivityResult under PICK_IMAGE_REQUEST.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Results for other requests, a cancelled pick, or an intent without a URI are ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            // The whole image is read into memory; if the resolver returns no stream, the method
            // returns without uploading.
            val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            // No cropper here: the picked image is the cropped one too.
            viewModel.uploadImages(bytes, bytes)
        }
    }

    override fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.delete_calendar_confirmation)
            .setPositiveButton(R.string.delete_calendar) { _, _ -> viewModel.deleteCalendar() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showEditActivity(file: File?) {
        // With no file to edit, a new image is picked instead; otherwise the file's bytes are
        // uploaded as both images, as in onActivityResult.
        val bytes = file?.readBytes() ?: return openImagePicker()
        viewModel.uploadImages(bytes, bytes)
    }

    override fun onCompletion(isDeleted: Boolean) {
        // Worked cases: a deletion sets calendar_is_deleted_key to true; saving a new calendar
        // sets finished_creating_calendar_key to true, and saving an edited one sets it to false.
        val key = if (isDeleted) CALENDAR_DELETED_KEY else FINISHED_CREATING_KEY
        setResult(Activity.RESULT_OK, Intent().putExtra(key, isDeleted || !viewModel.isEditingCalendar()))
        finish()
    }

    /**
     * bindCheck calls these only for switch changes that differ from the field's current value.
     */
    override fun onViewCheckedChanged(view: View, checked: Boolean) = viewModel.setPerm(PermissionsType.VIEW, checked)

    override fun onEditCheckedChanged(view: View, checked: Boolean) = viewModel.setPerm(PermissionsType.EDIT, checked)

    override fun onShareCheckedChanged(view: View, checked: Boolean) = viewModel.setPerm(PermissionsType.SHARE, checked)

    override fun showError(status: ErrorStatus, throwable: Throwable?) {
        val message = when (status) {
            ErrorStatus.NetworkError -> R.string.action_needs_network_connection
            ErrorStatus.CalendarNameMandatory -> R.string.calendar_name_is_mandatory
            ErrorStatus.InvalidCalendar -> R.string.action_couldnt_be_completed
            ErrorStatus.PublicPersonaCalendar -> R.string.personal_calendar_cant_be_public
            ErrorStatus.PublicCoverPhotoMandatory -> R.string.public_calendar_needs_cover_photo
            ErrorStatus.PublicPermissionChangeNotPermitted -> R.string.not_enough_permissions
        }
        Snackbar.make(dataBinding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onLoading(isLoading: Boolean) {
        findViewById<View>(R.id.edit_calendar_progress)!!.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // The view model's fields outlive this activity; without this, their callbacks would keep
        // updating destroyed widgets and hold the activity in memory.
        fieldCallbacks.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
        fieldCallbacks.clear()
        super.onDestroy()
    }

    private fun bindText(input: EditText, field: ObservableField<String>) {
        // setText fires afterTextChanged below, which then finds the field already equal and
        // doesn't set it again. A null field counts as empty text, so it never rewrites an empty
        // input.
        field.onChange { if (input.text.toString() != it.orEmpty()) input.setText(it) }
        input.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                if (field.get().orEmpty() != s.toString()) field.set(s.toString())
            }
        })
    }

    private fun CompoundButton.bindCheck(field: ObservableField<Boolean>, onChecked: (View, Boolean) -> Unit) {
        // A null field counts as false. Setting isChecked fires the listener below, which then
        // sees the field equal to the new state and skips onChecked.
        field.onChange { if (isChecked != (it == true)) isChecked = it == true }
        // Example: if the field is false and the user turns the switch on, onChecked gets true; if
        // the field already holds true, nothing is called.
        setOnCheckedChangeListener { view, checked -> if (field.get() != checked) onChecked(view, checked) }
    }

    /**
     * The callback ignores propertyId and rereads get(), so any change notification on the field
     * delivers its current value.
     */
    private fun <T> ObservableField<T>.onChange(action: (T?) -> Unit) {
        action(get())
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = action(get())
        }
        addOnPropertyChangedCallback(callback)
        fieldCallbacks.add(this to callback)
    }

    companion object {
        private const val PICK_IMAGE_REQUEST = 1
        /**
         * This extra also holds the id passed to initialise.
         */
        private const val CALENDAR_ID_KEY = "calendar_id_intent_key"
        private const val CALENDAR_DELETED_KEY = "calendar_is_deleted_key"
        private const val FINISHED_CREATING_KEY = "finished_creating_calendar_key"
    }
}
