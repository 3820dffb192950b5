/*
 * Maps calendar visibility to its lowercase string form and back.
 */
package com.calravex.calravex.calendar.edit.ui

enum class VisibilityType(val displayName: String) {
    Public("public"),
    Private("private");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other input, such as "Private", falls back
         * to Public.
         */
        fun valOf(str: String): VisibilityType {
            return when (str) {
                Public.displayName -> Public
                Private.displayName -> Private
                else -> Public
            }
        }
    }
}
