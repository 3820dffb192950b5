/*
 * Tracks the remote streams shown in an audience grid as a live map from uid to stream name, plus
 * a sound-on flag. Callers set the token and channel through init, seed the map with
 * initStreamMap, then report connects and disconnects. Each of these launches a coroutine in
 * viewModelScope that looks up or removes a name and republishes the map through streamMap.
 */
package com.calravex.calravex.livestream.audience.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calravex.calravex.common.dependencies.getStreamRepository
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.utils.extensions.toggle
import com.calravex.calravex.livestream.audience.domain.GetStreamNameUseCase
import com.calravex.calravex.main.usecases.GetUserIdUseCase

import kotlinx.coroutines.launch

class StreamGridViewModel: ViewModel() {

    private val getUserIdUseCase = GetUserIdUseCase(getUserRepository())
    private val getStreamNameUseCase = GetStreamNameUseCase(getStreamRepository())

    /**
     * Reading token or channelId before init throws UninitializedPropertyAccessException.
     */
    lateinit var token: String
        private set
    lateinit var channelId: String
        private set

    fun init(token: String, channelId: String) {
        this.token = token
        this.channelId = channelId
    }

    // region streams

    fun initStreamMap(uidArray: IntArray) {
        // One coroutine handles the whole array in order, so each lookup waits for the previous
        // one.
        viewModelScope.launch {
            for(uid in uidArray) {
                computeStreamInMap(uid)
            }
        }
    }

    fun onRemoteStreamConnected(uid: Int) {
        viewModelScope.launch {
            computeStreamInMap(uid)
        }
    }

    fun onRemoteStreamDisconnected(uid: Int) {
        viewModelScope.launch {
            removeStreamFromMap(uid)
        }
    }

    fun toggleSound() {
        mIsSoundOn.toggle()
    }

    // Looks up the stream name for the uid; a missing name is stored as an empty string
    private suspend fun computeStreamInMap(uid: Int) {
        val stream = getStreamNameUseCase.execute(uid) ?: ""
        putStreamInMap(uid, stream)
    }

    private fun putStreamInMap(uid: Int, streamName: String) {
        val map = mStreamMap.value
        map?.put(uid, streamName)
        // The same map instance is changed in place and set again so that observers of streamMap
        // are told of the change.
        mStreamMap.value = map
    }

    private fun removeStreamFromMap(uid: Int) {
        val map = mStreamMap.value
        map?.remove(uid)
        mStreamMap.value = map
    }

    suspend fun getUserId(): String {
        // The !! throws NullPointerException when the use case returns null.
        return getUserIdUseCase.execute()!!
    }

    fun isStreamsEmpty(): Boolean {
        // A null map counts as empty.
        return mStreamMap.value?.isEmpty() ?: true
    }

    private val mIsSoundOn = MutableLiveData(true)
    val isSoundOn: LiveData<Boolean>
        get() = mIsSoundOn

    private val mStreamMap = MutableLiveData<MutableMap<Int, String>?>(mutableMapOf())
    val streamMap: LiveData<MutableMap<Int, String>?>
        get() = mStreamMap

    // endregion
}
