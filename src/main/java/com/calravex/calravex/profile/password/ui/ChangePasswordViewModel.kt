/*
 * Validates the old, new and confirmed passwords and submits the change, with every result going
 * into one MediatorLiveData. Errors are set only by a click; the field sources added by
 * observeTextChanges only ever write Valid, which clears a shown error once all fields pass. A
 * successful change yields Dismiss.
 */
package com.calravex.calravex.profile.password.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.utils.isValidPasswordLength
import com.calravex.calravex.common.utils.passwordContainsWhitespaces
import com.calravex.calravex.profile.password.usecases.ChangePasswordUseCase
import com.calravex.calravex.user.ChangePasswordClientError
import com.calravex.calravex.user.ChangePasswordInvalidError
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.UnknownHostException

class ChangePasswordViewModel : ViewModel() {

    private val changePasswordUseCase = ChangePasswordUseCase(userRepository)

    /**
     * Bound two-way to the three password inputs.
     */
    val oldPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmNewPassword = MutableLiveData<String>()

    private val mScreenState = MediatorLiveData<ChangePasswordState>()
    val screenState: LiveData<ChangePasswordState> = mScreenState

    /**
     * While typing, the errors go away once the fields are valid; no error is shown before a
     * click.
     */
    fun observeTextChanges() {
        listOf(oldPassword, newPassword, confirmNewPassword).forEach { field ->
            // Called again with each new view, so the old source goes first.
            mScreenState.removeSource(field)
            mScreenState.addSource(field) {
                // E.g. after FieldsEmpty is shown, filling the last empty field with matching,
                // valid passwords sets Valid; fixing just part of the input leaves the old error
                // up.
                if (validate() == ChangePasswordState.Valid) mScreenState.value = ChangePasswordState.Valid
            }
        }
    }

    fun onChangePasswordClick() {
        val state = validate()
        if (state != ChangePasswordState.Valid) {
            mScreenState.value = state
            return
        }
        viewModelScope.launch {
            mScreenState.value = try {
                // The passwords are sent untrimmed, as typed.
                changePasswordUseCase.execute(oldPassword.value.orEmpty(), newPassword.value.orEmpty())
                ChangePasswordState.Dismiss
            } catch (t: Throwable) {
                // Invalid and client errors come from the repository; no host or a refused
                // connection means offline; anything else counts as a server error.
                when (t) {
                    is ChangePasswordInvalidError -> ChangePasswordState.ChangePasswordInvalidError
                    is ChangePasswordClientError -> ChangePasswordState.ChangePasswordClientError
                    is UnknownHostException, is ConnectException -> ChangePasswordState.NoInternetError
                    else -> ChangePasswordState.ChangePasswordServerError
                }
            }
        }
    }

    /**
     * Empty fields first, then the new password's rules (whitespace, then length), then the match.
     */
    private fun validate(): ChangePasswordState {
        // Null fields count as empty. E.g. a new password of "ab cd" with confirm empty gives
        // FieldsEmpty, since emptiness is checked first; filling confirm then gives
        // NewPasswordWhitespaces.
        val old = oldPassword.value.orEmpty()
        val new = newPassword.value.orEmpty()
        val confirm = confirmNewPassword.value.orEmpty()
        return when {
            old.isEmpty() || new.isEmpty() || confirm.isEmpty() -> ChangePasswordState.FieldsEmpty
            new.passwordContainsWhitespaces() -> ChangePasswordState.NewPasswordWhitespaces
            !new.isValidPasswordLength() -> ChangePasswordState.NewPasswordInvalid
            new != confirm -> ChangePasswordState.NewPasswordsNotMatching
            else -> ChangePasswordState.Valid
        }
    }
}
