/*
 * Runs the auth flows through the app's own view models against the shared server from Host:
 * registration, login, password reset and change, Google and Facebook sign-in, logout and the
 * account authenticator. Each request starts from a view model method. Its outcome is read by
 * awaiting the view model's LiveData while idling the Robolectric main looper, or by polling with
 * Host.runUntil. The outcome is then compared with the server's records and with the session
 * SessionManager holds. Several tests end with logOut, and GuestActivity and LoginFragment are
 * only built in the last two tests.
 */
package com.calravex.calravex.auth

import android.accounts.AccountManager
import android.app.Activity
import android.content.pm.PackageManager
import com.calravex.calravex.auth.service.AuthenticatorService
import org.xmlpull.v1.XmlPullParser
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.profile.settings.ui.ProfileSettingsState
import com.calravex.calravex.profile.settings.ui.UserSettingsViewModel
import com.calravex.calravex.user.auth.ui.login.LoginFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.profile.password.ui.ChangePasswordState
import com.calravex.calravex.profile.password.ui.ChangePasswordViewModel
import com.calravex.calravex.user.auth.ui.login.LoginError
import com.calravex.calravex.user.auth.ui.login.LoginUiState
import com.calravex.calravex.user.auth.ui.login.LoginViewModel
import com.calravex.calravex.user.auth.ui.login.ResetPasswordError
import com.calravex.calravex.user.auth.ui.register.RegisterViewModel
import com.calravex.calravex.user.auth.ui.register.RegistrationResult
import com.calravex.calravex.user.auth.usecases.SocialLoginUseCaseOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.calravex.calravex.start.Host
import stubserver.StubServer

