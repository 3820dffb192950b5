/*
 * Shows and hides the soft keyboard from an activity, fragment or context through
 * InputMethodManager. Every hide call ends in the Context form, which focuses the view and then
 * hides input for that view's window token.
 */
package com.calravex.calravex.common.utils.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

fun Activity.showKeyboard(view: View? = null) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back to the focused view, then to the content root.
    val viewToFocus = view ?: currentFocus ?: findViewById(android.R.id.content)

    viewToFocus?.requestFocus()
    imm.showSoftInput(viewToFocus, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * This default is evaluated on each call, so it picks whatever has focus at that moment.
 */
fun Activity.hideKeyboard(view: View? =
                           currentFocus ?:
                           findViewById(android.R.id.content)) {
    application.hideKeyboard(view)
}

fun Fragment.hideKeyboard(view : View? = null) = activity?.let {
    if (view != null) it.hideKeyboard(view) else it.hideKeyboard()
}

fun Context.hideKeyboard(view: View? = null) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view?.requestFocus()

    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment, view: View? = null) = fragment.hideKeyboard(view)
