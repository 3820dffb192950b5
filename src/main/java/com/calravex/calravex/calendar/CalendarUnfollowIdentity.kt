/*
 * Returns its argument unchanged, null included, and fits the (String?) -> String? processor
 * shape.
 */
package com.calravex.calravex.calendar

object CalendarUnfollowIdentity : ((String?) -> String?) {
    override fun invoke(str: String?): String? {
        return str
    }
}
