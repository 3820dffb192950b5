package com.calravex.calravex.calendar

// Passes the response through unchanged.
class FollowCalendarIdentity : (String?) -> String? {
    /**
     * Null input returns null; no empty-string fallback is applied.
     */
    override fun invoke(value: String?): String? {
        return value
    }
}
