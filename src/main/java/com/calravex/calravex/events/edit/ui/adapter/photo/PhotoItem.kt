/*
 * Holds one photo in the description list with its local url, a second url field and an upload
 * state that decides isLoading.
 */
package com.calravex.calravex.events.edit.ui.adapter.photo

import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.TYPE_PHOTO

data class PhotoItem(
    override val id: String = System.currentTimeMillis().toString(),
    var url: String,
    var awsUrl: String = "",
    var state: UploadState = UploadState.LOADING,
) :
    EditAdvancedDescriptionViewType(id = id) {


    override val viewType = TYPE_PHOTO

    override val isLoading: Boolean get() {
        return state == UploadState.LOADING
    }

    enum class UploadState {
        LOADING,
        UPLOADED
    }
}
