/*
 * Binds the location-picking layout: two TextViews show a SelectLocationViewModel's name and
 * address, each held in an ObservableField, and an EditText label is exposed with no binding. The
 * model arrives through setModel or through setVariable with id 13. Each pass fetches both fields,
 * registers name in slot 0 and address in slot 1, and sets both texts. A later change to either
 * field reaches onFieldChange, which marks its bit and causes another pass that sets both texts
 * again.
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
 * Location picker content: the picked place's name and address over the map.
 */
public class ActivitySelectLocationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The label is the only view found by id, in slot 3. The root and both TextViews are found
        // through layout tags, which are cleared below.
        sViewsWithIds.put(com.calravex.calravex.R.id.location_label, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textLocationName;
    @NonNull
    public final android.widget.TextView textLocationAddress;
    @NonNull
    public final android.widget.EditText locationLabel;
    // variables
    @Nullable
    private com.calravex.calravex.events.edit.ui.model.SelectLocationViewModel mModel;
    private long mDirtyFlags = -1L;

    public ActivitySelectLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, one for name and one for address.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLocationName = (android.widget.TextView) bindings[1];
        this.textLocationName.setTag(null);
        this.textLocationAddress = (android.widget.TextView) bindings[2];
        this.textLocationAddress.setTag(null);
        this.locationLabel = (android.widget.EditText) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full rebind, used for the first pass.
                mDirtyFlags = 0x8L;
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
        if (13 == variableId) {
            setModel((com.calravex.calravex.events.edit.ui.model.SelectLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.calravex.calravex.events.edit.ui.model.SelectLocationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks a new model. The next pass moves both field listeners onto the new
            // model's name and address.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.model.SelectLocationViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Any other slot is ignored and returns
        // false.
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
        com.calravex.calravex.events.edit.ui.model.SelectLocationViewModel model = mModel;

        // Each field is registered before its value is read. Registering null when the model is
        // null removes the listener left on the old model's field.
        androidx.databinding.ObservableField<java.lang.String> obs0 = model == null ? null : model.getName();
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = model == null ? null : model.getAddress();
        updateRegistration(1, obs1);
        // Both texts are set on every pass, whichever bit is dirty, and a null model or field
        // gives null text. For example, a change to the address field alone still sets the name
        // again from its current value.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLocationName, (obs0 != null ? obs0.get() : null));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLocationAddress, (obs1 != null ? obs1.get() : null));
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySelectLocationBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_select_location, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_select_location, null, false), component);
    }
    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view that lacks this layout's tag, and the exception reports the tag it
        // found.
        if (!"layout/activity_select_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectLocationBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): model == null ? null : model.getName()
        flag 1 (0x2L): model == null ? null : model.getAddress()
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
