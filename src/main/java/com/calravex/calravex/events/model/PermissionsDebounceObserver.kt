/*
 * Debounces ticket-permission updates: each change restarts a timer and, once delayMillis passes
 * quietly, writes combineLatest's result into the mediator; the emitted uiModel itself is not
 * read.
 */
package com.calravex.calravex.events.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.calravex.calravex.events.tickets.model.ui.TicketsPermissionsUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PermissionsDebounceObserver(
    private val viewModel: EventDetailsViewModel,
    private val delayMillis: Long,
    private val mld: MediatorLiveData<Any?>,
) : Observer<TicketsPermissionsUiModel> {
    override fun onChanged(uiModel: TicketsPermissionsUiModel) {
        // The resource observers use the same debounceJob field, so changes from any source
        // restart one shared timer.
        viewModel.debounceJob.cancel()
        viewModel.debounceJob = viewModel.uiScope.launch {
            delay(delayMillis)
            mld.value = viewModel.combineLatest()
        }
    }
}
