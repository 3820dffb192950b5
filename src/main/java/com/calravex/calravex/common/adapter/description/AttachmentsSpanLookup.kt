/*
 * Precomputes span sizes of 1 or 2 for an attachment list, so consecutive buttons pair up on a row
 * while other items take the full row. computePositions must run on the current list before
 * layout, because getSpanSize only reads the stored table.
 */
package com.calravex.calravex.common.adapter.description

import android.content.Context
import android.util.SparseIntArray

import androidx.recyclerview.widget.GridLayoutManager

import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.description.button.ButtonItem
import com.calravex.calravex.common.adapter.description.text.TextItem

class AttachmentsSpanLookup(val context: Context) : GridLayoutManager.SpanSizeLookup() {

    private val positions = SparseIntArray()

    fun computePositions(
        attachments: MutableList<AdvancedDescriptionViewType>,
        shouldAddEmptyMessage: Boolean = true,
    ) {

        // The empty-state text is added to the caller's list itself, so that list is no longer
        // empty afterwards.
        if (shouldAddEmptyMessage) {
            addEmptyMessage(attachments)
        }

        positions.clear()
        // Number of consecutive buttons laid out so far
        var position = 0

        attachments.forEachIndexed { index, item ->
            val spanSize: Int
            val next = if (attachments.lastIndex != index) attachments[index + 1] else null
            val previous = if (index > 0) attachments[index - 1] else null

            if (item is ButtonItem) {
                val nextIsButton = next is ButtonItem
                val previousIsButton = previous is ButtonItem

                // True when this button ends a run of buttons.
                val prevIsValid = previousIsButton && !nextIsButton

                // For buttons A, B, C: A gets 1 because a button follows, B gets 1, and C closes
                // the run at count 2, which is even, so it gets 2. In a pair A, B, B closes at
                // count 1, which is odd, so it gets 1 and shares the row.
                val buttonSpanSize = when {
                    prevIsValid -> if (position % 2 == 0) {
                        2
                    } else {
                        1
                    }
                    nextIsButton -> 1
                    else -> 2
                }

                position++

                // Long button texts take the whole row and restart the pairing
                if (isLargeButtonText(item) || isLargeButtonText(next) && (position - 1) % 2 == 0) {
                    position = 0
                    spanSize = 2
                } else {
                    spanSize = buttonSpanSize
                }
            } else {
                // Any non-button breaks the run, so the next button starts a new pair.
                position = 0
                spanSize = 2
            }

            positions.put(index, spanSize)
        }
    }

    private fun addEmptyMessage(newList: MutableList<AdvancedDescriptionViewType>) {
        if (newList.isNotEmpty())
            return

        TextItem(
            text = context.getString(
                R.string.empty_attachments_you_can_add_via_link_s,
                "https://app.sample-calendar.example"
            )
        ).let {
            newList.add(it)
        }
    }

    private fun isLargeButtonText(item: AdvancedDescriptionViewType?): Boolean {
        // Texts of 15 characters or more count as long; non-buttons and null texts do not.
        return (item as? ButtonItem)?.text?.let { text -> text.length >= 15 } ?: false
    }

    override fun getSpanSize(position: Int): Int {
        // A position never computed returns 0, the SparseIntArray default.
        return positions.get(position)
    }
}
