/*
 * Picks the empty-view icon for the live stream screen from the current stream state. The cast to
 * StreamUiState runs first so the when can match the stream state types.
 */
package com.calravex.calravex.livestream.broadcast.ui.binding

import android.widget.ImageView
import com.calravex.calravex.R
import com.calravex.calravex.common.ui.binding.ImageViewBinding
import com.calravex.calravex.common.ui.model.UiState
import com.calravex.calravex.livestream.broadcast.ui.model.IllegalInitializationUiState
import com.calravex.calravex.livestream.broadcast.ui.model.NetworkUnavailableUiState
import com.calravex.calravex.livestream.broadcast.ui.model.PermissionsDeniedDefinitelyUiState
import com.calravex.calravex.livestream.broadcast.ui.model.PermissionsDeniedUiState
import com.calravex.calravex.livestream.broadcast.ui.model.StreamUiState
import com.calravex.calravex.livestream.broadcast.ui.model.VideoDisabledUiState

class LiveStreamImageViewBinding : ImageViewBinding {

    override fun setImageViewIconState(view: ImageView, uiState: UiState) {
        // Any UiState outside the stream hierarchy throws ClassCastException here; after the cast,
        // uiState is smart cast for the branches below.
        uiState as StreamUiState
        // Permission-denied and video-disabled share the camera-off icon. States with no branch,
        // such as StreamingUiState, InitStreamState or CheckPermissions, clear the drawable by
        // setting null.
        when (uiState) {
            is PermissionsDeniedUiState, VideoDisabledUiState ->
                view.setImageResource(R.drawable.ic_videocam_off)
            is PermissionsDeniedDefinitelyUiState ->
                view.setImageResource(R.drawable.ic_gear)
            is NetworkUnavailableUiState ->
                view.setImageResource(R.drawable.ic_wifi_off)
            is IllegalInitializationUiState ->
                view.setImageResource(R.drawable.ic_smile_face)
            else -> view.setImageDrawable(null)
        }
    }
}
