/*
 * Shows one text item's text in a single text view inside a linear layout. setItem stores the
 * item, sets a dirty bit and asks for a rebind; executeBindings then clears the flags under a lock
 * and copies the item's text into the view. The item's own fields are not observed, so an edited
 * item shows its new text only after setItem or invalidateAll runs again.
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

/**
 * Text attachment: shows the item's text.
 */
public class AttachmentTypeTextBinding extends ViewDataBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.calravex.calravex.common.adapter.description.text.TextItem mItem;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind. The -1 start value is narrowed to 0x2 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AttachmentTypeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true and lets the next pass run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only one accepted; the cast throws ClassCastException for an object that is
        // not a TextItem. Other ids return false without storing anything.
        if (17 == variableId) {
            setItem((com.calravex.calravex.common.adapter.description.text.TextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and results in a null text on the next pass.
     */
    public void setItem(@Nullable com.calravex.calravex.common.adapter.description.text.TextItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 17 before the rebind is queued; the view itself
        // updates only when executeBindings runs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.common.adapter.description.text.TextItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setItem racing with the pass leaves its
        // bit set for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.common.adapter.description.text.TextItem item = mItem;

        // A null item passes null, so the text view is emptied rather than left with the previous
        // item's text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : item.getText());
    }

    @NonNull
    public static AttachmentTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AttachmentTypeTextBinding>inflate(inflater, com.calravex.calravex.R.layout.attachment_type_text, root, attachToRoot, component);
    }
    @NonNull
    public static AttachmentTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the result has no layout params from a container and must
        // be attached by the caller.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.attachment_type_text, null, false), component);
    }
    @NonNull
    public static AttachmentTypeTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects a view from any other layout with RuntimeException before any cast is tried.
        if (!"layout/attachment_type_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeTextBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
