/*
 * Names the notification type strings and the keys read from push data, and groups the types with
 * predicates. Each predicate is a `when` over exact, case-sensitive strings and returns false for
 * null or unlisted values. Each NOTIFICATION_ constant falls in exactly one of the event,
 * calendar, activity or live-stream groups. Chat is checked separately against
 * TYPE_FIELD_NOTIFICATION_CHAT.
 */
package com.calravex.calravex.activity

const val NOTIFICATION_RSVP_UPDATE = "rsvp update"
const val NOTIFICATION_ATTENDANCE_UPDATE = "attendance update"

const val NOTIFICATION_EVENT_SHARE = "share event"
const val NOTIFICATION_EVENT_INFO_SHARE = "share info event"
const val NOTIFICATION_EVENT_UPDATE = "event changed"
const val NOTIFICATION_EVENT_ADD_TO_CALENDAR = "event added to calendar"
const val NOTIFICATION_EVENT_DELETED = "event deleted"

const val NOTIFICATION_SHARE_CALENDAR = "share calendar"
const val NOTIFICATION_SHARE_CALENDAR_ACCEPT = "share calendar accepted"
const val NOTIFICATION_SHARE_CALENDAR_NOTIFY_OWNER = "notify owner for share calendar"
const val NOTIFICATION_SHARE_CALENDAR_REJECTED = "share calendar rejected"
const val NOTIFICATION_SHARE_CALENDAR_OWNER = "change calendar ownership"
const val NOTIFICATION_SHARE_CALENDAR_OWNER_ACCEPTED = "change calendar ownership accepted"
const val NOTIFICATION_SHARE_CALENDAR_OWNER_REJECTED = "change calendar ownership rejected"
const val NOTIFICATION_SHARE_CALENDAR_OWNER_REMOVED = "cancel change calendar ownership"
const val NOTIFICATION_SHARE_CALENDAR_REMOVE = "remove calendar share"

const val NOTIFICATION_SHARE_EVENT_REMOVE = "remove event share"

const val NOTIFICATION_SHIFT_CREATE = "shift"
const val NOTIFICATION_SHIFT_ACCEPTED = "shift accepted"
const val NOTIFICATION_SHIFT_REJECTED = "shift rejected"

const val NOTIFICATION_ORGANIZATION_ADD = "organization add"
const val NOTIFICATION_ORGANIZATION_ADD_CALENDAR = "organization add calendar"
const val NOTIFICATION_ORGANIZATION_ASSIGN_CALENDAR = "organization assign calendar"
const val NOTIFICATION_CALENDAR_DELETE = "calendar deleted"
const val NOTIFICATION_CALENDAR_UPDATE = "calendar changed"

/**
 * Has the same value as TYPE_FIELD_NOTIFICATION_TICKET, so any check on "ticket" treats both
 * alike. For example, isCalendarNotification returns true for either.
 */
const val NOTIFICATION_TICKET_TRANSFER = "ticket"

const val NOTIFICATION_EVENT_LIVE_STREAM_STARTED = "event stream started"

const val TYPE_FIELD_NOTIFICATION_TICKET = "ticket"
/**
 * Capitalised, so isChatNotification("chat") returns false.
 */
const val TYPE_FIELD_NOTIFICATION_CHAT = "Chat"

/**
 * "type" and "notificationType" are separate data keys, so read the one the payload actually
 * carries.
 */
const val DATA_KEY_TYPE_FIELD = "type"

const val DATA_KEY_NOTIFICATION_TYPE_FIELD = "notificationType"

const val DATA_KEY_BODY_FIELD = "body"

const val DATA_KEY_TITLE_FIELD = "title"

const val DATA_KEY_EVENT_ID_FIELD = "eventId"

const val DATA_KEY_CONVERSATION_ID_FIELD = "conversationId"

const val DATA_KEY_CALENDAR_ID_FIELD = "calendarId"

const val DATA_KEY_STRINGIFIED_PAYLOAD = "payload"

const val DATA_KEY_IS_SILENT_FIELD = "isSilent"

/**
 * A single-branch `when`, equivalent to an equality test against "event stream started".
 */
fun isLiveStreamStartedNotification(notificationType: String?): Boolean {
    return when(notificationType) {
        NOTIFICATION_EVENT_LIVE_STREAM_STARTED -> true
        else -> false
    }
}

/**
 * "share event" belongs to the activity group and "event deleted" to the calendar group, so
 * neither is true here.
 */
fun isEventNotification(notificationType: String?): Boolean {
    return when(notificationType) {
        NOTIFICATION_EVENT_UPDATE,
        NOTIFICATION_EVENT_INFO_SHARE,
        NOTIFICATION_ATTENDANCE_UPDATE,
        NOTIFICATION_RSVP_UPDATE,
        NOTIFICATION_EVENT_ADD_TO_CALENDAR -> true
        else -> false
    }
}

/**
 * Also covers event deletion, ticket transfer and the shift types. For example,
 * isCalendarNotification("event deleted") is true while isEventNotification("event deleted") is
 * false.
 */
fun isCalendarNotification(notificationType: String?): Boolean {
    return when(notificationType) {
        NOTIFICATION_SHARE_CALENDAR_ACCEPT,
        NOTIFICATION_SHARE_CALENDAR_NOTIFY_OWNER,
        NOTIFICATION_SHARE_CALENDAR_OWNER_ACCEPTED,
        NOTIFICATION_SHARE_CALENDAR_OWNER_REJECTED,
        NOTIFICATION_SHARE_CALENDAR_OWNER_REMOVED,
        NOTIFICATION_SHARE_CALENDAR_REJECTED,
        NOTIFICATION_CALENDAR_UPDATE,
        NOTIFICATION_EVENT_DELETED,
        NOTIFICATION_TICKET_TRANSFER,
        NOTIFICATION_SHIFT_CREATE,
        NOTIFICATION_SHIFT_ACCEPTED,
        NOTIFICATION_SHIFT_REJECTED -> true
        else -> false
    }
}

fun isChatNotification(notificationType: String?): Boolean {
    return when(notificationType) {
        TYPE_FIELD_NOTIFICATION_CHAT -> true
        else -> false
    }
}

/**
 * Holds share and ownership requests, share removals, organization additions and "calendar
 * deleted". "calendar changed" stays in the calendar group instead.
 */
fun isActivityNotification(notificationType: String?): Boolean {
    return when(notificationType) {
        NOTIFICATION_SHARE_CALENDAR,
        NOTIFICATION_SHARE_CALENDAR_OWNER,
        NOTIFICATION_SHARE_CALENDAR_REMOVE,
        NOTIFICATION_SHARE_EVENT_REMOVE,
        NOTIFICATION_EVENT_SHARE,
        NOTIFICATION_ORGANIZATION_ADD,
        NOTIFICATION_ORGANIZATION_ASSIGN_CALENDAR,
        NOTIFICATION_ORGANIZATION_ADD_CALENDAR,
        NOTIFICATION_CALENDAR_DELETE -> true
        else -> false
    }
}
