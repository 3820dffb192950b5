/*
 * Binds a list screen made of a swipe-refresh container holding a RecyclerView, a progress bar and
 * a placeholder text. Two nullable Boolean variables, for loading and for the empty state, are
 * stored by setters that set a dirty bit, notify with the variable's id and request a rebind. Each
 * binding pass passes the unboxed values to the visible adapter for the progress bar and for the
 * placeholder. The refresh container and the list are exposed as fields for callers to drive
 * directly, and no variable reaches them.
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
 * A pull-to-refresh list with a progress bar while loading and a placeholder when it is empty.
 */
public class RecyclerViewLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views with ids fill slots 1 and 2; the progress bar and text, whose tags are
        // cleared below, fill slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.swipe_refresh, 1);
        sViewsWithIds.put(com.calravex.calravex.R.id.recyclerview_discover, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewDiscover;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private java.lang.Boolean mIsLoading;
    @Nullable
    private java.lang.Boolean mShowEmptyStatePlaceholder;
    private long mDirtyFlags = -1L;

    public RecyclerViewLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the FrameLayout root, 1 the swipe refresh, 2 the list, 3 the progress
        // bar and 4 the placeholder text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views found by id keep their tags; only the views at 0, 3 and 4 have their tags cleared.
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.recyclerviewDiscover = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * There are no included bindings here, so only the local flags are reset, to 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 24 sets the loading flag and id 40 sets the empty-state flag; any other id returns false.
     * A non-Boolean value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setShowEmptyStatePlaceholder((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; it is read as false at the next binding pass.
     */
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public void setShowEmptyStatePlaceholder(@Nullable java.lang.Boolean ShowEmptyStatePlaceholder) {
        this.mShowEmptyStatePlaceholder = ShowEmptyStatePlaceholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowEmptyStatePlaceholder() {
        return mShowEmptyStatePlaceholder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both visibility calls run on every pass whatever bits are set, so each rebind reapplies the
     * current values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean showEmptyStatePlaceholder = mShowEmptyStatePlaceholder;

        // safeUnbox turns a null Boolean into false. For example, with isLoading null and
        // showEmptyStatePlaceholder TRUE, the progress bar gets false and the placeholder gets
        // true.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(isLoading));
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(showEmptyStatePlaceholder));
    }

    @NonNull
    public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RecyclerViewLayoutBinding>inflate(inflater, com.calravex.calravex.R.layout.recycler_view_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then validates the root's tag in bind.
     */
    @NonNull
    public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.recycler_view_layout, null, false), component);
    }
    @NonNull
    public static RecyclerViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException carrying the found tag when the root lacks this layout's marker,
     * including when it has no tag at all.
     */
    @NonNull
    public static RecyclerViewLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/recycler_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewLayoutBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): showEmptyStatePlaceholder
        flag 2 (0x4L): null
    flag mapping end*/
}
