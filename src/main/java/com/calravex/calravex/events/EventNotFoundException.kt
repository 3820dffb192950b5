/*
 * Throwable subclass with no message, cause or extra data.
 */
package com.calravex.calravex.events

class EventNotFoundException : Throwable()
