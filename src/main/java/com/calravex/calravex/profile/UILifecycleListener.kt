package com.calravex.calravex.profile

/**
 * Told when its screen is shown again, e.g. when its bottom-navigation tab is selected.
 */
interface UILifecycleListener {
    fun onViewVisible()
}
