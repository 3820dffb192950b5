/*
 * Shows a calendar's description, an optional chat button, its attachments and, for followed
 * calendars, a settings row in a two-column grid list. Initial content comes from the arguments
 * bundle written by newInstance and read in onActivityCreated; later content arrives through
 * submitUpdate from the tagging pager adapter. Both paths end in updateAttachments, which builds
 * the item list in a fixed order and hands it first to the span lookup, then to the adapter. Chat
 * and settings events from the rows are forwarded to the parent fragment when it is a
 * CalendarDetailsFragment.
 */
package com.calravex.calravex.calendar.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calravex.calravex.R
import com.calravex.calravex.calendar.detail.DetailedCalendar
import com.calravex.calravex.calendar.detail.calendarSettings.CalendarAdvancedDescriptionAdapter
import com.calravex.calravex.calendar.detail.calendarSettings.CalendarAdvancedDescriptionListener
import com.calravex.calravex.calendar.detail.calendarSettings.CalendarSettingsItem
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.common.adapter.base.TaggingStatePagerAdapter
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionAdapter
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.AttachmentsSpanLookup
import com.calravex.calravex.common.adapter.description.chat.ChatButtonItem
import com.calravex.calravex.common.adapter.description.text.TextItem
import com.calravex.calravex.common.adapter.description.toUI
import com.calravex.calravex.common.adapter.description.video.VideoItemStateManager
import com.calravex.calravex.common.data.model.Attachment

