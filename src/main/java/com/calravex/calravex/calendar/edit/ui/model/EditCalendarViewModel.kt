/*
 * Backs the screen that creates or edits a calendar, holding every form value in observable fields
 * that the view binds to. After initialise and bindView, the calendar and its link are loaded, or
 * defaults are built for a new one, and copied into the fields; user actions then change those
 * fields through the override methods. Save, upload, image-edit and delete each run as coroutines
 * on the main-thread scope, toggle the view's loading state and send failures through one shared
 * error mapper. The loaded calendar is kept as the baseline that saving copies from and that
 * isEdited compares against.
 */
package com.calravex.calravex.calendar.edit.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.calravex.calravex.calendar.SelectedColorDotViewModel
import com.calravex.calravex.calendar.edit.ui.EditCalendarContract
import com.calravex.calravex.calendar.edit.ui.ErrorStatus
import com.calravex.calravex.calendar.edit.ui.PermissionsType
import com.calravex.calravex.calendar.edit.ui.VisibilityType
import com.calravex.calravex.calendar.edit.usecases.DeleteCalendarUseCase
import com.calravex.calravex.calendar.edit.usecases.InvalidCalendar
import com.calravex.calravex.calendar.edit.usecases.NameIsMandatory
import com.calravex.calravex.calendar.edit.usecases.PublicCoverPhotoIsMandatory
import com.calravex.calravex.calendar.edit.usecases.PublicPersonalCalendar
import com.calravex.calravex.calendar.edit.usecases.SaveCalendarUseCase
import com.calravex.calravex.calendar.edit.usecases.UploadCoverPhotoUseCase
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.model.CoverPhoto
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.usecases.GetCalendarUseCase
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.s3Repository
import com.calravex.calravex.common.utils.extensions.closestIndexedColor
import com.calravex.calravex.common.utils.extensions.plusAssign
import com.calravex.calravex.events.edit.usecases.media.UploadPhotoToS3UseCase
import com.calravex.calravex.user.model.api.Permissions
import com.bumptech.glide.Glide
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EditCalendarViewModel(app: Application) : AndroidViewModel(app),
    EditCalendarContract.Model,
    SelectedColorDotViewModel {

    /**
     * Null means a new calendar is being created; isEditingCalendar and initDbCalendar both branch
     * on this.
     */
    private var calendarId: String? = null
    /**
     * Must be called before bindView, because bindView starts the load with whatever id is stored
     * at that moment.
     */
    fun initialise(calendarId: String?) {
        this.calendarId = calendarId
    }

    private var view: EditCalendarContract.View? = null
    fun bindView(view: EditCalendarContract.View) {
        // The view is assigned before loading starts so the loading coroutine and later callbacks
        // can reach it.
        this.view = view
        initDbCalendar(calendarId)
    }

    /**
     * Snapshot of the calendar as loaded, or the defaults for a new one; it stays null until the
     * load coroutine finishes.
     */
    private var dbCalendar: Calendar? = null

    /**
     * Parent of every coroutine in uiScope; cancelling it in onCleared stops all pending work at
     * once.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override var calendarName = ObservableField<String>()
    override val calendarDescription = ObservableField<String>()
    override val coverPhoto = ObservableField<CoverPhoto>()
    override val hasCoverPhoto = ObservableField<Boolean>()
    override val visibility = ObservableField<VisibilityType>(VisibilityType.Private)
    override val canViewPermission = ObservableField(true)
    override val canAddPermission = ObservableField(true)
    override val canSharePermission = ObservableField(true)
    override val canEditPermission = ObservableField(false)
    /**
     * Resolves the color resource ids into strings once; the picker, the defaults and
     * closestIndexedColor all use this list.
     */
    val defaultEventColorList = DEFAULT_EVENT_COLOR_IDS.map {app.resources.getString(it)}
    override val selectedColor = ObservableField<String>(defaultEventColorList[6])
    override val selectedColorPosition = ObservableField<Int>(0)
    override val isOwner = ObservableField(false)
    override val isPersonal = ObservableField(false)
    override val defaultPermissionsSettingsExpanded = ObservableField(false)
    override val defaultEventColorExpanded = ObservableField(false)
    override val isImageLoading = ObservableField(false)

    private val getCalendarUseCase = GetCalendarUseCase(calendarRepository)
    private val uploadCoverPhotoUseCase =
        UploadCoverPhotoUseCase(
            UploadPhotoToS3UseCase(
                s3Repository
            )
        )
    private val saveCalendarUseCase = SaveCalendarUseCase(calendarRepository)
    private val deleteCalendarUseCase = DeleteCalendarUseCase(calendarRepository)

    private fun initDbCalendar(calendarId: String?) {
        // Runs on the main dispatcher, so the fields below are written on the main thread.
        uiScope.launch {
            val calendar: Calendar?
            val link: CalendarLink?
            if (calendarId == null) {
                val permissions = Permissions(true, false, true, true)
                calendar = Calendar(
                    calendarId = "",
                    name = null,
                    details = null,
                    color = defaultEventColorList[6],
                    visibility = "private",
                    coverPhoto = null,
                    defaultPermissions = permissions
                )

                link = CalendarLink("", "", true, false, "", "", permissions)
            } else {
                calendar = getCalendarUseCase.execute(calendarId)
                link = calendarRepository.getCalendarLink(calendarId)
            }

            // Each value is pushed into its field through the imported plusAssign extension; a
            // missing calendar leaves the permission flags false instead of null.
            calendarName += calendar?.name
            calendarDescription += calendar?.details
            coverPhoto += calendar?.coverPhoto
            // Must come after coverPhoto is set, because hasCoverPhotoUrl reads that field.
            hasCoverPhoto += hasCoverPhotoUrl()
            isOwner += link?.isOwner
            isPersonal += link?.isPersonal
            canViewPermission += calendar?.defaultPermissions?.canView ?: false
            canAddPermission += calendar?.defaultPermissions?.canAdd ?: false
            canSharePermission += calendar?.defaultPermissions?.canShare ?: false
            canEditPermission += calendar?.defaultPermissions?.canEdit ?: false
            calendar?.color?.let {
                // The stored color may not match a palette entry exactly, so the nearest palette
                // color and its index are used for both the selection and its position.
                val pair = it.closestIndexedColor(defaultEventColorList)
                selectedColor += pair.second
                selectedColorPosition += pair.first
            }
            // The stored visibility is lowercased with the default locale before lookup; a missing
            // calendar or visibility falls back to "public".
            visibility += VisibilityType.valOf(calendar?.visibility?.lowercase(Locale.getDefault()) ?: "public")
            // Assigned last, so isEdited only has a baseline once every field above has been
            // filled.
            dbCalendar = calendar
        }
    }

    /**
     * Picking a visibility overwrites all four permission flags with that visibility's preset,
     * dropping any earlier manual choices.
     */
    override fun changeVisibility(type: VisibilityType) {
        visibility += type
        when (type) {
            VisibilityType.Public -> {
                canViewPermission += true
                canAddPermission += false
                canSharePermission += true
                canEditPermission += false
            }
            VisibilityType.Private -> {
                canViewPermission += true
                canAddPermission += true
                canSharePermission += true
                canEditPermission += false
            }
        }
    }

    override fun saveCalendar() {
        // Drops the first three characters of the selected color string before it is sent;
        // isEdited compares only the last six characters for the same reason.
        val colorCode = selectedColor.get()?.substring(3)
        // The loaded calendar is copied with the form values so fields the form does not show are
        // kept; the bare model below is used only when no calendar has been loaded.
        val calendar: CalendarApiModel = dbCalendar?.copy(
            name = calendarName.get(),
            details = calendarDescription.get(),
            visibility = visibility.get()?.displayName,
            defaultPermissions = Permissions(
                canAdd = canAddPermission.get(),
                canEdit = canEditPermission.get(),
                canShare = canSharePermission.get(),
                canView = canViewPermission.get()
            ),
            color = colorCode,
            coverPhoto = coverPhoto.get()
        )?.toApiModel() ?: CalendarApiModel(
            name = calendarName.get(),
            details = calendarDescription.get(),
            color = colorCode,
            visibility = visibility.get()?.displayName,
            coverPhoto = coverPhoto.get(),
            defaultPermissions = Permissions(
                canAdd = canAddPermission.get(),
                canEdit = canEditPermission.get(),
                canShare = canSharePermission.get(),
                canView = canViewPermission.get()
            )
        )

        uiScope.launch {
            view?.onLoading(true)
            try {
                saveCalendarUseCase.execute(calendar)
                // False tells the view the calendar was saved, not deleted.
                view?.onCompletion(false)
            } catch (ex: Exception) {
                handleException(ex)
            } finally {
                // Runs on success and on failure, so the loading indicator is always cleared.
                view?.onLoading(false)
            }
        }
    }

    /**
     * Both images are sent together as a pair, original first and cropped second, and the result
     * becomes the new cover photo.
     */
    override fun uploadImages(originalImgData: ByteArray, croppedImgData: ByteArray) {
        uiScope.launch {
            isImageLoading += true
            view?.onLoading(true)
            try {
                val photo= uploadCoverPhotoUseCase.execute(Pair(originalImgData, croppedImgData))
                coverPhoto += photo
                // Recomputed from the field just updated, so the flag tracks the uploaded photo.
                hasCoverPhoto += hasCoverPhotoUrl()
            } catch (ex: Exception) {
                handleException(ex)
            } finally {
                isImageLoading += false
                view?.onLoading(false)
            }
        }
    }

    override fun onColorDotItemClick(item: String, position: Int) {
        selectedColor += item
        selectedColorPosition += position
    }

    override fun setPerm(type: PermissionsType, checked: Boolean) {
        when (type) {
            PermissionsType.ADD -> canAddPermission += checked
            PermissionsType.EDIT -> canEditPermission += checked
            PermissionsType.VIEW -> canViewPermission += checked
            PermissionsType.SHARE -> canSharePermission += checked
        }
    }

    /**
     * Maps known validation exceptions to matching error statuses and treats any other exception
     * as a network error; only InvalidCalendar passes the exception on to the view.
     */
    private  fun handleException(ex: Exception) {
        Timber.w(ex, "There was an issue editing calendar!")
        when (ex) {
            is PublicPermissionChangeNotPermitted -> view?.showError(ErrorStatus.PublicPermissionChangeNotPermitted)
            is PublicCoverPhotoIsMandatory ->  view?.showError(ErrorStatus.PublicCoverPhotoMandatory)
            is PublicPersonalCalendar ->  view?.showError(ErrorStatus.PublicPersonaCalendar)
            is NameIsMandatory ->  view?.showError(ErrorStatus.CalendarNameMandatory)
            is InvalidCalendar -> view?.showError(ErrorStatus.InvalidCalendar, ex)
            else -> view?.showError(ErrorStatus.NetworkError)
        }
    }

    /**
     * Downloads the current cover photo to a file through Glide and hands that file to the view's
     * edit screen.
     */
    override fun editCurrentImage() {
        uiScope.launch {
            isImageLoading += true
            view?.onLoading(true)
            try {
                val futureTarget = Glide.with(getApplication<Application>())
                    .asFile()
                    .load(coverPhoto.get()?.url)
                    .submit()
                // Waiting on the download blocks, so it runs off the main thread
                val file = withContext(Dispatchers.IO) {
                    futureTarget.get()
                }
                view?.showEditActivity(file)
            } catch (ex: Exception) {
                handleException(ex)
            } finally {
                isImageLoading += false
                view?.onLoading(false)
            }
        }
    }

    /**
     * True when an id was given to initialise, even before loading has finished.
     */
    override fun isEditingCalendar(): Boolean {
        return calendarId != null
    }

    override fun toggleDefaultPermissionsSettingsExpanded() {
        val value = defaultPermissionsSettingsExpanded.get()
        // If the field were null it would stay null; both expanded fields start as false, so
        // toggling flips between true and false.
        defaultPermissionsSettingsExpanded += value?.not()
    }

    override fun toggleDefaultEventColorExpanded() {
        val value = defaultEventColorExpanded.get()
        defaultEventColorExpanded += value?.not()
    }

    /**
     * Uses the stored id directly and reports true to onCompletion so the view can tell a deletion
     * from a save.
     */
    override fun deleteCalendar() {
        uiScope.launch {
            try {
                deleteCalendarUseCase.execute(calendarId)
                view?.onCompletion(true)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    override fun isEdited(): Boolean {
        // True only when every field equals the baseline. The color check compares the last six
        // characters ignoring case, so "#FF00AA" matches a stored "ff00aa" because takeLast(6)
        // gives "FF00AA". Before loading finishes the baseline is null, the permission checks
        // compare against null and fail, and the form counts as edited.
        val descriptionChange = calendarName.get() == dbCalendar?.name
                && calendarDescription.get() == dbCalendar?.details
                && coverPhoto.get() == dbCalendar?.coverPhoto
                && visibility.get()?.displayName == dbCalendar?.visibility
                && canViewPermission.get() == dbCalendar?.defaultPermissions?.canView
                && canAddPermission.get() == dbCalendar?.defaultPermissions?.canAdd
                && canSharePermission.get() == dbCalendar?.defaultPermissions?.canShare
                && canEditPermission.get() == dbCalendar?.defaultPermissions?.canEdit
                && selectedColor.get()?.takeLast(6).equals(dbCalendar?.color?.takeLast(6), true)
        // Inverted, because the expression above tests for "unchanged".
        return !descriptionChange
    }

    override fun onCleared() {
        // Dropping the view stops any late callback from reaching a destroyed screen.
        view = null
        // Cancels every coroutine started in uiScope, including loads, uploads and saves still
        // running.
        viewModelJob.cancel()
    }

    // The placeholder image doesn't count as a cover photo
    private fun hasCoverPhotoUrl() =
        coverPhoto.get()?.url != null
                && coverPhoto.get()?.url != "https://gallery.photos-cdn.example/photos/live/placeholder_cover_image%402x.png"
                && coverPhoto.get()?.croppedUrl != null
                && coverPhoto.get()?.croppedUrl != "https://gallery.photos-cdn.example/photos/live/placeholder_cover_image%402x.png"
}
