/*
 * Builds the dialog that asks for a live stream name and closes it only once the callback accepts
 * that name. The buttons are registered with null listeners and get their real click handlers in
 * the show listener, so a press on the positive button no longer closes the dialog on its own.
 * Each dismissal, whether from a valid name, the negative button or a cancel, is reported through
 * onDialogDismiss.
 */
package com.calravex.calravex.livestream.broadcast.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.calravex.calravex.R
import com.calravex.calravex.livestream.broadcast.ui.LiveStreamDialogCallback
import com.google.android.material.textfield.TextInputLayout

class LiveStreamDialogBuilder(context: Context,
                              private val dialogCallback: LiveStreamDialogCallback) :
  AlertDialog.Builder(context, R.style.ThemeOverlay_AlertDialog_Light_LiveStream) {

  private val customView: View =
    LayoutInflater.from(context).inflate(R.layout.dialog_live_stream, null)

  init {
    // Null listeners only make the buttons appear; their handlers are attached after show, because
    // getButton returns null before the dialog is shown.
    setTitle(R.string.live_stream_dialog_title)
      .setView(customView)
      .setPositiveButton(R.string.live_stream_dialog_positive_button_text, null)
      .setNegativeButton(R.string.live_stream_dialog_negative_button_text, null)
  }

  fun createDialog(): AlertDialog = create()
    .also { dialog ->
      setupAlertDialog(dialog, customView)
      // This listener runs on every way the dialog can close, so the callback hears about the
      // cancel button as well as a successful name.
      dialog.setOnDismissListener {
        dialogCallback.onDialogDismiss()
      }
    }

  private fun setupAlertDialog(dialog: AlertDialog, customView: View) {
    dialog.setOnShowListener {
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(getPositiveButtonClickListener(customView, dialog))
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(getNegativeButtonClickListener(dialog))
    }
  }

  private fun getPositiveButtonClickListener(customView: View, dialog: AlertDialog) =
    View.OnClickListener {
      val textInputName = customView.findViewById<TextInputLayout>(R.id.text_input_live_stream_name)
      val editTextLiveStreamName = customView.findViewById<EditText>(R.id.edit_text_live_stream_name)!!.text.toString()
      // The callback decides if the name is valid; a rejected name keeps the dialog open and shows
      // the error text on the input layout.
      if (dialogCallback.onStreamNameCheck(editTextLiveStreamName)) {
        dialog.dismiss()
        dialogCallback.onDialogPositiveBtnClick(editTextLiveStreamName)
      } else {
        textInputName!!.error = context.getString(R.string.live_stream_dialog_name_error)
      }
    }

  private fun getNegativeButtonClickListener(dialog: AlertDialog) =
    View.OnClickListener {
      dialog.dismiss()
    }
}
