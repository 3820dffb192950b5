/*
 * Binds the organisations layout, a frame holding one RecyclerView, and keeps an
 * OrganisationListViewModel that callers set through setViewModel or through setVariable with id
 * 28. Setting the model marks a dirty bit and schedules a rebind. executeBindings then reads and
 * clears the bits, but no view takes a value from the model, so callers fill the recycler
 * themselves through the public recyclerview field. Every inflate and bind factory ends in the
 * constructor, which maps the views and asks for a first full pass.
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
 * Organisation picker content: the list of organisations.
 */
public class ActivityOrganisationsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler's id maps to slot 1 of the bindings array, so mapBindings finds it by id;
        // slot 0 is the root frame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.recyclerview, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    // variables
    @Nullable
    private com.calravex.calravex.organisations.OrganisationListViewModel mViewModel;
    /**
     * All bits start set, and the constructor's invalidateAll then narrows them to the full-rebind
     * bit 0x2 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrganisationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looks up 2 views: index 0 is the root frame and index 1 is the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's lookup tag is cleared, and setRootTag below records this binding on the root
        // so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.recyclerview = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending viewModel bit is replaced by the
                // full-rebind bit; hasPendingBindings still reports true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is handled. Any other id returns false, so a caller can tell the variable is
        // not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.organisations.OrganisationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.organisations.OrganisationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed under the lock, so a bit set while executeBindings swaps the flags survives for
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.organisations.OrganisationListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves 0 observable slots, so no field change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so no bit set by a setter is lost between
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.organisations.OrganisationListViewModel viewModel = mViewModel;

    }

    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityOrganisationsBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_organisations, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_organisations, null, false), component);
    }
    @NonNull
    public static ActivityOrganisationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrganisationsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must carry this layout's tag. A view from another layout, or one with no tag,
        // throws an exception that names the tag it found.
        if (!"layout/activity_organisations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrganisationsBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
