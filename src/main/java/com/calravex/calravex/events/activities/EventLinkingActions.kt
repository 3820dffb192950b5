package com.calravex.calravex.events.activities

import android.view.View
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.events.model.LinkListingItemViewModel

class EventLinkingActions : GenericRecyclerActions() {

    /**
     * A tap on a linkable calendar's row toggles its link; the originating calendar has no check
     * box and stays linked.
     */
    fun onLinkClicked(view: View, viewModel: LinkListingItemViewModel) {
        if (viewModel.hasCheckbox.get() != true) return
        val errorCallback: (String) -> Unit = { view.makeLongSnackbar(it).show() }
        if (viewModel.isLinked.get() == true) {
            viewModel.unlink(errorCallback)
        } else {
            viewModel.link(errorCallback)
        }
    }
}
