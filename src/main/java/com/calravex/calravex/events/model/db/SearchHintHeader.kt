package com.calravex.calravex.events.model.db

/**
 * A single shared instance heads the hints; viewType 5.
 */
object SearchHintHeader : SearchItem() {
    override val viewType: Int = 5
}
