/*
 * Switches the live stream screen between its empty view and its full view based on the stream
 * state. The two checks are complementary, so exactly one view is shown for any state.
 */
package com.calravex.calravex.livestream.broadcast.ui.binding

import android.view.View
import com.calravex.calravex.common.ui.binding.ViewGroupVisibilityBinding
import com.calravex.calravex.common.ui.model.UiState
import com.calravex.calravex.livestream.broadcast.ui.model.StreamUiState
import com.calravex.calravex.livestream.broadcast.ui.model.StreamingUiState

/** All view setVisibility bindings from XML. */
class LiveStreamViewGroupVisibilityBinding : ViewGroupVisibilityBinding {

    override fun setEmptyViewVisibilityState(view: View, uiState: UiState) {
        uiState as StreamUiState
        // Every non-streaming state, including the error and init states, shows the empty view.
        // GONE also removes the view from layout.
        view.visibility = if (uiState == StreamingUiState) View.GONE else View.VISIBLE
    }

    override fun setFullViewVisibilityState(view: View, uiState: UiState) {
        uiState as StreamUiState
        view.visibility = if (uiState is StreamingUiState) View.VISIBLE else View.GONE
    }
}
