/*
 * Drives OrganisationsActivity's list and its done menu action, then checks which organisation
 * Host.server records as selected and which activities start. Each test signs a user in and makes
 * them a member of new organisations on the server. It then launches the screen, clicks a row
 * found by adapter position and sends the done item. A real switch restarts the app at
 * SplashActivity and then MainActivity. Choosing the entry already in use shows a message and
 * leaves the server's choice unset. row waits because the RecyclerView binds its rows only after
 * the screen has opened.
 */
package com.calravex.calravex.organisations

import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.profile.shows
import com.calravex.calravex.start.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/**
 * Switching organisations: the choice reaches the server and the app starts over inside it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrganisationsJobTest {

    /**
     * A getter, so it returns Host.server as it is after setUp's Host.start.
     */
    private val server get() = Host.server

    @Before
    fun setUp() = Host.start()

    @Test
    fun pickedOrganisationRestartsTheAppShowingItsTab() {
        Host.signIn("prof-org@example.org")
        val me = server.userIdByEmail("prof-org@example.org")
        val org = server.addOrganisation("Harbour Rowing Club", "HRC")
        server.addOrganisationMember(org, me)
        val host = Host()
        val activity = host.launch(OrganisationsActivity::class.java)

        // Rows: the header, the app's own entry, then the user's organisations.
        row(host, activity, 2).performClick()
        // Calls the handler directly with the done item, as a tap on that toolbar item would.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))

        assertTrue(host.next() is SplashActivity)
        val main = host.next() as MainActivity
        // The organisation's short name "HRC" must appear on the restarted main screen, and the
        // test waits for it up to 10_000.
        host.runUntil(10_000) { main.window.decorView.takeIf { it.shows("HRC") } }
        // The server must record the picked organisation, not only show it.
        assertEquals(org, server.selectedOrganisation(me))
    }

    @Test
    fun pickingTheOrganisationAlreadyInUseSaysSoAndStays() {
        Host.signIn("prof-org-same@example.org")
        val me = server.userIdByEmail("prof-org-same@example.org")
        val org = server.addOrganisation("Quay Choir", "QC")
        server.addOrganisationMember(org, me)
        val host = Host()
        val activity = host.launch(OrganisationsActivity::class.java)
        // With none chosen, the app's own entry is the one in use.
        row(host, activity, 1).performClick()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))
        // The already-switched message must become visible on this screen.
        host.runUntil(5_000) { activity.window.decorView.takeIf { it.shows(activity.getString(R.string.already_switched_to_the_selected_org)) } }
        // null means the server still has no organisation selected for the user.
        assertEquals(null, server.selectedOrganisation(me))
    }

    @Test
    fun theOrganisationPickedStaysPickedAfterScrollingTheListBack() {
        Host.signIn("prof-org-scroll@example.org")
        val me = server.userIdByEmail("prof-org-scroll@example.org")
        // Ten organisations give the list enough rows that a 5_000 scroll moves the top rows out
        // of view.
        val orgs = (1..10).map { server.addOrganisation("Rowing Club $it", "RC$it") }
        orgs.forEach { server.addOrganisationMember(it, me) }
        val host = Host()
        val activity = host.launch(OrganisationsActivity::class.java)

        row(host, activity, 2).performClick()
        // The app's own entry, the one in use, scrolls out of sight and back.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)!!
        list.scrollBy(0, 5_000)
        // The settle lets the RecyclerView lay out and recycle the rows before the list scrolls
        // back.
        host.settle(300)
        list.scrollBy(0, -5_000)
        // Row 1 is only waited for here, not clicked. The pick made at position 2 has to survive
        // its rows being bound again.
        row(host, activity, 1)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.done))

        assertTrue(host.next() is SplashActivity)
        // orgs.first() is the organisation that was at position 2 when it was clicked.
        assertEquals(orgs.first(), server.selectedOrganisation(me))
    }

    @Test
    fun theOrganisationPickedAfterComingBackToTheScreenIsTaken() {
        Host.signIn("prof-org-back@example.org")
        val me = server.userIdByEmail("prof-org-back@example.org")
        val org = server.addOrganisation("Canal Cyclists", "CC")
        server.addOrganisationMember(org, me)
        val host = Host()
        // The activity is built through an ActivityController rather than host.launch, so the test
        // can drive its lifecycle by hand.
        val screen = Robolectric.buildActivity(OrganisationsActivity::class.java).setup()
        // Waits until the list has bound row 2 before the screen is left.
        row(host, screen.get(), 2)
        // The user leaves the app and comes back to the screen.
        screen.pause().stop().start().resume()
        // Lets whatever the screen does on resume finish before the row is clicked.
        host.settle()

        row(host, screen.get(), 2).performClick()
        screen.get().onOptionsItemSelected(RoboMenuItem(R.id.done))

        assertTrue(host.next() is SplashActivity)
        assertEquals(org, server.selectedOrganisation(me))
    }

    /**
     * Returns the row's itemView once findViewHolderForAdapterPosition stops returning null, which
     * happens only after the RecyclerView has bound that position. It gives up after 10_000.
     */
    private fun row(host: Host, activity: OrganisationsActivity, position: Int) =
        host.runUntil(10_000) {
            activity.findViewById<RecyclerView>(R.id.recyclerview)!!.findViewHolderForAdapterPosition(position)?.itemView
        }
}
