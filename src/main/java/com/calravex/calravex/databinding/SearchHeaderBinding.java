/*
 * Binds the search_header layout, a lone TextView, to one nullable String title. setTitle stores
 * the value, sets dirty bit 0x1, reports property 41 and requests a rebind; executeBindings later
 * copies the stored title into the TextView. invalidateAll sets bit 0x2, so a fresh or invalidated
 * binding still runs one pass with whatever title is stored, null included. setVariable routes id
 * 41 to setTitle and refuses every other id.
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
 * Section header of the search results: shows the title.
 */
public class SearchHeaderBinding extends ViewDataBinding {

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
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private java.lang.String mTitle;
    /**
     * -1 sets every bit, so the binding starts out pending; after invalidateAll it holds 0x2, and
     * a setTitle before the first rebind makes it 0x3.
     */
    private long mDirtyFlags = -1L;

    public SearchHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full rebind, kept apart from the title's 0x1 so either can
                // be pending alone.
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
        if (41 == variableId) {
            // The cast throws ClassCastException if something other than a String arrives under id
            // 41; null passes through and clears the title.
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps any bit already set, such as 0x2 from invalidateAll, so both changes are
            // handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // A rebind is requested even when the new title equals the old one.
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared under the lock so a setTitle racing with this pass sets them
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read once after the flags; the flag value is not checked, so the text is
        // applied on every pass, including one triggered only by 0x2.
        java.lang.String title = mTitle;

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, title);
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SearchHeaderBinding>inflate(inflater, com.calravex.calravex.R.layout.search_header, root, attachToRoot, component);
    }
    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.search_header, null, false), component);
    }
    @NonNull
    public static SearchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Views not inflated from search_header are rejected with a RuntimeException naming the
        // tag actually found.
        if (!"layout/search_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHeaderBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
