/*
 * A Throwable subclass that carries no message or cause of its own.
 */
package com.calravex.calravex.events.rsvp

class UnknownApiException : Throwable()