class CalendarDescriptionFragment : Fragment(),
    TaggingStatePagerAdapter.TagUpdateListener<DetailedCalendar>,
    CalendarAdvancedDescriptionListener {

    companion object {
        private const val ARG_KEY_CALENDAR_ID = "CalendarId"
        private const val ARG_KEY_ATTACHMENTS = "Attachments"
        private const val ARG_KEY_DESCRIPTION = "Description"
        private const val ARG_KEY_SETTINGS = "Settings"
        private const val ARG_KEY_FOLLOWED = "Followed"
        /**
         * All values go into the arguments bundle so they survive fragment re-creation; a null
         * calendar id makes onActivityCreated skip the initial list.
         */
        fun newInstance(
            calendarId: String? = null,
            attachments: ArrayList<Attachment>? = null,
            description: String? = null,
            settings: CalendarSettings? = null,
            isFollowed: Boolean = false
        ): CalendarDescriptionFragment {
            val descriptionFragment = CalendarDescriptionFragment()
            descriptionFragment.arguments = Bundle().apply {
                putString(ARG_KEY_CALENDAR_ID, calendarId)
                putParcelableArrayList(ARG_KEY_ATTACHMENTS, attachments)
                putString(ARG_KEY_DESCRIPTION, description)
                putParcelable(ARG_KEY_SETTINGS, settings)
                putBoolean(ARG_KEY_FOLLOWED, isFollowed)
            }
            return descriptionFragment
        }
    }

    /**
     * Created in onActivityCreated and released in onDestroyView; it observes the activity's
     * lifecycle, so it must also be removed as an observer there.
     */
    private lateinit var videoItemStateManager: VideoItemStateManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.simple_recycler_view, container, false)
    }

    /**
     * The adapter and grid layout must be attached before updateAttachments runs, because that
     * method reads both back from the RecyclerView and returns silently if either is missing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(activity!!) {
            val spanLookup = AttachmentsSpanLookup(applicationContext)
            videoItemStateManager = VideoItemStateManager(context!!).also { lifecycle?.addObserver(it) }
            val adapter =
                CalendarAdvancedDescriptionAdapter(clickListener = this@CalendarDescriptionFragment, videoItemStateManager = videoItemStateManager)
            view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
                this.adapter = adapter
                // Two columns; the span lookup decides how many of them each position spans.
                layoutManager = GridLayoutManager(this@CalendarDescriptionFragment.context, 2).also {
                    it.spanSizeLookup = spanLookup
                }
            }

            arguments?.let { args ->
                val calendarId = args.getString(ARG_KEY_CALENDAR_ID) ?: return
                // Attachments whose toUI() yields null are dropped.
                val attachments = args.getParcelableArrayList<Attachment>(ARG_KEY_ATTACHMENTS)?.mapNotNull { attachment -> attachment.toUI() }
                val description = args.getString(ARG_KEY_DESCRIPTION)
                val settings: CalendarSettings? = args.getParcelable(ARG_KEY_SETTINGS)
                val isFollowed = args.getBoolean(ARG_KEY_FOLLOWED)
                // The initial build never shows the chat button; only submitUpdate can pass
                // showChat from the DetailedCalendar.
                updateAttachments(calendarId, attachments, description, settings, isFollowed, false)
            }
        }
    }

    override fun submitUpdate(item: DetailedCalendar, prevItem: DetailedCalendar?) {
        // A DetailedCalendar without a calendar leaves the current list unchanged.
        item.calendar?.run {
            updateAttachments(
                calendarId = calendarId,
                attachments = attachments?.mapNotNull { attachment -> attachment.toUI() },
                description = details,
                settings = calendarSettings,
                isFollowed = isFollowed,
                showChat = item.showChat
            )
        }
    }

    override fun onDestroyView() {
        videoItemStateManager.releasePlayer()
        activity?.lifecycle?.removeObserver(videoItemStateManager)
        super.onDestroyView()
    }

    /**
     * Does nothing when the parent is not a CalendarDetailsFragment.
     */
    override fun onChatButtonClick(calendarId: String) {
        (parentFragment as? CalendarDetailsFragment)?.onChatButtonClick(calendarId)
    }

    override fun onCalendarSettingsChange(calendarId: String, settings: CalendarSettings) {
        (parentFragment as? CalendarDetailsFragment)?.onCalendarSettingsChange(calendarId, settings)
    }


    /**
     * Example: description "Hi", showChat true, two attachments and followed gives text, chat
     * button, both attachments, then the settings row, five items in that order.
     */
    private fun updateAttachments(
        calendarId: String,
        attachments: List<AdvancedDescriptionViewType>?,
        description: String?,
        settings: CalendarSettings?,
        isFollowed: Boolean?,
        showChat: Boolean
    ) {
        val adapter = view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as AdvancedDescriptionAdapter? ?: return
        val spanLookup = (view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager as? GridLayoutManager)?.spanSizeLookup as AttachmentsSpanLookup?
            ?: return

        val descriptionItems = mutableListOf<AdvancedDescriptionViewType>()

        if (!description.isNullOrBlank()) {
            descriptionItems.add(createSimpleDescriptionItem(description))
        }

        if (showChat) {
            descriptionItems.add(createChatButtonItem(calendarId))
        }

        if(!attachments.isNullOrEmpty()) {
            descriptionItems.addAll(attachments)
        }

        // isFollowed is nullable, and only true adds the settings row; that row needs non-null
        // settings, otherwise createSettingsDescriptionItem throws.
        if (isFollowed == true) {
            descriptionItems.add(createSettingsDescriptionItem(calendarId = calendarId, settings = settings, showChat = showChat))
        }

        // Positions are computed from the same list before the adapter receives it, so span sizes
        // match the rows that will be shown.
        spanLookup.computePositions(descriptionItems)
        adapter.updateList(descriptionItems)
    }


    /**
     * Fixed ids give each kind of item one stable identity across updates; at most one of each is
     * added per list.
     */
    private fun createSimpleDescriptionItem(description: String): AdvancedDescriptionViewType = TextItem(
        "simple_description_id",
        description
    )
    private fun createChatButtonItem(calendarId: String): AdvancedDescriptionViewType = ChatButtonItem(
        "chat_button_id",
        calendarId
    )

    private fun createSettingsDescriptionItem(calendarId: String, settings: CalendarSettings?, showChat: Boolean): AdvancedDescriptionViewType = CalendarSettingsItem(
        "settings_description_id",
        calendarId,
        settings ?: throw NullPointerException(),
        showChat
    )
}
