/*
 * Describes a video block with its remote and preview addresses and an upload state that drives
 * isLoading.
 */
package com.calravex.calravex.events.edit.ui.adapter.video

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.TYPE_VIDEO

data class VideoItem(
    override val id: String = System.currentTimeMillis().toString(),
    val videoUrl: String? = null,
    val thumbnailUrl: String? = null,
    var previewUrl: String = "",
    val state: UploadState = UploadState.LOADING
) : EditAdvancedDescriptionViewType(id) {

    enum class UploadState {
        LOADING, UPLOADED
    }

    override val viewType: Int
        get() = TYPE_VIDEO

    /**
     * True for the default LOADING state; copy(state = UploadState.UPLOADED) turns it false.
     */
    override val isLoading: Boolean
        get() = state == UploadState.LOADING
}
