package com.calravex.calravex.events.rsvp

/**
 * The server refused the request for this event (HTTP 400).
 */
class IllegalApiRequestException : Throwable()
