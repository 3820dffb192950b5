/*
 * Gives a tab's position in the menu list, or -1 if absent.
 */
@file:JvmName("MainActivityKt")

package com.calravex.calravex.main.activities

import androidx.annotation.IdRes

fun List<MainActivity.Companion.MenuItemModel>.getIndex(@IdRes tabId: Int) =
  indexOfFirst { item -> item.tabId == tabId }
