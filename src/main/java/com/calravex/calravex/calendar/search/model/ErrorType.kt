/*
 * Classifies a search failure as a network error or an unknown one.
 */
package com.calravex.calravex.calendar.search.model

enum class ErrorType {
    NetworkError,
    Unknown
}
