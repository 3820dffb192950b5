/*
 * Tests how chat is reached for a signed-in user: from a calendar's details, from another user's
 * profile, from calendar links in a conversation, and by push registration after login. The first
 * two paths start MainActivity, and chatUrl waits until the Chat tab's web view has loaded a URL.
 * conversationIn takes the conversation id from that URL, and the test compares it with the
 * server's records. The link test feeds URLs straight to ChatFragment.onUpdatedHistory and checks
 * which screen opens.
 */
package com.calravex.calravex.chat

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.R
import com.calravex.calravex.activity.FeedTesting.button
import com.calravex.calravex.activity.FeedTesting.openMain
import com.calravex.calravex.activity.FeedTesting.otherUser
import com.calravex.calravex.activity.FeedTesting.selectTab
import com.calravex.calravex.activity.FeedTesting.shownTab
import com.calravex.calravex.activity.FeedTesting.signIn
import com.calravex.calravex.start.texts
import com.calravex.calravex.activity.FeedTesting.unique
import com.calravex.calravex.calendar.activities.CalendarDetailsActivity
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.fragments.CalendarsNavigatorFragment
import com.calravex.calravex.calendar.people.ui.activity.PeopleActivity
import com.calravex.calravex.chat.ui.fragment.ChatFragment
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.profile.others.ui.OtherUserProfileActivity
import com.calravex.calravex.start.Host
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * Chat for a signed-in user against the stand-in server: a calendar's chat and a chat with another
 * user open the Chat tab on their conversation, calendar links inside a conversation, and the chat
 * push registration after login.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private val server = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The Chat tab the app shows, once its web view has loaded a page of the chat host. */
    private fun chatUrl(main: MainActivity): String = host.runUntil(20_000) {
        (shownTab(main) as? ChatFragment)?.view?.findViewById<WebView>(R.id.web_view_chat)
            ?.let { shadowOf(it).lastLoadedUrl }
    }

    /**
     * Example: ".../conversations/ab12?loginToken=x" gives "ab12". The id must be followed by '?',
     * so the list URL "/conversations/?..." does not match, and the !! then throws.
     */
    private fun conversationIn(url: String) = Regex("/conversations/([a-z0-9]+)\\?").find(url)!!.groupValues[1]

    @Test
    fun calendarChatOpensTheChatTabOnItsConversation() {
        val me = signIn("Nia Chatter")
        val owner = otherUser("Otto Owner")
        val name = unique("Bird Watch ")
        val calendar = server.addCalendar(owner, name, "public")
        // Following the public calendar is part of this test's setup before the calendar's chat is
        // opened.
        server.follow(me, calendar)

        val intent = Intent(app, CalendarDetailsActivity::class.java).putExtra("calendarId", calendar)
        val activity = Robolectric.buildActivity(CalendarDetailsActivity::class.java, intent).setup().get()
        // Waits until the header shows the calendar's name, meaning the details have loaded before
        // the chat item is chosen.
        val details = host.runUntil(20_000) {
            activity.supportFragmentManager.fragments.filterIsInstance<CalendarDetailsFragment>().firstOrNull()
                ?.takeIf { it.view?.findViewById<TextView>(R.id.header_title_label)?.text?.toString() == name }
        }
        // Choosing the chat item starts MainActivity, which host.next returns.
        details.onOptionsItemSelected(RoboMenuItem(R.id.chat))

        val main = host.next() as MainActivity
        val url = chatUrl(main)
        val conversation = conversationIn(url)
        // The link is checked both ways: the calendar names the conversation as its chatId, and
        // the conversation names the calendar.
        assertEquals(conversation, server.calendar(calendar).get("chatId").asString)
        assertEquals(calendar, server.conversation(conversation).get("calendarId").asString)
        // The URL carries the user's login token and ends with the user's id.
        assertTrue(url.startsWith(server.url() + "/conversations/$conversation?loginToken=") && url.endsWith("&userId=$me"))

        // Back inside a conversation goes to the conversation list.
        main.onBackPressed()
        // After back, the web view must load the list URL, which has no conversation id before
        // '?'.
        host.runUntil(10_000) { chatUrl(main).takeIf { it.startsWith(server.url() + "/conversations/?loginToken=") } }
    }

    @Test
    fun chatFromAnotherUsersProfileOpensOurConversation() {
        val me = signIn("Pia Profile")
        val other = otherUser("Quin Other")
        val intent = Intent(app, OtherUserProfileActivity::class.java).putExtra("userId", other)
        val profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java, intent).setup().get()
        host.runUntil(20_000) { texts(profile.window.decorView).takeIf { "Quin Other" in it } }

        button(profile.window.decorView, "Start chat").performClick()

        val main = host.next() as MainActivity
        val conversation = conversationIn(chatUrl(main))
        // The conversation's users are compared in sorted order, so the test does not depend on
        // the server's ordering.
        assertEquals(listOf(me, other).sorted(), server.conversation(conversation).getAsJsonArray("users").map { it.asString })
    }

    @Test
    fun calendarLinkInAConversationOpensPeopleOrTheCalendarsDetails() {
        val me = signIn("Rae Linker")
        val owner = otherUser("Sol Owner")
        val shared = server.addCalendar(owner, unique("Choir "), "private")
        val viewed = server.addCalendar(owner, unique("Band "), "private")
        // The two memberships differ only in the third flag; below, "shared" opens People and
        // "viewed" opens details.
        server.addMember(shared, me, false, false, true)
        server.addMember(viewed, me, false, false, false)
        val main = host.openMain(me)
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() }
        // Waits until both calendar links are stored locally, so the chat's handling can look them
        // up.
        host.runUntil(20_000) {
            runBlocking { listOf(shared, viewed).all { calendarRepository.getCalendarLink(it) != null } }.takeIf { it }
        }
        // Tab 2 is selected so that shownTab returns the ChatFragment.
        host.selectTab(main, 2)
        val chat = shownTab(main) as ChatFragment

        // A calendar I may not share: its details, in the Calendars tab.
        chat.onUpdatedHistory("${server.url()}/conversations/abc?calendarId=$viewed")
        // The link to "viewed" should move the main screen to the Calendars tab with a
        // CalendarDetailsFragment inside it.
        val details = host.runUntil(20_000) {
            (shownTab(main) as? CalendarsNavigatorFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<CalendarDetailsFragment>()?.firstOrNull()
        }
        // The details fragment receives the calendar through its "calendarId" argument.
        assertEquals(viewed, details.requireArguments().getString("calendarId"))

        // A calendar I may share: its People screen.
        host.selectTab(main, 2)
        chat.onUpdatedHistory("${server.url()}/conversations/abc?calendarId=$shared")
        val people = host.next() as PeopleActivity
        // PeopleActivity receives the calendar id under "calendar_id_intent_key".
        assertEquals(shared, people.intent.getStringExtra("calendar_id_intent_key"))
    }

    @Test
    fun chatPushTokenIsRegisteredAfterLogin() {
        val me = signIn("Tea Token")
        host.openMain(me)
        // Reads the token from FirebaseInstanceId; the !! assumes the result is already there.
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        // Passes only once the server lists exactly this one token as the user's chat device.
        host.runUntil(20_000) { server.chatDevices(me).takeIf { it == listOf(token) } }
    }
}
