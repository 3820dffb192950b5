/*
 * Drives the live-stream name dialog inside a Robolectric activity through two presses of its
 * positive button. The callback's name check decides each press. A whitespace-only name fails the
 * check, so the dialog stays open and shows the error string on its text field. A real name goes
 * to the positive-button callback, and the dialog then dismisses itself. The list of callback
 * calls shows the order the dialog reports them in.
 */
package com.calravex.calravex.livestream

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.calravex.calravex.R
import com.calravex.calravex.livestream.broadcast.ui.LiveStreamDialogCallback
import com.calravex.calravex.livestream.broadcast.ui.view.LiveStreamDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The broadcast dialog an event's details open (J21): a stream needs a name before it starts. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamDialogBuilderTest {

    @Test
    fun aBlankNameKeepsTheDialogOpenAndANamedStreamStarts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is set before createDialog inflates the dialog's layout, so its Material
        // text field is built under the app's style.
        activity.setTheme(R.style.AppTheme)
        // Each callback appends a line, so the final check sees both which callbacks fired and
        // their order.
        val calls = mutableListOf<String>()
        val dialog = LiveStreamDialogBuilder(activity, object : LiveStreamDialogCallback {
            // EventDetailsViewModel.isLiveStreamNameValid
            override fun onStreamNameCheck(streamName: String?) = !streamName.isNullOrBlank()
            override fun onDialogPositiveBtnClick(liveStreamName: String) { calls += "start $liveStreamName" }
            override fun onDialogDismiss() { calls += "dismiss" }
        }).createDialog()
        dialog.show()
        // Runs the work that show() posted to the main looper, so the dialog's views and buttons
        // are in place before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.findViewById<EditText>(R.id.edit_text_live_stream_name)!!.setText("  ")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A failed check must leave the dialog showing and must not call the positive callback.
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.live_stream_dialog_name_error),
            dialog.findViewById<TextInputLayout>(R.id.text_input_live_stream_name)!!.error)

        dialog.findViewById<EditText>(R.id.edit_text_live_stream_name)!!.setText("Opening night")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Only two entries: the blank attempt recorded nothing, and the start is reported before
        // the dismiss.
        assertEquals(listOf("start Opening night", "dismiss"), calls)
    }
}
