/*
 * Drives the event edit activity and the screens it opens (time-zone search, place picker, tags,
 * rich description) by clicks and dialogs under Robolectric, then reads the saved event, its
 * reminders and uploads back from Host.server. setUp signs in a fresh owner, adds a calendar for
 * them and sets the default zone to UTC, so expected instants are fixed; tearDown restores the
 * zone. editScreen opens and settles the activity. pickDate and pickTime open a picker dialog and
 * confirm it. child takes the activity started for a result, drives it, waits until it finishes
 * and hands its result back to the parent. Saving is asynchronous, so each test waits for the
 * screen to finish before reading the new event id from its result intent.
 */
package com.calravex.calravex.events.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.activity.FeedTesting
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.reminderRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.databinding.ActivityEditEventAdvancedDescriptionBinding
import com.calravex.calravex.databinding.ActivityEditEventBinding
import com.calravex.calravex.databinding.ActivityEditEventTagsBinding
import com.calravex.calravex.databinding.EditAdvancedDescriptionTextBinding
import com.calravex.calravex.events.ForcedEventsSyncWorker
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.events.edit.ui.activity.EditEventActivity
import com.calravex.calravex.events.edit.ui.activity.EditEventAdvancedDescriptionActivity
import com.calravex.calravex.events.edit.ui.activity.EditEventTagsActivity
import com.calravex.calravex.events.edit.ui.activity.SearchTimezoneActivity
import com.calravex.calravex.events.edit.ui.activity.SelectLocationActivity
import com.calravex.calravex.events.edit.ui.model.EditEventAdvancedDescriptionViewModel
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.calravex.calravex.start.views
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.TimeZone

/**
 * The edit screen as the owner of a calendar on the stand-in server meets it: create an event with
 * every field filled through its own pickers and screens, find it, edit it, delete it, and the two
 * messages a save can show.
 */
@RunWith(RobolectricTestRunner::class)
class EditEventJobsTest {

    /**
     * A getter, so each use reads Host.server at that moment.
     */
    private val server get() = Host.server
    /**
     * Gives the settle and runUntil waits that follow each UI action. runUntil keeps polling its
     * lambda until it returns non-null, and returns that value.
     */
    private val host = Host()
    /**
     * Resolved on each use, after Robolectric has created the application for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()
    /**
     * Read when the test instance is built, before setUp replaces it, so tearDown can put the
     * original zone back.
     */
    private val deviceZone = TimeZone.getDefault()

    private lateinit var ownerId: String
    private lateinit var calendarId: String

    @Before
    fun setUp() {
        // The device's zone: the end stays in it while the start moves to the zone picked
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Joda keeps its own default zone apart from java.util's, so both are set to UTC.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        // The nanoTime suffix gives each test a new account, so userIdByEmail resolves this test's
        // user.
        val email = "edit-${System.nanoTime()}@example.org"
        signOutEarlierUser()
        Host.signIn(email)
        // The calendar is added on the server, then fetchMyCalendars pulls it into the local
        // repository. The edit screen opened later with calendarId relies on that.
        ownerId = server.userIdByEmail(email)
        calendarId = server.addCalendar(ownerId, "Choir ${System.nanoTime()}", "public")
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
    }

