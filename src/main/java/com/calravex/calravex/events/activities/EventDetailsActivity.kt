/*
 * Shows one event's details screen. It reads the calendar and event ids from the launching Intent,
 * passes them to EventDetailsViewModel and binds the layout to that model, then reacts to the
 * model's LiveData with dialogs, snackbars or other screens. It also acts as an audience for live
 * streams: LiveStreamEngine is created in onCreate, a channel is joined while remote streams exist
 * and the screen is resumed, the channel is left on every pause, and the engine is destroyed in
 * onDestroy. isJoinChannelAttempted is the shared flag that stops joinChannel and leaveChannel
 * from repeating. Clicks from the layout and the description adapter arrive through
 * EventDetailsClickListener and are mostly forwarded to the view model.
 */
package com.calravex.calravex.events.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionAdapter
import com.calravex.calravex.common.adapter.description.AdvancedDescriptionViewType
import com.calravex.calravex.common.adapter.description.AttachmentsSpanLookup
import com.calravex.calravex.common.adapter.description.video.VideoItemStateManager
import com.calravex.calravex.common.dependencies.pusherDelegate
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.common.utils.extensions.onTrue
import com.calravex.calravex.common.utils.extensions.openTicketsChromeTab
import com.calravex.calravex.common.utils.findSuitableDecorParent
import com.calravex.calravex.databinding.ActivityEventDetailsBinding
import com.calravex.calravex.events.adapter.EventAdvancedDescriptionAdapter
import com.calravex.calravex.events.adapter.EventDetailsClickListener
import com.calravex.calravex.events.data.EventNavData
import com.calravex.calravex.events.data.TicketActionState
import com.calravex.calravex.events.edit.ui.activity.EditEventActivity
import com.calravex.calravex.events.model.EventDetailsViewModel
import com.calravex.calravex.events.model.RsvpActionState
import com.calravex.calravex.events.model.db.Location
import com.calravex.calravex.events.ui.ShowLostAccessMessage
import com.calravex.calravex.events.ui.StartLiveStreamActivity
import com.calravex.calravex.livestream.audience.ui.activity.StreamGridActivity
import com.calravex.calravex.livestream.audience.ui.activity.ViewStreamActivity
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.device.RemoteVideoEngineListener
import com.calravex.calravex.livestream.broadcast.ui.LiveStreamDialogCallback
import com.calravex.calravex.livestream.broadcast.ui.activity.LiveStreamActivity
import com.calravex.calravex.livestream.broadcast.ui.view.LiveStreamDialogBuilder
import com.calravex.calravex.livestream.broadcast.ui.view.StreamView
import com.calravex.calravex.main.activities.MainActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Serves as the click listener for the bound layout and the adapter, and as the remote video
 * listener registered with LiveStreamEngine.
 */
class EventDetailsActivity : AppCompatActivity(), EventDetailsClickListener, RemoteVideoEngineListener {

    companion object {
        const val EVENT_ID_EXTRA = "EVENT_ID_EXTRA"
        const val CALENDAR_ID_EXTRA = "CALENDAR_ID_EXTRA"
        /**
         * When true, the activity neither adds nor removes the pusherDelegate subscription. Both
         * onCreate and onDestroy read this extra, so the subscribe and unsubscribe calls stay
         * paired.
         */
        const val DONT_SUBSCRIBE_TO_PUSHER = "DONT_SUBSCRIBE_TO_PUSHER"
    }

    /**
     * True from joinChannel until leaveChannel. onResume and observeStreamCount check it so they
     * neither join twice nor leave a channel that was never joined. It marks an attempt, not a
     * confirmed join.
     */
    internal var isJoinChannelAttempted = false

    /**
     * Lazy, so the model is fetched on first use after the activity exists. ViewModelProviders
     * returns the same instance across configuration changes.
     */
    val viewModel: EventDetailsViewModel by lazy {
        ViewModelProviders.of(this).get(EventDetailsViewModel::class.java)
    }

