/*
 * Maps each ContentViewWrapperType to a new instance of its wrapper class.
 */
package com.calravex.calravex.common.ui.wrapper.factory

import com.calravex.calravex.common.ui.wrapper.BottomNavWrapper
import com.calravex.calravex.common.ui.wrapper.CollapsibleToolbarWrapper
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapper
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType
import com.calravex.calravex.common.ui.wrapper.ToolbarWrapper

/**
 * Add any new wrapper to here and the [ContentViewWrapperType] enum as well.
 */
fun getContentWrapper(wrapperType: ContentViewWrapperType): ContentViewWrapper {

    // With no else branch, the when must cover every enum value, so a new type fails to compile
    // until it is mapped here; each call returns a fresh wrapper.
    return when (wrapperType) {
        ContentViewWrapperType.TOOLBAR -> ToolbarWrapper()
        ContentViewWrapperType.COLLAPSIBLE_TOOLBAR -> CollapsibleToolbarWrapper()
        ContentViewWrapperType.BOTTOM_NAV_BAR -> BottomNavWrapper()
    }
}
