package com.calravex.calravex.user.model.api

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.android.parcel.Parcelize

/**
 * What a user may do in a calendar: add events, edit it, share it, view it.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Permissions(
    @ColumnInfo(name = "can_add") var canAdd: Boolean? = null,
    @ColumnInfo(name = "can_edit") var canEdit: Boolean? = null,
    @ColumnInfo(name = "can_share") var canShare: Boolean? = null,
    @ColumnInfo(name = "can_view") var canView: Boolean? = null
) : Parcelable
