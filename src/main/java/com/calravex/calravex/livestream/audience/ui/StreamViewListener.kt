/*
 * Callback for a tap on one stream's surface, given by its uid.
 */
package com.calravex.calravex.livestream.audience.ui

interface StreamViewListener {
    fun onSurfaceClick(uid: Int)
}
