/*
 * View type ids used as the adapter's delegate keys, plus the http and https URL prefixes.
 */
package com.calravex.calravex.events.edit.ui.adapter

const val TYPE_EVENT_DETAILS = 1
const val TYPE_PHOTO = 2
const val TYPE_TEXT = 3
const val TYPE_DOCUMENT = 4
const val TYPE_VIDEO = 5
const val TYPE_BUTTON = 6
const val TYPE_TWITTER = 7

const val SECURE_URL_PROTOCOL = "https://"
const val URL_PROTOCOL = "http://"
