/*
 * Keeps one extra child view, a freshly bound copy of the nearest header at or above the topmost
 * row. Layout and scrolling run in the base class with that copy detached, then updateStickyHeader
 * finds the current section's header, rebuilds the copy when needed and places it at the top or
 * pushed up by the next header. The find and scroll-metric overrides also detach it, so positions
 * and scrollbar values describe only the real rows. stickyHeader and stickyHeaderPosition are the
 * shared state, and removeStickyHeader resets both together.
 */
package com.calravex.calravex.common.ui.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that keeps a copy of the current section's header row on top, pushed up by the
 * next header as it arrives. The copy is detached while the list lays out and scrolls, so the base
 * class only sees the real rows.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    private var adapter: T? = null
    /**
     * The floating copy, added as the last child; null while no header floats.
     */
    private var stickyHeader: View? = null
    /**
     * Adapter position of the copy, or NO_POSITION when there is none.
     */
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        adapter = newAdapter as? T
        // Reset so the next update rebuilds the copy for the new data.
        stickyHeaderPosition = RecyclerView.NO_POSITION
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The base layout runs without the copy, so it neither lays it out nor recycles it as a
        // row.
        withoutStickyHeader { super.onLayoutChildren(recycler, state) }
        // Pre-layout passes are skipped. A full layout forces a rebuild so the copy shows the
        // rebound header data.
        if (!state.isPreLayout) updateStickyHeader(recycler, true)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = withoutStickyHeader { super.scrollVerticallyBy(dy, recycler, state) }
        // When nothing scrolled, the header stays where it is.
        if (scrolled != 0) updateStickyHeader(recycler, false)
        return scrolled
    }

    override fun findFirstVisibleItemPosition() = withoutStickyHeader { super.findFirstVisibleItemPosition() }

    override fun findFirstCompletelyVisibleItemPosition() = withoutStickyHeader { super.findFirstCompletelyVisibleItemPosition() }

    override fun findLastVisibleItemPosition() = withoutStickyHeader { super.findLastVisibleItemPosition() }

    override fun findLastCompletelyVisibleItemPosition() = withoutStickyHeader { super.findLastCompletelyVisibleItemPosition() }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = withoutStickyHeader { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = withoutStickyHeader { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State) = withoutStickyHeader { super.computeVerticalScrollRange(state) }

    /**
     * detachView and attachView keep the view without recycling it, and finally reattaches it even
     * when body throws.
     */
    private inline fun <R> withoutStickyHeader(body: () -> R): R {
        val header = stickyHeader ?: return body()
        detachView(header)
        try {
            return body()
        } finally {
            attachView(header)
        }
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler, layout: Boolean) {
        val adapter = adapter ?: return removeStickyHeader(recycler)
        // Real rows only, so the copy never counts as the first row or as a next header.
        val rows = (0 until childCount).mapNotNull { getChildAt(it) }.filter { it !== stickyHeader }
        // The topmost row is chosen by its decorated top on screen, not by its child index.
        val firstRow = rows.minByOrNull { getDecoratedTop(it) }
        val firstPosition = firstRow?.let { getPosition(it) } ?: RecyclerView.NO_POSITION
        // Walks back from the first row to the nearest header. With headers at 0 and 5, a first
        // row of 7 gives 5 and a first row of 3 gives 0. Positions at or past itemCount are
        // skipped.
        val headerPosition = if (firstPosition == RecyclerView.NO_POSITION) RecyclerView.NO_POSITION
            else (firstPosition downTo 0).firstOrNull { it < adapter.itemCount && adapter.isStickyHeader(it) } ?: RecyclerView.NO_POSITION
        if (headerPosition == RecyclerView.NO_POSITION) return removeStickyHeader(recycler)

        // Rebuilt when the section changes, on every full layout, or when no copy exists yet.
        if (headerPosition != stickyHeaderPosition || layout || stickyHeader == null) {
            removeStickyHeader(recycler)
            val view = recycler.getViewForPosition(headerPosition)
            (adapter as? StickyHeaders.ViewSetup)?.setupStickyHeaderView(view)
            // Added last, so it draws above the rows.
            addView(view)
            measureChildWithMargins(view, 0, 0)
            stickyHeader = view
            stickyHeaderPosition = headerPosition
        }
        val header = stickyHeader ?: return
        val height = getDecoratedMeasuredHeight(header)
        // The next header pushes this one up as it reaches it.
        val nextHeaderTop = rows.filter { getPosition(it) > headerPosition && adapter.isStickyHeader(getPosition(it)) }
            .minOfOrNull { getDecoratedTop(it) }
        // With paddingTop 0, a height of 40 and the next header's top at 25, top is -15 and the
        // copy slides 15 up. With no next header on screen, the MAX_VALUE term is huge and top
        // stays at paddingTop.
        val top = minOf(paddingTop, (nextHeaderTop ?: Int.MAX_VALUE) - height)
        layoutDecoratedWithMargins(header, paddingLeft, top, paddingLeft + getDecoratedMeasuredWidth(header), top + height)
    }

    private fun removeStickyHeader(recycler: RecyclerView.Recycler) {
        val header = stickyHeader ?: return
        (adapter as? StickyHeaders.ViewSetup)?.teardownStickyHeaderView(header)
        // Teardown comes first so the adapter's floating style is undone before the view returns
        // to the pool.
        removeAndRecycleView(header, recycler)
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
    }
}
