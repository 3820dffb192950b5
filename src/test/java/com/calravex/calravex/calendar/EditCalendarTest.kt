/*
 * Drives EditCalendarActivity and checks two stores after each action: the calendar kept by Host's
 * server and the local calendarRepository. Each test signs in first. It then reaches the screen
 * either as a user does, through CalendarsTab's menu and started, or builds it directly with open
 * and intent extras. The "create_new_calendar_intent_key" extra makes the screen create a
 * calendar, and "calendar_id_intent_key" makes it edit an existing one. Saving is asynchronous, so
 * the tests wait with host.runUntil until the activity is finishing before they read any result.
 */
package com.calravex.calravex.calendar

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.calendar.CalendarTesting.signIn
import com.calravex.calravex.calendar.CalendarTesting.unique
import com.calravex.calravex.calendar.edit.ui.activity.EditCalendarActivity
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * Creating, renaming and deleting a calendar on EditCalendarActivity, as the calendars menu and the
 * details screen open it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditCalendarTest {

    private val server = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The extras are applied to the intent before setup, because the activity reads them when it
     * is created. The settle that follows lets work started on creation run before the caller
     * touches any view.
     */
    private fun open(extras: Intent.() -> Unit): EditCalendarActivity {
        val intent = Intent(app, EditCalendarActivity::class.java).apply(extras)
        return Robolectric.buildActivity(EditCalendarActivity::class.java, intent).setup().get().also { host.settle(300) }
    }

    private fun openNew() = open { putExtra("create_new_calendar_intent_key", true) }

    /**
     * Calls the options handler directly with a RoboMenuItem carrying the confirm id, so the save
     * path runs without needing a rendered toolbar menu.
     */
    private fun save(activity: EditCalendarActivity) {
        activity.onOptionsItemSelected(RoboMenuItem(R.id.btn_confirm))
    }

    private fun typeName(activity: Activity, name: String) =
        activity.findViewById<EditText>(R.id.calendar_name_input)!!.setText(name)
    /** A calendar of mine made through the screen; returns its id. */
    private fun created(name: String): String {
        val activity = openNew()
        typeName(activity, name)
        save(activity)
        // Finishing is the sign that the save went through. single() throws if the unique name
        // matched no calendar or more than one.
        host.runUntil(20_000) { activity.isFinishing.takeIf { it } }
        return server.calendarsNamed(name).single().get("calendarId").asString
    }

    @Test
    fun aNamedColouredCalendarIsCreatedAndUnderMyCalendars() {
        val me = signIn("Cora Creator")
        val name = unique("Family ")
        val tab = CalendarsTab(host).apply { openCalendars() }
        tab.choose(tab.shown()!!, R.id.create_calendar)
        val activity = tab.started(EditCalendarActivity::class.java)
        typeName(activity, name)
        val colours = activity.findViewById<RecyclerView>(R.id.color_recycler_view)!!
        // The list is measured and laid out by hand, 2000 wide, so that view holders exist.
        // Without this, findViewHolderForAdapterPosition returns null and the !! throws. The
        // holder at position 2 is the colour later compared with R.color.skin_pink.
        colours.measure(0, 0); colours.layout(0, 0, 2000, 200)
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        save(activity)

        // returnResult waits for the screen to finish and hands its result to the activity behind
        // the Calendars tab. The pager check below relies on that result.
        tab.returnResult(activity)
        val onServer = server.calendarsNamed(name).single()
        assertEquals(me, onServer.get("ownerId").asString)
        assertEquals("private", onServer.get("visibility").asString)
        val skinPink = app.getString(R.color.skin_pink)
        // getString on a colour resource gives its text form. endsWith with ignoreCase accepts a
        // server value that drops a leading part of that text or differs in letter case.
        assertTrue(skinPink.endsWith(onServer.get("color").asString, ignoreCase = true))
        val pager = tab.pager()!!
        assertEquals(app.getString(R.string.my_calendars), pager.adapter!!.getPageTitle(pager.currentItem)) // shown at once
        tab.card(tab.tab(R.string.my_calendars), name)
    }

    @Test
    fun aCalendarIsRenamed() {
        signIn("Ron Renamer")
        val id = created(unique("Work "))
        val newName = unique("Office ")

        val activity = open { putExtra("calendar_id_intent_key", id) }
        // Waits until the existing name has loaded into the input, so the name typed next is not
        // overwritten by that load.
        host.runUntil(10_000) { activity.findViewById<EditText>(R.id.calendar_name_input)!!.text.toString().takeIf { it.isNotEmpty() } }
        typeName(activity, newName)
        save(activity)

        host.runUntil(20_000) { activity.isFinishing.takeIf { it } }
        assertEquals(newName, server.calendar(id).get("name").asString)
        assertEquals(newName, runBlocking { calendarRepository.getCalendar(id) }?.name)
    }

    @Test
    fun aRenamedCalendarKeepsItsColour() {
        signIn("Pia Pink")
        val name = unique("Garden ")
        // Creation is done inline rather than through created, because a colour has to be picked
        // before saving.
        val create = openNew()
        typeName(create, name)
        val colours = create.findViewById<RecyclerView>(R.id.color_recycler_view)!!
        colours.measure(0, 0); colours.layout(0, 0, 2000, 200)
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        save(create)
        host.runUntil(20_000) { create.isFinishing.takeIf { it } }
        val id = server.calendarsNamed(name).single().get("calendarId").asString

        val activity = open { putExtra("calendar_id_intent_key", id) }
        host.runUntil(10_000) { activity.findViewById<EditText>(R.id.calendar_name_input)!!.text.toString().takeIf { it.isNotEmpty() } }
        typeName(activity, unique("Roses "))
        save(activity)

        host.runUntil(20_000) { activity.isFinishing.takeIf { it } }
        val skinPink = app.getString(R.color.skin_pink)
        // Only the name changed on this save, so a colour still matching skin_pink shows the edit
        // kept the stored colour.
        assertTrue(skinPink.endsWith(server.calendar(id).get("color").asString, ignoreCase = true))
    }

    @Test
    fun aCalendarIsDeleted() {
        signIn("Dora Deleter")
        val id = created(unique("Holiday "))

        val activity = open { putExtra("calendar_id_intent_key", id) }
        // Deleting asks for confirmation first; the latest dialog's positive button is that
        // confirmation.
        activity.findViewById<View>(R.id.delete_calendar_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        host.runUntil(20_000) { activity.isFinishing.takeIf { it } }
        // A deletion is seen in three places: a flag in the result intent, "delete" as the server
        // record's lastActionType, and null from the local repository.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("calendar_is_deleted_key", false))
        assertEquals("delete", server.calendar(id).get("lastActionType").asString)
        assertNull(runBlocking { calendarRepository.getCalendar(id) })
    }

    @Test
    fun anEmptyNameShowsTheMessageAndCreatesNothing() {
        signIn("Nina Noname")
        // The request count is taken before the screen opens, so the check below looks only at
        // requests made after this point.
        val before = server.requests().size
        val activity = openNew()
        save(activity)

        val message = app.getString(R.string.calendar_name_is_mandatory)
        // Polls the texts of the whole window until the mandatory-name message appears among them.
        host.runUntil(10_000) { texts(activity.window.decorView).contains(message).takeIf { it } }
        assertFalse(activity.isFinishing)
        // No "POST /calendar" among the new requests shows that nothing was created; the activity
        // also stays open.
        assertFalse(server.requests().drop(before).any { it == "POST /calendar" })
    }
}
