/*
 * Holds the edit-profile screen's state: an editable model copied once from the stored profile,
 * field error flags, whether the primary email is confirmed, and two one-off streams. screenState
 * serves the password and email-dialog flow, and editState carries save and upload results. The
 * layout edits the model in place; onAvatarPicked puts a new image link into it, and onSaveClick
 * validates it and sends it as a Profile. onStart resets both streams and rechecks the email.
 */
package com.calravex.calravex.profile.edit.ui

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.dependencies.s3Repository
import com.calravex.calravex.common.utils.isValidNameLength
import com.calravex.calravex.events.edit.usecases.media.UploadPhotoToS3UseCase
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.profile.edit.UpdateMyProfileUseCase
import com.calravex.calravex.profile.own.GetMyProfileObservableUseCase
import com.calravex.calravex.profile.own.GetPrimaryEmailConfirmedUseCase
import com.calravex.calravex.profile.settings.ui.ProfileSettingsState
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.UnknownHostException

class EditMyProfileViewModel : ViewModel() {

    /**
     * The stored profile is looked up by the user id held in memory.
     */
    private val getMyProfileObservableUseCase =
        GetMyProfileObservableUseCase(getUserRepository(), GetMemoryUserIdUseCase(getUserRepository()))
    private val getPrimaryEmailConfirmedUseCase = GetPrimaryEmailConfirmedUseCase(getUserRepository())
    private val updateMyProfileUseCase = UpdateMyProfileUseCase(getUserRepository())
    /**
     * Lazy, so the S3 repository is only reached once an avatar is picked.
     */
    private val uploadPhotoToS3UseCase by lazy { UploadPhotoToS3UseCase(s3Repository) }

    /**
     * Filled once from the stored profile; later database updates don't overwrite the user's edits.
     */
    private val mEditProfileUIModel = MediatorLiveData<EditProfileUIModel>().apply {
        // The first non-null user seeds the model; the value check keeps every later emission out.
        addSource(getMyProfileObservableUseCase.execute()) { user ->
            if (user != null && value == null) value = user.toEditUIModel()
        }
    }
    val editProfileUIModel: LiveData<EditProfileUIModel> = mEditProfileUIModel

    /**
     * Both error flags stay false until a save attempt and are recomputed on each one.
     */
    private val mNameError = MutableLiveData(false)
    val nameError: LiveData<Boolean> = mNameError

    private val mPhoneError = MutableLiveData(false)
    val phoneError: LiveData<Boolean> = mPhoneError

    // As in the settings screen: true until the check says otherwise.
    private val mIsPrimaryEmailConfirmed = MutableLiveData(true)
    val isPrimaryEmailConfirmed: LiveData<Boolean> = mIsPrimaryEmailConfirmed

    private val mScreenState = MutableLiveData<ProfileSettingsState>()
    val screenState: LiveData<ProfileSettingsState> = mScreenState

    private val mEditState = MutableLiveData<EditProfileState?>()
    val editState: LiveData<EditProfileState?> = mEditState

    fun onStart() {
        mScreenState.value = ProfileSettingsState.Original
        mEditState.value = null
        viewModelScope.launch {
            mIsPrimaryEmailConfirmed.value = getPrimaryEmailConfirmedUseCase.execute()
        }
    }

    /**
     * Uses the last known check result, so the screen still opens before the check in onStart
     * returns.
     */
    fun onChangePasswordClick() {
        mScreenState.value =
            if (isPrimaryEmailConfirmed.value == true) ProfileSettingsState.OpenPasswordChangeScreen
            else ProfileSettingsState.ShowEmailNotConfirmed
    }

    fun onEmailNotConfirmedDialogDismiss() {
        mScreenState.value = ProfileSettingsState.Original
    }

    /**
     * Uploads the picked image and shows it as the avatar; it is stored with the next save.
     */
    fun onAvatarPicked(image: ByteArray) {
        viewModelScope.launch {
            try {
                val imageLink = uploadPhotoToS3UseCase.execute(image)
                // The same object is set again so observers hear of the changed link; if the model
                // hasn't loaded yet, the link is dropped.
                mEditProfileUIModel.value?.let {
                    it.imageLink = imageLink
                    mEditProfileUIModel.value = it
                }
            } catch (t: Throwable) {
                // Any upload failure, network or otherwise, reports the same message.
                mEditState.value = EditProfileState.Failed(R.string.photo_upload_error)
            }
        }
    }

    /**
     * The name must have a valid length; a phone number, when given, must look like one.
     */
    fun onSaveClick() {
        // There is nothing to save until the stored profile has filled the model.
        val model = mEditProfileUIModel.value ?: return
        val phone = model.phone.trim()
        mNameError.value = !model.name.trim().isValidNameLength()
        // Both flags are set before returning so both errors show at once; an empty phone passes,
        // while e.g. "abc" has no digits and fails Patterns.PHONE.
        mPhoneError.value = phone.isNotEmpty() && !Patterns.PHONE.matcher(phone).matches()
        if (mNameError.value == true || mPhoneError.value == true) return

        viewModelScope.launch {
            mEditState.value = try {
                updateMyProfileUseCase.execute(model.toProfile())
                EditProfileState.Saved
            } catch (t: Throwable) {
                // No host or a refused connection means offline; other failures, server errors
                // included, get the general message.
                when (t) {
                    is UnknownHostException, is ConnectException -> EditProfileState.Failed(R.string.action_needs_network_connection)
                    else -> EditProfileState.Failed(R.string.notification_network_error)
                }
            }
        }
    }
}
