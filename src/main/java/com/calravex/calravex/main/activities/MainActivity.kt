/*
 * Hosts the app's main screen: a four-tab bottom navigation bar whose fragments come from a
 * BottomNavFragmentManager, plus routing of launch intents, notifications and Router requests to
 * the right tab. Tab order lives in menuItemList. Each menu item id is its list position plus one,
 * and every lookup from a tab id to a position goes through getIndex on that list. Badge LiveData
 * from MainViewModel swaps tab icons, onStart uploads the push token and may ask for location
 * permission, and some permission and activity results are handed to the chat or profile tab
 * fragment. Coroutines run on the main dispatcher under a job that onDestroy cancels.
 */
package com.calravex.calravex.main.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.R
import com.calravex.calravex.activity.isActivityNotification
import com.calravex.calravex.activity.isCalendarNotification
import com.calravex.calravex.activity.isChatNotification
import com.calravex.calravex.activity.isEventNotification
import com.calravex.calravex.activity.isLiveStreamStartedNotification
import com.calravex.calravex.activity.ui.ActivityListFragment
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.explore.ui.fragment.GuestExploreFragment
import com.calravex.calravex.calendar.fragments.CalendarFoldersFragment
import com.calravex.calravex.calendar.fragments.CalendarsNavigatorFragment
import com.calravex.calravex.chat.ui.fragment.ChatFragment
import com.calravex.calravex.common.activity.BottomNavActivity
import com.calravex.calravex.common.dependencies.getRouter
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.fragment.BottomNavFragmentManager
import com.calravex.calravex.common.navigation.Navigator
import com.calravex.calravex.common.navigation.Router
import com.calravex.calravex.common.ui.webview.AdvancedWebView
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType
import com.calravex.calravex.common.ui.wrapper.factory.getContentWrapper
import com.calravex.calravex.common.utils.extensions.getView
import com.calravex.calravex.common.utils.extensions.internetConnectionLost
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.common.utils.extensions.tintBottomNavItem
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.profile.ProfileNavigatorFragment
import com.calravex.calravex.profile.UILifecycleListener
import com.calravex.calravex.profile.edit.ui.EditMyProfileFragment
import com.calravex.calravex.profile.own.ui.MyProfileFragment
import com.calravex.calravex.user.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Serves as the Navigator that the Router continues from, and as its own CoroutineScope for the
 * account settings upload.
 */
class MainActivity : BottomNavActivity(), Navigator, CoroutineScope {

    companion object {

        /**
         * Pairs a display label with a tab id. The id picks the icon and fragment, while the
         * entry's position in menuItemList sets the order on the bar.
         */
        data class MenuItemModel(val tabLabel: String, val tabId: Int)

        /**
         * Tab ids are identifiers, not positions: ChatTabId 4 sits at list position 1. EventTabId
         * has no entry in menuItemList, so it is only used by getBottomBarIcon.
         */
        const val CalendarsTabId = 0
        const val ChatTabId = 4
        const val EventTabId = 2
        const val ActivityTabId = 3
        const val ProfileTabId = 5

        /**
         * Bundle key under which onSaveInstanceState stores the selected menu item id.
         */
        const val SELECTED_TAB_ITEM = "tabItemId"
        const val REQUEST_CODE_PERMISSION_ACCESS_LOCATION = 1
    }

    // All menu items of bottom nav - will handle positions of bottom nav fragments
    private val menuItemList: MutableList<MenuItemModel> by lazy {
        // The order of the assignments below fixes the tab order: Calendars, Chat, Activity,
        // Profile. Labels are uppercased with the default locale, and filterNotNull only drops
        // slots left unfilled.
        val menuItems = arrayOfNulls<MenuItemModel>(4)
        menuItems[0] = MenuItemModel(
            getString(R.string.calendars).uppercase(Locale.getDefault()),
            CalendarsTabId
        )
        menuItems[1] = MenuItemModel(
            getString(R.string.chat).uppercase(Locale.getDefault()),
            ChatTabId
        )
        menuItems[2] = MenuItemModel(
            getString(R.string.activity).uppercase(Locale.getDefault()),
            ActivityTabId)
        menuItems[3] = MenuItemModel(
            getString(R.string.profile_tab_title).uppercase(Locale.getDefault()),
            ProfileTabId
        )
        menuItems
            .filterNotNull()
            .toMutableList() }

    /**
     * Assigned in onCreate. Every handler that uses it relies on onCreate having run first.
     */
    private lateinit var mBottomNavFragmentManager: BottomNavFragmentManager
    private var sessionManager: SessionManager? = null

