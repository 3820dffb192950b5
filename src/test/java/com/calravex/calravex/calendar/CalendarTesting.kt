package com.calravex.calravex.calendar

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.calravex.calravex.R
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.fragments.CalendarFoldersFragment
import com.calravex.calravex.calendar.fragments.CalendarsNavigatorFragment
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.calravex.calravex.start.views
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Small helpers of the calendar tests: unique names, a signed-in user. */
internal object CalendarTesting {
    private val counter = AtomicInteger()

    fun unique(word: String) = "$word${System.nanoTime() % 1_000_000}x${counter.incrementAndGet()}"

    /** The app as a device starts it (see Host.start). Call before anything touches the application. */
    fun freshApp(): BaseApp {
        Host.start()
        return ApplicationProvider.getApplicationContext()
    }

    /** Registers and logs in through the app (on a fresh app); returns the user's id on the server. */
    fun signIn(name: String): String {
        freshApp()
        val email = "${unique(name)}@example.org"
        Host.signIn(email, name = name)
        return Host.server.userIdByEmail(email)
    }
}

/**
 * The Calendars tab of the main screen as the user meets it: the folders' pages (Explore, My
 * calendars, the organisation's), the calendar cards, the screens the tab opens and their menus.
 */
internal class CalendarsTab(private val host: Host) {
    lateinit var calendars: CalendarsNavigatorFragment
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The app from its launcher to its Calendars tab, with the folders' tabs shown. */
    fun openCalendars() {
        host.launch(SplashActivity::class.java)
        val main = host.next() as MainActivity
        calendars = main.supportFragmentManager.fragments.filterIsInstance<CalendarsNavigatorFragment>().single()
        host.runUntil(20_000) { pager() }
    }

    fun shown(): Fragment? = calendars.childFragmentManager.findFragmentById(R.id.discover_frame_layout)

    fun pager() = (shown() as? CalendarFoldersFragment)?.view
        ?.findViewById<ViewPager>(R.id.calendarsViewPager)?.takeIf { it.adapter != null }

    /** Swipes the folders to the tab of that title; its page's view. */
    fun tab(title: String): View {
        val pager = pager()!!
        pager.currentItem = (0 until pager.adapter!!.count).single { pager.adapter!!.getPageTitle(it) == title }
        host.settle(300)
        val folders = shown() as CalendarFoldersFragment
        return folders.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!.requireView()
    }

    /** The calendar card the list shows with that name, once shown: the list scrolled to it (or on down). */
    fun card(page: View, name: String): View = host.runUntil(20_000) {
        val list = views(page).filterIsInstance<RecyclerView>().single()
        val items = (list.adapter as PagedListAdapter<*, *>).currentList?.snapshot().orEmpty()
        val at = items.indexOfFirst { (it as Calendar).name == name }
        list.scrollToPosition(if (at >= 0) at else items.size - 1)
        views(list).firstOrNull { it.hasOnClickListeners() && it.isShown && name in texts(it) }
    }

    /** Whether the page's list holds a calendar of that name (shown or further down). */
    fun lists(page: View, name: String) = views(page).filterIsInstance<RecyclerView>().single()
        .let { (it.adapter as PagedListAdapter<*, *>).currentList?.snapshot().orEmpty() }.any { (it as Calendar).name == name }

    /** Opens the calendar from its card; the details screen once it shows the calendar. */
    fun open(page: View, name: String): CalendarDetailsFragment {
        card(page, name).performClick()
        return host.runUntil(20_000) {
            (shown() as? CalendarDetailsFragment)?.takeIf { it.view?.let { v -> name in texts(v) } == true }
        }
    }

    /** Chooses the item in the screen's toolbar menu, once the menu shows it. */
    fun choose(screen: Fragment, itemId: Int) {
        val menu = screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu
        host.runUntil(20_000) { menu.findItem(itemId)?.takeIf { it.isVisible } }
        menu.performIdentifierAction(itemId, 0)
    }

    /** The screen the app starts next, in front of the Calendars tab (which stays under it). */
    fun <T : Activity> started(cls: Class<T>): T {
        val intent = host.runUntil(10_000) { shadowOf(app).nextStartedActivity }
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The finished screen's result, back to the Calendars tab that started it. */
    fun returnResult(screen: Activity) {
        host.runUntil(20_000) { screen.isFinishing.takeIf { it } }
        shadowOf(calendars.requireActivity()).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        host.settle(300)
    }

    /** Swipes the folders to the tab of that title; its page's view. */
    fun tab(@StringRes title: Int): View = tab(app.getString(title))

    /** Back, as the user presses it. */
    fun back() = calendars.requireActivity().onBackPressed()
}
