/*
 * Input-data keys and unique-work name prefixes shared by the event list operation and its
 * workers.
 */
package com.calravex.calravex.events

const val KEY_CALENDAR_ID = "key_calendar_id"

const val KEY_FORCED_OP = "key_forced_op"

const val KEY_LOGIN_TOKEN = "key_login_token"

const val EVENTS_LIST_BEFORE_WORK_NAME = "events_list_before_work"

const val EVENTS_LIST_AFTER_WORK_NAME = "events_list_after_work"

const val KEY_DATE = "key_date"