/**
 * The auth jobs through the app's own view models, as BaseApp joins them, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    companion object {
        /**
         * The same server object Host uses, so users added here are seen by the app's requests.
         */
        val server: StubServer = Host.server
    }

    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    /**
     * Null when no session exists, which the tests use as proof of being signed out.
     */
    private fun signedInUserId() = com.calravex.calravex.auth.SessionManager.getInstance(app).session?.userId

    /** Runs the main looper until the view model's coroutine (IO, then main) has set a value. */
    private fun <T> LiveData<T>.await(): T? {
        // Returns as soon as the value is non-null. After 750 rounds of about 20 ms it returns
        // whatever the value is, possibly null, and the caller's assertion reports the failure.
        repeat(750) { // up to ~15 s: the first request of a JVM is slow under load
            // Idling runs the work posted to the main thread, which is where the view model's
            // result is set.
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(20)
        }
        return value
    }

    private fun logOut() {
        // The true argument is passed on to SessionManager.logout. The ten rounds of idling and
        // sleeping give the work it posts to the main thread time to run.
        com.calravex.calravex.auth.SessionManager.getInstance(app).logout(app, true)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun registerSignsTheNewUserIn() {
        val viewModel = RegisterViewModel()
        // Registration alone should leave a session behind. The check below compares its user id
        // with the one the server stored for that email.
        viewModel.onRegisterSubmit("Nora New", "nora@example.org", "secret1")

        assertEquals(RegistrationResult.Success, viewModel.registrationResult.await())
        assertEquals(server.userIdByEmail("nora@example.org"), signedInUserId())
    }

    @Test
    fun registeringATakenEmailOffersTheLogin() {
        // The email already exists on the server, so registering it again gives
        // CannotRegisterFailure.
        server.addUser("taken@example.org", "secret1", "Tom Taken")
        val viewModel = RegisterViewModel()
        viewModel.onRegisterSubmit("Tom Again", "taken@example.org", "secret2")

        assertEquals(RegistrationResult.CannotRegisterFailure, viewModel.registrationResult.await())
    }

    @Test
    fun loginWithTheRightPasswordContinuesAndAWrongOneShowsTheLoginError() {
        server.addUser("lea@example.org", "secret1", "Lea")
        val wrong = LoginViewModel()
        wrong.loginWithCredentials("lea@example.org", "wrong-one")
        // The cast throws if the state is anything other than LoginFailed.
        val failed = wrong.uiState.await() as LoginUiState.LoginFailed
        // A wrong password is "wrong e-mail/password combination" (HTTP 403).
        assertEquals(LoginError.Forbidden, failed.error)

        // A fresh view model is used because await returns the first non-null value. Reusing the
        // failed one would return LoginFailed at once.
        val right = LoginViewModel()
        right.loginWithCredentials("lea@example.org", "secret1")
        assertEquals(LoginUiState.ContinueFromAuth, right.uiState.await())
        assertEquals(server.userIdByEmail("lea@example.org"), signedInUserId())
        logOut()
    }

    @Test
    fun forgottenPasswordIsSentForAKnownEmailOnly() {
        server.addUser("fay@example.org", "secret1", "Fay")
        val viewModel = LoginViewModel()
        viewModel.resetPassword("fay@example.org")
        assertEquals(LoginUiState.ResetPasswordSuccessful, viewModel.uiState.await())

        // A separate view model again, so the earlier successful state cannot satisfy await.
        val unknown = LoginViewModel()
        unknown.resetPassword("nobody@example.org")
        val failed = unknown.uiState.await() as LoginUiState.ResetPasswordFailed
        assertEquals(ResetPasswordError.AccountNotFound, failed.error)
    }

    @Test
    fun changedPasswordIsTheOneThatLogsInAfterwards() {
        server.addUser("cai@example.org", "secret1", "Cai")
        val login = LoginViewModel()
        login.loginWithCredentials("cai@example.org", "secret1")
        assertEquals(LoginUiState.ContinueFromAuth, login.uiState.await())

        // The password change uses the session created by the login just above.
        val viewModel = ChangePasswordViewModel()
        viewModel.oldPassword.value = "secret1"
        viewModel.newPassword.value = "secret2"
        viewModel.confirmNewPassword.value = "secret2"
        viewModel.onChangePasswordClick()
        // screenState may hold other values before the result, so this polls for Dismiss itself.
        // await would stop at the first non-null value.
        Host().runUntil(15_000) { viewModel.screenState.value?.takeIf { it == ChangePasswordState.Dismiss } }
        assertEquals(ChangePasswordState.Dismiss, viewModel.screenState.value)
        // The server must now store the new password for that user.
        assertEquals("secret2", server.password(server.userIdByEmail("cai@example.org")))
        logOut()

        val again = LoginViewModel()
        again.loginWithCredentials("cai@example.org", "secret2")
        assertEquals(LoginUiState.ContinueFromAuth, again.uiState.await())
        logOut()
    }

    @Test
    fun changePasswordChecksTheFieldsBeforeAnyRequest() {
        val viewModel = ChangePasswordViewModel()
        viewModel.onChangePasswordClick()
        // With every field empty, the first check fails and sets the state at once, without
        // waiting on any request.
        assertEquals(ChangePasswordState.FieldsEmpty, viewModel.screenState.value)

        viewModel.oldPassword.value = "secret1"
        // "new pass" is eight characters, long enough, but it contains a space, so the whitespace
        // rule is what fails.
        viewModel.newPassword.value = "new pass"
        viewModel.confirmNewPassword.value = "new pass"
        viewModel.onChangePasswordClick()
        assertEquals(ChangePasswordState.NewPasswordWhitespaces, viewModel.screenState.value)

        // "short" has five characters, below the six the length rule needs, so NewPasswordInvalid
        // is set.
        viewModel.newPassword.value = "short"
        viewModel.onChangePasswordClick()
        assertEquals(ChangePasswordState.NewPasswordInvalid, viewModel.screenState.value)

        // "secret2" passes both rules but differs from the confirmation, which still holds "new
        // pass".
        viewModel.newPassword.value = "secret2"
        viewModel.onChangePasswordClick()
        assertEquals(ChangePasswordState.NewPasswordsNotMatching, viewModel.screenState.value)
    }

    @Test
    fun googleAndFacebookSignInContinueFromAuth() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (provider in listOf("google", "facebook")) {
            // The sign-in callback fills this, and the poll below waits for it to become non-null.
            var output: SocialLoginUseCaseOutput? = null
            val viewModel = LoginViewModel()
            if (provider == "google") viewModel.loginWithGooglePlus(activity) { output = it }
            else viewModel.loginWithFacebook(activity) { output = it }
            // The provider's sign-in screen comes back with an account (GuestActivity forwards it).
            val started = shadowOf(activity).nextStartedActivityForResult
            // Plays back the provider screen that the view model started, using its request code,
            // with RESULT_OK and an empty Intent.
            com.calravex.calravex.auth.providers.AuthProviders.onActivityResult(started.requestCode, Activity.RESULT_OK, Intent())
            Host().runUntil(15_000) { output }
            // redirect must be false and a user response present. The provider name is the
            // assertion message, so a failure names which provider broke.
            assertTrue(provider, !output!!.redirect && output!!.userResponse != null)
            assertEquals(output!!.userResponse!!.userId, signedInUserId())
            logOut()
        }
    }

    @Test
    fun logoutFromTheSettingsEndsTheSessionAndOpensTheGuestLogin() {
        Host.signIn("lou@example.org")
        // The token is kept so the test can check afterwards that the server no longer accepts it.
        val token = com.calravex.calravex.auth.SessionManager.getInstance(app).session!!.authToken
        val settings = UserSettingsViewModel()
        settings.onLogoutClick()
        assertEquals(ProfileSettingsState.LogoutFinished, settings.screenState.await())
        assertNull(signedInUserId())
        // Logout must also end the token on the server, not only drop the local session.
        assertFalse(server.isTokenValid(token))

        router.newAuthActivityTask() // as UserSettingsFragment answers LogoutFinished
        // The next started activity must be GuestActivity, with its bottom navigation on the login
        // tab.
        val guest = Host().next() as GuestActivity
        assertEquals(R.id.login_tab, guest.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    @Test
    fun theSessionAccountIsTheDeclaredAuthenticatorsWhichAnswersItsTokenOrTheSignIn() {
        Host.signIn("ada@example.org")
        val session = com.calravex.calravex.auth.SessionManager.getInstance(app).session!!
        // Android binds the service that the manifest declares for the account type.
        val service = app.packageManager.queryIntentServices(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)
                .setPackage(app.packageName), PackageManager.GET_META_DATA).single().serviceInfo
        // Reads the authenticator XML that the declared service's meta-data points to.
        val xml = service.loadXmlMetaData(app.packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME)
        // Moves the pull parser to the first start tag, the root element, whose attributes hold
        // the account type.
        while (xml.next() != XmlPullParser.START_TAG) Unit
        // The attribute is read in the Android resource namespace and must match the account type
        // the session uses.
        assertEquals(session.type, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))

        val authenticator = AuthenticatorService.Authenticator(app)
        val account = android.accounts.Account(session.name, session.type)
        // While the token is valid, the authenticator answers with that same token under
        // KEY_AUTHTOKEN.
        assertEquals(session.authToken, authenticator.getAuthToken(null, account, "Full access", null)
                .getString(AccountManager.KEY_AUTHTOKEN))
        AccountManager.get(app).invalidateAuthToken(session.type, session.authToken)
        // After invalidation, the same request returns an Intent under KEY_INTENT instead, and
        // that Intent targets GuestActivity so the user signs in again.
        assertEquals(GuestActivity::class.java.name, authenticator.getAuthToken(null, account, "Full access", null)
                .getParcelable<Intent>(AccountManager.KEY_INTENT)!!.component!!.className)
        logOut()
    }

    @Test
    fun loginWithAnEmptyEmailShowsTheValidationMessageAndSendsNothing() {
        val host = Host()
        val guest = host.launch(GuestActivity::class.java)
        guest.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.login_tab
        // settle lets the tab switch run, so the login fragment is added and visible before it is
        // looked up.
        host.settle(200)
        // single needs exactly one visible fragment on the guest screen.
        val login = guest.supportFragmentManager.fragments.single { it.isVisible } as LoginFragment
        // Only the password is filled, so the empty email is the one field that fails.
        login.view!!.findViewById<EditText>(R.id.edit_text_password_login)!!.setText("secret1")
        login.onConfirmBtnClick()

        // A login request would hold the view model loading until its answer.
        assertFalse(ViewModelProviders.of(login).get(LoginViewModel::class.java).isLoading.get()!!)
        val email = login.view!!.findViewById<EditText>(R.id.edit_text_email_login)!!
        // TextInputLayout wraps its EditText in an inner frame, so the layout that shows the error
        // is two parents up.
        assertEquals(app.getString(R.string.invalid_email_address), (email.parent.parent as TextInputLayout).error.toString())
    }
}
