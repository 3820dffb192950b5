/*
 * Reads a detailed event's stream count, giving null when the event or its inner event is null.
 */
package com.calravex.calravex.events.model

import androidx.arch.core.util.Function
import com.calravex.calravex.events.model.db.DetailedEvent

internal object StreamCountMapper : Function<DetailedEvent?, Int?> {

    override fun apply(event: DetailedEvent?): Int? {
        return event?.event?.streamCount
    }
}
