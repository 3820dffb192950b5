/*
 * Creates and fills list rows for document entries in the advanced description editor.
 * onCreateViewHolder inflates the document layout through data binding and wraps it in a
 * DocumentViewHolder that keeps the drag callback. onBindViewHolder later gives that holder its
 * DocumentItem.
 */
package com.calravex.calravex.events.edit.ui.adapter.document

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.databinding.EditAdvancedDescriptionDocumentBinding
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.EventAdvancedDescriptionViewTypeDelegateAdapter

class DocumentDelegateAdapter : EventAdvancedDescriptionViewTypeDelegateAdapter {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onStartDrag: (RecyclerView.ViewHolder) -> Unit
    ): RecyclerView.ViewHolder {
        // The view is inflated with attachToParent false because RecyclerView attaches row views
        // to the parent itself.
        val binding: EditAdvancedDescriptionDocumentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.edit_advanced_description_document,
                parent,
                false
            )
        return DocumentViewHolder(binding, onStartDrag = onStartDrag)
    }

    /**
     * Both casts throw ClassCastException if a holder or item of another type reaches this
     * adapter.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: EditAdvancedDescriptionViewType
    ) {
        (holder as DocumentViewHolder).bind(item as DocumentItem)
    }
}
