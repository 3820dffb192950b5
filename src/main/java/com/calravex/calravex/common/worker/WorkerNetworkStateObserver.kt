package com.calravex.calravex.common.worker

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.calravex.calravex.common.data.paging.helper.NetworkState

/**
 * Output key of a failed sync worker's message.
 */
const val KEY_WORKER_ERROR = "key_worker_error"

/**
 * Turns the states of a unique work into the network state of a list: LOADING while any runs or
 * waits, an error when one failed, LOADED when all are done.
 */
class WorkerNetworkStateObserver(private val networkState: MediatorLiveData<NetworkState>) : Observer<List<WorkInfo>> {

    override fun onChanged(workInfos: List<WorkInfo>?) {
        if (workInfos.isNullOrEmpty()) return
        networkState.value = when {
            workInfos.any { !it.state.isFinished } -> NetworkState.LOADING
            workInfos.any { it.state == WorkInfo.State.FAILED } ->
                NetworkState.error(workInfos.firstNotNullOfOrNull { it.outputData.getString(KEY_WORKER_ERROR) })
            else -> NetworkState.LOADED
        }
    }
}
