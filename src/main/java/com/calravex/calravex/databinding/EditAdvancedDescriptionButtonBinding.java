/*
 * Holds the views of one button row in the advanced description editor and keeps its two text
 * fields in step with a ButtonItem. Text flows from the item into buttonTitle and buttonUrl on
 * every binding pass. It flows back through two inverse listeners that call setTitle and setUrl as
 * the user types. A bitmask in mDirtyFlags records pending work: setItem and invalidateAll set
 * bits and ask for a rebind, and executeBindings takes and clears the mask in one locked step. The
 * rearrange icon, element title and colour swatch are only exposed as fields; this binding writes
 * nothing to them.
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
 * Button element of the advanced description editor: title and URL typed into the item, and the colour swatch.
 */
public class EditAdvancedDescriptionButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids carry no binding tag, so mapBindings finds them by id and stores
        // each at the given slot, 3 to 5, after the tagged root and text fields at slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.icon_rearrange, 3);
        sViewsWithIds.put(com.calravex.calravex.R.id.element_title, 4);
        sViewsWithIds.put(com.calravex.calravex.R.id.btn_color, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.EditText buttonTitle;
    @NonNull
    public final android.widget.EditText buttonUrl;
    @NonNull
    public final android.view.View iconRearrange;
    @NonNull
    public final android.widget.TextView elementTitle;
    @NonNull
    public final android.view.View btnColor;
    // variables
    @Nullable
    private com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem mItem;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so the
     * first pass both fills the text and attaches the text watchers.
     */
    private long mDirtyFlags = -1L;
    /**
     * mItem is read when the text changes, not when the listener is built, so typing after a later
     * setItem lands in whichever item is bound now; with no item the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener buttonTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: the text typed into buttonTitle goes back into item.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buttonTitle);
            com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem item = mItem;
            if (item != null) {
                item.setTitle(value);
            }
        }
    };
    private androidx.databinding.InverseBindingListener buttonUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: the text typed into buttonUrl goes back into item.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buttonUrl);
            com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem item = mItem;
            if (item != null) {
                item.setUrl(value);
            }
        }
    };

    public EditAdvancedDescriptionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the six views into an array: slot 0 is the root, 1 and 2 the text fields, 3 to
        // 5 the id-only views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.buttonTitle = (android.widget.EditText) bindings[1];
        this.buttonTitle.setTag(null);
        this.buttonUrl = (android.widget.EditText) bindings[2];
        this.buttonUrl.setTag(null);
        this.iconRearrange = (android.view.View) bindings[3];
        this.elementTitle = (android.widget.TextView) bindings[4];
        this.btnColor = (android.view.View) bindings[5];
        // Stores this binding as the root view's tag, which is how the library finds an existing
        // binding for that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit
                // alone; the text is still refreshed because executeBindings writes it regardless
                // of bits.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now, so
        // several setter calls in a row cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false so the caller can tell this
        // layout does not declare it.
        if (17 == variableId) {
            setItem((com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem Item) {
        // Passing null is allowed and clears both text fields on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock so a setter running during this pass
            // marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem item = mItem;

        // Text is set on every pass, whatever the bits, so any rebind rewrites both fields from
        // the item; TextViewBindingAdapter.setText leaves a field alone when its text is already
        // equal, which keeps the typed text from being written back over itself.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTitle, item == null ? null : item.getTitle());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonUrl, item == null ? null : item.getUrl());
        // Watchers go on only when bit 0x2 is set, which only invalidateAll does, so a later
        // setItem keeps the watchers already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, buttonTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, buttonUrlandroidTextAttrChanged);
        }
    }

    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<EditAdvancedDescriptionButtonBinding>inflate(inflater, com.calravex.calravex.R.layout.edit_advanced_description_button, root, attachToRoot, component);
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then binds the new root view directly.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.edit_advanced_description_button, null, false), component);
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root view's tag must name this layout, variant 0; binding a view from another layout
        // throws here instead of failing on a cast later.
        if (!"layout/edit_advanced_description_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionButtonBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
