/*
 * Shows one calendar in a collapsible-toolbar screen with a two-page pager (events first,
 * description second) and drives the toolbar menu, the rating bar and navigation from the
 * calendar's data. newInstance packs the calendar id and flags into the arguments.
 * onActivityCreated gives the id to the view model, installs DetailsPagerAdapter, and starts
 * observing the detailed calendar only from the pager's finishUpdate callback. Each emission
 * passes through calendarObserver, which leaves the screen for calendars the user may not see,
 * pushes changed data to tagged pages, and refreshes the header, the rating bar and the menu. The
 * follow and share actions share one job, so a new tap cancels a pending one.
 */
package com.calravex.calravex.calendar.detail.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.calravex.calravex.R
import com.calravex.calravex.calendar.detail.CalendarDetailsViewModel
import com.calravex.calravex.calendar.detail.DetailedCalendar
import com.calravex.calravex.calendar.detail.view.CalendarDetailHeader
import com.calravex.calravex.calendar.edit.ui.activity.EditCalendarActivity
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.people.ui.activity.PeopleActivity
import com.calravex.calravex.chat.ui.fragment.ChatFragment
import com.calravex.calravex.chat.ui.model.ChatButtonViewModel
import com.calravex.calravex.common.adapter.base.TaggingStatePagerAdapter
import com.calravex.calravex.common.binding.FragmentDataBindingComponent
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.fragment.toolbar.legacy.CollapsibleToolbarFragment
import com.calravex.calravex.common.utils.extensions.roundDownToDecimals
import com.calravex.calravex.common.utils.model.AutoClearedValue
import com.calravex.calravex.databinding.FragmentCalendarDetailsBinding
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.events.edit.ui.activity.EditEventActivity
import com.calravex.calravex.events.list.EventsFragment
import com.calravex.calravex.main.activities.GuestActivity
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class CalendarDetailsFragment : CollapsibleToolbarFragment() {
    companion object {
        const val CALENDAR_ID_ARG_KEY = "calendarId"
        const val EVENT_ID_ARG_KEY = "eventId"
        const val SHOW_CHAT_ARG_KEY = "show_chat"
        const val REDIRECT_TO_DESCRIPTION_ARG_KEY = "redirect_to_description"
        /**
         * onActivityResult tells the edit flow from the create flow by these two codes, so they
         * must stay distinct.
         */
        private const val EDITING_REQUEST = 2
        const val CREATE_EVENT_REQUEST = 3

        /**
         * These indices must match the order of fragmentModelList and the branches of getItem. The
         * observer's redirect also sets the page to the literal 1, which is
         * DESCRIPTION_PAGE_INDEX.
         */
        const val EVENTS_PAGE_INDEX = 0
        const val DESCRIPTION_PAGE_INDEX = 1

        /**
         * shouldForceUpdate and isPreview are accepted but never written into the bundle. The two
         * nullable flags are stored as false when null.
         */
        fun newInstance(
            calendarId: String,
            eventToShowUid: String? = null,
            liveStreamUid: Int? = null,
            showChat: Boolean = true,
            redirectToCalendarDescription: Boolean = false,
            scrollToSpecificEvent :Boolean? = null,
            getEventTicketFlow :Boolean? = null,
            // Taken from the callers; the details are always fetched and there is no preview mode.
            shouldForceUpdate: Boolean = false,
            isPreview: Boolean = false
        ): CalendarDetailsFragment {
            val fragment = CalendarDetailsFragment()
            val args = Bundle()
            args.putString(CALENDAR_ID_ARG_KEY, calendarId)
            // A null eventToShowUid is stored as null, and navigateToEvent then returns without
            // opening anything.
            args.putString(EVENT_ID_ARG_KEY, eventToShowUid)
            // The live stream id is stored only when given. Bundle.getInt returns 0 for a missing
            // key, so navigateToEvent then passes 0.
            if (liveStreamUid!=null) args.putInt("live_stream_uid_key",liveStreamUid)
            args.putBoolean(SHOW_CHAT_ARG_KEY, showChat)
            args.putBoolean(REDIRECT_TO_DESCRIPTION_ARG_KEY, redirectToCalendarDescription)
            args.putBoolean("scrollToSpecificEvent", scrollToSpecificEvent ?: false)
            args.putBoolean("getEventTicketFlow", getEventTicketFlow ?: false)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Creates the pages by position and tags each with its title. The fragment can then find a
     * live page through getItemAtTag and push calendar updates or a new event id into it.
     */
    class DetailsPagerAdapter(
        fragmentManager: FragmentManager,
        private val calendarId: String,
        private val eventId: String?,
        private val onFinishUpdateLambda: (() -> Unit)? = null
    ) : TaggingStatePagerAdapter(fragmentManager) {
        /**
         * One list serves as tag, page title and page count. setNewEvent looks the events page up
         * by the literal "Events", so renaming an entry here also breaks that lookup.
         */
        private val fragmentModelList = mutableListOf(
            "Events",
            "Calendar Details"
        )

        override fun getItem(position: Int): Fragment {
            return when (position) {
                EVENTS_PAGE_INDEX -> {
                    EventsFragment.newInstance(calendarId, eventId)
                }
                DESCRIPTION_PAGE_INDEX -> {
                    CalendarDescriptionFragment.newInstance()
                }
                else -> {
                    // getCount is 2, so the pager only asks for positions 0 and 1.
                    throw RuntimeException("No view for position $position")
                }
            }
        }

        override fun getItemTag(position: Int): String? {
            return fragmentModelList[position]
        }

        override fun getCount(): Int {
            return fragmentModelList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentModelList[position]
        }

        /**
         * finishUpdate runs after every pager transaction, not just the first. The lambda
         * therefore runs repeatedly. LiveData ignores a repeat observe with the same observer and
         * owner, so this does not add observers.
         */
        override fun finishUpdate(container: ViewGroup) {
            super.finishUpdate(container)
            onFinishUpdateLambda?.invoke()
        }

        /**
         * Only pages found by tag that implement TagUpdateListener get the update. The unchecked
         * cast assumes such a page expects DetailedCalendar.
         */
        fun submitCalendar(
            newCalendar: DetailedCalendar,
            prevCalendar: DetailedCalendar?
        ) {
            for (tag in fragmentModelList) {
                val item = getItemAtTag(tag)
                if (item is TagUpdateListener<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (item as TagUpdateListener<DetailedCalendar>).submitUpdate(newCalendar, prevCalendar)
                }
            }
        }

        /**
         * The as? cast yields null when the page has not been created or is of another type, and
         * then the id is dropped.
         */
        fun setNewEvent(id: String) {
            val eventsFragment = getItemAtTag("Events") as? EventsFragment
            eventsFragment?.setNewEvent(id)
        }
    }

    /**
     * The view model is scoped to this fragment and created on first access, which is
     * viewModel.setId in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)[CalendarDetailsViewModel::class.java]
    }
    private val chatButtonViewModel by lazy {
        ViewModelProviders.of(this)[ChatButtonViewModel::class.java]
    }
    /**
     * Holds the data last pushed to the pages. It is null before the first emission and after
     * onDestroyView, so the first emission on a new view always resubmits.
     */
    private var currentlyShownCalendar: DetailedCalendar? = null
    /**
     * Share and follow use this one job, so starting either cancels a pending run of the other.
     */
    private var debounceJob: Job? = null
    /**
     * Together with the savedInstanceState check, this keeps the event screen from opening again
     * when onActivityCreated runs a second time.
     */
    private var eventNavigated = false
    /**
     * The lookup runs on each access against the current view. It is null while there is no view.
     */
    private val ratingBarContainer: ConstraintLayout?
        get() = view?.findViewById<ConstraintLayout>(R.id.container_rating_bar)
    /**
     * Holds the binding created in onViewCreated, wrapped in AutoClearedValue with this fragment
     * as owner.
     */
    private var binding: AutoClearedValue<FragmentCalendarDetailsBinding>? = null
    private val ratingBar: AppCompatRatingBar?
        get() = view?.findViewById<AppCompatRatingBar>(R.id.rating_bar)
    private val ratingBarLabel: TextView?
        get() = view?.findViewById<TextView>(R.id.text_rating_bar_label)
    /**
     * The color is computed once, on the first onCreateOptionsMenu, and falls back to white. Later
     * changes of currentToolbarColor do not reach the icons.
     */
    private val color by lazy {
        currentToolbarColor ?: ContextCompat.getColor(activity!!, android.R.color.white)
    }
    /**
     * One filter instance tints every menu icon that setupMenuItem handles.
     */
    private val colorFilter by lazy {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    private val calendarObserver = Observer<Resource<DetailedCalendar>> {
        if (it == null) return@Observer
        // A resource without data or without a calendar is ignored, and the screen keeps what it
        // shows.
        val data = it.data ?: return@Observer
        val calendar: Calendar = data.calendar ?: return@Observer
        // A calendar is shown only if the user follows it, owns it, or it is public. In every
        // other case the fragment pops itself off the back stack.
        if (!calendar.isFollowed && !calendar.isOwner && !calendar.isPublic) {
            fragmentManager?.popBackStack()
            return@Observer
        }
        // Only resubmit to the pages when the calendar's action date or chat flag changed
        if (currentlyShownCalendar?.calendar?.actionDate != calendar.actionDate ||
            currentlyShownCalendar?.showChat != ((arguments?.getBoolean(SHOW_CHAT_ARG_KEY) ?: false) && data.showChat)
        ) {
            // Chat shows only when both the argument and the data allow it. With no arguments this
            // is false, while setupChatMenu defaults to true. Example: argument true and
            // data.showChat false gives false.
            val showChat = (arguments?.getBoolean(SHOW_CHAT_ARG_KEY) ?: false) && data.showChat
            val updatedData = DetailedCalendar(data.calendar, showChat)
            val pager = requireView().findViewById<ViewPager>(R.id.view_pager)!!
            val adapter = pager.adapter as? DetailsPagerAdapter
            adapter?.submitCalendar(
                updatedData,
                currentlyShownCalendar
            )
            // The name and cover photo change only inside this block, so they are refreshed only
            // when the action date or the chat flag changes.
            updateToolbar(calendar.name, calendar.coverPhoto?.croppedUrl)
            // The image reloads only when a cropped url exists and differs from the one shown. On
            // the first emission currentlyShownCalendar is null, so any url loads.
            if (calendar.coverPhoto?.croppedUrl != null&&
                currentlyShownCalendar?.calendar?.coverPhoto?.croppedUrl != calendar.coverPhoto?.croppedUrl) {
                updateImage(calendar.coverPhoto?.croppedUrl!!)
            }
            val redirectToDescription =
                arguments?.getBoolean(REDIRECT_TO_DESCRIPTION_ARG_KEY) ?: false
            // This runs every time the block runs, so a later change of action date also jumps
            // back to the description page.
            if (redirectToDescription) {
                val pager = requireView().findViewById<ViewPager>(R.id.view_pager)!!
                pager.currentItem = 1
            }
            currentlyShownCalendar = updatedData
        }
        // Unlike the block above, the header and rating are refreshed on every emission. A null
        // rating is passed through as null.
        updateCalendarDetailHeader(
            calendar.name,
            calendar.usersCount,
            calendar.ranking?.rating?.roundDownToDecimals(1),
            calendar.isPublic
        )
        updateContainerRatingBar(calendar.ranking?.myRating)
        // Rebuilding the menu calls onCreateOptionsMenu again, which rebinds each item to its
        // visibility flag.
        activity?.invalidateOptionsMenu()
    }

    /**
     * This scope runs on the main thread and is not tied to the fragment's lifecycle, unlike the
     * lifecycleScope used for chat and settings.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rating views are looked up in the inflated view, so this needs the view that
        // onViewCreated has just received.
        setUpRatingBar()
        val component = FragmentDataBindingComponent(this)
        val binder: FragmentCalendarDetailsBinding =
                DataBindingUtil.bind(view.findViewById<ConstraintLayout>(R.id.viewgroup_calendar_details)!!, component)!!
        binding = AutoClearedValue(this, binder)
    }

    @SuppressLint("ResourceType")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        customiseToolbar()
        // The calendar id argument is required, and its absence throws here.
        val calendarId = arguments?.getString(CALENDAR_ID_ARG_KEY)!!
        val scrollToSpecificEvent = arguments?.getBoolean("scrollToSpecificEvent")!!
        // The events page gets the event id only when scrollToSpecificEvent is set. Otherwise the
        // page is built with null.
        val eventId = if (scrollToSpecificEvent) {
            arguments?.getString(EVENT_ID_ARG_KEY)
        } else {
            null
        }
        // The id is set before the adapter is installed. The observer registered by the adapter's
        // callback then sees data for this calendar.
        viewModel.setId(calendarId)
        val pager = requireView().findViewById<ViewPager>(R.id.view_pager)!!
        // The calendar is observed once the pager has finished setting up its pages
        pager.adapter = DetailsPagerAdapter(childFragmentManager, calendarId, eventId) {
            viewModel.detailedCalendar.observe(this, calendarObserver)
        }
        // This opens the event once when an event id argument is set, whether or not
        // scrollToSpecificEvent is true.
        if (savedInstanceState == null && !eventNavigated) {
            eventNavigated = true
            navigateToEvent()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDITING_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful edit, the fragment closes itself only when the editor reports
                // that the calendar was deleted. A missing data intent counts as not deleted.
                val isDeleted = data?.getBooleanExtra("calendar_is_deleted_key", false) ?: false
                if (isDeleted) activity?.onBackPressed()
            }
        } else if (requestCode == CREATE_EVENT_REQUEST && resultCode == Activity.RESULT_OK) {
            // After a successful create, the new event id goes to the events page. A missing id
            // does nothing.
            val eventId = data?.getStringExtra("newly_created_event_id_key")
            if (eventId != null) {
                val pager = requireView().findViewById<ViewPager>(R.id.view_pager)!!
                val adapter = pager.adapter as? DetailsPagerAdapter
                adapter?.setNewEvent(eventId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shown calendar makes the next view start from a full resubmit.
        currentlyShownCalendar = null
        requireView().findViewById<ViewPager>(R.id.view_pager)!!.clearOnPageChangeListeners()
    }

    override fun getContentLayoutResId() = R.layout.fragment_calendar_details

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_calendar_details, menu)
        // Each item is tinted and then shown or hidden by its flag. A null LiveData leaves the
        // item as it was inflated.
        setupMenuItem(menu, R.id.manage_people, viewModel.managePeopleEnabled, colorFilter)
        setupMenuItem(menu, R.id.create_event, viewModel.createEventEnabled, colorFilter)
        setupMenuItem(menu, R.id.social_share, viewModel.socialShareEnabled, colorFilter)
        setupMenuItem(menu, R.id.edit_calendar, viewModel.editCalendarEnabled, colorFilter)
        setupMenuItem(menu, R.id.follow_calendar, viewModel.followEnabled, colorFilter)
        setupMenuItem(menu, R.id.unfollow_calendar, viewModel.unfollowEnabled, colorFilter)
        setupChatMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This requires the view model to hold an id, which onActivityCreated sets before any menu
        // exists.
        val calendarId = viewModel.calendarId.value!!
        return when (item.itemId) {
            R.id.chat -> {
                onChatButtonClick(calendarId)
                true
            }
            R.id.create_event -> {
                val context = context ?: return true
                val intent = Intent(context, EditEventActivity::class.java)
                intent.putExtra("calendar_id_intent_key", calendarId)
                intent.putExtra("create_new_event_intent_key", true)
                startActivityForResult(intent, CREATE_EVENT_REQUEST)
                true
            }
            R.id.manage_people -> {
                // Reads the id from the arguments instead of the view model. Both come from the
                // same argument.
                val calendarId = arguments?.getString(CALENDAR_ID_ARG_KEY)
                val intent = Intent(activity,PeopleActivity::class.java)
                intent.putExtra("calendar_id_intent_key",calendarId)
                startActivity(intent)
                true
            }
            R.id.social_share -> {
                // Cancelling the previous job stops it only if it has not run yet. A share already
                // opened is unaffected.
                debounceJob?.cancel()
                debounceJob = uiScope.launch {
                    startSocialShare()
                }
                true
            }
            R.id.edit_calendar -> {
                val intent = Intent(activity, EditCalendarActivity::class.java)
                intent.putExtra("calendar_id_intent_key", calendarId)
                startActivityForResult(intent, EDITING_REQUEST)
                true
            }
            R.id.follow_calendar -> {
                startFollowCalendar(true)
                true
            }
            R.id.unfollow_calendar -> {
                startFollowCalendar(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Any exception while resolving the conversation shows the error toast instead of opening
     * chat.
     */
    fun onChatButtonClick(calendarId: String) {
        lifecycleScope.launch {
            try {
                val conversationId = chatButtonViewModel.onChatClick(calendarId)
                navigateToChat(conversationId)
            } catch (e: Exception) {
                errorOnNavigateToChat(e)
            }
        }
    }

    /**
     * Public so that other components can forward settings changes. The update runs in the
     * fragment's lifecycle scope.
     */
    fun onCalendarSettingsChange(calendarId: String, settings : CalendarSettings) {
        lifecycleScope.launch {
             viewModel.onCalendarSettingsChange(calendarId, settings)
        }
    }

    private fun setupMenuItem(
        menu: Menu,
        @IdRes menuResId: Int,
        isEnabled: LiveData<out Boolean?>?,
        filter: PorterDuffColorFilter
    ) {
        // A menu without this item is skipped.
        val menuItem = menu.findItem(menuResId) ?: return
        // Calling mutate keeps the tint off the drawable shared with other users of the same
        // resource.
        menuItem.icon?.mutate()?.colorFilter = filter
        // The menu is rebuilt after each invalidateOptionsMenu. Removing this fragment's observers
        // first keeps older observers from toggling menu items that no longer exist.
        isEnabled?.removeObservers(this)
        // Only an exact true shows the item, so null or false hides it.
        isEnabled?.observe(this, Observer { isBtnEnabled ->
            menuItem.isVisible = isBtnEnabled == true
        })
    }

    private fun setupChatMenu(menu: Menu) {
        // With no arguments, chat is offered by default here. The observer's showChat treats the
        // same case as false.
        val showChatOption = arguments?.getBoolean(SHOW_CHAT_ARG_KEY) ?: true
        if (showChatOption) {
            setupMenuItem(menu, R.id.chat, viewModel.shouldDisplayChat, colorFilter)
        } else {
            val menuItem = menu.findItem(R.id.chat)
            // This assumes the inflated menu contains the chat item.
            menuItem.isVisible = false
        }
    }

    @SuppressLint("ResourceType")
    private fun customiseToolbar() {
        val attrRes = intArrayOf(
            R.attr.expanded_bar_text_color,
            R.attr.collapsed_bar_text_color
        )
        val activity = requireActivity()
        // The colors come from theme attributes, with white as the fallback for the expanded bar
        // and black for the collapsed bar. The typed array is recycled once both are read.
        val typedArray = activity.obtainStyledAttributes(attrRes)
        val expandedTextColor = ContextCompat.getColor(
            activity,
            typedArray.getResourceId(0, android.R.color.white)
        )
        val collapsedTextColor = ContextCompat.getColor(
            activity,
            typedArray.getResourceId(1, android.R.color.black)
        )
        typedArray.recycle()
        val tintedNavIcon =
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.ic_arrow_back,
                activity.theme
            )?.mutate()
        requireView().findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon = tintedNavIcon
        requireView().findViewById<Toolbar>(R.id.toolbar)!!
            .setNavigationOnClickListener {
                activity.onBackPressed()
            }
        setupCollapsibleBar(expandedTextColor, collapsedTextColor)
    }

    private fun updateCalendarDetailHeader(name: String?, usersCount: Int?, rating: Float?, isPublic: Boolean) {
        // Returns quietly when there is no view or no header in it.
        val header = view?.findViewById<CalendarDetailHeader>(R.id.collapsing_toolbar_extra) ?: return
        header.updateTitleView(name)
        header.updateFollowersView(usersCount, isPublic)
        header.updateRatingView(rating, isPublic)
    }

    private fun setUpRatingBar() {
        val header = requireView().findViewById<CalendarDetailHeader>(R.id.collapsing_toolbar_extra)
        // Tapping the rating label toggles the rating bar container, with a slide from the end
        // edge animating the change on its parent.
        header?.setOnRatingLabelClick {
            ratingBarContainer?.run {
                val transition = Slide(Gravity.END)
                TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        ratingBar?.run {
            onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                val activity = activity ?: return@OnRatingBarChangeListener
                // Only user touches trigger a rating. Values set in code, as in
                // updateContainerRatingBar, come with fromUser false and are ignored.
                if (fromUser) {
                    if (viewModel.getAuthToken() != null) {
                        viewModel.rate(rating)
                    } else {
                        // A guest's touch is reset to 0 and the guest screen opens. The reset is
                        // made in code, so the listener does not rate.
                        this.rating = 0f
                        val intent = Intent(activity, GuestActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    private fun updateContainerRatingBar(myRating: Int?) {
        // No personal rating shows as 0 stars, both in the label text and on the bar.
        val rating = myRating ?: 0
        ratingBarLabel?.text = resources.getString(R.string.stars, rating)
        ratingBar?.rating = rating.toFloat()
    }


    private fun startSocialShare() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "https://share.example/discover/${viewModel.calendarId.value}/view"
            )
            type = "text/plain"
        }

        // The chooser gets a null title, so the system default is used.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun startFollowCalendar(followed: Boolean) {
        debounceJob?.cancel()
        // A logged-in user follows or unfollows directly. Otherwise this same fragment is pushed
        // through the router with the calendar id and flags marking a pending follow.
        debounceJob = uiScope.launch {
            if (viewModel.isUserLoggedIn()) viewModel.setFollow(this@CalendarDetailsFragment, followed)
            else router.push(this@CalendarDetailsFragment, CalendarDetailsFragment::class) {
                putString(CALENDAR_ID_ARG_KEY, viewModel.calendarId.value)
                putBoolean("follow", true)
                putBoolean("redirectToCalendarDescription", true)
                putBoolean("_AUTH_REPLACE_STACK", true)
            }
        }
    }

    private fun navigateToChat(conversationId: String?) {
        // The host context is cast to LifecycleOwner for the router, and a context of another type
        // throws ClassCastException.
        val context = context as LifecycleOwner

        router.push(context, ChatFragment::class) {
            putString("conversation_id", conversationId)
        }
    }

    private fun errorOnNavigateToChat(e: Exception) {
        // Every failure from onChatButtonClick lands here, and the exception is logged along with
        // the toast.
        Toast.makeText(context, "No application can handle this request.", Toast.LENGTH_LONG).show()
        Timber.e(e, "No app to process a url link action!")
    }

    private fun navigateToEvent() {
        val calendarId = arguments?.getString(CALENDAR_ID_ARG_KEY)
        val eventId = arguments?.getString(EVENT_ID_ARG_KEY)
        val liveStreamUid = arguments?.getInt("live_stream_uid_key")
        val getEventTicketFlow = arguments?.getBoolean("getEventTicketFlow")
        val context = activity
        // Nothing opens without a calendar id, an event id and an attached activity.
        if (calendarId == null || eventId == null || context == null) return

        val intent = Intent(context, EventDetailsActivity::class.java)
        intent.putExtra("CALENDAR_ID_EXTRA", calendarId)
        intent.putExtra("EVENT_ID_EXTRA", eventId)
        // The nullable values are cast to Serializable so they fit the putExtra overload for
        // Serializable values. An absent live stream id arrives as 0.
        intent.putExtra("live_stream_uid_key", liveStreamUid as Serializable?)
        intent.putExtra("DONT_SUBSCRIBE_TO_PUSHER", true)
        intent.putExtra("getEventTicketFlow", getEventTicketFlow as Serializable?)
        ContextCompat.startActivity(context, intent, null)
    }
}