    /**
     * Declared var so that onStart can replace a cancelled job.
     */
    private var job: CompletableJob = Job()
    /**
     * The getter rebuilds the context on each access, so coroutines launched after the job is
     * replaced attach to the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private lateinit var viewModel: MainViewModel
    private var locationPermissionData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        sessionManager = SessionManager.getInstance(application)
        // Registers this activity with the Router before the replace and handleIntent routes
        // further down push anything.
        getRouter().continueFromNavigator(this)
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        // getItem maps a position back to a fragment by comparing it with the position of each tab
        // id. A position that matches none of the four falls back to GuestExploreFragment.
        mBottomNavFragmentManager = object : BottomNavFragmentManager(findViewById<FrameLayout>(R.id.frame_layout_main)!!, supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                if (position == menuItemList.getIndex(tabId = CalendarsTabId)) {
                    return CalendarsNavigatorFragment.newInstance()
                }

                if (position == menuItemList.getIndex(tabId = ChatTabId)) {
                    return ChatFragment.newInstance()
                }

                if (position == menuItemList.getIndex(tabId = ActivityTabId)) {
                    return ActivityListFragment.newInstance()
                }

                return if (position == menuItemList.getIndex(tabId = ProfileTabId)) {
                    ProfileNavigatorFragment.newInstance()
                } else GuestExploreFragment.newInstance()
            }
        }

        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // A null tint list keeps each icon's own colours. Selection highlighting is left to
        // tintBottomNavItem, which gets a lambda that maps a position to that tab's icon.
        navigation.itemIconTintList = null
        // With a reselect listener set, BottomNavigationView skips the selected listener when the
        // current item is tapped again, so a reselect never swaps fragments.
        navigation.setOnNavigationItemReselectedListener { Unit }
        // Menu ids are index + 1; for example, Profile at index 3 gets id 4. The selected listener
        // subtracts 1 to recover the position.
        menuItemList.forEachIndexed { index, item ->
            navigation.menu.add(0, index + 1, 0, item.tabLabel).setCheckable(true).setIcon(getBottomBarIcon(item.tabId))
        }

        navigation.setOnNavigationItemSelectedListener { item ->
            val position = item.itemId - 1
            tintBottomNavItem(navigation, position) { getBottomBarIcon(menuItemList[it].tabId) }
            // Before the swap, the Profile fragment is told it is becoming visible. The safe cast
            // makes this a no-op when the fragment is absent or is not a UILifecycleListener.
            if (position == menuItemList.getIndex(tabId = ProfileTabId)) {
                val fragmentAt = mBottomNavFragmentManager.getFragmentAt(position)
                (fragmentAt as? UILifecycleListener)?.onViewVisible()
            }
            mBottomNavFragmentManager.swapFragment(position)
            true
        }

        // Highlights position 0 (Calendars) at startup, since no selection event has fired yet.
        tintBottomNavItem(navigation, 0) { getBottomBarIcon(menuItemList[it].tabId) }
        // Starts the Calendars flow at CalendarFoldersFragment. A saved tab and the launching
        // intent are applied after this line.
        getRouter().replace(this, CalendarFoldersFragment::class, true, null)
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
        handleIntent(intent)
        // Swaps the icon at the Activity tab's menu position. This relies on menu items having
        // been added in the same order as menuItemList.
        viewModel.activityBadge.observe(this, Observer { badge ->
            val iconResId = if (badge) { R.drawable.ic_activity_badge } else { R.drawable.ic_activity
            }
            val navBar = navigation.menu.getItem(menuItemList.getIndex(ActivityTabId))
            navBar.icon = ContextCompat.getDrawable(applicationContext, iconResId)

        })
        // Same swap for the Profile tab, driven by profileBadge.
        viewModel.profileBadge.observe(this, Observer { badge ->
            val iconResId = if (badge) { R.drawable.ic_profile_circle_badge } else { R.drawable.ic_profile_circle}
            val navBar = navigation.menu.getItem(menuItemList.getIndex(ProfileTabId))
            navBar.icon = ContextCompat.getDrawable(applicationContext, iconResId)
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent, which is then routed the same way as
        // in onCreate.
        setIntent(intent)
        handleIntent(intent)
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Gives the activity a live job again if the previous one was cancelled, so that the
        // launch in syncUserSettings can run.
        if (job.isCancelled) {
            job = Job()
        }
        sessionManager?.checkAccount(this)
        syncUserSettings()

        // Drops the observer from an earlier onStart so that observers do not stack up. Any value
        // the new LiveData emits triggers a permission request.
        locationPermissionData?.removeObservers(this)
        locationPermissionData = viewModel.handleLocationPermission().also {
            it.observe(this, Observer {
                requestAccessLocationPermission()
            })
        }
    }

    override fun onRequestPermissionsResult( requestCode: Int,
                                             permissions: Array<String>,
                                             grantResults: IntArray) {
        // The location result sets the tracking preference whatever the grant outcome. Codes 2000
        // and 2001 go to the Profile tab fragment, and all other codes are ignored.
        when (requestCode) {
            REQUEST_CODE_PERMISSION_ACCESS_LOCATION -> {
                viewModel.setLocationTrackingPreference()
            }
            2000, 2001 -> {
                val fragment = mBottomNavFragmentManager.getFragmentAt(menuItemList.getIndex(ProfileTabId))
                fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job also cancels any putAccountSettings call still in flight.
        coroutineContext.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The file picker result goes to the Chat tab fragment. The avatar pick and the other
        // listed codes go to the Profile tab fragment, and anything else stops at super.
        when (requestCode) {
            AdvancedWebView.REQUEST_CODE_FILE_PICKER -> {
                val fragment = mBottomNavFragmentManager.getFragmentAt(menuItemList.getIndex(ChatTabId))
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
            EditMyProfileFragment.PICK_AVATAR_REQUEST, 203, 2003 -> {
                val fragment = mBottomNavFragmentManager.getFragmentAt(menuItemList.getIndex(ProfileTabId))
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Back is offered first to the chat fragment's own history, then to the profile navigator,
        // and only then to the default behaviour. Each lookup uses getFragmentAtIfCurrent, and the
        // safe casts yield null when no matching fragment is returned.
        val chatFragment = mBottomNavFragmentManager.getFragmentAtIfCurrent(menuItemList.getIndex(ChatTabId)) as? ChatFragment
        val webViewFragment = mBottomNavFragmentManager.getFragmentAtIfCurrent(menuItemList.getIndex(ProfileTabId)) as? ProfileNavigatorFragment
        when {
            chatFragment != null && chatFragment.canGoBack() ->
                chatFragment.goBack()
            webViewFragment != null && webViewFragment.shouldHandleBack() ->
                webViewFragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    override fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {
        // -1 means no tab. A class not listed below leaves it at -1, and the call then does
        // nothing.
        var index = -1
        when (path) {
            CalendarFoldersFragment::class, CalendarDetailsFragment::class -> {
                index = menuItemList.getIndex(tabId = CalendarsTabId)
            }
            // EventDetailsActivity selects the Calendars tab. Opening it is left to that tab's
            // fragment, if that fragment is a Navigator.
            EventDetailsActivity::class -> {
                index = menuItemList.getIndex(tabId = CalendarsTabId)
            }
            ChatFragment::class ->
                index = menuItemList.getIndex(tabId = ChatTabId)
            ActivityListFragment::class ->
                index = menuItemList.getIndex(tabId = ActivityTabId)
            MyProfileFragment::class, EditMyProfileFragment::class ->
                index = menuItemList.getIndex(tabId = ProfileTabId)
        }
        if (index >= 0) {
            // selectedItemId expects a menu id, so the position gets +1.
            findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = index + 1
            // The fragment returned by the swap receives the same path, route and options to
            // finish the navigation inside the tab.
            val fragment = mBottomNavFragmentManager.swapFragment(index)
            (fragment as? Navigator)?.navigateTo(path, pendingRoute, options)
        }
    }

    /**
     * Both overloads wrap the content in the bottom nav bar wrapper from getContentWrapper.
     */
    override fun getContentView(view: View): View? {
        return getContentWrapper(ContentViewWrapperType.BOTTOM_NAV_BAR).wrapContentView(this, view)
    }

