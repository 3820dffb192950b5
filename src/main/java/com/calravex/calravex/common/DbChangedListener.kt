/*
 * Single-method callback that implementers use to react when reminders have synced.
 */
package com.calravex.calravex.common

interface DbChangedListener {
    fun onRemindersSynced()
}
