/*
 * Binds one organisation row with a radio button. The image loads the item's logo with a
 * placeholder, the text shows its name, and the radio button is checked when the item's id equals
 * the list's selected id. Four observables are registered on each pass: the list's selected id and
 * the item's id, logo and name. A change in any of them reaches onFieldChange and triggers a
 * rebind without a setter call. Taps on the row and on the radio button both go to the actions
 * object with the list and item view models, and only once all three variables are set.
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
 * An organisation to switch to: logo, name and a radio button checked for the selected one.
 */
public class ItemOrganisationRadioBinding extends ViewDataBinding implements OnClickListener.Listener {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    // variables
    @Nullable
    private com.calravex.calravex.organisations.OrganisationListViewModel mListViewModel;
    @Nullable
    private com.calravex.calravex.organisations.OrganisationItemViewModel mItemViewModel;
    @Nullable
    private com.calravex.calravex.organisations.OrganisationActions mActions;
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemOrganisationRadioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observables, matching local field ids 0 to 3 registered in executeBindings.
        super(bindingComponent, root, 4);
        // Four tagged views: root, logo image, name text and radio button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit that attaches the two click listeners.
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
        // Ids 44, 48 and 32 go to the list view model, the item view model and the actions; other
        // ids return false.
        if (44 == variableId) {
            setListViewModel((com.calravex.calravex.organisations.OrganisationListViewModel) variable);
        }
        else if (48 == variableId) {
            setItemViewModel((com.calravex.calravex.organisations.OrganisationItemViewModel) variable);
        }
        else if (32 == variableId) {
            setActions((com.calravex.calravex.organisations.OrganisationActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListViewModel(@Nullable com.calravex.calravex.organisations.OrganisationListViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // Setter bits start at 0x10 because 0x1 to 0x8 belong to the four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.organisations.OrganisationListViewModel getListViewModel() {
        return mListViewModel;
    }

    public void setItemViewModel(@Nullable com.calravex.calravex.organisations.OrganisationItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.organisations.OrganisationItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    public void setActions(@Nullable com.calravex.calravex.organisations.OrganisationActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.organisations.OrganisationActions getActions() {
        return mActions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id has its own bit: 0 sets 0x1 for the selected id, 1 sets 0x2 for the
        // org id, 2 sets 0x4 for the logo and 3 sets 0x8 for the name. Returning true asks the
        // base class to rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes arriving mid-bind set fresh bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.organisations.OrganisationListViewModel listViewModel = mListViewModel;
        com.calravex.calravex.organisations.OrganisationItemViewModel itemViewModel = mItemViewModel;
        com.calravex.calravex.organisations.OrganisationActions actions = mActions;

        androidx.databinding.ObservableField<java.lang.Object> obs0 = listViewModel == null ? null : listViewModel.getSelectedItemId();
        // Registration is redone on every pass so listeners follow a swapped view model; a null
        // view model registers null and drops the old listener.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = itemViewModel == null ? null : itemViewModel.getOrgId();
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField<java.lang.Object> obs2 = itemViewModel == null ? null : itemViewModel.getLogoUrl();
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField<java.lang.String> obs3 = itemViewModel == null ? null : itemViewModel.getName();
        updateRegistration(3, obs3);
        // A null view model or a null logo value passes null as the image source, alongside the
        // placeholder drawable.
        com.calravex.calravex.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.mboundView1, (obs2 != null ? obs2.get() : null), getDrawableFromResource(this.mboundView1, com.calravex.calravex.R.drawable.calravex_logo));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (obs3 != null ? obs3.get() : null));
        // Checked only when the org id is non-null and equal to the selected id under
        // String.equals, so a selected id of another type never matches. Org id "a" with selected
        // "a" is checked; with selected null it is not.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, (obs1 != null ? obs1.get() : null) != null && (obs1 != null ? obs1.get() : null).equals((obs0 != null ? obs0.get() : null)));
        // Both listeners are attached only on the full rebind; they read the variables at click
        // time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Giving the radio button its own listener sends its taps through the actions object
            // as well.
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calravex.calravex.organisations.OrganisationListViewModel listViewModel = mListViewModel;
        com.calravex.calravex.organisations.OrganisationItemViewModel itemViewModel = mItemViewModel;
        com.calravex.calravex.organisations.OrganisationActions actions = mActions;
        switch(sourceId) {
            case 1: {
                // A tap does nothing until actions and both view models are set.
                if (actions != null && listViewModel != null && itemViewModel != null) {
                    actions.onOrganisationClick(listViewModel, itemViewModel);
                }
            }
            break;
            case 2: {
                // Same call as case 1, so a tap on either view has the same effect.
                if (actions != null && listViewModel != null && itemViewModel != null) {
                    actions.onOrganisationClick(listViewModel, itemViewModel);
                }
            }
            break;
        }
    }

    @NonNull
    public static ItemOrganisationRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganisationRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemOrganisationRadioBinding>inflate(inflater, com.calravex.calravex.R.layout.item_organisation_radio, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrganisationRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganisationRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_organisation_radio, null, false), component);
    }
    @NonNull
    public static ItemOrganisationRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganisationRadioBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws for any view not inflated from this layout, before its children are cast.
        if (!"layout/item_organisation_radio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrganisationRadioBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): listViewModel == null ? null : listViewModel.getSelectedItemId()
        flag 1 (0x2L): itemViewModel == null ? null : itemViewModel.getOrgId()
        flag 2 (0x4L): itemViewModel == null ? null : itemViewModel.getLogoUrl()
        flag 3 (0x8L): itemViewModel == null ? null : itemViewModel.getName()
        flag 4 (0x10L): listViewModel
        flag 5 (0x20L): itemViewModel
        flag 6 (0x40L): actions
        flag 7 (0x80L): null
    flag mapping end*/
}
