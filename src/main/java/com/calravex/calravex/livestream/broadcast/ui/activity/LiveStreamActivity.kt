/*
 * Hosts a live broadcast screen: it binds the layout to LiveStreamViewModel, feeds the model
 * stream parameters from the launching intent, and drives the shared LiveStreamEngine. On each
 * start it sets up the view model and creates the engine with this activity as listener. The view
 * model's streamUiState then either triggers a permission request or supplies channel details, on
 * which the activity joins as broadcaster. The engine's join and remote-stream callbacks are
 * passed back to the view model, whose LiveData update the stream grid and the broadcaster view.
 * On each stop the channel is left, listeners are removed and the engine is destroyed, so a later
 * start builds everything again.
 */
package com.calravex.calravex.livestream.broadcast.ui.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.calravex.calravex.R
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.utils.extensions.checkSelfPermissions
import com.calravex.calravex.common.utils.extensions.onPermissionsResult
import com.calravex.calravex.databinding.ActivityLiveStreamBinding
import com.calravex.calravex.livestream.broadcast.device.ChannelListener
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.device.RemoteStreamListener
import com.calravex.calravex.livestream.broadcast.ui.LiveStreamUiListener
import com.calravex.calravex.livestream.broadcast.ui.binding.component.LiveStreamDataBindingComponent
import com.calravex.calravex.livestream.broadcast.ui.model.CheckPermissions
import com.calravex.calravex.livestream.broadcast.ui.model.IllegalInitializationUiState
import com.calravex.calravex.livestream.broadcast.ui.model.InitStreamState
import com.calravex.calravex.livestream.broadcast.ui.model.LiveStreamViewModel
import com.calravex.calravex.livestream.broadcast.ui.model.NetworkUnavailableUiState
import com.calravex.calravex.livestream.broadcast.ui.model.PermissionsDeniedDefinitelyUiState
import com.calravex.calravex.livestream.broadcast.ui.model.PermissionsDeniedUiState
import io.agora.rtc.IRtcEngineEventHandler
import timber.log.Timber

