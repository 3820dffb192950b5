/*
 * Grid-screen actions raised by the data-bound layout and handled by StreamGridActivity.
 */
package com.calravex.calravex.livestream.audience.ui.activity

interface StreamGridUiListener {
    fun onStreamGridStop()
    fun onToggleAudio()
}
