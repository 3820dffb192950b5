/*
 * Holds view helpers for debounced clicks, opening URLs in a browser tab with a snackbar when the
 * link is invalid, colouring a menu item's title, and tinting the selected bottom navigation icon.
 * The top-level forms at the end only forward to these extensions.
 */
package com.calravex.calravex.common.utils.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.webkit.URLUtil
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calravex.calravex.R
import com.calravex.calravex.common.utils.DebouncedClickListener
import com.calravex.calravex.common.utils.findSuitableDecorParent
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

/**
 * crossinline is needed because onClick runs inside the listener object rather than in this
 * function's body. DebouncedClickListener decides which clicks get through, and this call replaces
 * any earlier click listener.
 */
inline fun View.setDebouncedClickListener(crossinline onClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            onClick.invoke(v)
        }
    })
}

fun View.openTicketsChromeTab(url: String) =
    openChromeTab(url, R.string.invalid_ticket_url)

fun View.openChromeTab(url: String) =
    openChromeTab(url, R.string.invalid_url)

/**
 * The view's context must be an Activity, or the cast throws. URLUtil.isValidUrl needs a known
 * scheme, so a host written without one is rejected, and errorMessage is then shown as a long
 * snackbar.
 */
fun View.openChromeTab(url: String, @StringRes errorMessage: Int) {
    val activity = this.context as Activity
    if (URLUtil.isValidUrl(url)) {
        activity.startDefaultChromeTab(url)
    } else {
        Snackbar
          .make(
            findSuitableDecorParent(this) as View,
            this.resources.getString(errorMessage),
            Snackbar.LENGTH_LONG
          )
          .show()
    }
}

/**
 * itemId must exist in the menu, because findItem returns null otherwise. The span covers the
 * whole title, and the coloured copy replaces the item's title.
 */
fun Menu.setItemTextColor(context: Context, itemId: Int, textColor: Int) {
    val item = findItem(itemId)
    val title = item.getTitle()
    val string = SpannableString(title)
    val versionedColor = context.getVersionedColor(textColor)
    string.setSpan(
        ForegroundColorSpan(versionedColor),
        0,
        string.length,
        0
    )
    item.setTitle(string)
}

@SuppressLint("RestrictedApi")
fun BottomNavigationView.tintBottomNavItem(
    selectedIndex: Int,
    provideIconRes: (position: Int) -> Int
) {
    // Assumes the first child is the menu view and that its item views follow menu order. With
    // three items and selectedIndex 1, only index 1 gets the defaultItemSelected tint; items 0 and
    // 2 get a null tint list. An index outside the range tints none of them.
    val menuView = getChildAt(0) as BottomNavigationMenuView
    (0 until menu.size()).forEach { index ->
        val selectedItem = selectedIndex == index
        val itemView = menuView.getChildAt(index) as BottomNavigationItemView
        val icon = ContextCompat.getDrawable(context, provideIconRes(index))
        if (selectedItem) {
            itemView.setIconTintList(ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.defaultItemSelected)
            ))
        } else {
            itemView.setIconTintList(null)
        }
        menu.getItem(index).icon = icon
    }
}

// Forms called with the receiver as first argument.
@JvmName("openTicketsChromeTabOf")
fun openTicketsChromeTab(view: View, url: String) = view.openTicketsChromeTab(url)

@JvmName("setItemTextColorOf")
fun setItemTextColor(menu: Menu, context: Context, itemId: Int, textColor: Int) = menu.setItemTextColor(context, itemId, textColor)

@JvmName("tintBottomNavItemOf")
fun tintBottomNavItem(view: BottomNavigationView, selectedIndex: Int, provideIconRes: (position: Int) -> Int) =
    view.tintBottomNavItem(selectedIndex, provideIconRes)