    private lateinit var dataBinding: ActivityEventDetailsBinding

    private lateinit var videoItemStateManager: VideoItemStateManager

    private lateinit var streamView: StreamView

    /**
     * Callback for the dialog from showLiveStreamDialog. A positive click only asks the model to
     * prepare the stream; the model later emits StartLiveStreamActivity through uiState, and
     * observeUiState handles it.
     */
    private val liveStreamDialogCallback = object : LiveStreamDialogCallback {
        override fun onStreamNameCheck(streamName: String?): Boolean = viewModel.isLiveStreamNameValid(streamName)

        // Clears the model's pending UI message, the same step onStart performs.
        override fun onDialogDismiss() {
            viewModel.resetUiMessageState()
        }

        override fun onDialogPositiveBtnClick(liveStreamName: String) {
            viewModel.prepareLiveStreamStart(liveStreamName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist first, because configureSupportActionBar, configureRecyclerView
        // and setupRemoteVideoView all read views from it.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_details)

        configureSupportActionBar()

        // Must be created before configureRecyclerView, because the adapter receives it. As a
        // lifecycle observer it follows this activity's lifecycle until onDestroy removes it.
        videoItemStateManager = VideoItemStateManager(this)
        lifecycle.addObserver(videoItemStateManager)

        configureRecyclerView()

        dataBinding.setLifecycleOwner(this)
        dataBinding.viewModel = viewModel
        dataBinding.eventDetailsListener = this

        // Either extra may be null and is passed to init unchanged. Unless
        // DONT_SUBSCRIBE_TO_PUSHER is true, the calendar id is required, because
        // startListeningForRealTimeUpdates and onDestroy apply !! to it.
        val calendarId = intent.getStringExtra(CALENDAR_ID_EXTRA)
        val eventId = intent.getStringExtra(EVENT_ID_EXTRA)

        viewModel.init(calendarId, eventId)

        // Must run before observeVideoUid and observeStreamCount, whose callbacks use streamView
        // and LiveStreamEngine.
        setupRemoteVideoView()

        if (intent.getBooleanExtra(DONT_SUBSCRIBE_TO_PUSHER, false).not()) {
            startListeningForRealTimeUpdates()
        }

        observeAttachments()
        observeTicketActionState()
        observeUiState()
        observeRsvpError()
        observeVideoUid()
        observeStreamCount()
        // Opens a stream directly when the Intent carries a stream uid.
        checkNavigationToStream()
    }

    override fun onStart() {
        super.onStart()
        // Every start clears pending messages and reloads the event, so returning from the edit
        // screen or another screen shows current data.
        viewModel.resetUiMessageState()
        viewModel.refreshEventInfo()
    }

    override fun onResume() {
        super.onResume()
        // Remote audio is muted here, so the preview on this screen plays video without sound.
        LiveStreamEngine.muteAllRemoteAudio(true)
        // The stream count is read by a suspend call, so this runs in lifecycleScope.
        // reinitRemoteVideo undoes the deinitRemoteVideo call made in onPause.
        lifecycleScope.launch {
            if (viewModel.getRemoteStreamCount() > 0) {
                viewModel.reinitRemoteVideo()
                Timber.d("agora: onResume EventDetails joinChannel:$isJoinChannelAttempted")
                if (isJoinChannelAttempted.not()) {
                    joinChannel()
                }
            }
        }
    }

    /**
     * The channel is left and the preview torn down on every pause. onResume rebuilds both, so the
     * order of these two lifecycle steps must be kept.
     */
    override fun onPause() {
        // leaveChannel resets isJoinChannelAttempted, so the next onResume or stream count change
        // can join again.
        leaveChannel()
        streamView.cleanRemoteVideo()
        viewModel.deinitRemoteVideo()
        super.onPause()
    }

    override fun onDestroy() {
        // The player is released and its observer removed before the engine is torn down.
        videoItemStateManager.releasePlayer()
        lifecycle.removeObserver(videoItemStateManager)
        if (intent.getBooleanExtra(DONT_SUBSCRIBE_TO_PUSHER, false).not()) {
            val calendarId = intent.getStringExtra(CALENDAR_ID_EXTRA)
            // Unsubscribes the same calendar id that startListeningForRealTimeUpdates subscribed.
            pusherDelegate.unsubscribeChannelName(calendarId!!)
        }
        // The listener is removed before the engine object is destroyed.
        cleanUpLiveStreamEngine()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 10 matches the startActivityForResult call in onOptionsItemSelected. The
        // screen closes only on an OK result whose data flags the event as deleted. An OK result
        // without that flag does nothing, and any other result goes to super.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            data.getBooleanExtra("event_is_deleted_key", false).onTrue {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_event_details, menu)

        // Edit visibility follows isEditEventEnabled, and a null value counts as hidden.
        viewModel.isEditEventEnabled.observe(this, Observer {
            menu.findItem(R.id.edit_event)?.isVisible = it ?: false
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.edit_event -> {
                // The edit screen uses its own extra keys, not EVENT_ID_EXTRA and
                // CALENDAR_ID_EXTRA.
                val editEventActivityIntent = Intent(application, EditEventActivity::class.java)
                editEventActivityIntent.putExtra("calendar_id_intent_key", viewModel.calendarId.value)
                editEventActivityIntent.putExtra("event_id_intent_key", viewModel.getEventId())
                startActivityForResult(editEventActivityIntent, 10)
                true
            }
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onGetTicketClick() {
        viewModel.onGetTicketClick()
    }

    override fun onManageTicketClick(url: String) {
        viewModel.onManageTicketClick(url)
    }

    override fun onRsvpClick(eventData: EventNavData) {
        viewModel.onRsvpClick(eventData)
    }

    override fun onCalendarLinkClick(eventData: EventNavData) {
        // The linking screen receives both the current calendar id and the originating calendar
        // id.
        val calendarLinkingIntent = Intent(this, EventLinkingActivity::class.java).apply {
            putExtra("EVENT_ID_EXTRA", eventData.eventId)
            putExtra("EVENT_TITLE_EXTRA", eventData.eventName)
            putExtra("CURRENT_CALENDAR_ID_EXTRA", eventData.calendarId)
            putExtra("ORIGINATING_CALENDAR_ID_EXTRA", eventData.originatingCalendarId)
        }
        startActivity(calendarLinkingIntent)
    }

    override fun onLocationClick(location: Location) {
        // Asks for confirmation before handing the location to another app.
        AlertDialog.Builder(this).setMessage(R.string.would_you_like_to_open_this_location).setPositiveButton(android.R.string.yes) { _, _ ->
            showInMapsDialog(location)
        }.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }.create().show()
    }

    override fun onLiveStreamClick() {
        // When canStream is false, a snackbar reports the maximum-streams error instead. The
        // snackbar appears only if a decor parent is found.
        if (viewModel.canStream())
            showLiveStreamDialog()
        else
            findSuitableDecorParent(dataBinding.root)?.let { rootView ->
                rootView.makeLongSnackbar(getString(R.string.event_details_live_stream_max_streams_error)).show()
            }
    }

    /**
     * Only the uid is forwarded; elapsed and reason are ignored. The model updates
     * remoteStreamCount and previewVideoUid, which the observers below react to.
     */
    override fun onRemoteVideoOnline(uid: Int, elapsed: Int) {
        viewModel.onRemoteVideoOnline(uid)
    }

    override fun onRemoteVideoOffline(uid: Int, reason: Int) {
        viewModel.onRemoteVideoOffline(uid)
    }

    /**
     * The click version fetches the current uid array from the model and then delegates to the
     * suspend overload.
     */
    override fun goToStreams() {
        lifecycleScope.launch {
            val uidArray = viewModel.getVideoUidArray()
            goToStreams(uidArray)
        }
    }

    private fun checkNavigationToStream() {
        lifecycleScope.launch {
            // The default is -1 and only positive uids navigate, so a missing extra or 0 does
            // nothing, while 42 opens ViewStreamActivity for uid 42.
            val intUid = intent.getIntExtra("live_stream_uid_key", -1)
            if (intUid > 0) {
                goToStreams(intArrayOf(intUid))
            }
        }
    }

    /**
     * An empty array shows the authorise dialog instead of navigating. A single uid opens
     * ViewStreamActivity with that uid; two or more, for example [11, 42], open StreamGridActivity
     * with the whole array. Both carry the model's token and channel id.
     */
    internal suspend fun goToStreams(uidArray: IntArray) {
        if (uidArray.isEmpty()) {
            showAuthoriseDialog()
            return
        }
        Intent().apply {
            putExtra("live_stream_token_key", viewModel.getStreamToken())
            putExtra("live_stream_channel_name_key", viewModel.getStreamChannelId())
            if (uidArray.size > 1) {
                setClass(this@EventDetailsActivity, StreamGridActivity::class.java)
                putExtra("live_stream_uid_list_key", uidArray)
            } else {
                setClass(this@EventDetailsActivity, ViewStreamActivity::class.java)
                putExtra("live_stream_uid_key", uidArray[0])
            }
        }.also {
            startActivity(it)
        }
    }

    private fun showAuthoriseDialog() {
        // Informational only: the OK button does nothing beyond dismissing the dialog.
        AlertDialog
                .Builder(this)
                .setMessage(getString(R.string.event_details_authorise_dialog_message))
                .setPositiveButton(R.string.ok) { _, _ ->
                }
                .create()
                .show()
    }

    private fun setupRemoteVideoView() {
        // LiveStreamEngine is an object declaration and is used as one shared instance. Its create
        // and destroy calls are paired through onCreate and onDestroy.
        LiveStreamEngine.create(this, getString(R.string.agora_app_id))
        LiveStreamEngine.addRemoteVideoListener(this)
        streamView = dataBinding.streamViewEventDetails
        streamView.setEngine(LiveStreamEngine)
    }

    internal suspend fun joinChannel() {
        // The flag is set before the suspending argument reads, so a second caller arriving during
        // the wait sees it set and does not join again.
        isJoinChannelAttempted = true
        LiveStreamEngine.joinChannelAsAudience(
                channelName = viewModel.getStreamChannelId(),
                userId = viewModel.getUserId(),
                token = viewModel.getStreamToken()
        )
    }

    internal fun leaveChannel() {
        isJoinChannelAttempted = false
        LiveStreamEngine.leaveChannel()
    }

    private fun cleanUpLiveStreamEngine() {
        LiveStreamEngine.removeRemoteVideoListener(this)
        LiveStreamEngine.destroy()
    }

    private fun showInMapsDialog(location: Location) {
        // The query uses the address if present, otherwise the name, otherwise an empty string,
        // URL-encoded; for example, "1 Main St" becomes "1%20Main%20St".
        val locationSearch =
                location.address?.let { Uri.encode(it) } ?: location.name?.let { Uri.encode(it) }
                ?: ""
        val uri = Uri.parse("geo:${location.lat},${location.lng}?q=$locationSearch")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The Intent is limited to that package, so startActivity fails when no activity there can
        // handle it.
        intent.setPackage("com.google.android.apps.maps")
        startActivity(intent)
    }

    /**
     * Launched in lifecycleScope because the token and the uid array come from suspend calls. The
     * broadcast screen also receives the current remote uids.
     */
    private fun startLiveStreamActivity(liveStreamName: String, channelId: String, liveStreamSubtitle: String) {
        lifecycleScope.launch {
            val liveBroadcastIntent = Intent(this@EventDetailsActivity, LiveStreamActivity::class.java).apply {
                putExtra("live_stream_token_key", viewModel.getStreamToken())
                putExtra("live_stream_channel_name_key", channelId)
                putExtra("live_stream_name_key", liveStreamName)
                putExtra("live_stream_name_key", liveStreamName)
                putExtra("live_stream_calendar_name_key", liveStreamSubtitle)
                putExtra("live_stream_uid_list_key", viewModel.getVideoUidArray())
            }
            startActivity(liveBroadcastIntent)
        }
    }

    private fun configureSupportActionBar() {
        setSupportActionBar(dataBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun configureRecyclerView() {
        val attachmentsSpanLookup = AttachmentsSpanLookup(applicationContext)
        val adapter = EventAdvancedDescriptionAdapter(clickListener = this, videoItemStateManager = videoItemStateManager)
        dataBinding.recyclerView.apply {
            this.adapter = adapter
            // Two columns; AttachmentsSpanLookup decides each item's span, using positions
            // computed in handleAttachmentsChange.
            layoutManager = GridLayoutManager(this@EventDetailsActivity, 2).apply {
                spanSizeLookup = attachmentsSpanLookup
            }
        }
    }

    private fun observeStreamCount() {
        viewModel.remoteStreamCount.observe(this, Observer<Int> {
            // launchWhenResumed waits until the screen is resumed, so a count change while paused
            // does not rejoin a channel that onPause has just left. A count of 2 while not joined
            // triggers a join, 0 while joined triggers a leave, and 2 while already joined does
            // nothing.
            lifecycleScope.launchWhenResumed {
                Timber.d("agora: remoteStreamCount: $it")
                if (it == null) {
                    return@launchWhenResumed
                }
                if (it > 0 && isJoinChannelAttempted.not()) {
                    Timber.d("agora: onRemoteStreamCount EventDetails joinChannel: $isJoinChannelAttempted")
                    joinChannel()
                } else if (it <= 0 && isJoinChannelAttempted) {
                    Timber.d("agora: onRemoteStreamCount EventDetails leaveChannel: $isJoinChannelAttempted")
                    leaveChannel()
                }
            }
        })
    }

    private fun observeVideoUid() {
        viewModel.previewVideoUid.observe(this, Observer {
            // A null preview uid clears the view; otherwise the video of that uid is bound.
            if (it == null) {
                streamView.cleanRemoteVideo()
            } else {
                streamView.initRemoteVideo(it)
            }
        })
    }

    private fun observeRsvpError() {
        viewModel.rsvpError.observe(this, Observer {
            // InvalidSession sends the user to authentication with the event data attached; other
            // states are ignored.
            when (it) {
                is RsvpActionState.LockedRsvp -> {
                    makeLongSnackbar(this, resources.getString(R.string.rsvp_is_locked)).show()
                }
                is RsvpActionState.ActionNotCompleted -> {
                    makeLongSnackbar(this, resources.getString(R.string.action_couldnt_be_completed)).show()
                }
                is RsvpActionState.InvalidSession -> {
                    navigateToAuth(it.eventData)
                }
                else -> {}
            }
        })
    }

    private fun observeUiState() {
        viewModel.uiState.observe(this, Observer {
            // Only two UI states are acted on; any other value is ignored.
            when (it) {
                is ShowLostAccessMessage -> {
                    showAccessLostDialog()
                }
                is StartLiveStreamActivity -> {
                    startLiveStreamActivity(it.liveStreamName, it.channelId, it.liveStreamSubtitle)
                }
                else -> {}
            }
        })
    }

    private fun observeTicketActionState() {
        viewModel.ticketActionState.observe(this, Observer {
            // Each ticket state maps to one action: login, a browser tab or an error snackbar.
            when (it) {
                is TicketActionState.NavigateToLogin -> {
                    navigateToLogin(it.navData)
                }
                is TicketActionState.OpenChromeTab -> {
                    showChromeTab(it.url)
                }
                is TicketActionState.Error -> {
                    showErrorSnackBar(it.code)
                }
                else -> {}
            }
        })
    }

    private fun observeAttachments() {
        viewModel.attachments.observe(this, Observer { attachments ->
            handleAttachmentsChange(attachments)
            // True only for a non-null, non-empty list. If the screen was opened with
            // getEventTicketFlow, the ticket is requested once the attachments arrive, and the
            // extra is removed so later emissions, such as the refresh in onStart, do not request
            // it again.
            if (attachments?.isNullOrEmpty() == false) {
                intent.getBooleanExtra("getEventTicketFlow", false).onTrue {
                    viewModel.onGetTicket()
                    intent.removeExtra("getEventTicketFlow")
                }
            }
        })
    }

    private fun showAccessLostDialog() {
        // Not cancelable, so the only way out is the button, which finishes the screen.
        AlertDialog.Builder(this).setTitle(R.string.event_deleted)
                .setMessage(R.string.you_dont_have_access_to_this_item_anymore)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    finish()
                }
                .setCancelable(false)
                .create().show()
    }

    private fun showLiveStreamDialog() {
        LiveStreamDialogBuilder(this, liveStreamDialogCallback).createDialog().show()
    }

    private fun startListeningForRealTimeUpdates() {
        val calendarId = intent.getStringExtra(CALENDAR_ID_EXTRA)
        pusherDelegate.addSubscription(calendarId!!, viewModel.getEventPusherListener())
    }

    internal fun handleAttachmentsChange(attachments: List<AdvancedDescriptionViewType?>?) {
        // A null list and null entries are dropped. An empty result leaves the adapter unchanged,
        // so an empty emission never clears items already shown.
        val updatedAttachments = (attachments ?: emptyList()).filterNotNull().toMutableList()
        if (updatedAttachments.isEmpty()) {
            return
        }
        val recyclerView = dataBinding.recyclerView
        // These casts rely on configureRecyclerView. Span positions are computed before the
        // adapter is updated, so the layout sees spans that match the new list.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val spanSizeLookup = layoutManager.spanSizeLookup as AttachmentsSpanLookup
        spanSizeLookup.computePositions(updatedAttachments, false)
        val adapter = recyclerView.adapter as AdvancedDescriptionAdapter
        adapter.updateList(updatedAttachments)
    }

    private fun navigateToLogin(navData: EventNavData) {
        // Pushes MainActivity with the event fields and the ticket flag. navigateToAuth differs
        // only in setting joinEventFlow instead of getEventTicketFlow.
        router.push(this@EventDetailsActivity, MainActivity::class) {
            putBoolean("getEventTicketFlow", true)
            putString("eventName", navData.eventName)
            putString("eventId", navData.eventId)
            putString("calendarId", navData.calendarId)
            putString("rsvpId", navData.rsvpId)
            putString("rsvpStatus", navData.status)
            putBoolean("_AUTH_REPLACE_STACK", true)
        }
    }

    private fun navigateToAuth(eventData: EventNavData) {
        router.push(this@EventDetailsActivity, MainActivity::class) {
            putBoolean("joinEventFlow", true)
            putString("eventName", eventData.eventName)
            putString("eventId", eventData.eventId)
            putString("calendarId", eventData.calendarId)
            putString("rsvpId", eventData.rsvpId)
            putString("rsvpStatus", eventData.status)
            putBoolean("_AUTH_REPLACE_STACK", true)
        }
    }

    private fun showChromeTab(url: String) {
        openTicketsChromeTab(dataBinding.root, url)
    }

    private fun showErrorSnackBar(code: Int?) {
        // Code 403 shows the locked message; any other code, including null, shows the generic
        // message. Both branches require a decor parent because of !!.
        when (code) {
            403 -> {
                Snackbar.make(findSuitableDecorParent(dataBinding.root)!!, resources.getString(R.string.rsvp_is_locked), Snackbar.LENGTH_LONG).show()
            }
            else -> {
                Snackbar.make(findSuitableDecorParent(dataBinding.root)!!, resources.getString(R.string.action_couldnt_be_completed), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
