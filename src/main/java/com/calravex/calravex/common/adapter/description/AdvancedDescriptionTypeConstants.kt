/*
 * String keys that toUI matches against Attachment.type, and integer view types that the adapter
 * uses as keys for its delegates.
 */
package com.calravex.calravex.common.adapter.description

const val AD_TYPE_TEXT = "text"
const val AD_TYPE_IMAGE = "image"
const val AD_TYPE_VIDEO = "video"
const val AD_TYPE_BUTTON = "button"
const val AD_TYPE_TWITTER = "twitter"
const val AD_TYPE_DOCUMENT = "document"
const val AD_TYPE_EVENT_DETAILS = "details"
const val AD_TYPE_CALENDAR_SETTINGS = "calendar_settings"
const val AD_TYPE_CHAT_BUTTON = "chat_button"


/**
 * These must stay distinct, because each one selects a single delegate in the adapter's
 * SparseArrayCompat.
 */
const val TYPE_TEXT = 1
const val TYPE_IMAGE = 2
const val TYPE_BUTTON = 3
const val TYPE_VIDEO = 4
const val TYPE_TWITTER = 5
const val TYPE_DOCUMENT = 6
const val TYPE_CHAT_BUTTON = 7
const val TYPE_EVENT_INFO = 8
const val TYPE_CALENDAR_SETTINGS = 9
