/*
 * Binds a DocumentItem to a LinearLayout that holds title, description and filename text views,
 * the last of them a RichTextView. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings reads the three strings from the item and writes them to the views
 * whenever bit 0x1 or the all bit 0x2 is set. A null item leaves all three strings null, so the
 * views receive null text. The static inflate and bind methods create the binding from the
 * attachment_type_document layout after checking the root's tag.
 */
package com.calravex.calravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class AttachmentTypeDocumentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final android.widget.LinearLayout descriptionButton;
    @NonNull
    public final android.widget.TextView documentDescription;
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView documentFilename;
    @NonNull
    public final android.widget.TextView documentTitle;

    // variables
    @Nullable
    private com.calravex.calravex.common.adapter.description.document.DocumentItem mItem;

    // runtime
    @NonNull
    private long mDirtyFlags = -1;

    public AttachmentTypeDocumentBinding(@NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four tagged slots: 0 is the root, 1 the title, 2 the description and 3 the filename. The
        // array index, not the order of the fields, decides which cast each view gets.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.descriptionButton = (android.widget.LinearLayout) bindings[0];
        this.descriptionButton.setTag(null);
        this.documentDescription = (android.widget.TextView) bindings[2];
        this.documentDescription.setTag(null);
        this.documentFilename = (com.calravex.calravex.common.ui.view.RichTextView) bindings[3];
        this.documentFilename.setTag(null);
        this.documentTitle = (android.widget.TextView) bindings[1];
        this.documentTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; together with the item bit 0x1 it makes up the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the item variable id
        if (17 == variableId) {
            // A value of any type other than DocumentItem for id 17 fails this cast with
            // ClassCastException.
            setItem((com.calravex.calravex.common.adapter.description.document.DocumentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.calravex.calravex.common.adapter.description.document.DocumentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing the item bit keeps a pending all bit from invalidateAll, so an early setItem
            // still yields a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.common.adapter.description.document.DocumentItem getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock leaves any setItem made during the pass
            // marked for the next pass.
            mDirtyFlags = 0;
        }
        com.calravex.calravex.common.adapter.description.document.DocumentItem item = mItem;
        java.lang.String documentDescriptionLambda_0 = null;
        java.lang.String documentFilenameLambda_0 = null;
        String itemGetTitleLambda_0 = null;
        java.lang.String itemGetDescriptionLambda_0 = null;
        java.lang.String itemGetFileNameLambda_0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The getters are called only on a non-null item; otherwise the three strings keep
            // their null defaults and the views are cleared.
            if(item != null) {
                // read item.title
                itemGetTitleLambda_0 = item.getTitle();
                // read item.description
                itemGetDescriptionLambda_0 = item.getDescription();
                // read item.fileName
                itemGetFileNameLambda_0 = item.getFileName();
            }


            // read item.description
            documentDescriptionLambda_0 = itemGetDescriptionLambda_0;
            // read item.fileName
            documentFilenameLambda_0 = itemGetFileNameLambda_0;
        }
        // The read block and this write block test the same 0x3 mask, so views are written exactly
        // when fresh values were read. For example, setItem leaves 0x1, and 0x1 & 0x3 is nonzero;
        // the first pass leaves 0x2, and 0x2 & 0x3 is nonzero as well.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDescription, documentDescriptionLambda_0);
            // The filename view goes through the TextView adapter, so RichTextView must stay a
            // TextView subclass for this call to compile.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentFilename, documentFilenameLambda_0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentTitle, itemGetTitleLambda_0);
        }
    }
    @NonNull
    public static AttachmentTypeDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AttachmentTypeDocumentBinding>inflate(inflater, com.calravex.calravex.R.layout.attachment_type_document, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AttachmentTypeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.attachment_type_document, null, false), bindingComponent);
    }
    @NonNull
    public static AttachmentTypeDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout before mapBindings and the casts run on
        // it.
        if (!"layout/attachment_type_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeDocumentBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this never asks for a rebind.
        return false;
    }

}