    override fun getContentView(layoutResID: Int): View? {
        return getContentWrapper(ContentViewWrapperType.BOTTOM_NAV_BAR).wrapContentView(this, layoutResID)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // The saved value is already a menu id from onSaveInstanceState, so it is assigned without
        // conversion.
        findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = savedInstanceState.getInt(SELECTED_TAB_ITEM)
    }

    @DrawableRes
    private fun getBottomBarIcon(position: Int): Int {
        val profileIcon = if (viewModel.profileBadge.value == true) { R.drawable.ic_profile_circle_badge
        } else { R.drawable.ic_profile_circle
        }

        val activityIcon = if (viewModel.activityBadge.value == true) { R.drawable.ic_activity_badge
        } else { R.drawable.ic_activity
        }

        return when(position) {
            CalendarsTabId -> R.drawable.ic_calendars_btm
            EventTabId -> R.drawable.ic_events_btm
            ActivityTabId -> activityIcon
            ChatTabId -> R.drawable.ic_chat_bubble
            ProfileTabId -> profileIcon
            else -> R.drawable.ic_calendars_btm
        }
    }

    private fun handleIntent(intent: Intent?) {
        // Priority order: the chat flag, then the ticket flag, then an explicit route_target
        // class, and otherwise the notification extras. Only the first case that matches runs.
        val chatFlow = intent?.getBooleanExtra("redirectToChatFlow", false) ?: false
        val getEventTicketFlow = intent?.getBooleanExtra("getEventTicketFlow", false) ?: false
        val targetClass = intent?.extras?.get("route_target") as? Class<*>
        when {
            chatFlow -> {
                getRouter().push(this, ChatFragment::class)
            }
            getEventTicketFlow -> {
                routeFromGetTicketFlowToEventDetails(intent?.getStringExtra("eventId"), intent?.getStringExtra("calendarId"))
            }
            targetClass != null -> {
                // The !! holds because targetClass can only be non-null when intent is non-null.
                // All extras are copied into the route's bundle.
                getRouter().push(this, targetClass.kotlin) { bundle ->
                    bundle.putAll(intent!!.extras)
                }
            }
            else -> {
                navigateFromNotification(intent)
            }
        }
    }

