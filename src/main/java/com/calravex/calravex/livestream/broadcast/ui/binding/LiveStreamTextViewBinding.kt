/*
 * Sets the empty-view description text from the current stream state, mapping each handled state
 * to one string resource and clearing the text for the rest.
 */
package com.calravex.calravex.livestream.broadcast.ui.binding

import android.widget.TextView
import com.calravex.calravex.R
import com.calravex.calravex.common.ui.binding.TextViewBinding
import com.calravex.calravex.common.ui.model.UiState
import com.calravex.calravex.livestream.broadcast.ui.model.NetworkUnavailableUiState
import com.calravex.calravex.livestream.broadcast.ui.model.PermissionsDeniedDefinitelyUiState
import com.calravex.calravex.livestream.broadcast.ui.model.PermissionsDeniedUiState
import com.calravex.calravex.livestream.broadcast.ui.model.StreamUiState
import com.calravex.calravex.livestream.broadcast.ui.model.VideoDisabledUiState

/** All text view bindings from XML. */
class LiveStreamTextViewBinding : TextViewBinding {

    override fun setTextViewDescriptionState(view: TextView, uiState: UiState) {
        // A non-stream UiState fails this cast with ClassCastException; on success uiState is
        // smart cast for the when below.
        uiState as StreamUiState
        // IllegalInitializationUiState gets an icon in LiveStreamImageViewBinding but has no
        // branch here, so, like StreamingUiState, it falls to else and the text is cleared.
        when (uiState) {
            is PermissionsDeniedUiState ->
                view.setText(R.string.live_stream_empty_view_denied_description)
            is PermissionsDeniedDefinitelyUiState ->
                view.setText(R.string.live_stream_empty_view_definitely_denied_description)
            is NetworkUnavailableUiState ->
                view.setText(R.string.live_stream_empty_view_network_unavailable_description)
            is VideoDisabledUiState ->
                view.setText(R.string.live_stream_empty_view_video_disabled)
            else -> view.setText(null)
        }
    }
}
