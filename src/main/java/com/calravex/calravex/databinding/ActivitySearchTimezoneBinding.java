/*
 * Binds the timezone-search layout and shows or hides its progress bar from the loading flag of a
 * TimezonesViewModel. Each binding pass fetches the model's isLoading observable and registers it
 * in slot 0. A later change to that value calls onFieldChange, which sets bit 0x1 and triggers
 * another pass. The zone recycler is exposed for callers to fill; only the progress bar takes a
 * bound value.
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
 * Timezone search content: the list of zones and a progress bar while they load.
 */
public class ActivitySearchTimezoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler is found by id, in slot 2. The root and the progress bar are found
        // through their layout tags.
        sViewsWithIds.put(com.calravex.calravex.R.id.recycler_view_timezones, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTimezones;
    // variables
    @Nullable
    private com.calravex.calravex.events.edit.ui.model.TimezonesViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActivitySearchTimezoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used for isLoading.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        // The progress bar's lookup tag is cleared once it has been found.
        this.progressBar.setTag(null);
        this.recyclerViewTimezones = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full rebind: it makes the first pass fetch and register isLoading
                // even before a model exists.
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
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.edit.ui.model.TimezonesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.events.edit.ui.model.TimezonesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model. The next pass fetches that model's isLoading and moves
            // the slot 0 listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.model.TimezonesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Returning true tells the base class the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.events.edit.ui.model.TimezonesViewModel viewModel = mViewModel;

        // With no view model, obs0 is null, and updateRegistration(0, null) drops any listener
        // left on the previous model's field.
        com.calravex.calravex.common.utils.StrictObservableField<java.lang.Boolean> obs0 = viewModel == null ? null : viewModel.isLoading();
        updateRegistration(0, obs0);
        // A null model, a null field or a null value all unbox to false, so before a model is set
        // the bar is passed false. Once isLoading holds true, true is passed.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.progressBar, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs0 != null ? obs0.get() : null)));
    }

    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySearchTimezoneBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_search_timezone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_search_timezone, null, false), component);
    }
    @NonNull
    public static ActivitySearchTimezoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchTimezoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view that lacks this layout's tag, and the exception reports the tag it
        // found.
        if (!"layout/activity_search_timezone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchTimezoneBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
