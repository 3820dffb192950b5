package com.calravex.calravex.events.rsvp

/**
 * The event's RSVPs are locked (HTTP 403).
 */
class LockedRsvpException : Throwable()
