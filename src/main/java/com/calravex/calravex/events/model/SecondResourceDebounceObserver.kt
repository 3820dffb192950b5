/*
 * Debounces a second resource stream into the mediator through the view model's shared debounce
 * job, so its emissions merge with the other sources into one combined update.
 */
package com.calravex.calravex.events.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.calravex.calravex.common.data.resource.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SecondResourceDebounceObserver(
    private val viewModel: EventDetailsViewModel,
    private val delayMillis: Long,
    private val mld: MediatorLiveData<Any?>
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        viewModel.debounceJob.cancel()
        viewModel.debounceJob = viewModel.uiScope.launch {
            // The value is combined when the timer fires rather than when the change arrives, so
            // it reflects every source as of then.
            delay(delayMillis)
            mld.value = viewModel.combineLatest()
        }
    }
}
