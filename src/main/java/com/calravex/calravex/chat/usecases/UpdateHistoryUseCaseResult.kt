/*
 * Navigation outcomes that update-history interception returns alongside a calendar id.
 */
package com.calravex.calravex.chat.usecases

enum class UpdateHistoryUseCaseResult
{
    NAVIGATE_TO_PEOPLE,
    NAVIGATE_TO_CALENDAR_DETAILS,
    NOTHING
}
