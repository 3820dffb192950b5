/*
 * Opens URLs in a Custom Tab and shows an OK/Cancel confirmation dialog from an activity, with a
 * top-level form for callers that pass the activity as an argument.
 */
package com.calravex.calravex.common.utils.extensions

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent

fun Activity.startDefaultChromeTab(url: String) {
    val builder = CustomTabsIntent.Builder().build()
    // `Uri.parse` does not validate the string, so a malformed URL is passed on as it is.
    builder.launchUrl(this, Uri.parse(url))
}

fun Activity.showConfirmationDialog(messageResId: Int, confirmClickListener: DialogInterface.OnClickListener) {
    AlertDialog.Builder(this)
            .setMessage(messageResId)
            .setPositiveButton(android.R.string.ok, confirmClickListener)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
}

/**
 * The extension compiles to a static method taking the same parameters, so this form needs its own
 * JVM name to avoid a clash.
 */
@JvmName("showConfirmationDialogOf")
fun showConfirmationDialog(activity: Activity, messageResId: Int, confirmClickListener: DialogInterface.OnClickListener) =
    activity.showConfirmationDialog(messageResId, confirmClickListener)
