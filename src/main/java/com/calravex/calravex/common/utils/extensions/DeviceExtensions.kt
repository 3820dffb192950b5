/*
 * Reports whether the device is offline by reading the `isConnected` flag on the `BaseApp`
 * application. The snackbar variants also tell the user when the connection is lost.
 */
package com.calravex.calravex.common.utils.extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.calravex.calravex.common.BaseApp

fun Fragment.internetConnectionLostWithSnackbar(): Boolean {
    // When the fragment has a view, this uses the view version, which can show the snackbar.
    // Without a view it only reads the flag, silently.
    return view?.internetConnectionLostWithSnackbar(requireActivity())
            ?: !(requireActivity().application as BaseApp).isConnected
}

/**
 * The default casts the view's context to `Activity`, so a view whose context is some other
 * wrapper throws unless an activity is passed.
 */
fun View.internetConnectionLostWithSnackbar(activity: Activity = this.context as Activity): Boolean {
    val cancelled = !(activity.application as BaseApp).isConnected
    if (cancelled) {
        makeShortSnackbar(resources.getString(R.string.please_turn_on_internet)).show()
    }
    return cancelled
}

fun Fragment.internetConnectionLost(): Boolean {
    // This has the same fallback as the snackbar version, but it never shows anything.
    return view?.internetConnectionLost(requireActivity())
            ?: !(requireActivity().application as BaseApp).isConnected
}

fun View.internetConnectionLost(activity: Activity = this.context as Activity): Boolean {
    return !(activity.application as BaseApp).isConnected
}

@JvmName("internetConnectionLostOf")
fun internetConnectionLost(fragment: Fragment) = fragment.internetConnectionLost()
