/*
 * The closed set of errors the editor reports: one network failure and three input-validation
 * failures.
 */
package com.calravex.calravex.events.edit.ui

sealed class EditEventError {
    object NetworkError : EditEventError()
    object EventNameMandatory : EditEventError()
    object EndDateBeforeStartDateError : EditEventError()
    object StartDateAfterEndDateError : EditEventError()
}
