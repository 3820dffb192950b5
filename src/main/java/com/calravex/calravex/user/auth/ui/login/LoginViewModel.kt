/*
 * Runs the login screen's actions: password reset, email-and-password login, and Facebook or
 * Google login from a provider token. Results reach the view through uiState, a LiveData of
 * LoginUiState, while isLoading marks work in progress. Each action sets isLoading, runs its use
 * case in viewModelScope and clears isLoading in a finally block, so the flag also resets after a
 * failure. After a successful login, the notification preference is set for the user id.
 * Credential login then posts ContinueFromAuth, while social logins hand their output to the
 * caller's callback.
 */
package com.calravex.calravex.user.auth.ui.login

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calravex.calravex.auth.providers.AuthProviders
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.utils.extensions.plusAssign
import com.calravex.calravex.main.usecases.SetNotificationsPreferenceUseCase
import com.calravex.calravex.user.EmailIsMandatory
import com.calravex.calravex.user.ResetPasswordUseCase
import com.calravex.calravex.user.auth.usecases.FacebookLoginUseCase
import com.calravex.calravex.user.auth.usecases.GoogleLoginUseCase
import com.calravex.calravex.user.auth.usecases.LoginInput
import com.calravex.calravex.user.auth.usecases.LoginUseCase
import com.calravex.calravex.user.auth.usecases.SocialLoginUseCase
import com.calravex.calravex.user.auth.usecases.SocialLoginUseCaseOutput
import com.calravex.calravex.user.model.User
import com.calravex.calravex.user.utils.LoginException

import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

class LoginViewModel : ViewModel() {
    private val resetPasswordUseCase = ResetPasswordUseCase(userRepository)
    private val loginUseCase = LoginUseCase(userRepository)
    internal val setNotificationsPreferenceUseCase =
        SetNotificationsPreferenceUseCase(userRepository, notificationsRepository)
    /**
     * The Facebook and Google use cases both wrap this single instance.
     */
    private val socialLoginUseCase = SocialLoginUseCase(userRepository)
    internal val facebookProviderUseCase = FacebookLoginUseCase(socialLoginUseCase)
    internal val googleProviderUseCase = GoogleLoginUseCase(socialLoginUseCase)

    val isLoading = ObservableField(false)

    /**
     * Only this ViewModel posts states; observers get the read-only uiState.
     */
    private val mUiState = MutableLiveData<LoginUiState>()
    val uiState: LiveData<LoginUiState> = mUiState

    /**
     * Any failure goes to handleException, which turns it into a ResetPasswordFailed state.
     */
    fun resetPassword(email: String) {
        viewModelScope.launch {
            isLoading += true

            try {
                resetPasswordUseCase.execute(email)
                mUiState.value = LoginUiState.ResetPasswordSuccessful
            } catch (e: Exception) {
                handleException(e)
            } finally {
                isLoading += false
            }
        }
    }

    /**
     * isLoading is set before the provider runs its own sign-in UI, but it is cleared only inside
     * the coroutine launched from the provider's callback.
     */
    fun loginWithFacebook(lifecycleOwner: LifecycleOwner, callback: (SocialLoginUseCaseOutput) -> Unit) {
        isLoading.set(true)
        // The callback's second argument is ignored; only the token result goes to the use case.
        AuthProviders.facebookProvider().provideToken(lifecycleOwner) { result, _ ->
            viewModelScope.launch {
                try {
                    val output = facebookProviderUseCase.execute(result)

                    // The preference is set only when the output carries a user response; the
                    // callback runs in both cases.
                    output.userResponse?.let {
                        setNotificationsPreferenceUseCase.execute(it.userId)
                    }

                    // No uiState is posted on success, so the caller decides what happens next
                    // from the output.
                    callback.invoke(output)
                } catch (e: LoginException) {
                    handleLoginException(e)
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    isLoading.set(false)
                }
            }
        }
    }

    /**
     * Follows the same steps as loginWithFacebook, using the Google provider and use case.
     */
    fun loginWithGooglePlus(lifecycleOwner: LifecycleOwner, callback: (SocialLoginUseCaseOutput) -> Unit) {
        isLoading.set(true)
        AuthProviders.googlePlusProvider().provideToken(lifecycleOwner) { result, _ ->
            viewModelScope.launch {
                try {
                    val output = googleProviderUseCase.execute(result)

                    output.userResponse?.let {
                        setNotificationsPreferenceUseCase.execute(it.userId)
                    }

                    callback.invoke(output)
                } catch (e: LoginException) {
                    handleLoginException(e)
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    isLoading.set(false)
                }
            }
        }
    }

    fun loginWithCredentials(email: String, password: String) {
        isLoading.set(true)

        viewModelScope.launch {
            try {
                val user = loginUseCase.execute(LoginInput(email, password))

                // onLoginSuccessful suspends, so ContinueFromAuth is posted only after the
                // notification preference call returns.
                onLoginSuccessful(user)
            } catch (e: LoginException) {
                handleLoginException(e)
            } finally {
                isLoading.set(false)
            }
        }
    }

    internal suspend fun onLoginSuccessful(user: User) {
        setNotificationsPreferenceUseCase.execute(user.userId)

        mUiState.value = LoginUiState.ContinueFromAuth
    }

    internal fun handleLoginException(e: LoginException) {
        // Each LoginException case maps to the LoginError of the same name inside LoginFailed.
        // Because the when lists every case, adding a new LoginException forces a change here.
        when (e) {
            LoginException.AlreadyLoggedIn -> {
                mUiState.value = LoginUiState.LoginFailed(LoginError.AlreadyLoggedIn)
            }
            LoginException.Unauthorized -> {
                mUiState.value = LoginUiState.LoginFailed(LoginError.Unauthorized)
            }
            LoginException.Forbidden -> {
                mUiState.value = LoginUiState.LoginFailed(LoginError.Forbidden)
            }
            LoginException.NotFound -> {
                mUiState.value = LoginUiState.LoginFailed(LoginError.NotFound)
            }
            LoginException.Failed -> {
                mUiState.value = LoginUiState.LoginFailed(LoginError.Failed)
            }
        }
    }

    private fun handleException(ex: Exception) {
        when (ex) {
            is HttpException -> {
                // For example, a 404 from the reset request posts AccountNotFound.
                if (ex.code() == 404) {
                    mUiState.value = LoginUiState.ResetPasswordFailed(ResetPasswordError.AccountNotFound)
                }
            }
            is EmailIsMandatory -> {
                mUiState.value = LoginUiState.ResetPasswordFailed(ResetPasswordError.EmailIsMandatory)
            }
            else -> {
                // Any other exception, including ones that are not HTTP errors, is reported as
                // NetworkError.
                mUiState.value = LoginUiState.ResetPasswordFailed(ResetPasswordError.NetworkError)
            }
        }
    }
}
