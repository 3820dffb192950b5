/*
 * Thrown by the event save flow when its input has no request body.
 */
package com.calravex.calravex.events.edit.usecases

class RequestBodyIsNull: RuntimeException("Missing request body!")
