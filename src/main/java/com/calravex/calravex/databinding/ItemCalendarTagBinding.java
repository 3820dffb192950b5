/*
 * Binds a single text view, used as a filter chip, to a view model with four observable fields:
 * display name, colour, selected state and enabled state. Each pass reads all four, registers for
 * their changes under ids 0 to 3, and applies them as text, background tint, selected state and
 * enabled state. A change in any field marks its bit through onFieldChange and schedules another
 * pass; replacing the view model does the same through setViewModel.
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
 * A tag filter chip: its name on its colour, drawn selected while the filter is on.
 */
public class ItemCalendarTagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no ids: the text view is the root itself in slot 0, so mapBindings allocates
        // one slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private com.calravex.calravex.events.model.FilterItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemCalendarTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observed fields, matching registration ids 0 to 3.
        super(bindingComponent, root, 4);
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
                // Bit 0x20 marks a full pass as pending; executeBindings does not branch on it.
                mDirtyFlags = 0x20L;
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
        // Only id 28 is accepted, and a value of another type for it fails the cast.
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.model.FilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.events.model.FilterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model as replaced.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners with the same id that setVariable routes here.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.model.FilterItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 name, 1 colour, 2 selected, 3 enabled. Each id
        // sets bit 1 << id (for example, id 2 sets 0x4), and returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        // Any other id is not registered by this binding, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock; the pass below does not branch on them and rebinds
            // everything.
            mDirtyFlags = 0;
        }
        com.calravex.calravex.events.model.FilterItemViewModel viewModel = mViewModel;

        // A null view model leaves every field null and drops the registrations held on the
        // previous view model's fields.
        androidx.databinding.ObservableField<java.lang.String> obs0 = viewModel == null ? null : viewModel.getDisplayName();
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = viewModel == null ? null : viewModel.getColor();
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField<java.lang.Boolean> obs2 = viewModel == null ? null : viewModel.isSelected();
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField<java.lang.Boolean> obs3 = viewModel == null ? null : viewModel.getEnabled();
        updateRegistration(3, obs3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, (obs0 != null ? obs0.get() : null));
        // The colour string is handed over as it is, including null.
        com.calravex.calravex.common.binding.BindingAdaptersKt.bindBackgroundTint(this.mboundView0, (obs1 != null ? obs1.get() : null));
        // safeUnbox maps a null selected value to false.
        com.calravex.calravex.common.binding.BindingAdaptersKt.isSelected(this.mboundView0, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs2 != null ? obs2.get() : null)));
        // A null enabled value keeps the chip enabled; only a value equal to Boolean.FALSE
        // disables it.
        this.mboundView0.setEnabled((obs3 != null ? obs3.get() : null) != Boolean.FALSE);
    }

    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemCalendarTagBinding>inflate(inflater, com.calravex.calravex.R.layout.item_calendar_tag, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_calendar_tag, null, false), component);
    }
    @NonNull
    public static ItemCalendarTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarTagBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for item_calendar_tag is accepted; any other view throws a
        // RuntimeException naming its tag.
        if (!"layout/item_calendar_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCalendarTagBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.getDisplayName()
        flag 1 (0x2L): viewModel == null ? null : viewModel.getColor()
        flag 2 (0x4L): viewModel == null ? null : viewModel.isSelected()
        flag 3 (0x8L): viewModel == null ? null : viewModel.getEnabled()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
