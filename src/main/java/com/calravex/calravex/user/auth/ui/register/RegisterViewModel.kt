/*
 * Runs a registration for the register screen. onRegisterSubmit raises isLoading and calls the
 * repository in viewModelScope. It turns the outcome, or any thrown exception, into one
 * RegistrationResult posted to registrationResult, then lowers isLoading. viewModelScope runs on
 * the main thread, so setting the LiveData value directly is allowed.
 */
package com.calravex.calravex.user.auth.ui.register

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.user.utils.LoginException
import com.calravex.calravex.user.utils.LoginStepException
import com.calravex.calravex.user.utils.RegistrationException
import kotlinx.coroutines.launch
import timber.log.Timber

class RegisterViewModel : ViewModel() {

    /**
     * Bound by data binding; true only while a submit is in flight.
     */
    val isLoading = ObservableField(false)

    private val mRegistrationResult = MutableLiveData<RegistrationResult>()
    val registrationResult: LiveData<RegistrationResult> = mRegistrationResult

    private var userFullName: String? = null

    /**
     * Creates the account, which also signs it in. A taken email is CannotRegisterFailure; a session
     * the sign-in refuses is LoginStepFailure; a failure without a server answer is
     * UnknownRegistrationError.
     */
    fun onRegisterSubmit(fullName: String, email: String, password: String) {
        isLoading.set(true)
        viewModelScope.launch {
            // The value of the try expression is the posted result, one per submit.
            mRegistrationResult.value = try {
                userRepository.postRegister(email, password, fullName, hasAcceptedTerms = true)
                RegistrationResult.Success
            } catch (e: RegistrationException) {
                e.toRegistrationResult()
            } catch (e: LoginException) {
                LoginStepException.toRegistrationResult()
            } catch (e: Exception) {
                // Catches what neither branch above matched, so it must stay last.
                Timber.e(e)
                RegistrationResult.UnknownRegistrationError
            } finally {
                // Runs after every branch, success or exception, and clears the loading flag.
                isLoading.set(false)
            }
        }
    }

    /**
     * The name the account is registered with.
     */
    fun setUserFullName(fullName: String) {
        userFullName = fullName
    }
}
