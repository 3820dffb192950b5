/*
 * Each attachment kind is held as a Parcelable value. Its non-null fields must be present when the
 * value is built. Only ButtonAttachment's color and VideoAttachment's thumbnailUrl may be null.
 * Parcelize writes the fields in constructor order.
 */
package com.calravex.calravex.common.data.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// The typed forms of Attachment.data, one per attachment type (see AttachmentsMapper).

@SuppressLint("ParcelCreator")
@Parcelize
data class ButtonAttachment(val text: String, val url: String, val color: String?) : Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class ChatButtonAttachment(val calendarId: String) : Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class DocumentAttachment(val title: String, val description: String, val fileName: String, val url: String) : Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class ImageAttachment(val url: String) : Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class TextAttachment(val text: String) : Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class TwitterAttachment(val widgetId: String) : Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class VideoAttachment(val url: String, val thumbnailUrl: String?) : Parcelable
