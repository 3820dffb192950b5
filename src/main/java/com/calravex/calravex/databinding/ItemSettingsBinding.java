/*
 * Binds one settings row's views to a SettingsItemViewModel and sends its two click targets to an
 * AccountSettingsActions. The constructor maps five views by index, creates two click callbacks
 * and forces a full invalidation. After that, the setters and observable changes OR bits into
 * mDirtyFlags under the object's lock. Each executeBindings pass takes and clears those bits,
 * fetches the seven observable fields again, re-registers them in slots 0–6 and writes the views.
 * The click callbacks read the current viewModel and actions when the click happens, so either can
 * be replaced later without reattaching listeners.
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
 * A row of the account settings: icon, title, subtitle and, for checkable settings, a switch.
 */
public class ItemSettingsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and no view is mapped by
     * id, so every view is reached by its index in the array that mapBindings returns.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * In bindings order, index 1 is the icon, 2 the title, 3 the subtitle and 4 the switch; index
     * 0 is the row's root.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Switch mboundView4;
    // variables
    @Nullable
    private com.calravex.calravex.settings.SettingsItemViewModel mViewModel;
    /**
     * Handler for both click targets; it may stay null, in which case clicks do nothing.
     */
    @Nullable
    private com.calravex.calravex.settings.AccountSettingsActions mActions;
    /**
     * Bits 0x1–0x40 are the seven observable slots, 0x80 the view model, 0x100 the actions and
     * 0x200 a full invalidation. The initial -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source ids 1 and 2, which _internalCallbackOnClick uses
     * to pick the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable registration slots, matching updateRegistration ids 0
        // to 6 in executeBindings.
        super(bindingComponent, root, 7);
        // Five views, so bindings[0] to bindings[4]; each setTag(null) below clears the layout tag
        // from that view once it has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Called last so both callbacks exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-invalidation
                // bit alone. That is enough because executeBindings writes every value on each
                // pass, and this bit is the one that also attaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x80 after setViewModel until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the two known variable ids to their setters. Any other id returns false and the
        // variable is ignored.
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.settings.SettingsItemViewModel) variable);
        }
        else if (32 == variableId) {
            setActions((com.calravex.calravex.settings.AccountSettingsActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.settings.SettingsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model, notifies observers of this binding under the same id that
            // setVariable uses, then schedules a rebind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.settings.SettingsItemViewModel getViewModel() {
        return mViewModel;
    }

    public void setActions(@Nullable com.calravex.calravex.settings.AccountSettingsActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Same pattern as setViewModel, using bit 0x100 for the actions.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.settings.AccountSettingsActions getActions() {
        return mActions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, a change to the icon colour (slot 3) sets 0x8.
        // Returning true asks for a rebind, and unknown slots return false.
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
            case 5 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 6 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock. A change that arrives while the views
            // are being written sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.settings.SettingsItemViewModel viewModel = mViewModel;
        com.calravex.calravex.settings.AccountSettingsActions actions = mActions;

        androidx.databinding.ObservableField<java.lang.String> obs0 = viewModel == null ? null : viewModel.getTitle();
        // Re-registers slot 0 with the current observable. When viewModel is null, null is passed,
        // which drops the earlier registration so an old model no longer triggers rebinds.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = viewModel == null ? null : viewModel.getSubtitle();
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField<java.lang.Integer> obs2 = viewModel == null ? null : viewModel.getIcon();
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField<java.lang.Integer> obs3 = viewModel == null ? null : viewModel.getIconColor();
        updateRegistration(3, obs3);
        androidx.databinding.ObservableField<java.lang.Boolean> obs4 = viewModel == null ? null : viewModel.isChecked();
        updateRegistration(4, obs4);
        androidx.databinding.ObservableField<java.lang.Boolean> obs5 = viewModel == null ? null : viewModel.isCheckable();
        updateRegistration(5, obs5);
        androidx.databinding.ObservableField<java.lang.Boolean> obs6 = viewModel == null ? null : viewModel.getEnabled();
        updateRegistration(6, obs6);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (obs0 != null ? obs0.get() : null));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (obs1 != null ? obs1.get() : null));
        // Visibility depends only on null: a null subtitle hides the view, but an empty string
        // keeps it visible.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.mboundView3, (obs1 != null ? obs1.get() : null) != null);
        // A null icon skips the call, so the image view keeps whatever drawable it already shows.
        if ((obs2 != null ? obs2.get() : null) != null) {
            this.mboundView1.setImageResource((obs2 != null ? obs2.get() : null));
        }
        if ((obs3 != null ? obs3.get() : null) != null) {
            // The observable holds a colour resource id, which getColorFromResource resolves to a
            // colour before it is wrapped as a single-colour tint list.
            androidx.core.widget.ImageViewCompat.setImageTintList(this.mboundView1, android.content.res.ColorStateList.valueOf(getColorFromResource(this.mboundView1, (obs3 != null ? obs3.get() : null))));
        }
        // safeUnbox turns a null Boolean into false, so a missing value leaves the switch
        // unchecked.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs4 != null ? obs4.get() : null)));
        // The switch is shown only when isCheckable holds TRUE; null or false hide it.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs5 != null ? obs5.get() : null)));
        // Only an explicit FALSE disables the row; a null viewModel or a null value leaves it
        // enabled.
        this.mboundView0.setEnabled((obs6 != null ? obs6.get() : null) != Boolean.FALSE);
        // Listeners are attached only on a pass that follows a full invalidation. Later passes
        // caused by setter bits (0x80, 0x100) or slot bits leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read when the click happens, not when the views were bound, so the latest model and
        // actions receive the event.
        com.calravex.calravex.settings.SettingsItemViewModel viewModel = mViewModel;
        com.calravex.calravex.settings.AccountSettingsActions actions = mActions;
        switch(sourceId) {
            case 1: {
                // Both must be set; if either is null, the click is dropped.
                if (actions != null && viewModel != null) {
                    actions.onItemClick(callbackArg_0, viewModel);
                }
            }
            break;
            case 2: {
                if (actions != null && viewModel != null) {
                    actions.onSwitchClick(callbackArg_0, viewModel);
                }
            }
            break;
        }
    }

    /**
     * Uses the default component; the four-argument overload inflates item_settings through
     * DataBindingUtil into the given parent.
     */
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemSettingsBinding>inflate(inflater, com.calravex.calravex.R.layout.item_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then validates and wraps the root through
        // bind.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_settings, null, false), component);
    }
    @NonNull
    public static ItemSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view whose tag is not the one the item_settings layout puts on its root, so
        // a view from another layout cannot be wrapped.
        if (!"layout/item_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettingsBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.getTitle()
        flag 1 (0x2L): viewModel == null ? null : viewModel.getSubtitle()
        flag 2 (0x4L): viewModel == null ? null : viewModel.getIcon()
        flag 3 (0x8L): viewModel == null ? null : viewModel.getIconColor()
        flag 4 (0x10L): viewModel == null ? null : viewModel.isChecked()
        flag 5 (0x20L): viewModel == null ? null : viewModel.isCheckable()
        flag 6 (0x40L): viewModel == null ? null : viewModel.getEnabled()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): actions
        flag 9 (0x200L): null
    flag mapping end*/
}
