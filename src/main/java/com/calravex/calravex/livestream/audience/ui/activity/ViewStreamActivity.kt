/*
 * Displays a remote live stream to an audience member. The launching intent supplies the token,
 * channel name and stream uid, which go into the view model. The activity registers with the
 * shared LiveStreamEngine for remote stream events and renders remote video whenever the view
 * model's stream uid is non-null. The engine is created once in onCreate, the channel is joined on
 * each resume and left on each pause, and the engine is destroyed in onDestroy.
 */
package com.calravex.calravex.livestream.audience.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.calravex.calravex.R
import com.calravex.calravex.databinding.ActivityViewStreamBinding
import com.calravex.calravex.livestream.audience.ui.ViewStreamListener
import com.calravex.calravex.livestream.audience.ui.model.ViewStreamViewModel
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.device.RemoteStreamListener
import kotlinx.coroutines.launch

class ViewStreamActivity : AppCompatActivity(), ViewStreamListener, RemoteStreamListener {

    private lateinit var dataBinding: ActivityViewStreamBinding

    /**
     * Mute takes the inverse of isSoundOn, so true unmutes that uid's audio and false mutes it.
     */
    private val soundObserver = Observer<Boolean> { isSoundOn ->
        viewModel.streamUidValue?.let {
            dataBinding.streamView.muteAudio(it, !isSoundOn)
        }
    }

    private val viewModel: ViewStreamViewModel by lazy {
        ViewModelProviders.of(this).get(ViewStreamViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_stream)
        // Without a lifecycle owner, the layout's LiveData bindings would not update.
        dataBinding.lifecycleOwner = this
        dataBinding.viewStreamListener = this
        dataBinding.viewModel = viewModel
        // Order matters: initViewModel stores the token and channel that joinChannel reads later
        // in onResume.
        initViewModel()
        setupStreamEngine()
        observeUiState()
    }

    override fun onResume() {
        super.onResume()

        // Falls back to -1 when the extra is absent. When checkRemoteUid passes, the view model
        // learns of the connection directly instead of waiting for onRemoteStreamConnected.
        val userId = intent.getIntExtra("live_stream_uid_key", -1)
        if (LiveStreamEngine.checkRemoteUid(userId))
            viewModel.onRemoteStreamConnected(userId)

        joinChannel()
        LiveStreamEngine.muteAllRemoteAudio(false)
    }

    override fun onPause() {
        // The channel is left on every pause and rejoined by onResume.
        leaveChannel()
        super.onPause()
    }

    override fun onDestroy() {
        cleanStreamEngine()
        super.onDestroy()
    }

    override fun onSoundToggle() {
        viewModel.toggleSound()
    }

    override fun onExitViewStream() {
        onBackPressed()
    }

    /**
     * Engine callback; the view model updates streamUid, which drives observeUiState.
     */
    override fun onRemoteStreamConnected(uid: Int) {
        viewModel.onRemoteStreamConnected(uid)
    }

    override fun onRemoteStreamDisconnected(uid: Int) {
        viewModel.onRemoteStreamDisconnected(uid)
    }

    // ViewModel Initialisation
    private fun initViewModel() {
        val streamId = intent.getIntExtra("live_stream_uid_key", -1)
        // The !! operators throw if the token or channel name extra is missing.
        viewModel.init(
            intent.getStringExtra("live_stream_token_key")!!,
            intent.getStringExtra("live_stream_channel_name_key")!!,
            streamId
        )
    }

    // Observers
    private fun observeSoundToggle() {
        // Does nothing while viewModel.streamUidValue is null. The toggle only affects the view once
        // that uid is set.
        viewModel.isSoundOn.removeObserver(soundObserver)
        // startStreamView runs for every new uid, so removing first prevents duplicate observer
        // registration.
        viewModel.isSoundOn.observe(this, soundObserver)
    }

    private fun observeUiState() {
        viewModel.streamUid.observe(this, Observer { streamUid ->
            if (streamUid != null)
                // A non-null uid binds the engine to the view and starts remote video, while null
                // clears the view.
                startStreamView(streamUid)
            else
                cleanUpStreamView()
        })
    }

    // Stream mechanisms
    private fun startStreamView(streamUid: Int) {
        dataBinding.streamView.apply {
            setEngine(LiveStreamEngine)
            initRemoteVideo(streamUid)
        }
        observeSoundToggle()
    }

    private fun cleanUpStreamView() {
        dataBinding.streamView.cleanRemoteVideo()
    }

    private fun setupStreamEngine() {
        LiveStreamEngine.create(this, getString(R.string.agora_app_id))
        LiveStreamEngine.addRemoteStreamListener(this)
    }

    private fun joinChannel() {
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            LiveStreamEngine.joinChannelAsAudience(
                viewModel.channelId,
                viewModel.getUserId(),
                viewModel.token
            )
        }
    }

    private fun leaveChannel() {
        LiveStreamEngine.leaveChannel()
    }

    private fun cleanStreamEngine() {
        // The listener is removed before destroy so this activity gets no further callbacks.
        LiveStreamEngine.removeRemoteStreamListener(this)
        LiveStreamEngine.destroy()
    }

}
