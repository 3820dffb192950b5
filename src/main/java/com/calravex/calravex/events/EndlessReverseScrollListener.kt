package com.calravex.calravex.events

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Endless Scrolling with reverse items
 */

abstract class EndlessReverseScrollListener : RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // Sets the starting page index
    private val startingPageIndex = 0
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    // The current offset index of data you have loaded
    private var currentPage = 0

    private var mLayoutManager: RecyclerView.LayoutManager? = null

    constructor(layoutManager: LinearLayoutManager) {
        mLayoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) {
        mLayoutManager = layoutManager
        // A grid fills spanCount items per row, so the threshold counts rows rather than items:
        // with spanCount 3 it becomes 15.
        visibleThreshold *= layoutManager.spanCount
    }

    constructor(layoutManager: StaggeredGridLayoutManager) {
        mLayoutManager = layoutManager
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * Returns the largest position across spans. An empty array gives 0.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Stays 0 for any other layout manager type, which makes the load check below pass easily.
        var lastVisibleItemPosition = 0
        // Every constructor sets mLayoutManager, so this throw is reached only if it is later
        // cleared.
        val totalItemCount = mLayoutManager?.itemCount ?: throw NullPointerException()

        val layoutManager = mLayoutManager
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                // get maximum element within the list
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        if (loading) {
            // Loading clears only when the item count grows. If a load adds nothing, loading stays
            // true and onLoadMore is not called again until resetState.
            if (totalItemCount > previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
            }
        }

        // number of items in the adapter
        val adapterItemCount = view.adapter?.itemCount ?: 0

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && adapterItemCount > visibleThreshold &&
            lastVisibleItemPosition - mLayoutManager!!.childCount <= visibleThreshold
        ) {
            // Passes when lastVisibleItemPosition minus childCount is at most visibleThreshold,
            // which happens near the start of the list. For example, last visible 12 with 10
            // children gives 2, which is at most 5. The adapter must also hold more items than the
            // threshold.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Blocks repeated onLoadMore calls from the many scroll callbacks that follow, until
            // the item count grows.
            loading = true
        }
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    /**
     * Call this when the dataset is replaced. With previousTotalItemCount at 0, the next scroll
     * with any items clears loading.
     */
    fun resetState() {
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }
}
