/*
 * Drives a live broadcast screen through LiveData that a view observes. init checks its arguments
 * and moves the state to CheckPermissions, and the permission callbacks then move it to a start
 * state or to a denied state. startBroadcast creates the stream and adds the local uid to a
 * uid-keyed map of StreamUiModel, which connect and disconnect events also update. The mic, video,
 * camera and app-bar toggles all call postDelayedHideAppBar, which cancels any pending hide and
 * can schedule a new one.
 */
package com.calravex.calravex.livestream.broadcast.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calravex.calravex.common.dependencies.getStreamRepository
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.utils.extensions.PermissionsRequestCallback
import com.calravex.calravex.common.utils.extensions.toggle
import com.calravex.calravex.livestream.audience.domain.GetStreamNameUseCase
import com.calravex.calravex.livestream.audience.ui.view.StreamUiModel
import com.calravex.calravex.livestream.broadcast.domain.usecases.CreateStreamUseCase
import com.calravex.calravex.main.usecases.GetUserIdUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveStreamViewModel : ViewModel(), PermissionsRequestCallback {

    /**
     * These lateinit fields are set only by an init call that passes its null check, so
     * onAllPermissionsAccepted and startBroadcast must run after that call or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var channelId: String
    private lateinit var streamName: String
    private lateinit var token: String

    private val getUserIdUseCase = GetUserIdUseCase(getUserRepository())
    private val createStreamUseCase = CreateStreamUseCase(getStreamRepository())
    private val getStreamNameUseCase = GetStreamNameUseCase(getStreamRepository())

    /**
     * Holds the pending hide coroutine. It starts as a standalone Job(), so the first
     * cancelAndJoin has no countdown to stop.
     */
    internal var delayedAppBarJob: Job = Job()

    private val mStreamUiState = MutableLiveData<StreamUiState?>(InitViewModel)
    val streamUiState: LiveData<StreamUiState?> = mStreamUiState

    internal val mAppBarUiState = MutableLiveData(false)
    val appBarUiState: LiveData<Boolean> = mAppBarUiState

    // controles de áudio e vídeo
    private val mMicToggleUiState = MutableLiveData(true)
    val micToggleUiState: LiveData<Boolean> = mMicToggleUiState

    private val mVideoToggleUiState = MutableLiveData(true)
    val videoToggleUiState: LiveData<Boolean> = mVideoToggleUiState
    private val mFrontCameraToggleUiState = MutableLiveData(true)
    val frontCameraToggleUiState: LiveData<Boolean> = mFrontCameraToggleUiState

    // captions
    private var mTitle = MutableLiveData<String?>()
    var title: LiveData<String?> = mTitle
    private var mSubtitle = MutableLiveData<String?>()
    var subtitle: LiveData<String?> = mSubtitle

    /**
     * One map instance is changed in place and then set back into this LiveData, so observers are
     * told about each change.
     */
    private val mStreamMap = MutableLiveData<MutableMap<Int, StreamUiModel>?>(mutableMapOf())
    val streamMap: LiveData<MutableMap<Int, StreamUiModel>?> = mStreamMap

    override fun onAllPermissionsAccepted() {

        viewModelScope.launch {

            val userId = getUserIdUseCase.execute()!!

            // The token and channelId here come from init.
            mStreamUiState.value = InitStreamState(channelId, token, userId)

            // Shows the app bars and starts the hide countdown with true, even though the state
            // here is InitStreamState and not StreamingUiState.
            mAppBarUiState.value = true
            postDelayedHideAppBar(true)
        }
    }

    override fun onAllPermissionsDefinitelyDenied() {
        mStreamUiState.value = PermissionsDeniedDefinitelyUiState
        mAppBarUiState.value = false
    }

    override fun onAllPermissionsDenied() {
        mStreamUiState.value = PermissionsDeniedUiState
        mAppBarUiState.value = false
    }

    fun init(token: String?, channelId: String?, streamName: String?, title: String?, subtitle: String?) {

        // If any argument is null the whole init is rejected, and none of the fields are set.
        if (token == null || channelId == null || streamName == null
                || title == null || subtitle == null) {
            mStreamUiState.value = IllegalInitializationUiState
            return
        }

        this.token = token
        this.channelId = channelId
        this.streamName = streamName

        mTitle.value = title
        mSubtitle.value = subtitle

        // checa se as permissões de filmar e gravar continuam habilitadas
        mStreamUiState.value = CheckPermissions
    }

    fun initStreamMap(uidArray: IntArray) {

        // All uids are resolved one after another in a single coroutine, and the map is
        // republished after each one.
        viewModelScope.launch {
            for (uid in uidArray) {
                computeStreamInMap(uid)
            }
        }
    }

    suspend fun startBroadcast(uid: Int) {

        // The state is set before the stream is created, so isStreaming already returns true while
        // creation is under way.
        mStreamUiState.value = StreamingUiState

        val userId = getUserIdUseCase.execute()!!

        // iniciar transmissão para audiência
        createStreamUseCase.execute(channelId, userId, streamName)

        // só depois do broadcast iniciar, adiciona o stream local ao mapa
        computeStreamInMap(uid, streamName, true)
    }

    /**
     * Both StreamingUiState and VideoDisabledUiState count as streaming.
     */
    fun isStreaming(): Boolean {
        return mStreamUiState.value == StreamingUiState || mStreamUiState.value == VideoDisabledUiState
    }

    /**
     * No fallback name is passed, so the name comes only from the repository lookup, or is empty.
     */
    fun onStreamConnected(uid: Int, isBroadcaster: Boolean) {
        viewModelScope.launch {
            // chamado a cada conexão de stream
            computeStreamInMap(uid, null, isBroadcaster)
        }
    }

    fun onStreamDisconnected(uid: Int) {
        viewModelScope.launch {
            removeStreamFromMap(uid)
        }
    }

    fun toggleMic() {
        toggle(mMicToggleUiState)
        postDelayedHideAppBar(mStreamUiState.value == StreamingUiState)
    }

    /**
     * When toggle gives true the state goes back to StreamingUiState, otherwise to
     * VideoDisabledUiState. The hide is scheduled only for StreamingUiState, so with video off a
     * pending hide is cancelled and the bars stay as they are.
     */
    fun toggleVideo() {

        // enabled
        if (toggle(mVideoToggleUiState)) {
            mStreamUiState.value = StreamingUiState
        } else {
            mStreamUiState.value = VideoDisabledUiState
        }
        postDelayedHideAppBar(mStreamUiState.value == StreamingUiState)
    }

    fun toggleFrontCamera() {
        toggle(mFrontCameraToggleUiState)
        postDelayedHideAppBar(mStreamUiState.value == StreamingUiState)
    }

    /**
     * After this, isStreaming is false and the toggles only cancel a pending hide.
     */
    fun setInternetDisconnected() {
        mStreamUiState.value = NetworkUnavailableUiState
    }

    fun toggleAppBars() {
        toggle(mAppBarUiState)

        // agenda o sumiço apenas durante a transmissão, do contrário só cancela
        postDelayedHideAppBar(mStreamUiState.value == StreamingUiState)
    }

    // busca o nome do stream; broadcastingName serve de fallback
    internal suspend fun computeStreamInMap(uid: Int, broadcastingName: String? = null, isBroadcaster: Boolean = false) {

        // The lookup wins over broadcastingName. For example, a null lookup with broadcastingName
        // "x" stores "x", and a null lookup with no fallback stores "".
        val streamName = getStreamNameUseCase.execute(uid) ?: broadcastingName
        putStreamInMap(uid, streamName ?: "", isBroadcaster)
    }

    private fun putStreamInMap(uid: Int, streamName: String, isBroadcaster: Boolean) {
        // If the map is null nothing is stored, but the reassignment below still notifies
        // observers.
        val streamMap = mStreamMap.value
        streamMap?.put(uid, StreamUiModel(uid, streamName, isBroadcaster))
        mStreamMap.value = streamMap
    }

    private fun removeStreamFromMap(uid: Int) {
        val streamMap = mStreamMap.value
        streamMap?.remove(uid)
        mStreamMap.value = streamMap
    }

    // cancela o hide pendente; se startCountdown for true, agenda um novo hide
    private fun postDelayedHideAppBar(startCountdown: Boolean) {

        // The cancel and the new launch run inside a coroutine. cancelAndJoin waits for the old
        // countdown to finish before a new one starts, so at most one hide is pending. For
        // example, mic toggles at 0s and 4s while streaming make the bars hide at 14s.
        viewModelScope.launch {

            // cancela a corrotina que está aguardando 10s para dar hide
            delayedAppBarJob.cancelAndJoin()

            if (startCountdown) {

                // sobe uma nova corotina para esperar 10s antes do hide
                delayedAppBarJob = viewModelScope.launch {
                    delay(10000L)
                    // Only hides the bars. toggleAppBars flips the value back and shows them.
                    mAppBarUiState.value = false
                }
            }
        }
    }
}
