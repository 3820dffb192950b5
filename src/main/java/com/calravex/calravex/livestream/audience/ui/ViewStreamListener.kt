/*
 * Callbacks for leaving a single-stream view and for toggling its sound.
 */
package com.calravex.calravex.livestream.audience.ui

interface ViewStreamListener {
    fun onExitViewStream()
    fun onSoundToggle()
}
