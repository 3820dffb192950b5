package com.calravex.calravex.events.edit.ui.adapter.photo

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType

/**
 * The default id is the current time in milliseconds as text, so two items created within the same
 * millisecond share an id.
 */
data class PhotoItem(
    override val id: String = System.currentTimeMillis().toString(),
    var url: String,
    var awsUrl: String = "",
    var state: UploadState = UploadState.LOADING,
) :
    EditAdvancedDescriptionViewType(id = id) {


    override fun getViewType() = 2

    override fun isLoading(): Boolean {
        return state == UploadState.LOADING
    }

    enum class UploadState {
        LOADING,
        UPLOADED
    }
}
