/*
 * String keys shared by the code that stores values in a Bundle and the code that reads them back.
 * A value is found only under the exact key it was stored with, so both sides must use these
 * constants.
 */
package com.calravex.calravex.activity

const val BUNDLE_KEY_CONVERSATION_ID = "conversationId"

const val BUNDLE_KEY_CALENDAR_ID = "calendarId"
/**
 * The stored key is "follow", not the constant's name, so search for this constant rather than the
 * literal text.
 */
const val BUNDLE_KEY_REROUTE_WITH_FOLLOW = "follow"

const val BUNDLE_KEY_EVENT_ID = "eventId"

const val BUNDLE_KEY_RSVP_ID = "rsvpId"

const val BUNDLE_KEY_USER_ID = "userId"

const val BUNDLE_KEY_USER_EMAIL = "email"

const val BUNDLE_KEY_ORGANIZATION_ID = "organizationId"

const val BUNDLE_KEY_REDIRECT_TO_CALENDAR_DESCRIPTION = "redirectToCalendarDescription"

const val BUNDLE_KEY_JOIN_EVENT_FLOW = "joinEventFlow"
const val BUNDLE_KEY_GET_EVENT_TICKET_FLOW = "getEventTicketFlow"
const val BUNDLE_KEY_SCROLL_TO_SPECIFIC_EVENT = "scrollToSpecificEvent"

const val BUNDLE_KEY_NOTIFICATION_TYPE = "notificationType"

const val BUNDLE_KEY_RSVP_STATUS = "rsvpStatus"

const val BUNDLE_KEY_EVENT_NAME = "eventName"

const val BUNDLE_KEY_DEEP_LINK_CHAT_INVITATION = "redirectToChatFlow"
const val BUNDLE_KEY_DEEP_LINK_CHAT_DATA = "redirectToChatData"
/**
 * Unlike the camelCase keys around it, this value is hyphenated.
 */
const val BUNDLE_KEY_DEEP_LINK_ORGANIZATION_DATA = "organization-data"
const val BUNDLE_KEY_DEEP_LINK_ORGANISATION_INVITATION = "setOrganization"
