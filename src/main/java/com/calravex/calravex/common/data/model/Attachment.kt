package com.calravex.calravex.common.data.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.calravex.calravex.common.data.AttachmentsMapper
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * One element of an advanced description. type names the kind ("text", "image", "details", ...)
 * and data holds its raw fields; attachmentType is the typed form that AttachmentsMapper derives
 * from them, and eventData is set only on the event-details item the UI builds.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Attachment(
    var id: String? = null,
    var type: String? = null,
    var data: AttachmentData? = null
) : Parcelable {

    @IgnoredOnParcel
    @Transient
    var attachmentType: Parcelable? = null

    @IgnoredOnParcel
    @Transient
    var eventData: EventData? = null

    fun toDb(): Attachment = AttachmentsMapper.apiToDb(this)
}
