/*
 * Binds one document row of the advanced description editor to a DocumentItem and a nullable
 * loading flag. On each binding pass, the item's title, description and file name go into three
 * text views, and the flag goes to the progress bar through the visible adapter. Edits to the
 * title and description fields are pushed back into the item by two inverse listeners. setItem and
 * setIsLoading each mark their own bit in mDirtyFlags and request a rebind, invalidateAll marks
 * the full-rebind bit 0x4, and executeBindings consumes the mask under a lock. The file name is
 * one-way: nothing copies it back from its view.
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
 * Document element of the advanced description editor: title and description typed into the item, the file name, and a progress bar while it uploads.
 */
public class EditAdvancedDescriptionDocumentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the rearrange icon and element title are found by id, at slots 5 and 6; slots 1 to
        // 4 hold the tagged views this binding writes to.
        sViewsWithIds.put(com.calravex.calravex.R.id.icon_rearrange, 5);
        sViewsWithIds.put(com.calravex.calravex.R.id.element_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.EditText documentTitle;
    @NonNull
    public final android.widget.EditText documentDescription;
    @NonNull
    public final android.widget.TextView documentFileName;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.view.View iconRearrange;
    @NonNull
    public final android.widget.TextView elementTitle;
    // variables
    @Nullable
    private com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem mItem;
    @Nullable
    private java.lang.Boolean mIsLoading;
    /**
     * -1L marks every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * mItem is read at each change, so edits always go to the currently bound item; with no item
     * they are dropped and the view simply keeps the text.
     */
    private androidx.databinding.InverseBindingListener documentTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: the text typed into documentTitle goes back into item.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(documentTitle);
            com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem item = mItem;
            if (item != null) {
                item.setTitle(value);
            }
        }
    };
    private androidx.databinding.InverseBindingListener documentDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: the text typed into documentDescription goes back into item.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(documentDescription);
            com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem item = mItem;
            if (item != null) {
                item.setDescription(value);
            }
        }
    };

    public EditAdvancedDescriptionDocumentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root, title, description, file name, progress bar, then the two id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.documentTitle = (android.widget.EditText) bindings[1];
        this.documentTitle.setTag(null);
        this.documentDescription = (android.widget.EditText) bindings[2];
        this.documentDescription.setTag(null);
        this.documentFileName = (android.widget.TextView) bindings[3];
        this.documentFileName.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        // Each tagged view has its binding marker cleared once captured; the two id-only views are
        // kept as found.
        this.progressBar.setTag(null);
        this.iconRearrange = (android.view.View) bindings[5];
        this.elementTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; item and isLoading are still applied on that pass
                // because executeBindings writes them regardless of bits.
                mDirtyFlags = 0x4L;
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
        // Id 17 goes to setItem and id 24 to setIsLoading, each cast from Object, so a wrong type
        // for an accepted id throws ClassCastException; any other id returns false.
        if (17 == variableId) {
            setItem((com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem) variable);
        }
        else if (24 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem getItem() {
        return mItem;
    }

    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // null is accepted here and becomes false on the next pass through safeUnbox.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 belongs to isLoading and 0x1 to item, as the mapping at the end of the class
            // lists.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields, so no field change ever targets this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under one lock keeps bits set during the pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem item = mItem;
        // Both variables are read once into locals, so one pass works from one pair of values even
        // if a setter runs meanwhile.
        java.lang.Boolean isLoading = mIsLoading;

        // These writes ignore the dirty bits: each pass resets all three texts from the item, and
        // a null item clears all three.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentTitle, item == null ? null : item.getTitle());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDescription, item == null ? null : item.getDescription());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentFileName, item == null ? null : item.getFileName());
        // safeUnbox turns a null flag into false; for example, after setIsLoading(null) the next
        // pass calls visible(progressBar, false).
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.progressBar, androidx.databinding.ViewDataBinding.safeUnbox(isLoading));
        // Watchers are attached only on the 0x4 pass that invalidateAll triggers, not when the
        // item or the flag changes.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, documentTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, documentDescriptionandroidTextAttrChanged);
        }
    }

    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil creates this binding class for the layout and attaches the view to root
        // when asked.
        return DataBindingUtil.<EditAdvancedDescriptionDocumentBinding>inflate(inflater, com.calravex.calravex.R.layout.edit_advanced_description_document, root, attachToRoot, component);
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.edit_advanced_description_document, null, false), component);
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root view whose tag names another layout is rejected here, before any cast in the
        // constructor.
        if (!"layout/edit_advanced_description_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionDocumentBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
