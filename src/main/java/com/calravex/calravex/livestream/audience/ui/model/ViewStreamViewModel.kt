/*
 * Holds the viewer state for one watched stream. init stores the token, the channel id and the
 * expected uid. The remote-stream callbacks then publish that uid and its looked-up name only when
 * the callback's uid matches the one given to init. Sound starts on and flips with toggleSound.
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

class ViewStreamViewModel() : ViewModel() {
    lateinit var token: String
        private set
    /**
     * Until init runs this is null, so both remote-stream callbacks ignore every uid.
     */
    private var intentUid: Int? = null
    lateinit var channelId: String
        private set

    private val getUserIdUseCase = GetUserIdUseCase(getUserRepository())
    private val getStreamNameUseCase = GetStreamNameUseCase(getStreamRepository())

    private val mStreamUid = MutableLiveData<Int?>()
    val streamUid: LiveData<Int?> = mStreamUid
    val streamUidValue: Int? get() = streamUid.value

    private val mIsSoundOn = MutableLiveData<Boolean>(true)
    val isSoundOn: LiveData<Boolean> = mIsSoundOn

    private val mStreamName = MutableLiveData<String>()
    val streamName: LiveData<String> = mStreamName

    /**
     * Must run before token or channelId are read, since reading a lateinit property before it is
     * set throws.
     */
    fun init(token: String, channelId: String, uid: Int) {
        this.token = token
        this.channelId = channelId
        this.intentUid = uid
    }

    suspend fun getUserId(): String {
        // The !! throws NullPointerException if the use case yields null.
        return getUserIdUseCase.execute()!!
    }

    fun toggleSound() {
        mIsSoundOn.toggle()
    }

    fun onRemoteStreamConnected(uid: Int) {
        viewModelScope.launch {
            if (intentUid != uid) return@launch
            // emit null first, then the uid
            mStreamUid.value = null
            mStreamUid.value = uid
            // The name lookup suspends after the uid is already published, so observers see the
            // uid before its name.
            mStreamName.value = getStreamNameUseCase.execute(uid)
        }
    }

    fun onRemoteStreamDisconnected(uid: Int) {
        viewModelScope.launch {
            if (intentUid != uid) return@launch
            // The stream name is not cleared and keeps its last value.
            mStreamUid.value = null
        }
    }
}
