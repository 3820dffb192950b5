/*
 * The new start and end after the start time changes.
 */
package com.calravex.calravex.events.edit.data.model

import org.joda.time.DateTime

data class SetStartTimeResult(
    val start: DateTime,
    val end: DateTime
)
