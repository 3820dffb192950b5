/*
 * String constants for an error code, color type tags and a default hex event color.
 */
package com.calravex.calravex.events

const val EVENT_NOT_FOUND_ERROR = "EventNotFound"

const val DYNAMIC_EVENT_COLOR_TYPE = "dynamic"

const val MANUAL_COLOR_TYPE = "manual"

const val RESPONSE_JSON_SYNTAX_ERROR = "jsonSyntaxError"

const val DEFAULT_EVENT_COLOR = "#000000"