class LiveStreamActivity : AppCompatActivity(),
    LiveStreamUiListener,
    ChannelListener,
    RemoteStreamListener {

    companion object {
        /**
         * Matched in onRequestPermissionsResult; results that come back with any other request
         * code are ignored.
         */
        private const val CHECK_PERMISSIONS_REQ_ID = 98
    }

    /**
     * Requested only when streamUiState becomes CheckPermissions, and handed to
     * checkSelfPermissions together with the view model.
     */
    private val requestedPermissions = arrayOf(
        RECORD_AUDIO,
        CAMERA,
        WRITE_EXTERNAL_STORAGE
    )

    private lateinit var dataBinding: ActivityLiveStreamBinding
    /**
     * Looked up on every access rather than cached. Callers use ?., so toggle updates are skipped
     * while the grid has no broadcaster view.
     */
    private val broadcasterStreamView
        get() = dataBinding.streamGridLiveStream.getBroadcasterStreamView()

    /**
     * The lazy lookup runs the first time the view model is used, which is the binding setup in
     * onCreate after super.onCreate.
     */
    private val viewModel: LiveStreamViewModel by lazy {
        ViewModelProviders.of(this).get(LiveStreamViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom DataBindingComponent is passed so the layout's binding expressions can use
        // its adapters.
        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_live_stream,
            LiveStreamDataBindingComponent()
        )
        // Setting lifecycleOwner lets LiveData read in the layout refresh the views; the listener
        // receives the button callbacks below.
        dataBinding.apply {
            lifecycleOwner = this@LiveStreamActivity
            viewModel = this@LiveStreamActivity.viewModel
            liveStreamUiListener = this@LiveStreamActivity
        }
        // Observers are registered once per activity instance and are bound to its lifecycle, so
        // they do not need to be removed by hand.
        observeStreamUidSet()
        observeStreamUiState()
        observeMicToggleState()
        observeVideoToggleState()
        observeFrontCameraToggleState()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the intent extras are read again and the engine, destroyed in
        // onStop, is recreated.
        initViewModel()
        setupStreamEngine()
    }

    override fun onStop() {
        // Leaves the channel while the listeners are still attached, then detaches them and
        // destroys the engine.
        leaveChannel()
        cleanUpStreamEngine()
        super.onStop()
    }

    /**
     * super is not called, so Back never closes the screen directly; closing goes through
     * showStopStreamDialog.
     */
    override fun onBackPressed() {
        onStopStream()
    }

    /**
     * No action is taken here; teardown is done in onStop.
     */
    override fun onChannelLeave(stats: IRtcEngineEventHandler.RtcStats?) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CHECK_PERMISSIONS_REQ_ID -> {
                // The extension receives the view model along with the results, and the outcome is
                // reported through it.
                onPermissionsResult(
                    this,
                    permissions,
                    grantResults,
                    viewModel
                )
            }
        }
    }

    override fun onMicToggle() {
        viewModel.toggleMic()
    }

    override fun onVideoToggle() {
        viewModel.toggleVideo()
    }

    override fun onCameraToggle() {
        viewModel.toggleFrontCamera()
    }

    override fun onToggleAppbars() {
        viewModel.toggleAppBars()
    }

    override fun onStopStream() {
        showStopStreamDialog()
    }

    override fun onChannelJoined(
        channelName: String,
        uid: Int,
        elapsed: Int
    ) {
        // startBroadcast runs in a coroutine that waits until the activity is at least started,
        // and it is cancelled if the lifecycle is destroyed first.
        lifecycleScope.launchWhenStarted {
            viewModel.startBroadcast(uid)
        }
    }

    override fun onRemoteStreamConnected(uid: Int) {
        Timber.d("agora: onRemoteStreamConnected")
        // The remote uid goes to the view model with the flag false; the grid follows the stream
        // map through observeStreamUidSet.
        viewModel.onStreamConnected(uid, false)
    }

    override fun onRemoteStreamDisconnected(uid: Int) {
        Timber.d("agora: onRemoteStreamDisconnected")
        viewModel.onStreamDisconnected(uid)
    }

    private fun setupStreamEngine() {
        LiveStreamEngine.apply {
            // The app id comes from a string resource; create is called on every onStart.
            create(this@LiveStreamActivity, getString(R.string.agora_app_id))
            addChannelJoinListener(this@LiveStreamActivity)
            addRemoteStreamListener(this@LiveStreamActivity)
        }
    }

    private fun leaveChannel() {
        // If leaveChannel returns false, the engine is switched to the audience role instead, and
        // then destroyed in cleanUpStreamEngine.
        if (!LiveStreamEngine.leaveChannel())
            LiveStreamEngine.setAudienceRole()
    }

    private fun cleanUpStreamEngine() {
        LiveStreamEngine.apply {
            removeChannelJoinListener(this@LiveStreamActivity)
            removeRemoteStreamListener(this@LiveStreamActivity)
            destroy()
        }
    }

    private fun observeStreamUidSet() {
        // The map's values, in map order, become the grid's list. The !! throws if a null map is
        // posted.
        viewModel.streamMap.observe(this,
            Observer { streamUids ->
                dataBinding.streamGridLiveStream.updateList(
                    streamUids!!.values.toList()
                )
            }
        )
    }

    private fun observeStreamUiState() {
        // CheckPermissions starts a permission request. InitStreamState joins with its channelId,
        // userId and token. The listed error states are only logged, and any other state is
        // ignored.
        viewModel.streamUiState.observe(this,
            Observer { streamUiState ->
                when (streamUiState) {
                    is CheckPermissions -> checkSelfPermissions(
                        this,
                        CHECK_PERMISSIONS_REQ_ID,
                        requestedPermissions,
                        viewModel
                    )
                    is InitStreamState ->
                        LiveStreamEngine.joinChannelAsBroadcaster(streamUiState.channelId,
                            streamUiState.userId, streamUiState.token)
                    is PermissionsDeniedUiState,
                    PermissionsDeniedDefinitelyUiState,
                    NetworkUnavailableUiState,
                    IllegalInitializationUiState -> {
                        // TODO: Handle error
                        Timber.d("Error state while trying to stream...")
                    }
                    else -> Unit
                }
            }
        )
    }

    private fun observeMicToggleState() {
        viewModel.micToggleUiState.observe(this,
            Observer { isEnabled ->
                broadcasterStreamView?.setMicStreamEnabled(isEnabled)
            }
        )
    }

    private fun observeVideoToggleState() {
        viewModel.videoToggleUiState.observe(this,
            Observer { isEnabled ->
                broadcasterStreamView?.setVideoStreamEnabled(isEnabled)
            }
        )
    }

    private fun observeFrontCameraToggleState() {
        viewModel.frontCameraToggleUiState.observe(this,
            Observer { isFront ->
                broadcasterStreamView?.switchCamera(isFront)
            }
        )
    }

    private fun initViewModel() {
        // When offline, only the disconnected state is set; no extras are read and the stream map
        // is not initialised.
        if (!(application as BaseApp).isConnected()) {
            viewModel.setInternetDisconnected()
        } else {
            val token = intent.getStringExtra("live_stream_token_key")
            val channelName = intent.getStringExtra("live_stream_channel_name_key")
            // Both calendarOwnerId and broadcasterId read the key "live_stream_name_key", so they
            // always hold the same value.
            val calendarOwnerId = intent.getStringExtra("live_stream_name_key")
            val broadcasterId = intent.getStringExtra("live_stream_name_key")
            val calendarName = intent.getStringExtra("live_stream_calendar_name_key")
            val uidList = intent.getIntArrayExtra("live_stream_uid_list_key")
            viewModel.apply {
                init(
                    token,
                    channelName,
                    calendarOwnerId,
                    broadcasterId,
                    calendarName
                )
                // The !! throws NullPointerException if the intent has no
                // "live_stream_uid_list_key" int array.
                initStreamMap(uidList!!)
            }
        }
    }

    private fun showStopStreamDialog() {
        // Confirmation is asked only while streaming: Yes finishes the activity and No just
        // dismisses the dialog. When not streaming, the activity finishes at once.
        if (viewModel.isStreaming())
            AlertDialog.Builder(
                this,
                R.style.Theme_MaterialComponents_Light_Dialog
            )
                .setMessage(getString(R.string.live_stream_stop_stream_dialog_message))
                .setPositiveButton(R.string.yes) { _, _ ->
                    finish()
                }
                .setNegativeButton(R.string.no) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
                .show()
        else
            finish()
    }
}
