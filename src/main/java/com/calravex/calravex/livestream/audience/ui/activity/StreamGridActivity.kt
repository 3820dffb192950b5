/*
 * Shows an audience member a grid of the remote streams in one live-stream channel, using a token,
 * channel name and uid list from intent extras. onCreate binds the layout to StreamGridViewModel,
 * loads the token and channel into it, creates LiveStreamEngine with this activity as remote
 * listener, then observes the stream map and the sound flag. Each onResume rebuilds the map from
 * the uid extra and joins the channel; onPause leaves it, and onDestroy unregisters and destroys
 * the engine. Engine callbacks and UI events go to the view model, and tapping a surface opens
 * ViewStreamActivity.
 */
package com.calravex.calravex.livestream.audience.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.calravex.calravex.R
import com.calravex.calravex.databinding.ActivityStreamGridBinding
import com.calravex.calravex.livestream.audience.ui.StreamViewListener
import com.calravex.calravex.livestream.audience.ui.model.StreamGridViewModel
import com.calravex.calravex.livestream.audience.ui.view.StreamUiModel
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.device.RemoteStreamListener
import kotlinx.coroutines.launch
import timber.log.Timber

class StreamGridActivity : AppCompatActivity(),
    StreamGridUiListener,
    StreamViewListener, RemoteStreamListener {

    private lateinit var dataBinding: ActivityStreamGridBinding

    /**
     * Lazy, so the view model is fetched on first use, which is inside onCreate.
     */
    private val viewModel: StreamGridViewModel by lazy {
        ViewModelProviders.of(this).get(StreamGridViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_stream_grid)
        dataBinding.viewModel = viewModel
        dataBinding.streamGridListener = this
        dataBinding.lifecycleOwner = this
        dataBinding.streamGrid.setStreamViewListener(this)
        // initViewModel must run first, because joinChannel and onSurfaceClick read channelId and
        // token from the view model.
        initViewModel()
        setupStreamEngine()
        observeStreamUidSet()
        observeSoundToggle()
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if the extra is missing. Every resume re-initialises the map from the same
        // launch list.
        val uids: IntArray = intent.getIntArrayExtra("live_stream_uid_list_key")!!
        viewModel.initStreamMap(uids)
        joinChannel()
    }

    override fun onPause() {
        // Pairs with joinChannel in onResume, so each pause and resume leaves and then rejoins the
        // channel.
        LiveStreamEngine.leaveChannel()
        super.onPause()
    }

    override fun onDestroy() {
        // The listener is removed before the engine is destroyed, reversing the order used in
        // setupStreamEngine.
        cleanStreamEngine()
        super.onDestroy()
    }

    /**
     * super is not called, so Back goes through the same confirmation as the stop control.
     */
    override fun onBackPressed() {
        onStreamGridStop()
    }

    override fun onRemoteStreamConnected(uid: Int) {
        Timber.d("agora: onRemoteStreamConnected")
        viewModel.onRemoteStreamConnected(uid)
    }

    override fun onRemoteStreamDisconnected(uid: Int) {
        Timber.d("agora: onRemoteStreamDisconnected")
        viewModel.onRemoteStreamDisconnected(uid)
    }

    override fun onStreamGridStop() {
        // With no streams the screen closes without asking. Otherwise "No" only dismisses the
        // dialog.
        if (viewModel.isStreamsEmpty()) {
            finish()
            return
        }

        AlertDialog.Builder(this, R.style.Theme_MaterialComponents_Light_Dialog)
            .setMessage(getString(R.string.stream_grid_stop_viewing_stream_dialog_message))
            .setPositiveButton(R.string.yes) { _, _ -> finish() }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    override fun onToggleAudio() {
        viewModel.toggleSound()
    }

    override fun onSurfaceClick(uid: Int) {
        val intent = Intent(this, ViewStreamActivity::class.java)
        // The same channel name and token are passed on, together with the tapped uid.
        intent.putExtra("live_stream_channel_name_key", viewModel.channelId)
        intent.putExtra("live_stream_token_key", viewModel.token)
        intent.putExtra("live_stream_uid_key", uid)
        startActivity(intent)
    }

    private fun initViewModel() {
        val token = intent.getStringExtra("live_stream_token_key")
        val channelId = intent.getStringExtra("live_stream_channel_name_key")
        // Either missing extra makes !! throw here, during onCreate.
        viewModel.init(token!!, channelId!!)
    }

    private fun observeSoundToggle() {
        // Runs only when the flag changes, muting or unmuting the uids then in the map. For
        // example, false calls muteRemoteAudio(uid, true). Uids added later keep their state until
        // the next toggle.
        viewModel.isSoundOn.observe(this, Observer<Boolean> { isSoundOn ->
            viewModel.streamMap.value?.keys?.forEach { uid ->
                LiveStreamEngine.muteRemoteAudio(uid, !isSoundOn)
            }
        })
    }

    private fun observeStreamUidSet() {
        // Each map entry becomes a StreamUiModel of uid and name, with the third argument always
        // false; a null map makes !! throw.
        viewModel.streamMap.observe(this, Observer<MutableMap<Int, String>?> { map ->
            dataBinding.streamGrid.updateList(map!!.entries.map {
                StreamUiModel(it.key, it.value, false)
            })
        })
    }

    private fun setupStreamEngine() {
        val appId = getString(R.string.agora_app_id)
        LiveStreamEngine.create(this, appId)
        LiveStreamEngine.addRemoteStreamListener(this)
    }

    private fun cleanStreamEngine() {
        LiveStreamEngine.removeRemoteStreamListener(this)
        LiveStreamEngine.destroy()
    }

    private fun joinChannel() {
        // The launch is tied to the activity's lifecycleScope.
        lifecycleScope.launch {
            LiveStreamEngine.joinChannelAsAudience(viewModel.channelId, viewModel.getUserId(), viewModel.token)
        }
    }
}
