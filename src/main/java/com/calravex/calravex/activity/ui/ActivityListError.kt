/*
 * The failures the activity list can report: no network, or marking all as read failed.
 */
package com.calravex.calravex.activity.ui

sealed class ActivityListError {
        object NoNetwork : ActivityListError()
        object MarkAllAsReadFailed : ActivityListError()
}
