/*
 * Builds Material snackbars from views or lifecycle owners, and checks connectivity through the
 * app's BaseApp. The LifecycleOwner and top-level forms all pass through to the View builders,
 * which only create a snackbar, so the caller must call show(). Only the network helpers show one
 * themselves, and only when the device is offline.
 */
package com.calravex.calravex.common.utils.extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.R
import com.calravex.calravex.common.BaseApp
import com.google.android.material.snackbar.Snackbar

fun LifecycleOwner.makeShortSnackbar(message: String) =
  view.makeShortSnackbar(message)

fun LifecycleOwner.makeLongSnackbar(message: String) =
  view.makeLongSnackbar(message)

fun LifecycleOwner.makeSnackbar(message: String, duration: Int) =
  view.makeSnackbar(message, duration)

/**
 * Returns true when offline. When the fragment has a view, the View form also shows the snackbar;
 * without a view it only reports the state. The fragment must be attached, because activity!!
 * throws otherwise.
 */
fun Fragment.checkNetworkWithSnackbar(): Boolean {
    return if (this.view != null) {
        (this.view as View).checkNetworkWithSnackbar(this.activity!!)
    } else {
        (this.activity!!.application as BaseApp).isConnected().not()
    }
}

// Returns true when there is no connection, after showing a snackbar about it.
fun View.checkNetworkWithSnackbar(activity: Activity = this.context as Activity) =
  (activity.application as BaseApp).isConnected().not().also { isOffline ->
      if (isOffline) {
          val message = this.resources.getString(R.string.please_turn_on_internet)
          makeShortSnackbar(message).show()
      }
  }

/**
 * Runs the same check as checkNetworkWithSnackbar but returns nothing. The default activity
 * argument needs the view's context to be an Activity, or the cast throws.
 */
fun View.showNetworkErrorSnackbar(activity: Activity = this.context as Activity) {
    if (!(activity.application as BaseApp).isConnected()) {
        val message = this.resources.getString(R.string.please_turn_on_internet)
        makeShortSnackbar(message).show()
    }
}

/**
 * Snackbar.make finds a suitable parent starting from this view. The snackbar stays hidden until
 * show() is called.
 */
fun View.makeShortSnackbar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)

fun View.makeLongSnackbar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_LONG)

fun View.makeSnackbar(message: String, duration: Int) = Snackbar.make(this, message, duration)

// Forms called with the receiver as first argument.
@JvmName("makeShortSnackbarOf")
fun makeShortSnackbar(activity: LifecycleOwner, text: String) = activity.makeShortSnackbar(text)

@JvmName("makeLongSnackbarOf")
fun makeLongSnackbar(activity: LifecycleOwner, text: String) = activity.makeLongSnackbar(text)

@JvmName("makeSnackbarOf")
fun makeSnackbar(activity: LifecycleOwner, text: String, duration: Int) = activity.makeSnackbar(text, duration)

/**
 * Shares its JVM name with the LifecycleOwner form above; the different first parameter type keeps
 * the two signatures apart.
 */
@JvmName("makeSnackbarOf")
fun makeSnackbar(view: View, text: String, duration: Int) = view.makeSnackbar(text, duration)

@JvmName("makeShortSnackbarOfView")
fun makeShortSnackbar(view: View, text: String) = view.makeShortSnackbar(text)
