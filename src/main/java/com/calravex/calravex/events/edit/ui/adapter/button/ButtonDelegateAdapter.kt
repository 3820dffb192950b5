/*
 * Creates and binds button rows. Each holder is inflated through data binding from the button
 * layout and receives both the color-change callback and the drag callback; binding hands the item
 * to the holder's bind.
 */
package com.calravex.calravex.events.edit.ui.adapter.button

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EventAdvancedDescriptionViewTypeDelegateAdapter

class ButtonDelegateAdapter(
    private val onButtonColorChange: (ButtonItem, hexCode: String) -> Unit
) : EventAdvancedDescriptionViewTypeDelegateAdapter {
    /**
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder = ButtonViewHolder(
        DataBindingUtil.inflate(
            inflater,
            R.layout.edit_advanced_description_button,
            parent,
            false
        ),
        onButtonColorChange,
        onStartDrag
    )

    /**
     * Both casts throw if this adapter is paired with another holder or item kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: EditAdvancedDescriptionViewType) {
        (holder as ButtonViewHolder).bind(item as ButtonItem)
    }
}
