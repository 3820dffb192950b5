/*
 * Tests PeopleActivity and the InvitePeopleActivity it opens, from the calendar owner's side.
 * calendarWith prepares the server: a signed-in owner, a private calendar, and one member added
 * with all three flags false. It then syncs my calendars so the local repository has the calendar
 * before the screen opens. Rows are found by scanning the window's view tree. Each test acts
 * through the UI and then polls the server until the change shows up.
 */
package com.calravex.calravex.calendar

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.calendar.CalendarTesting.signIn
import com.calravex.calravex.calendar.CalendarTesting.unique
import com.calravex.calravex.calendar.invite.ui.activity.InvitePeopleActivity
import com.calravex.calravex.calendar.people.ui.activity.PeopleActivity
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.ui.SimpleActionModeCallback
import com.calravex.calravex.databinding.CardItemMemberBinding
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.calravex.calravex.start.views
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The People screen (PeopleActivity, as the details screen's "Manage people" opens it) and the
 * invite screen it opens, for the owner of a calendar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleTest {

    private val server = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** My calendar (as my calendars' sync stores it) with one member; its id and the member's. */
    private fun calendarWith(memberName: String): Pair<String, String> {
        val me = signIn("Paula Owner")
        // unique keeps calendar and user names distinct across tests that share the same server.
        val calendarId = server.addCalendar(me, unique("Team "), "private")
        val member = server.addUser("${unique("member")}@example.org", "secret1", memberName)
        server.addMember(calendarId, member, false, false, false)
        // Blocks until the sync has stored the calendar locally; PeopleActivity is built only
        // after this.
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        return calendarId to member
    }

    private fun people(calendarId: String): PeopleActivity {
        // The calendar id is passed under PeopleActivity's own key constant.
        val intent = Intent(app, PeopleActivity::class.java).putExtra(PeopleActivity.CALENDAR_ID_INTENT_KEY, calendarId)
        return Robolectric.buildActivity(PeopleActivity::class.java, intent).setup().get()
    }

    /** The list row showing that name, once shown. */
    private fun row(root: View, name: String): ViewGroup = host.runUntil(20_000) {
        // A row is a shown ViewGroup whose direct parent is a RecyclerView and whose texts contain
        // the name. runUntil retries until the list has loaded that member.
        views(root).filterIsInstance<ViewGroup>().lastOrNull { it.isShown && it.parent is androidx.recyclerview.widget.RecyclerView && name in texts(it) }
    }

    /** The first clickable view of the row: the row itself, as the user taps it. */
    private fun tap(row: View) = views(row).first { it.hasOnClickListeners() && it !is TextView }.performClick()

    /**
     * Clicks the positive button of the most recent AlertDialog; the caller must have just opened
     * one.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun aMemberMayAddEventsOnceTheOwnerAllowsIt() {
        val (calendarId, member) = calendarWith("Max Member")
        val activity = people(calendarId)
        val row = row(activity.window.decorView, "Max Member")

        // The permission buttons appear only after the row is tapped, so the binding is read from
        // the row and the test waits for the button to show.
        tap(row) // shows the member's permissions
        val canAdd = DataBindingUtil.findBinding<CardItemMemberBinding>(row)!!.btnCanAddPermission
        host.runUntil(10_000) { canAdd.takeIf { it.isShown } }
        assertFalse(canAdd.isSelected)
        canAdd.performClick()

        // The server's link must record canAdd as true first. Only then does the test wait for the
        // button to turn selected, so the UI state is checked after the server change.
        host.runUntil(20_000) { server.link(calendarId, member).getAsJsonObject("permissions").get("canAdd").asBoolean.takeIf { it } }
        host.runUntil(10_000) { canAdd.isSelected.takeIf { it } }
    }

    @Test
    fun aRemovedMemberLeavesTheCalendar() {
        val (calendarId, member) = calendarWith("Rex Removed")
        val activity = people(calendarId)
        val root = activity.window.decorView
        row(root, "Rex Removed")

        // Choosing the edit item turns row taps into selection, which is why the row's CheckBox is
        // checked after the tap.
        shadowOf(activity).clickMenuItem(R.id.edit_people) // "Edit": choosing members
        tap(row(root, "Rex Removed"))
        // The row is looked up again because the list may rebind its views when the selection mode
        // starts.
        assertTrue(views(row(root, "Rex Removed")).filterIsInstance<CheckBox>().single().isChecked)
        // The ActionMode is reached by reflection through the callback's private field "mode",
        // because the test needs its menu. Renaming that field breaks this test.
        val mode = SimpleActionModeCallback::class.java.getDeclaredField("mode").apply { isAccessible = true }
            .get(activity.actionMode) as ActionMode
        mode.menu.performIdentifierAction(R.id.remove_member, 0)
        // Removing asks for confirmation before anything is sent to the server.
        confirm()

        // On the server a removed member's link stays in place, with lastActionType set to
        // "delete".
        host.runUntil(20_000) { server.link(calendarId, member).get("lastActionType").asString.takeIf { it == "delete" } }
        // Passes only once no shown TextView holds the member's name, meaning the row has left the
        // list.
        host.runUntil(20_000) { views(root).none { it.isShown && it is TextView && it.text.toString() == "Rex Removed" }.takeIf { it } }
    }

    @Test
    fun aUserFoundBySearchIsInvited() {
        val (calendarId, _) = calendarWith("Mia Member")
        val inviteeName = unique("Zed Quill")
        val invitee = server.addUser("${unique("zed")}@example.org", "secret1", inviteeName)
        val peopleScreen = people(calendarId)

        // The fab opens the invite screen, which host.next returns as the activity started next.
        peopleScreen.findViewById<View>(R.id.fab)!!.performClick() // "Invite"
        val invite = host.next() as InvitePeopleActivity
        // Submitting the query, via the true argument, starts the search that lists the new user.
        views(invite.window.decorView).filterIsInstance<SearchView>().single().setQuery(inviteeName, true)
        tap(row(invite.window.decorView, inviteeName))
        // Tapping a result adds a Chip with the invitee's name; the test waits for it before
        // sending.
        host.runUntil(10_000) { views(invite.window.decorView).any { it is com.google.android.material.chip.Chip && it.text == inviteeName }.takeIf { it } }
        views(invite.window.decorView).filterIsInstance<MaterialButton>().single().performClick()

        host.runUntil(20_000) { invite.isFinishing.takeIf { it } }
        // The result reports one invite, and the server holds a "share calendar" notification for
        // the invitee.
        assertEquals(1, shadowOf(invite).resultIntent.getIntExtra(InvitePeopleActivity.INVITE_COUNT_KEY, 0))
        assertTrue(server.notifications(invitee).any { it.get("notificationType")?.asString == "share calendar" })
    }
}
