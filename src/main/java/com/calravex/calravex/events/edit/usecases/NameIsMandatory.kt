/*
 * Thrown by the event save flow when the event name is null or blank.
 */
package com.calravex.calravex.events.edit.usecases

class NameIsMandatory: RuntimeException("Missing event name!")
