package com.calravex.calravex.profile.others.ui

/**
 * One-off outcomes of the other user's profile screen.
 */
sealed class ScreenState {
    object ReportFinished : ScreenState()
    object ReportAlreadySubmitted : ScreenState()
    object ReportFailed : ScreenState()
    object GetUserFailed : ScreenState()
    object AccountDeleted : ScreenState()
}
