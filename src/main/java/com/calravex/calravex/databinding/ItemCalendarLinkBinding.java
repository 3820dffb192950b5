/*
 * Binds a list row for a linkable calendar (an image, a name and a check box) to a view model with
 * five observable fields, plus an actions object that handles taps. executeBindings registers each
 * of those fields under local ids 0 to 4, so a change in any of them comes back through
 * onFieldChange, sets its dirty bit and triggers a new pass. Clicks on the row go through one
 * callback, which forwards the tapped view and the current view model to the actions.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A calendar an event can be linked to: its picture and name, and a check box for the link; a tap on the row calls the actions.
 */
public class ItemCalendarLinkBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views have ids, so mapBindings finds the row's views through the binding tags set on
        // them: the root is slot 0, and the image, name and check box take slots 1 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView imageCalendar;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.CheckBox checkLinked;
    // variables
    @Nullable
    private com.calravex.calravex.events.activities.EventLinkingActions mActions;
    @Nullable
    private com.calravex.calravex.events.model.LinkListingItemViewModel mViewModel;
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCalendarLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable fields tracked, matching registration ids 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageCalendar = (android.widget.ImageView) bindings[1];
        this.imageCalendar.setTag(null);
        this.textName = (android.widget.TextView) bindings[2];
        this.textName.setTag(null);
        this.checkLinked = (android.widget.CheckBox) bindings[3];
        this.checkLinked.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the listener bit; every pass rebinds all fields anyway, so only this
                // bit needs to be set here.
                mDirtyFlags = 0x80L;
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
        // Id 32 goes to setActions and id 28 to setViewModel; any other id returns false.
        if (32 == variableId) {
            setActions((com.calravex.calravex.events.activities.EventLinkingActions) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.model.LinkListingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(@Nullable com.calravex.calravex.events.activities.EventLinkingActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Bit 0x20 marks the actions as changed; actions are read only when a click arrives,
            // so no view property depends on this bit.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.activities.EventLinkingActions getActions() {
        return mActions;
    }

    public void setViewModel(@Nullable com.calravex.calravex.events.model.LinkListingItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 marks the view model as replaced; the next pass re-reads all five fields
            // from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.model.LinkListingItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 image URL, 1 name, 2 has-checkbox,
        // 3 linked, 4 clickable. Each id sets bit 1 << id (for example, id 3 sets 0x8), and
        // returning true requests a rebind.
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
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // An unknown id reports no change, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock; the binding below does not test the
            // field bits and re-reads every field on each pass.
            mDirtyFlags = 0;
        }
        com.calravex.calravex.events.activities.EventLinkingActions actions = mActions;
        com.calravex.calravex.events.model.LinkListingItemViewModel viewModel = mViewModel;

        // With no view model, every field is null, and updateRegistration with null drops the
        // listener held on the previous view model's field, so old fields stop triggering rebinds.
        androidx.databinding.ObservableField<java.lang.String> obs0 = viewModel == null ? null : viewModel.getImageUrl();
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = viewModel == null ? null : viewModel.getName();
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField<java.lang.Boolean> obs2 = viewModel == null ? null : viewModel.getHasCheckbox();
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField<java.lang.Boolean> obs3 = viewModel == null ? null : viewModel.isLinked();
        updateRegistration(3, obs3);
        androidx.databinding.ObservableField<java.lang.Boolean> obs4 = viewModel == null ? null : viewModel.isClickable();
        updateRegistration(4, obs4);
        // A null URL is passed through to the adapter as null, and the same holds for the name on
        // the next line.
        com.calravex.calravex.common.binding.BindingAdaptersKt.bindImageUrl(this.imageCalendar, (obs0 != null ? obs0.get() : null));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, (obs1 != null ? obs1.get() : null));
        // safeUnbox turns a null Boolean into false, so a missing has-checkbox value passes false.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.checkLinked, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs2 != null ? obs2.get() : null)));
        // The same rule applies here: a null linked value leaves the box unchecked.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkLinked, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs3 != null ? obs3.get() : null)));
        this.mboundView0.setClickable(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs4 != null ? obs4.get() : null)));
        // The listener is attached only on passes that follow invalidateAll, such as the
        // constructor's first one.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the most recent values are used.
        com.calravex.calravex.events.activities.EventLinkingActions actions = mActions;
        com.calravex.calravex.events.model.LinkListingItemViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                // The click is dropped unless both an actions object and a view model are set; the
                // tapped view is passed along with the view model.
                if (actions != null && viewModel != null) {
                    actions.onLinkClicked(callbackArg_0, viewModel);
                }
            }
            break;
        }
    }

    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemCalendarLinkBinding>inflate(inflater, com.calravex.calravex.R.layout.item_calendar_link, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent before checking the root tag.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_calendar_link, null, false), component);
    }
    @NonNull
    public static ItemCalendarLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for item_calendar_link is accepted.
        if (!"layout/item_calendar_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCalendarLinkBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.getImageUrl()
        flag 1 (0x2L): viewModel == null ? null : viewModel.getName()
        flag 2 (0x4L): viewModel == null ? null : viewModel.getHasCheckbox()
        flag 3 (0x8L): viewModel == null ? null : viewModel.isLinked()
        flag 4 (0x10L): viewModel == null ? null : viewModel.isClickable()
        flag 5 (0x20L): actions
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