    /**
     * Registers the FCM token in the account settings of the signed-in user
     * and registers the device for chat.
     */
    private fun syncUserSettings() {
        // When offline, a snackbar is shown and both token uploads are skipped until a later
        // onStart succeeds.
        if (getView(this).internetConnectionLost()) {
            makeLongSnackbar(this, getString(R.string.app_start_network_error)).show()
            return
        }

        // userId is read before the asynchronous token request. A null userId skips only the
        // account settings upload.
        val userId = sessionManager?.accountUserId
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (userId != null) {
                    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                        makeShortSnackbar(this,
                            getString(R.string.notification_network_error)).show()
                    }
                    launch(exceptionHandler) {
                        // A null token ends the coroutine without uploading. Any exception reaches
                        // the handler above and shows a short snackbar.
                        getUserRepository().putAccountSettings(userId, task.result?.token ?: return@launch)
                    }
                }
                // Chat device registration runs whenever the token task succeeds, even with no
                // signed-in user, and may receive a null token.
                viewModel.registerChatDevice(task.result?.token)
            }
        }
    }

    private fun navigateFromNotification(intent: Intent?) {
        // Only the first matching type check acts. An absent or unrecognised type causes no
        // navigation.
        val notificationType = intent?.getStringExtra("notificationType")
        when {
            isLiveStreamStartedNotification(notificationType) -> routeFromNotificationToLiveStream(intent?.extras)
            isCalendarNotification(notificationType) -> routeToCalendarTab(intent?.getStringExtra("calendarId"))
            isEventNotification(notificationType) -> routeFromNotificationToEventDetails(intent?.getStringExtra("eventId"), intent?.getStringExtra("calendarId"))
            isChatNotification(notificationType) -> routeToChatConversation(intent?.getStringExtra("conversationId"))
            isActivityNotification(notificationType) -> routeToActivityTab()
        }
    }

    /**
     * The parameter holds the intent's extras, which are copied whole, with scrollToSpecificEvent
     * added on top.
     */
    private fun routeFromNotificationToLiveStream(intent: Bundle?) {
        getRouter().push(this, EventDetailsActivity::class) { bundle ->
            bundle.putAll(intent)
            bundle.putBoolean("scrollToSpecificEvent", true)
        }
    }

    /**
     * Passes only the two ids, plus the flag that asks EventDetailsActivity to scroll to the
     * event.
     */
    private fun routeFromNotificationToEventDetails(eventId: String?, calendarId: String?) {
        getRouter().push(this, EventDetailsActivity::class) { bundle ->
            bundle.putString("eventId", eventId)
            bundle.putString("calendarId", calendarId)
            bundle.putBoolean("scrollToSpecificEvent", true)
        }
    }

    /**
     * Same ids as the notification route, but it sets getEventTicketFlow instead of the scroll
     * flag.
     */
    private fun routeFromGetTicketFlowToEventDetails(eventId: String?, calendarId: String?) {
        getRouter().push(this, EventDetailsActivity::class) { bundle ->
            bundle.putString("eventId", eventId)
            bundle.putString("calendarId", calendarId)
            bundle.putBoolean("getEventTicketFlow", true)
        } }

    /**
     * Pushes CalendarDetailsFragment, which navigateTo places in the Calendars tab.
     */
    private fun routeToCalendarTab(calendarId: String?) {
        getRouter().push(this, CalendarDetailsFragment::class) { bundle ->
            bundle.putString("calendarId", calendarId)
        }
    }

    private fun routeToActivityTab() {
        getRouter().push(this, ActivityListFragment::class)
    }

    private fun routeToChatConversation(conversationId: String?) {
        getRouter().push(this, ChatFragment::class) { bundle ->
            bundle.putString("conversationId", conversationId)
        }
    }

    /**
     * The result comes back to onRequestPermissionsResult under
     * REQUEST_CODE_PERMISSION_ACCESS_LOCATION.
     */
    private fun requestAccessLocationPermission() {
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_PERMISSION_ACCESS_LOCATION)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the menu id (position + 1), which restoreState later applies directly.
        outState.putInt(SELECTED_TAB_ITEM, findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        super.onSaveInstanceState(outState)
    }
}
