/*
 * Works through the Profile tab and the screens around it as a signed-in user. Each test edits
 * data on Host.server directly and reads it back to check what the app sent. Most tests reach the
 * tab through openProfileTab, which starts at SplashActivity and selects a bottom navigation item.
 * They then move between the child fragments of ProfileNavigatorFragment, reaching each fragment's
 * views through shown and binding. Dialogs are taken as the latest one Robolectric recorded, and
 * host.runUntil or host.settle lets the app's work finish before each check. The file also
 * declares View.shows, which OrganisationsJobTest imports as well.
 */
package com.calravex.calravex.profile

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.databinding.FragmentChangePasswordBinding
import com.calravex.calravex.databinding.FragmentEditMyProfileBinding
import com.calravex.calravex.databinding.FragmentProfileBinding
import com.calravex.calravex.databinding.FragmentUserSettingsBinding
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.profile.edit.ui.EditMyProfileFragment
import com.calravex.calravex.profile.others.ui.OtherUserProfileActivity
import com.calravex.calravex.profile.own.ui.MyProfileFragment
import com.calravex.calravex.profile.password.ui.ChangePasswordFragment
import com.calravex.calravex.profile.settings.ui.UserSettingsFragment
import com.calravex.calravex.settings.AccountSettingsActivity
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.calravex.calravex.user.auth.ui.login.LoginError
import com.calravex.calravex.user.auth.ui.login.LoginUiState
import com.calravex.calravex.user.auth.ui.login.LoginViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * The Profile tab's jobs as a signed-in user meets them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileJobsTest {

    /**
     * A getter, so it reads Host.server after setUp's Host.start has run.
     */
    private val server get() = Host.server
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() = Host.start()

    @Test
    fun profileTabShowsMyNameAsTheServerHasIt() {
        Host.signIn("prof-name@example.org", name = "Nora Profile")
        // Renamed elsewhere since this device signed in: the tab syncs it.
        user("prof-name@example.org").addProperty("name", "Nora Renamed")
        val host = Host()
        val tab = openProfileTab(host)
        // orNull turns false into null, so runUntil keeps waiting until the new name is shown.
        host.runUntil(10_000) { tab.requireView().shows("Nora Renamed").orNull() }
    }

    @Test
    fun editedNameAndHiddenPhoneReachTheServer() {
        Host.signIn("prof-edit@example.org", name = "Olga Before")
        // Marking the phone private on the server before opening means the edit form's switch
        // should start checked, as asserted below.
        user("prof-edit@example.org").getAsJsonObject("privacy").addProperty("phoneNumber", true)
        val host = Host()
        val tab = openProfileTab(host)
        // Performs the edit item of the profile toolbar's menu, as a tap on it would.
        binding<FragmentProfileBinding>(shown(tab)).toolbar.menu.performIdentifierAction(R.id.edit, 0)
        // The settle lets the fragment transaction finish, so shown returns the edit fragment.
        host.settle(500)
        val edit = binding<FragmentEditMyProfileBinding>(shown(tab) as EditMyProfileFragment)
        // The form fills its fields after opening, so the test waits until the name field holds
        // the server's name before typing.
        host.runUntil(10_000) { edit.name.text.toString().takeIf { it == "Olga Before" } }
        assertTrue(edit.phoneNumberSwitch.isChecked)

        edit.name.setText("Olga After")
        edit.phoneNumber.setText("+44 20 7946 0018")
        // The click turns the switch off, which the server should store as privacy.phoneNumber
        // false.
        edit.phoneNumberSwitch.performClick()
        edit.toolbar.menu.performIdentifierAction(R.id.btn_confirm, 0)

        // Waits for both the return to MyProfileFragment and the new name, so the save has
        // finished before the server record is read.
        host.runUntil(10_000) { (shown(tab) as? MyProfileFragment)?.takeIf { tab.requireView().shows("Olga After") } }
        val saved = user("prof-edit@example.org")
        assertEquals("Olga After", saved["name"].asString)
        assertEquals("+44 20 7946 0018", saved.getAsJsonObject("contact")["phoneNumber"].asString)
        assertFalse(saved.getAsJsonObject("privacy")["phoneNumber"].asBoolean)
    }

    @Test
    fun anInvalidPhoneNumberIsShownAndNothingIsSent() {
        Host.signIn("prof-badphone@example.org", name = "Pia Phone")
        val host = Host()
        val tab = openProfileTab(host)
        tab.onEditClick()
        host.settle(500)
        val edit = binding<FragmentEditMyProfileBinding>(shown(tab) as EditMyProfileFragment)
        host.runUntil(10_000) { edit.name.text.toString().takeIf { it.isNotEmpty() } }
        edit.phoneNumber.setText("call me maybe")
        edit.toolbar.menu.performIdentifierAction(R.id.btn_confirm, 0)
        host.settle(500)
        // The phone error shows, and the edit screen stays in place.
        assertEquals(View.VISIBLE, edit.phoneError.visibility)
        assertTrue(shown(tab) is EditMyProfileFragment)
        // Nothing was sent, so contact.phoneNumber on the server is still a JSON null, as for a
        // user who never set one.
        assertTrue(user("prof-badphone@example.org").getAsJsonObject("contact")["phoneNumber"].isJsonNull)
    }

    @Test
    fun reportingAnotherUserTwiceSaysItWasAlreadyReported() {
        Host.signIn("prof-reporter@example.org")
        val other = server.addUser("prof-reported@example.org", "password1", "Rita Reported")
        val host = Host()
        // The profile screen takes the other user's id as the "userId" extra.
        val profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java,
            Intent(app, OtherUserProfileActivity::class.java).putExtra("userId", other)).setup().get()
        host.runUntil(10_000) { profile.window.decorView.shows("Rita Reported").orNull() }
        val shown = texts(profile.window.decorView)
        // For an account that is not deleted, the start-chat row shows and the not-available text
        // does not. The deleted-account test checks the reverse.
        assertTrue(profile.getString(R.string.other_user_profile_start_chat) in shown)
        assertFalse(profile.getString(R.string.other_user_profile_not_available) in shown)

        report(profile, "spam invitations")
        // Waits for the submitted-message AlertDialog and dismisses it. The second report's dialog
        // is then the latest one that report() finds.
        host.runUntil(10_000) {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.window!!.decorView.shows(app.getString(R.string.report_submitted_dialog_message)) }
        }!!.dismiss()
        // Exactly one report is stored, carrying the typed reason.
        assertEquals("spam invitations", server.reportsAbout(other).single()["reason"].asString)

        report(profile, "again")
        // The second report shows the already-submitted error on the profile screen.
        host.runUntil(10_000) { profile.window.decorView.shows(app.getString(R.string.report_already_submitted_error)).orNull() }
        // The server still holds only one report about the user.
        assertEquals(1, server.reportsAbout(other).size)
    }

    @Test
    fun aDeletedAccountsProfileIsHidden() {
        Host.signIn("prof-viewer@example.org")
        val gone = server.addUser("prof-gone@example.org", "password1", "Gus Gone")
        // The server record is only flagged isDeleted, so the app still finds the user and must
        // hide the profile.
        server.user(gone).addProperty("isDeleted", true)
        val host = Host()
        val profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java,
            Intent(app, OtherUserProfileActivity::class.java).putExtra("userId", gone)).setup().get()
        // Waits until the not-available text shows, and keeps the list of texts that were shown at
        // that moment.
        val shown = host.runUntil(10_000) {
            texts(profile.window.decorView).takeIf { profile.getString(R.string.other_user_profile_not_available) in it }
        }
        val rows = listOf(R.string.other_user_profile_start_chat, R.string.about_me,
            R.string.user_details, R.string.email,
            R.string.phone_number, R.string.social_profiles).map(profile::getString)
        // None of the texts shown may equal any of these row labels.
        assertTrue(shown.none { it in rows })
    }

    @Test
    fun largeTextOnReachesTheServer() {
        Host.signIn("prof-settings@example.org")
        val host = Host()
        val tab = openProfileTab(host)
        // Opens the settings screen through the profile toolbar's user_settings item.
        binding<FragmentProfileBinding>(shown(tab)).toolbar.menu.performIdentifierAction(R.id.user_settings, 0)
        host.settle(500)
        val settings = binding<FragmentUserSettingsBinding>(shown(tab) as UserSettingsFragment)

        settings.largeTextsSwitch.performClick()
        // Waits until the server's settings.fontSize is 2. A missing key or a JSON null keeps it
        // waiting.
        host.runUntil(10_000) { settingsOf("prof-settings@example.org")["fontSize"]?.takeIf { !it.isJsonNull && it.asInt == 2 } }

        host.settle(300)
        // After the save, the switch must still be on, not set back by the server's reply.
        assertTrue(settings.largeTextsSwitch.isChecked)
    }

    @Test
    fun changePasswordWaitsForAConfirmedEmail() {
        Host.signIn("prof-unconfirmed@example.org")
        // The first of the user's emails is marked unconfirmed on the server before the tab opens.
        user("prof-unconfirmed@example.org").getAsJsonArray("emails")[0].asJsonObject.addProperty("isConfirmed", false)
        val host = Host()
        val tab = openProfileTab(host)
        tab.onSettingsMenuItemClick()
        host.settle(3_000)
        val settingsFragment = shown(tab) as UserSettingsFragment
        binding<FragmentUserSettingsBinding>(settingsFragment).btnChangePassword.performClick()
        host.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && dialog.window!!.decorView.shows(app.getString(R.string.email_not_confirmed_message)))
        // The same settings fragment instance is still shown, so the app did not go on to the
        // change-password screen.
        assertTrue(shown(tab) === settingsFragment)
    }

    @Test
    fun goingBackWhileThePasswordChangedMessageShowsDoesNotCrash() {
        // The password given at sign-in is the one typed as the old password below.
        Host.signIn("prof-password@example.org", password = "secret1")
        val host = Host()
        val tab = openProfileTab(host)
        tab.onSettingsMenuItemClick()
        host.settle(500)
        val settingsFragment = shown(tab) as UserSettingsFragment
        binding<FragmentUserSettingsBinding>(settingsFragment).btnChangePassword.performClick()
        host.settle(500)
        val change = binding<FragmentChangePasswordBinding>(shown(tab) as ChangePasswordFragment)
        change.oldPasswordInput.setText("secret1")
        change.newPasswordInput.setText("secret22")
        change.confirmNewPasswordInput.setText("secret22")
        change.btnChangePassword.performClick()
        val main = tab.requireActivity()
        // Waits until the password-changed message shows on the main activity's window.
        host.runUntil(10_000) { main.window.decorView.shows(app.getString(R.string.password_changed_successfully)).orNull() }

        main.onBackPressed()
        host.settle(4_000)
        // Back while the message shows must return to the same settings fragment instance.
        assertTrue(shown(tab) === settingsFragment)
    }

    @Test
    fun deletingTheAccountLeavesForGuestWhereItCannotLogIn() {
        Host.signIn("prof-delete@example.org", password = "secret1")
        val id = server.userIdByEmail("prof-delete@example.org")
        val host = Host()
        val tab = openProfileTab(host)
        tab.onSettingsMenuItemClick()
        host.settle(500)
        binding<FragmentUserSettingsBinding>(shown(tab) as UserSettingsFragment).btnDeleteAccount.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // After deletion the next activity started is GuestActivity.
        assertTrue(host.next() is GuestActivity)
        // The server keeps the record and flags it isDeleted, which is why user(id) still finds
        // it.
        assertTrue(server.user(id)["isDeleted"].asBoolean)
        assertCannotLogIn("prof-delete@example.org", "secret1")
    }

    @Test
    fun accountSettingsDeleteRowDeletesTheAccount() {
        Host.signIn("prof-delete-row@example.org", password = "secret1")
        val id = server.userIdByEmail("prof-delete-row@example.org")
        val host = Host()
        val activity = host.launch(AccountSettingsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Row 0 of the account settings list is the row the test taps to delete. The test waits
        // until that row is bound before clicking it.
        host.runUntil(5_000) { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(host.next() is GuestActivity)
        assertTrue(server.user(id)["isDeleted"].asBoolean)
        assertCannotLogIn("prof-delete-row@example.org", "secret1")
    }

    // ---------------------------------------------------------------- helpers

    private fun assertCannotLogIn(email: String, password: String) {
        // A new LoginViewModel tries the deleted account's credentials. A fresh Host only supplies
        // runUntil, which waits for a LoginFailed state.
        val login = LoginViewModel()
        login.loginWithCredentials(email, password)
        val state = Host().runUntil(10_000) { login.uiState.value?.takeIf { it is LoginUiState.LoginFailed } }
        assertEquals(LoginError.Unauthorized, (state as LoginUiState.LoginFailed).error)
    }

    private fun openProfileTab(host: Host): ProfileNavigatorFragment {
        host.launch(SplashActivity::class.java)
        val main = host.next() as MainActivity
        // single() below fails unless selecting item 4 and the settle leave exactly one
        // ProfileNavigatorFragment in MainActivity's fragment manager.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = 4
        host.settle(500)
        return main.supportFragmentManager.fragments.filterIsInstance<ProfileNavigatorFragment>().single()
    }

    /**
     * The fragment now in the tab's profile frame. The !! fails if the frame is empty.
     */
    private fun shown(tab: ProfileNavigatorFragment) = tab.childFragmentManager.findFragmentById(R.id.profile_frame_layout)!!

    /**
     * The caller names the binding type. getBinding returns the binding attached to the fragment's
     * root view, and a wrong type fails with a cast error at the call site.
     */
    private fun <T : ViewDataBinding> binding(fragment: androidx.fragment.app.Fragment): T =
        DataBindingUtil.getBinding(fragment.requireView())!!

    /**
     * Opens the report dialog from the menu, types the reason and presses the positive button.
     * This relies on that dialog being the latest one shown.
     */
    private fun report(profile: OtherUserProfileActivity, reason: String) {
        profile.onOptionsItemSelected(RoboMenuItem(R.id.report_user))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputEditText>(R.id.report_reason)!!.setText(reason)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Looks up the user's id by email and returns the server's record. Tests change that object
     * directly to change the server's data.
     */
    private fun user(email: String): JsonObject = server.user(server.userIdByEmail(email))

    /**
     * The settings object inside the server's user record.
     */
    private fun settingsOf(email: String): JsonObject = user(email).getAsJsonObject("settings")

    /**
     * Lets runUntil, which waits for a non-null value, wait on a Boolean.
     */
    private fun Boolean.orNull() = if (this) true else null
}

/** Whether a shown view under this one shows the text. */
internal fun View.shows(text: String): Boolean = when (this) {
    is TextView -> isShown && this.text.toString() == text
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}
