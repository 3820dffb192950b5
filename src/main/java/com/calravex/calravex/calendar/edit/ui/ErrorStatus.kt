/*
 * Lists the error kinds passed to View.showError, one value for each failure case.
 */
package com.calravex.calravex.calendar.edit.ui

enum class ErrorStatus {
    NetworkError,
    CalendarNameMandatory,
    InvalidCalendar,
    PublicPersonaCalendar,
    PublicCoverPhotoMandatory,
    PublicPermissionChangeNotPermitted
}
