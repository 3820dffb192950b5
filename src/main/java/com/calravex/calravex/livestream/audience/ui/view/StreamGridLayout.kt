/*
 * Lays out stream views as a vertical stack of horizontal rows, two views per row. updateList
 * discards everything and rebuilds from the list. Each distinct uid gets an inflated StreamView,
 * which goes into a row created on demand, is bound to its uid and name, and is attached to
 * LiveStreamEngine as local broadcaster video or as remote video. The broadcaster's uid is
 * remembered so getBroadcasterStreamView can return its view. setStreamViewListener must be called
 * before updateList for clicks to be handled, because the listener is read only when a view is
 * created.
 */
package com.calravex.calravex.livestream.audience.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.calravex.calravex.databinding.ItemStreamGridBinding
import com.calravex.calravex.livestream.audience.ui.StreamViewListener
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.ui.view.StreamView

class StreamGridLayout : LinearLayout {

    private val columnCount = 2
    /**
     * Maps each uid to its view. Its size also decides the row of the next view.
     */
    private val viewHashMap = HashMap<Int, View>()
    /**
     * Rows in top-to-bottom order. Row i holds the views added at positions i*2 and i*2+1.
     */
    private val rows = ArrayList<LinearLayout>()

    private var streamViewItemListener: StreamViewListener? = null
    private var broadcasterUid: Int? = null

    init {
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    fun updateList(list: List<StreamUiModel>) {
        // Cleared before the rebuild, otherwise the single-broadcaster check in startStreamView
        // would throw on the second call.
        broadcasterUid = null
        removeAllViews()
        rows.clear()
        viewHashMap.clear()
        // The count of added views divided by columnCount picks the row, so rows fill two at a time:
        // for five items, 0, 1 go to row 0, 2, 3 to row 1 and 4 to row 2.
        list.forEachIndexed { index, streamUidModel ->
            val uid = streamUidModel.uid
            // A repeated uid is skipped and does not count toward the row placement.
            if (viewHashMap[uid] == null) {
                val newView = createNewView()
                viewHashMap[uid] = newView
                getCorrespondingRow((viewHashMap.size - 1) / columnCount).addView(newView)
                startStreamView(newView, streamUidModel)
            }
        }
    }

    fun setStreamViewListener(listener: StreamViewListener) {
        streamViewItemListener = listener
    }

    fun getBroadcasterStreamView(): StreamView? {
        val uid = broadcasterUid
        return if (uid != null) getStreamView(uid) else null
    }

    /**
     * The cast throws if the uid has no view. broadcasterUid is set only after its view is in the
     * map.
     */
    private fun getStreamView(uid: Int) = viewHashMap[uid] as StreamView

    private fun startStreamView(v: View, streamUidModel: StreamUiModel) {
        v as StreamView
        // findBinding searches from the stream view up to its layout's binding. The !! throws if
        // none is found.
        val binding = DataBindingUtil.findBinding<ItemStreamGridBinding>(v)!!
        binding.uid = streamUidModel.uid
        binding.streamName = streamUidModel.name
        v.setEngine(LiveStreamEngine)
        if (streamUidModel.isBroadcaster) {
            v.setupAsLocalVideo(streamUidModel.uid)
            // A second broadcaster in one list throws IllegalStateException after its local video
            // has already been set up.
            if (broadcasterUid != null) error("only one broadcaster stream-view allowed ")
            broadcasterUid = streamUidModel.uid
        } else {
            v.initRemoteVideo(streamUidModel.uid)
        }
    }

    private fun createNewView(): View {
        val binding = ItemStreamGridBinding.inflate(LayoutInflater.from(context))
        val streamView = binding.streamView
        // The listener is captured when the view is created, so a later setStreamViewListener does
        // not reach existing views.
        val surfaceClickListener = streamViewItemListener
        if (surfaceClickListener != null) {
            streamView.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    // The uid is read at click time, because startStreamView binds it after the
                    // view is created.
                    binding.uid?.let {
                        surfaceClickListener.onSurfaceClick(uid = it)
                    }
                }
            })
        }
        // Weight 1 makes a view share its row's width equally with its neighbour. A lone last view
        // fills its row.
        streamView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        return streamView
    }

    private fun getCorrespondingRow(rowIndex: Int): LinearLayout {
        // Rows are requested in order, so rowIndex is at most lastIndex + 1. That case appends a
        // new row.
        if (rowIndex in (0..rows.lastIndex)) {
            return rows[rowIndex]
        }
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Weight 1 splits the grid height equally among rows, so three rows each get a third.
        layoutParams.weight = 1f
        row.layoutParams = layoutParams
        rows.add(row)
        addView(row)
        return row
    }

}
