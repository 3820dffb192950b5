package com.calravex.calravex.common.ui.wrapper

/**
 * This enum defines the content view wrapper types those are available in the project. If you intend to add a
 * new one add it here and add it to the factory.
 */
enum class ContentViewWrapperType {

    /**
     * A collapsible toolbar with a default View (usually a viewPager or RecyclerView) as the main content.
     */
    COLLAPSIBLE_TOOLBAR,

    /**
     * A bottom navigation instead of a top toolbar.
     */
    BOTTOM_NAV_BAR,

    /**
     * A basic default material toolbar.
     */
    TOOLBAR,
}
