package com.calravex.calravex.events.model

/**
 * File-private, so only code declared in this file can read it.
 */
private const val MAX_VIDEO_STREAM_COUNT:Int =  4
