/*
 * Debounces resource emissions into a single combineLatest update on the mediator, ignoring the
 * emitted resource's contents.
 */
package com.calravex.calravex.events.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.calravex.calravex.common.data.resource.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ResourceDebounceObserver(
    private val viewModel: EventDetailsViewModel,
    private val delayMillis: Long,
    private val mld: MediatorLiveData<Any?>
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        // Cancelling first collapses bursts: with delayMillis 300, changes at 0 and 100 ms give
        // one update at 400 ms.
        viewModel.debounceJob.cancel()
        viewModel.debounceJob = viewModel.uiScope.launch {
            delay(delayMillis)
            mld.value = viewModel.combineLatest()
        }
    }
}
