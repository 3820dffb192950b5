package com.calravex.calravex.common.adapter.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.common.adapter.listeners.OnBindingViewHolderClickListener
import java.lang.ref.WeakReference

/**
 * A [RecyclerView.ViewHolder] that keeps a reference to the binding and
 * a weak reference to the [OnBindingViewHolderClickListener].
 */
open class DataBoundViewHolder(
    val binding: ViewDataBinding,
    onBindingViewHolderClickListener: OnBindingViewHolderClickListener? = null
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Held weakly so this holder never keeps the listener alive; once the listener is collected,
     * clicks are silently dropped.
     */
    private val weakClickListener =
            WeakReference<OnBindingViewHolderClickListener?>(onBindingViewHolderClickListener)

    override fun onClick(v: View?) {
        weakClickListener.get()?.onClick(v, this)
    }
}
