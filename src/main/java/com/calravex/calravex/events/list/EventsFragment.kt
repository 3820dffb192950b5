/*
 * Shows one calendar's scheduled events in a sticky-header list, above which sits a horizontal
 * strip of tag filters, and reacts to RSVP, ticket and loading state from EventListViewModel.
 * onActivityCreated builds the text defaults, wires both RecyclerViews and the observers, and only
 * then triggers the first load and the push subscriptions for the calendar id taken from the
 * arguments. The events adapter is built when the view model's calendar link arrives and is
 * replaced only when that link changes. Loaded sections pass through loadEventsObserver, which on
 * a first load or a tag change scrolls either to a requested event or to the nearest header. A
 * newly created event is highlighted through an activity-scoped EventItemViewModel and
 * unhighlighted again in onPause.
 */
package com.calravex.calravex.events.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.calendar.detail.DetailedCalendar
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.common.adapter.base.TaggingStatePagerAdapter
import com.calravex.calravex.common.adapter.holder.DataBoundViewHolder
import com.calravex.calravex.common.adapter.listeners.OnBindingViewHolderClickListener
import com.calravex.calravex.common.data.model.schedule.SectionItem
import com.calravex.calravex.common.dependencies.pusherDelegate
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.fragment.list.ListFragment
import com.calravex.calravex.common.ui.NestedCoordinatorLayout
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.common.ui.layoutmanager.StickyHeadersLinearLayoutManager
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.common.utils.extensions.openChromeTab
import com.calravex.calravex.common.utils.model.AutoClearedValue
import com.calravex.calravex.common.utils.model.ScheduleHelper
import com.calravex.calravex.databinding.FragmentEventsBinding
import com.calravex.calravex.events.EndlessReverseScrollListener
import com.calravex.calravex.events.adapter.CalendarTagsAdapter
import com.calravex.calravex.events.data.EventNavData
import com.calravex.calravex.events.data.EventTextDefaults
import com.calravex.calravex.events.data.TicketActionState
import com.calravex.calravex.events.edit.ui.activity.EditEventActivity
import com.calravex.calravex.events.list.adapter.EventListActions
import com.calravex.calravex.events.list.adapter.EventsRecyclerViewAdapter
import com.calravex.calravex.events.list.model.EventItemViewModel
import com.calravex.calravex.events.list.model.EventListViewModel
import com.calravex.calravex.events.model.RsvpActionState
import com.calravex.calravex.events.tickets.data.TicketTextDefaults
import com.calravex.calravex.events.ui.DetailedEventScheduleItem
import com.calravex.calravex.main.activities.MainActivity
import com.google.android.material.button.MaterialButton
import kotlin.math.max
import timber.log.Timber

