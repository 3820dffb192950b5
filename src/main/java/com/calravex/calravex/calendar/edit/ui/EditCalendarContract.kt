/*
 * Defines the two sides of the calendar edit screen. View holds the callbacks the screen answers:
 * image picker, delete dialog, completion, permission checkbox changes, errors and loading. Model
 * holds the screen state as ObservableField values, along with the actions that change or save
 * that state. Data-binding observers are notified when an ObservableField is set, so layouts bound
 * to these fields refresh without direct view calls.
 */
package com.calravex.calravex.calendar.edit.ui

import androidx.databinding.ObservableField
import com.calravex.calravex.calendar.model.CoverPhoto
import java.io.File

class EditCalendarContract {
    interface View {
        fun openImagePicker()
        fun showDeleteDialog()
        fun showEditActivity(file: File?)
        fun onCompletion(isDeleted: Boolean)
        fun onViewCheckedChanged(view: android.view.View, checked: Boolean)
        fun onEditCheckedChanged(view: android.view.View, checked: Boolean)
        fun onShareCheckedChanged(view: android.view.View, checked: Boolean)
        /**
         * throwable defaults to null, so a caller can report a status such as
         * CalendarNameMandatory without an underlying exception.
         */
        fun showError(status: ErrorStatus, throwable: Throwable? = null)
        fun onLoading(isLoading: Boolean)
    }

    interface Model {
        val isOwner: ObservableField<Boolean>
        val coverPhoto: ObservableField<CoverPhoto>
        val visibility: ObservableField<VisibilityType>
        fun changeVisibility(type: VisibilityType)
        fun editCurrentImage()
        fun deleteCalendar()
        var calendarName: ObservableField<String>
        val calendarDescription: ObservableField<String>
        val selectedColor: ObservableField<String>
        val canViewPermission: ObservableField<Boolean>
        val canAddPermission: ObservableField<Boolean>
        val canEditPermission: ObservableField<Boolean>
        val canSharePermission: ObservableField<Boolean>
        /**
         * Pairs one PermissionsType with its new checked state, the same state the matching
         * can*Permission field holds.
         */
        fun setPerm(type: PermissionsType, checked: Boolean)
        fun saveCalendar()
        fun uploadImages(originalImgData: ByteArray, croppedImgData: ByteArray)
        val isImageLoading: ObservableField<Boolean>
        fun isEditingCalendar(): Boolean
        fun isEdited(): Boolean
        val isPersonal: ObservableField<Boolean>
        val hasCoverPhoto: ObservableField<Boolean>
        val defaultPermissionsSettingsExpanded: ObservableField<Boolean>
        fun toggleDefaultPermissionsSettingsExpanded()
        val defaultEventColorExpanded: ObservableField<Boolean>
        fun toggleDefaultEventColorExpanded()
    }
}
