/*
 * Opens the app from links the server made and follows the screens a user would meet. Each test
 * calls Host.start, seeds the server, launches SplashActivity with the link as its intent data,
 * and steps through the screens the app starts with Host.next. It fills in form fields and calls
 * the fragments' button handlers directly, then checks the screen reached and the server's
 * records. LazyApplication makes the application only after Host.start has reset the per-process
 * state.
 */
package com.calravex.calravex.start

import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.calravex.calravex.chat.ui.fragment.ChatFragment
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.OnboardingActivity
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.user.auth.ui.login.LoginFragment
import com.calravex.calravex.user.auth.ui.register.RegisterFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Opening the app from a link (Branch, answered by the stand-in server with the data of the links
 * it made).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InvitationLinksTest {

    /**
     * Exactly one fragment must be visible; single throws when there are none or more than one.
     */
    private fun GuestActivity.shown(): Fragment = supportFragmentManager.fragments.single { it.isVisible }
    /**
     * Fails at once if the fragment has no view yet or the field id is not in its layout.
     */
    private fun Fragment.field(id: Int) = view!!.findViewById<EditText>(id)!!

    @Test
    fun userInvitationRegistersWithItsEmailAndArrivesOnChat() {
        Host.start()
        val link = Host.server.addInvitationLink("ines@example.org")
        val host = Host()
        host.launch(SplashActivity::class.java, Uri.parse(link))

        val guest = host.next() as GuestActivity
        // A user invitation opens the guest screen on registration, with the email from the
        // invitation already filled in.
        val register = guest.shown() as RegisterFragment
        assertEquals("ines@example.org", register.field(R.id.edit_text_email_login).text.toString())
        register.field(R.id.edit_text_full_name).setText("Ines Invited")
        register.field(R.id.edit_text_password_login).setText("secret1")
        // The click handler is called directly, with the field values set above.
        register.onCreateAccountBtnClick()

        val main = host.next() as MainActivity
        assertTrue(Host.server.userIdByEmail("ines@example.org") != null)
        // A new account made from an invitation lands on the chat tab.
        assertEquals(ChatFragment::class, main.supportFragmentManager.fragments.single { it.isVisible }::class)
    }

    @Test
    fun organisationInvitationSignsInAndSelectsTheOrganisation() {
        Host.start()
        val userId = Host.server.addUser("olga@example.org", "secret1", "Olga")
        val organisationId = Host.server.addOrganisation("Orchard Club", "OC")
        val link = Host.server.addOrganisationInvitationLink(organisationId, "olga@example.org")
        val host = Host()
        host.launch(SplashActivity::class.java, Uri.parse(link))

        val guest = host.next() as GuestActivity
        // The login tab is selected by hand, and the short settle lets its fragment become the
        // visible one.
        guest.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.login_tab
        host.settle(300)
        val login = guest.shown() as LoginFragment
        assertEquals("olga@example.org", login.field(R.id.edit_text_email_login).text.toString())
        login.field(R.id.edit_text_password_login).setText("secret1")
        login.onConfirmBtnClick()

        assertTrue(host.next() is MainActivity)
        // Polls the server until the user's selected organisation is the invited one; runUntil
        // throws after 10 s if it never is.
        host.runUntil(10_000) { Host.server.selectedOrganisation(userId)?.takeIf { it == organisationId } }
    }

    @Test
    fun unknownLinkStartsAsUsual() {
        Host.start()
        val host = Host()
        // A link path the server made no link for.
        host.launch(SplashActivity::class.java, Uri.parse(Host.server.url() + "/l/unknown1"))

        // An unknown link falls back to onboarding, as a plain launch would.
        assertTrue(host.next() is OnboardingActivity)
    }
}
