/*
 * Callback contract that receives a click together with the DataBoundViewHolder it came from.
 */
package com.calravex.calravex.common.adapter.listeners

import android.view.View
import com.calravex.calravex.common.adapter.holder.DataBoundViewHolder

interface OnBindingViewHolderClickListener {
    fun onClick(v: View?, vh: DataBoundViewHolder)
}