    @After
    fun tearDown() {
        // Both defaults are global to the JVM, so leaving UTC in place would change every later
        // test.
        TimeZone.setDefault(deviceZone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(deviceZone))
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The app keeps one session a JVM (SessionManager is a singleton): an earlier test's user is
     * signed out first, as the app's logout does it.
     */
    private fun signOutEarlierUser() {
        Host.start()
        ApplicationProvider.getApplicationContext<BaseApp>()
        // With no session there is nothing to log out.
        if (runBlocking { userRepository.getSessionAccount() } == null) return
        var done = false
        // logout reports completion through its callback, so the flag is polled for up to 30 s
        // until it is set.
        userRepository.logout(true) { done = true }
        host.runUntil(30_000) { if (done) Unit else null }
    }

    /**
     * With no eventId the intent asks for a new event; otherwise it opens the stored one. Either
     * way it uses the calendar from setUp.
     */
    private fun editScreen(eventId: String? = null): ActivityController<EditEventActivity> {
        val intent = Intent(app, EditEventActivity::class.java)
            .putExtra(EditEventActivity.CALENDAR_ID_INTENT_KEY, calendarId)
        if (eventId == null) intent.putExtra(EditEventActivity.CREATE_NEW_EVENT_INTENT_KEY, true)
        else intent.putExtra(EditEventActivity.EVENT_ID_INTENT_KEY, eventId)
        // setup() takes the activity through create, start and resume; the settle lets its loading
        // finish before views are touched.
        return Robolectric.buildActivity(EditEventActivity::class.java, intent).setup().also { host.settle(500) }
    }

    private fun binding(screen: EditEventActivity) = screen.dataBinding as ActivityEditEventBinding

    /** The screen [parent] started for a result: shown, driven, and its result handed back. */
    private fun <T : Activity> child(parent: Activity, cls: Class<T>, drive: (T) -> Unit) {
        // Takes the last activity the parent started for a result; the assert checks that the
        // click opened the expected screen.
        val started = shadowOf(parent).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        // Built from the started intent, so the child sees the extras the parent put on it.
        val controller = Robolectric.buildActivity(cls, started.intent).setup()
        host.settle(300)
        drive(controller.get())
        // Each drive block ends with the click that finishes the child, so this waits for that to
        // take effect.
        host.runUntil(30_000) { if (controller.get().isFinishing) Unit else null }
        val result = shadowOf(controller.get())
        // Delivers the child's result code and data to the parent's onActivityResult, matched by
        // the original intent.
        shadowOf(parent).receiveResult(started.intent, result.resultCode, result.resultIntent)
        controller.pause().stop().destroy()
        host.settle(300)
    }

    /**
     * Robolectric's most recently shown dialog, so callers click the opening control just before.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun chooseInDialog(position: Int) {
        // The screens show either AppCompat or framework list dialogs, so both are handled;
        // anything else stops the test.
        val list = when (val dialog = latestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.listView
            is android.app.AlertDialog -> dialog.listView
            else -> error("no list in $dialog")
        }
        // Clicking a view built by the adapter fires the dialog's item listener as a tap would.
        // position counts entries in displayed order.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        host.settle(300)
    }

    private fun confirmDialog() {
        // DatePickerDialog and TimePickerDialog extend android.app.AlertDialog, so the second
        // branch confirms the pickers. A dialog of any other type is left unclicked.
        when (val dialog = latestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        host.settle(500)
    }

    /**
     * month is 1-based here while DatePicker's is 0-based, hence month - 1: March, 3, is sent as
     * 2.
     */
    private fun pickDate(button: View, year: Int, month: Int, day: Int) {
        button.performClick()
        (latestDialog() as DatePickerDialog).apply { updateDate(year, month - 1, day) }
        confirmDialog()
    }

    private fun pickTime(button: View, hour: Int, minute: Int) {
        // hour is on the 24-hour clock, as TimePickerDialog.updateTime takes it.
        button.performClick()
        (latestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
        confirmDialog()
    }

    /** The zone [id] found by its city on the time-zone screen that [button] opens. */
    private fun pickZone(screen: EditEventActivity, button: View, id: String) {
        button.performClick()
        child(screen, SearchTimezoneActivity::class.java) { search ->
            val field = search.findViewById<Toolbar>(R.id.toolbar)!!.let { bar ->
                (0 until bar.childCount).map(bar::getChildAt).first { it is SearchView } as SearchView
            }
            // The search runs on the city part of the id: "Asia/Tokyo" searches "Tokyo".
            field.setQuery(id.substringAfter('/'), false)
            val list = search.findViewById<RecyclerView>(R.id.recycler_view_timezones)!!
            // The list fills asynchronously, so this waits until a row shows the full id before
            // clicking it.
            host.runUntil(10_000) { texts(list).takeIf { id in it } }
            (0 until list.childCount).map(list::getChildAt).first { id in texts(it) }.performClick()
            host.settle(300)
            // The menu action finishes the screen with the chosen zone, which child then passes
            // back.
            shadowOf(search).clickMenuItem(R.id.save_timezone)
        }
    }

    private fun save(screen: EditEventActivity) {
        // The activity finishes only after the save completes, so callers still wait on
        // isFinishing.
        shadowOf(screen).clickMenuItem(R.id.save_event)
        host.settle(500)
    }

    /**
     * Parsing keeps the offset in the string. The tests compare with isEqual, which compares
     * instants, so a different zone on the same instant still matches.
     */
    private fun instant(iso: String) = DateTime.parse(iso)

    /** Created through the screen, as the first test does, with a name and times only. */
    private fun createdEvent(name: String): String {
        // 10:00–12:00 on 1 March 2027, read in the UTC default zone.
        val screen = editScreen().get()
        binding(screen).editTextEventName.setText(name)
        pickDate(binding(screen).editEventStartDate, 2027, 3, 1)
        pickTime(binding(screen).editEventStartTime, 10, 0)
        pickTime(binding(screen).editEventEndTime, 12, 0)
        save(screen)
        host.runUntil(30_000) { if (screen.isFinishing) Unit else null }
        // A missing id throws here and fails the calling test.
        return shadowOf(screen).resultIntent.getStringExtra(EditEventActivity.NEWLY_CREATED_EVENT_ID_KEY)!!
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    fun ownerCreatesAnEventWithEveryFieldAndFindsIt() {
        // The suffix keeps the place name unique, so the autocomplete finds exactly one match.
        val hall = "Hall ${System.nanoTime() % 100000}"
        // 13.40 comes back from the server as "13.4" in the coordinates string.
        server.addPlace(hall, "1 Market Square, Springfield", 52.52, 13.40)
        val screen = editScreen().get()
        val b = binding(screen)

        b.editTextEventName.setText("Spring concert")
        pickDate(b.editEventStartDate, 2027, 3, 1)
        pickTime(b.editEventStartTime, 10, 0)
        pickTime(b.editEventEndTime, 12, 0)

        // Picked after the times, so 10:00 is kept as Tokyo wall-clock time while the end stays
        // 12:00 UTC.
        pickZone(screen, b.editEventStartTimezone, "Asia/Tokyo")

        b.editEventReminder.performClick()
        // Index 2 of the reminder choices, which the server later reports as a fireInterval of
        // 900.
        chooseInDialog(2)
        b.editEventRecurrence.performClick()
        chooseInDialog(2) // weekly, on the start's day

        b.editEventLocation.performClick()
        child(screen, SelectLocationActivity::class.java) { picker ->
            val search = picker.findViewById<AutoCompleteTextView>(R.id.place_autocomplete_fragment)!!
            // typed letter by letter, as the field searches on each change
            hall.forEach { search.append(it.toString()) }
            // Waits for a single suggestion naming the hall; clicking position 0 then selects it.
            host.runUntil(10_000) { search.adapter.takeIf { it.count == 1 && hall in it.getItem(0).toString() } }
            search.onItemClickListener.onItemClick(null, null, 0, 0)
            // The label shows the name only once the place has been resolved, so confirming
            // earlier could return no place.
            host.runUntil(10_000) { picker.findViewById<TextView>(R.id.location_label)!!.text.toString().takeIf { it == hall } }
            shadowOf(picker).clickMenuItem(R.id.btn_confirm)
        }

        b.editEventKeywords.performClick()
        child(screen, EditEventTagsActivity::class.java) { tags ->
            val t = tags.dataBinding as ActivityEditEventTagsBinding
            // Each keyword is typed, then added with the button; the saved tags keep this order.
            listOf("choir", "spring").forEach {
                t.editAddKeyword.setText(it)
                t.btnAddKeyword.performClick()
            }
            shadowOf(tags).clickMenuItem(R.id.btn_confirm)
        }

        b.editEventAdvancedDescription.performClick()
        child(screen, EditEventAdvancedDescriptionActivity::class.java) { editor ->
            val d = editor.dataBinding as ActivityEditEventAdvancedDescriptionBinding
            // The provider is scoped to the editor, so this is the same view model the activity
            // uses, and it is polled below for uploadInProgress.
            val model = ViewModelProvider(editor).get(EditEventAdvancedDescriptionViewModel::class.java)
            // The fab opens the element choices, and elementText adds a text item to the list.
            d.fab.performClick()
            d.elementText.performClick()
            host.settle(300)
            texts(d.recyclerViewEditAdvancedDescription)
            val list = d.recyclerViewEditAdvancedDescription
            (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) }
                .filterIsInstance<EditAdvancedDescriptionTextBinding>().single().input.setText("Bring a torch")

            // the gallery gives a picture
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            // The media element shows a dialog whose choose_picture entry starts the gallery for a
            // result.
            d.fab.performClick()
            d.elementMedia.performClick()
            latestDialog().findViewById<View>(R.id.choose_picture)!!.performClick()
            val gallery = shadowOf(editor).nextStartedActivityForResult
            // 3000×2000 exceeds the 1920 limit, so scaling applies: 3000→1920 and 2000×1920/3000 =
            // 1280.
            val picture = File(app.cacheDir, "poster.png").apply {
                outputStream().use { Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // Keys present before the pick, so the set difference is this picture's upload.
            val earlierUploads = server.uploadKeys()
            shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // Waits both for the new key and for the model to report no upload in progress.
            host.runUntil(30_000) { if ((server.uploadKeys() - earlierUploads).isNotEmpty() && !model.uploadInProgress()) Unit else null }
            // sent as a JPEG scaled down to 1920 on its longer side
            val sent = server.upload((server.uploadKeys() - earlierUploads).single())
            // FF D8 is the JPEG start-of-image marker; `and 0xFF` turns signed bytes into 0–255.
            assertEquals(listOf(0xFF, 0xD8), sent.take(2).map { it.toInt() and 0xFF })
            // inJustDecodeBounds reads width and height without decoding the pixels.
            val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(sent, 0, sent.size, it) }
            assertEquals(listOf(1920, 1280), listOf(size.outWidth, size.outHeight))
            // This save returns the description items to the edit screen.
            shadowOf(editor).clickMenuItem(R.id.save_event)
        }

        save(screen)
        host.runUntil(30_000) { if (screen.isFinishing) Unit else null }
        val eventId = shadowOf(screen).resultIntent.getStringExtra(EditEventActivity.NEWLY_CREATED_EVENT_ID_KEY)!!

        val event = server.event(eventId)
        assertEquals("Spring concert", event["name"].asString)
        // 10:00 in Tokyo, to 12:00 in the device's zone
        assertTrue(instant(event["startDate"].asString).isEqual(DateTime(2027, 3, 1, 10, 0, DateTimeZone.forID("Asia/Tokyo"))))
        assertTrue(instant(event["endDate"].asString).isEqual(DateTime(2027, 3, 1, 12, 0, DateTimeZone.UTC)))
        assertEquals("Asia/Tokyo", event["startTimezone"].asString)
        // 10:00 Tokyo on 1 March 2027 is 01:00 UTC, still Monday, so the weekly rule's day is MO.
        assertTrue(event["recurrence"].asString.contains("FREQ=WEEKLY"))
        assertTrue(event["recurrence"].asString.contains("BYDAY=MO"))
        assertEquals(listOf("choir", "spring"), event["tags"].asJsonArray.map { it.asString })
        assertEquals(hall, event["location"].asJsonObject["name"].asString)
        assertEquals("1 Market Square, Springfield", event["location"].asJsonObject["address"].asString)
        assertEquals("52.52, 13.4", event["location"].asJsonObject["coordinates"].asString)
        val attachments = event["attachments"].asJsonArray.map { it.asJsonObject }
        // "details" entries are dropped; the rest must be the text, then the image, in that order.
        assertEquals(listOf("text", "image"), attachments.map { it["type"].asString }.filter { it != "details" })
        assertTrue(attachments.any { it["data"].asJsonObject["text"]?.asString == "Bring a torch" })
        // "15 minutes before", in seconds as the API has it
        assertEquals(900, server.reminders(eventId).single()["fireInterval"].asInt)

        // on its details
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java,
            Intent(app, EventDetailsActivity::class.java)
                .putExtra(EventDetailsActivity.CALENDAR_ID_EXTRA, calendarId)
                .putExtra(EventDetailsActivity.EVENT_ID_EXTRA, eventId)).setup()
        // Waits until the details screen shows the event's name.
        host.runUntil(30_000) { texts(details.get().window.decorView).takeIf { shown -> shown.any { "Spring concert" in it } } }
        details.pause().stop().destroy()
    }

    @Test
    fun aTagRemovedWhileTheSuggestionsShowComesBackAmongThem() {
        // Two filters are set on the calendar through the API, then refetched, so the tag screen
        // suggests from them.
        FeedTesting.asUser(ownerId, "PUT", "/calendar", """{"calendarId":"$calendarId","filters":[""" +
            """{"keyword":"choir","displayName":"Choir","enabled":true},{"keyword":"brass","displayName":"Brass","enabled":true}]}""")
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        val intent = Intent(app, EditEventTagsActivity::class.java)
            .putExtra(EditEventTagsActivity.INTENT_KEY_CURRENT_CALENDAR_ID, calendarId)
            .putStringArrayListExtra(EditEventTagsActivity.INTENT_KEY_EVENT_TAG_STRINGS, arrayListOf("choir"))
        val controller = Robolectric.buildActivity(EditEventTagsActivity::class.java, intent).setup()
        // Robolectric leaves the window hidden and unfocused; a dropdown shows only in a shown, focused one
        val root = controller.get().window.decorView.parent
        // Calls dispatchAppVisibility on the decor view's parent, the window's root, to mark the
        // window visible.
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        controller.windowFocusChanged(true)
        val t = controller.get().dataBinding as ActivityEditEventTagsBinding
        val field = t.editAddKeyword
        // null while the popup is hidden, so runUntil keeps waiting.
        fun suggestions() = (0 until field.adapter.count).map { field.adapter.getItem(it) }.takeIf { field.isPopupShowing }
        field.requestFocus()
        // Setting empty text triggers filtering, which lists every filter keyword not already a
        // tag.
        field.setText("")
        assertEquals(listOf("brass"), host.runUntil(30_000) { suggestions()?.takeIf { it.isNotEmpty() } })

        val row = t.listTags.apply { texts(this) }.getChildAt(0)
        // The first clickable view in the "choir" row is taken as its remove control.
        views(row).first { it.hasOnClickListeners() }.performClick()
        // Once removed, "choir" is offered again ahead of "brass".
        assertEquals(listOf("choir", "brass"), host.runUntil(30_000) { suggestions()?.takeIf { it.size == 2 } })
    }

    @Test
    fun zonesPickedBeforeTheTimesKeepTheEndInItsOwnZone() {
        val screen = editScreen().get()
        val b = binding(screen)
        b.editTextEventName.setText("Late call")
        // Both zones are set before any time, so each time picked is read in its own zone.
        pickZone(screen, b.editEventStartTimezone, "Asia/Kolkata")
        pickZone(screen, b.editEventEndTimezone, "America/Halifax")
        pickDate(b.editEventStartDate, 2027, 3, 1)
        pickTime(b.editEventStartTime, 21, 0)
        pickTime(b.editEventEndTime, 23, 30)

        // The end date follows the 1 March start, and each time shows as picked.
        assertEquals(listOf("21:00", "Mon, 1 Mar 2027", "23:30"),
            listOf(b.editEventStartTime, b.editEventEndDate, b.editEventEndTime).map { it.text.toString() })
        // Halifax is on AST on 1 March 2027; both abbreviations are accepted.
        assertTrue(b.editEventEndTimezone.text.toString() in setOf("AST", "ADT"))
        save(screen)
        host.runUntil(30_000) { if (screen.isFinishing) Unit else null }

        val eventId = shadowOf(screen).resultIntent.getStringExtra(EditEventActivity.NEWLY_CREATED_EVENT_ID_KEY)!!
        val event = server.event(eventId)
        // 21:00 in Kolkata is 15:30 UTC; the end, 23:30 AST at UTC-4, is 03:30 UTC on 2 March.
        assertTrue(instant(event["startDate"].asString).isEqual(DateTime(2027, 3, 1, 21, 0, DateTimeZone.forID("Asia/Kolkata"))))
        // 23:30 in Halifax, not in Kolkata
        assertTrue(instant(event["endDate"].asString).isEqual(DateTime(2027, 3, 2, 3, 30, DateTimeZone.UTC)))
        assertEquals(listOf("Asia/Kolkata", "America/Halifax"), listOf(event["startTimezone"].asString, event["endTimezone"].asString))

        // Leaving all day on the saved event puts the end an hour after the start, in Halifax
        val edit = editScreen(eventId).get()
        // Waits until the stored event is in the form before toggling.
        host.runUntil(10_000) { binding(edit).editTextEventName.text.toString().takeIf { it == "Late call" } }
        // Toggled on, then off again.
        binding(edit).toggleAllDay.performClick()
        binding(edit).toggleAllDay.performClick()
        host.settle(300)
        val start = edit.viewModel.startDateTime.dateTime!!
        // Expected from the loaded start plus one hour, shown in Halifax time.
        assertEquals(start.plusHours(1).withZone(DateTimeZone.forID("America/Halifax")).toString("HH:mm"),
            binding(edit).editEventEndTime.text.toString())
    }

    @Test
    fun ownerRenamesAndMovesAnEvent() {
        // Created for 10:00–12:00 UTC on 1 March 2027.
        val eventId = createdEvent("Rehearsal")

        val screen = editScreen(eventId).get()
        val b = binding(screen)
        host.runUntil(10_000) { b.editTextEventName.text.toString().takeIf { it == "Rehearsal" } }
        b.editTextEventName.setText("Dress rehearsal")
        // Start 10:00 becomes 14:00; the kept two hours put the end at 16:00.
        pickTime(b.editEventStartTime, 14, 0)
        save(screen)
        host.runUntil(30_000) { if (screen.isFinishing) Unit else null }

        val event = server.event(eventId)
        assertEquals("Dress rehearsal", event["name"].asString)
        // the duration is kept
        assertTrue(instant(event["startDate"].asString).isEqual(DateTime(2027, 3, 1, 14, 0, DateTimeZone.UTC)))
        assertTrue(instant(event["endDate"].asString).isEqual(DateTime(2027, 3, 1, 16, 0, DateTimeZone.UTC)))
    }

    @Test
    fun aReminderSetElsewhereOutsideTheChoicesIsKeptWhenTheEventIsSaved() {
        val eventId = createdEvent("Sectional")
        // the owner's other device sets 10 minutes, which the screen does not offer
        FeedTesting.asUser(ownerId, "POST", "/reminder", """{"eventId":"$eventId","isPersonal":false,"fireInterval":600,"status":true}""")
        // The forced sync brings the new reminder into the local database, which the next line
        // waits for.
        ForcedEventsSyncWorker.enqueue(calendarId, true)
        host.runUntil(30_000) { runBlocking(Dispatchers.IO) { reminderRepository.getDbReminders(eventId) }?.takeIf { it.isNotEmpty() } }

        val screen = editScreen(eventId).get()
        host.runUntil(10_000) { binding(screen).editTextEventName.text.toString().takeIf { it == "Sectional" } }
        binding(screen).editTextEventName.setText("Sectional rehearsal")
        save(screen)
        host.runUntil(30_000) { if (screen.isFinishing) Unit else null }

        // Still the single 600 s reminder, not replaced by one of the screen's choices.
        assertEquals(600, server.reminders(eventId).single()["fireInterval"].asInt)
    }

    @Test
    fun ownerDeletesAnEvent() {
        val eventId = createdEvent("Cancelled gig")

        val screen = editScreen(eventId).get()
        host.settle(500)
        // Called on the activity directly; confirmDialog then accepts the deletion prompt.
        screen.onDeleteEventClick()
        confirmDialog()
        host.runUntil(30_000) { if (screen.isFinishing) Unit else null }

        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra(EditEventActivity.EVENT_IS_DELETED_KEY, false))
        // The event can still be read from the server, with its last action marked as a delete.
        assertEquals("delete", server.event(eventId)["lastActionType"].asString)
    }

    @Test
    fun anEndBeforeTheStartShowsItsMessageAndIsNotTaken() {
        val screen = editScreen().get()
        val b = binding(screen)
        pickTime(b.editEventStartTime, 10, 0)
        // The end the screen holds before the refused pick, compared below.
        val end = screen.viewModel.endDateTime.dateTime

        // 09:00 is before the 10:00 start.
        pickTime(b.editEventEndTime, 9, 0)

        assertEquals(screen.getString(R.string.end_date_before_start_date), ShadowToast.getTextOfLatestToast())
        // The refused pick leaves the end as it was, and the flag marks the end as wrong.
        assertEquals(end, screen.viewModel.endDateTime.dateTime)
        assertEquals(true, screen.viewModel.isEndDateTimeWrong.get())
    }

    /**
     * The first commit's view model saves a blank name as "New event" (its comment says so), so the
     * screen itself never reaches the use cases' NameIsMandatory; the use case still refuses a
     * nameless body before anything reaches the server, and the screen shows that error's message.
     */
    @Test
    fun aBlankNameIsSavedAsNewEvent() {
        val screen = editScreen().get()
        binding(screen).editTextEventName.setText("  ")
        // Only the date is picked; the screen's default times are used.
        pickDate(binding(screen).editEventStartDate, 2027, 4, 5)
        save(screen)
        host.runUntil(30_000) { if (screen.isFinishing) Unit else null }

        val eventId = shadowOf(screen).resultIntent.getStringExtra(EditEventActivity.NEWLY_CREATED_EVENT_ID_KEY)!!
        assertEquals(screen.getString(R.string.new_event), server.event(eventId)["name"].asString)
        // The save shows no toast.
        assertFalse(ShadowToast.shownToastCount() > 0)
    }
}
