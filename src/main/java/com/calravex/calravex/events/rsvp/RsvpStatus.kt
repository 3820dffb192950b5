package com.calravex.calravex.events.rsvp

/**
 * A user's answer to an event, as the API sends and takes it.
 */
enum class RsvpStatus(val status: String) {
    GOING("going"),
    NOT_GOING("not going"),
    PENDING("pending"),
    IN_THE_LOOP("in the loop")
}
