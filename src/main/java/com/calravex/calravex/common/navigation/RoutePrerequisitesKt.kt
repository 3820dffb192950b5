/*
 * Bundle keys that joinRsvp reads to build a JoinRSVP step from the route options.
 */
package com.calravex.calravex.common.navigation

const val BUNDLE_KEY_INTENT_EVENT_ID = "eventId"
const val BUNDLE_KEY_INTENT_EVENT_NAME = "eventName"
const val BUNDLE_KEY_INTENT_RSVP_ID = "rsvpId"
const val BUNDLE_KEY_INTENT_CALENDAR_ID = "calendarId"
const val BUNDLE_KEY_INTENT_RSVP_STATUS = "rsvpStatus"
