/*
 * A navigator that must also handle back presses itself.
 */
package com.calravex.calravex.common.navigation

interface NavigatorFragment : Navigator {
    fun onBackPressed()
}
