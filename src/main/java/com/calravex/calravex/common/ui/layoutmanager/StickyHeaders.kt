package com.calravex.calravex.common.ui.layoutmanager

import android.view.View

/**
 * An adapter whose header rows stay at the top of the list while their section scrolls.
 */
interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean

    /**
     * Lets the adapter style a header while it floats.
     */
    interface ViewSetup {
        fun setupStickyHeaderView(stickyHeader: View)

        fun teardownStickyHeaderView(stickyHeader: View)
    }
}
