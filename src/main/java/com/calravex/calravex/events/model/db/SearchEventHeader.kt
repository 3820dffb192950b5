package com.calravex.calravex.events.model.db

/**
 * A single shared instance heads the event results; viewType 3.
 */
object SearchEventHeader : SearchItem() {
    override val viewType: Int = 3
}
