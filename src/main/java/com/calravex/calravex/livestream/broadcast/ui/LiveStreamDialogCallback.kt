/*
 * Callbacks from a live stream naming dialog: name check, confirm with name, dismissal.
 */
package com.calravex.calravex.livestream.broadcast.ui

interface LiveStreamDialogCallback {
    fun onStreamNameCheck(name: String?) : Boolean
    fun onDialogPositiveBtnClick(liveStreamName: String)
    fun onDialogDismiss()
}
