package com.calravex.calravex.common.activity

import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType

/**
 * An activity shown above a bottom navigation bar (bottom_navigation).
 */
abstract class BottomNavActivity : ContentWrappingActivity() {
    override val outerContentWrapperType = ContentViewWrapperType.BOTTOM_NAV_BAR
}