class EventsFragment : ListFragment<EventsRecyclerViewAdapter, EventListViewModel, FragmentEventsBinding>(),
  TaggingStatePagerAdapter.TagUpdateListener<DetailedCalendar>, View.OnClickListener {

  companion object {
    const val ARG_CALENDAR_ID = "argCalendarId"

    /**
     * The optional event id is stored under "scrollToSpecificEvent"; scrollToEvent removes that
     * key after its first use, so the jump happens once per fragment arguments.
     */
    fun newInstance(calId: String, scrollToEventId: String?): EventsFragment {
      return EventsFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_CALENDAR_ID, calId)
          putString("scrollToSpecificEvent", scrollToEventId)
        }
      }
    }
  }

  /**
   * Tag that was in effect at the last first-load scroll; while null, the comparison in
   * loadEventsObserver yields null != 0, so the next non-empty result counts as a tag change.
   */
  private var lastSelectedTag: String? = null
  /**
   * Set only in initialLoadEvents; it prevents duplicate push subscriptions for the same calendar
   * and is read on detach, by tag clicks and by the create button.
   */
  private var calId: String? = null
  override val viewModelClass = EventListViewModel::class.java
  private lateinit var eventsListAdapter: EventsRecyclerViewAdapter
  private lateinit var ticketTextDefaults: TicketTextDefaults
  private lateinit var eventTextDefaults: EventTextDefaults
  lateinit var stickyHeaderLayoutManager: StickyHeadersLinearLayoutManager<EventsRecyclerViewAdapter>

  /**
   * Each access returns a new AutoClearedValue holding null, so the base class never receives an
   * item click listener from here.
   */
  override val onViewModelItemClickListener: AutoClearedValue<OnBindingViewHolderClickListener>
    get() = AutoClearedValue(this, null)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_events, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Both default sets must exist before setupScheduledEventList runs, because the adapter
    // constructor takes them.
    ticketTextDefaults = TicketTextDefaults(
      activity!!.getString(R.string.get_ticket),
      activity!!.getString(R.string.pending_tickets),
      activity!!.getString(R.string.buy_tickets),
      activity!!.getString(R.string.sold_out_tickets),
      activity!!.getString(R.string.bought_ticket)
    )

    eventTextDefaults = EventTextDefaults(
      activity!!.getString(R.string.busy),
      activity!!.getString(R.string.event_rsvp_going),
      activity!!.getString(R.string.event_all_day)
    )

    val calendarId = arguments?.getString(ARG_CALENDAR_ID)
    // Without an id, no adapters, observers, loads or subscriptions are set up for this view.
    if (calendarId == null) {
      Timber.w("EventsFragment got a null calendarId , thus it shall return.")
      return
    }
    val calTagsLayoutManager = LinearLayoutManager(context)
    calTagsLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
    val calTagsItemDecorator = SpacingItemDecoration(
      resources.getDimensionPixelSize(R.dimen.recycler_view_vertical_item_spacing),
      resources.getDimensionPixelSize(R.dimen.recycler_view_horizontal_item_spacing)
    )
    // The tag strip gets a horizontal layout and the CalendarTagsAdapter that was created when the
    // fragment was constructed.
    view!!.findViewById<RecyclerView>(R.id.recyclerview_event_tags)?.layoutManager = calTagsLayoutManager
    view!!.findViewById<RecyclerView>(R.id.recyclerview_event_tags)?.addItemDecoration(calTagsItemDecorator)
    view!!.findViewById<RecyclerView>(R.id.recyclerview_event_tags)?.adapter = calendarTagsAdapter?.get()
    val eventCardDistance = resources.getDimension(R.dimen.event_card_distance).toInt()
    // Spacing is skipped only for an event directly following a time header
    val itemDecorator = SpacingItemDecoration(eventCardDistance, 0, applyToPosition = { childPos: Int ->
      if (childPos > 0) {
        // Position 0 always gets spacing; for a later position, spacing is applied only when that
        // row is item_event and the row before it is time_header. Before any adapter is set, both
        // types are null, so the result is false.
        val adapter = acvListAdapter?.get()
        val type = adapter?.getItemViewType(childPos - 1)
        val currentType = adapter?.getItemViewType(childPos)
        val result = currentType == R.layout.item_event && type == R.layout.time_header
        result
      } else {
        true
      }
    })

    // Kept in a field because scrollToEvent and highlightNewEvent scroll through it directly.
    stickyHeaderLayoutManager = StickyHeadersLinearLayoutManager(context!!)
    recyclerView.apply {
      layoutManager = stickyHeaderLayoutManager
      itemAnimator = null
      addItemDecoration(itemDecorator)
      // The page number and item count are only logged; paging state itself lives in the view
      // model.
      addOnScrollListener(object : EndlessReverseScrollListener(stickyHeaderLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
          Timber.d("onLoadMore! $page, $totalItemsCount")
          viewModel.triggerLoadNextPage()
        }
      })
    }
    // Each emission calls setupScheduledEventList, which rebuilds the adapter only when the link
    // differs from the current one.
    viewModel.calendarLink.observe(this, Observer { calendarLink: CalendarLink? ->
      setupScheduledEventList(calendarId, calendarLink)
    })
    setupRsvpActionState()
    setupTicketActionState()
    setupCreateEventButton()
    setupListLoadingState()
    // Called last so every observer is registered before the first results arrive.
    initialLoadEvents(calendarId)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start; the `!!` means a missing calendar id throws here.
    viewModel.triggerDownloadEventExtras(arguments?.getString(ARG_CALENDAR_ID)!!)
    viewModel.resetTicketActionState()
  }

  override fun onPause() {
    super.onPause()
    // Clears the highlight set by highlightNewEvent, so it lasts only until the fragment is
    // paused. The key must match the one used there so both reach the same activity-scoped
    // instance.
    viewModel.newEvent?.let {
      ViewModelProviders.of(activity!!)
        .get(it.generateIdForScheduleItem().toString(), EventItemViewModel::class.java)
        .shouldBeHighlighted.set(false)
      viewModel.newEvent = null
    }
  }

  override fun onDetach() {
    // Undoes both subscriptions made in initialLoadEvents.
    calId?.let { pusherDelegate.unsubscribeChannelName(it) }
    pusherDelegate.unbindUserSubscription(viewModel.ticketStatusBindListener)
    super.onDetach()
  }

  override val recyclerView: RecyclerView get() {
    // Looked up on every access; throws if the view has not been created yet.
    return view!!.findViewById<RecyclerView>(R.id.recyclerview_events)!!
  }

  override val dataBindingContainer: View get() {
    return view!!.findViewById<NestedCoordinatorLayout>(R.id.viewgroup_recyclerview)!!
  }

  override val layoutResId: Int get() {
    return R.layout.fragment_events
  }

  private fun setupRsvpActionState() {
    viewModel.rsvpActionState.observe(viewLifecycleOwner, Observer {
      // Locked and not-completed states show a snackbar, an invalid session sends the user to log
      // in with the event's data, and any other state is ignored.
      when (it) {
        is RsvpActionState.LockedRsvp -> {
          makeLongSnackbar(getString(R.string.rsvp_is_locked)).show()
        }
        is RsvpActionState.ActionNotCompleted -> {
          makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
        }
        is RsvpActionState.InvalidSession -> {
          navigateToLoginWithJoinEvent(it.eventData)
        }
        else -> {
          // Do nothing
        }
      }
    })
  }

  private fun setupTicketActionState() {
    viewModel.ticketActionState.observe(viewLifecycleOwner, Observer {
      when (it) {
        is TicketActionState.NavigateToLogin -> {
          navigateToLogin(it.navData)
        }
        is TicketActionState.OpenChromeTab -> {
          showChromeTab(it.url)
        }
        is TicketActionState.Error -> {
          // Only the error state is reset here, after its snackbar is shown; the navigation states
          // are left as they are.
          makeLongSnackbar(getString(R.string.action_couldnt_be_completed)).show()
          viewModel.resetTicketActionState()
        }
        else -> {
          // Do nothing
        }
      }
    })
  }

  private fun setupListLoadingState() {
    // If the binding is absent at this point, the loading state is never observed.
    binding.get()?.let { binding ->
      viewModel.loadingState.observe(this, Observer {
        binding.loadingState = it
      })
    }
  }

  private fun setupScheduledEventList(calendarId: String, calendarLink: CalendarLink?) {
    // Stored layout size, with a default of 1; when there is no activity, the adapter below also
    // falls back to 1.
    val lastSizeSetting = activity?.getSharedPreferences(
      activity?.getString(R.string.shared_pref_file_key),
      Context.MODE_PRIVATE
    )?.getInt("layout_size", 1)

    // `return` inside `let` exits the whole function, so an equal link keeps the existing adapter,
    // its items and its scroll position.
    recyclerView.adapter.let {
      if (it is EventsRecyclerViewAdapter && calendarLink == it.calendarLink) {
        return
      }
    }

    eventsListAdapter = EventsRecyclerViewAdapter(
      calendarId = calendarId,
      calendarLink = calendarLink,
      ticketTextDefaults = ticketTextDefaults,
      eventTextDefaults = eventTextDefaults,
      layoutSizeSetting = lastSizeSetting ?: 1,
      itemCallback = viewModel.eventItemCallback
    )

    eventsListAdapter.setActions(EventListActions(calendarId))
    // The spacing lambda in onActivityCreated reads item types through this value.
    acvListAdapter = AutoClearedValue(this, eventsListAdapter)
    recyclerView.adapter = eventsListAdapter
    // Re-observing with the same observer and owner is accepted by LiveData without adding a
    // second registration.
    viewModel.scheduledEvents.observe(this, loadEventsObserver)
  }

  /**
   * Null or empty lists are ignored, so the adapter keeps its old items. The first-load flag is
   * computed before dispatch. For example, on the first emission the item count is 0, so the list
   * scrolls; a later emission under the same tag only updates and highlights; switching the tag
   * from "" to "music" gives a non-zero case-sensitive compare, so it counts as a first load
   * again.
   */
  private val loadEventsObserver: Observer<in List<SectionItem>> = Observer { scheduledEvents ->
    val areNoItemsOrTagChanged = eventsListAdapter.itemCount == 0 ||
      lastSelectedTag?.compareTo(getCurrentSelectedTag(), false) != 0
    val areNoNewItems = scheduledEvents.isNullOrEmpty()
    if (!areNoNewItems) {
      eventsListAdapter.dispatchUpdatedItems(scheduledEvents)
      if (areNoItemsOrTagChanged) {
        onFirstEventsLoad(scheduledEvents)
      }
      highlightNewEvent()
    }
  }

  private fun setupCreateEventButton() {
    // Clicks on the create button are routed to onClick; a null enabled value is bound as false.
    binding.get()?.let { binding ->
      view!!.findViewById<MaterialButton>(R.id.create_event_button)!!
        .setOnClickListener(this)
      viewModel.createEventEnabled.observe(this, Observer {
        binding.createEventEnabled = it ?: false
      })
    }
  }

  private fun onFirstEventsLoad(list: List<SectionItem>) {
    scrollToItem(list)
    // Records the tag, so later emissions under the same tag do not scroll the list again.
    lastSelectedTag = getCurrentSelectedTag()
  }

  private fun navigateToLoginWithJoinEvent(eventData: EventNavData) {
    // Differs from navigateToLogin only in the flow flag set, which is joinEventFlow instead of
    // getEventTicketFlow.
    router.push(this, MainActivity::class) {
      putBoolean("joinEventFlow", true)
      putString("eventName", eventData.eventName)
      putString("eventId", eventData.eventId)
      putString("calendarId", eventData.calendarId)
      putString("rsvpId", eventData.rsvpId)
      putString("rsvpStatus", eventData.status)
      putBoolean("_AUTH_REPLACE_STACK", true)
    }
  }

  private fun navigateToLogin(navData: EventNavData) {
    router.push(this, MainActivity::class) {
      putBoolean("getEventTicketFlow", true)
      putString("eventName", navData.eventName)
      putString("eventId", navData.eventId)
      putString("calendarId", navData.calendarId)
      putString("rsvpId", navData.rsvpId)
      putString("rsvpStatus", navData.status)
      putBoolean("_AUTH_REPLACE_STACK", true)
    }
  }

  private fun showChromeTab(url: String) {
    // Nothing opens if the binding has already been cleared.
    binding.get()?.root?.openChromeTab(url)
  }

  fun setNewEvent(id: String) {
    // The id is consumed by highlightNewEvent on the next non-empty list emission in which it is
    // found.
    viewModel.newEventId = id
  }

  private fun highlightNewEvent() {
    // With no pending id, an empty id is looked up; only a non-negative position is acted on.
    val eventPosition = eventsListAdapter.getPositionById(viewModel.newEventId ?: "")
    if (eventPosition >= 0) {
      stickyHeaderLayoutManager.scrollToPositionWithOffset(eventPosition, 0)
      // If the item there is not a DetailedEventScheduleItem, newEvent becomes null and newEventId
      // is kept, so the next emission tries again.
      viewModel.newEvent = eventsListAdapter.getItem(eventPosition) as? DetailedEventScheduleItem
      viewModel.newEvent?.let {
        ViewModelProviders.of(activity!!)
          .get(it.generateIdForScheduleItem().toString(), EventItemViewModel::class.java)
          .shouldBeHighlighted.set(true)
        viewModel.newEventId = null
      }
    }
  }

  private fun initialLoadEvents(calendarId: String) {
    // Events are always reloaded; the subscriptions are added only when the id differs from calId,
    // so repeat calls for the same calendar (for example from submitUpdate) do not subscribe
    // twice.
    viewModel.triggerLoadScheduledEvents(calendarId)
    if (calId != calendarId) {
      calId = calendarId
      pusherDelegate.addSubscription(
        calendarId,
        viewModel.eventPushListener,
        viewModel.eventLinkPushListener,
        viewModel.eventRsvpPusherListener,
        viewModel.eventDeltasBindListener
      )
      pusherDelegate.addUserSubscription(viewModel.ticketStatusBindListener)
    }
  }

  /**
   * Created when the fragment is constructed; a tag click reloads events for calId with the
   * selected tag, and does nothing before calId is set.
   */
  private var calendarTagsAdapter: AutoClearedValue<CalendarTagsAdapter>? =
    AutoClearedValue(this, CalendarTagsAdapter(this, object : OnBindingViewHolderClickListener {
      override fun onClick(v: View?, vh: DataBoundViewHolder) {
        calId?.let {
          viewModel.triggerLoadScheduledEvents(it, getCurrentSelectedTag())
        }
      }
    }))

  private fun getCurrentSelectedTag(): String {
    // Returns "" when the strip holds no CalendarTagsAdapter or when no tag is selected.
    return (view!!.findViewById<RecyclerView>(R.id.recyclerview_event_tags)!!.adapter as? CalendarTagsAdapter)?.getSelectedTag()
      ?: ""
  }

  private fun scrollToItem(data: List<SectionItem>) {
    // Falls back to position 0 when the data has no nearest header.
    val positionHeader = ScheduleHelper.getNearestHeader(data) ?: 0
    if (shouldScrollToEvent()) {
      scrollToEvent(positionHeader)
    } else {
      scrollToNearestHeader(data)
    }
  }

  private fun scrollToEvent(nearestHeaderPosition: Int?) {
    val eventId = arguments?.getString("scrollToSpecificEvent")!!
    // Takes the later of the two positions. For example, an event at 12 with the header at 5 gives
    // 12; a lookup result below 5, such as a negative one, gives 5.
    val eventPosition = max(
      eventsListAdapter.getPositionById(eventId),
      nearestHeaderPosition ?: 0
    )
    stickyHeaderLayoutManager.scrollToPositionWithOffset(eventPosition, 0)
    // Removing the key makes shouldScrollToEvent false from now on.
    arguments?.remove("scrollToSpecificEvent")
  }

  private fun scrollToNearestHeader(data: List<SectionItem>) {
    val positionHeader = ScheduleHelper.getNearestHeader(data)
    (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
      // When no header is found, the list is not scrolled.
      positionHeader?.let { scrollToPositionWithOffset(it, 0) }
    }
  }

  private fun shouldScrollToEvent() =
    arguments?.getString("scrollToSpecificEvent") != null

  override fun submitUpdate(item: DetailedCalendar, prevItem: DetailedCalendar?) {
    calendarTagsAdapter?.get()?.apply {
      item.calendar?.let {
        val previousCalendar = prevItem?.calendar
        // The tag strip is refreshed with the calendar's filters, or an empty list when there are
        // none.
        updateList(it.filters ?: arrayListOf())
        // Comparison ignores case, so "#FF0000" and "#ff0000" do not reload. A missing previous
        // calendar compares as null, so it reloads unless the new colour is also null.
        if (!previousCalendar?.color.equals(it.color, true)) {
          initialLoadEvents(it.calendarId)
        }
      }
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.create_event_button -> {
        context?.let {
          val intent = Intent(it, EditEventActivity::class.java)
          // calId is null here if initialLoadEvents has not run, for example when the arguments
          // lacked a calendar id.
          intent.putExtra("calendar_id_intent_key", calId)
          intent.putExtra("create_new_event_intent_key", true)
          startActivity(intent)
        }
      }
    }
  }
}
