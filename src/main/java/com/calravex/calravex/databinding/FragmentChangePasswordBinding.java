/*
 * Connects the change password screen to a ChangePasswordViewModel and a ChangePasswordListener.
 * The view model's three MutableLiveData strings are observed through local field slots 0 to 2. A
 * new value reaches onFieldChange, which marks that field's dirty bit, and executeBindings then
 * copies only the marked values into their inputs. In the other direction, text watchers installed
 * on the full-rebind pass call setPassword, which writes each input's text into the matching
 * LiveData. The button's click goes through mCallback1 to _internalCallbackOnClick, which calls
 * onChangePasswordClick on whatever listener is set at that moment.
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
 * Change password screen: the three password fields, bound two-way to the view model's
 * oldPassword, newPassword and confirmNewPassword, and the button, which calls the listener.
 */
public class FragmentChangePasswordBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven views have no binding tag and are found by id at slots 2 to 8; only the root
        // and the button, slots 0 and 1, are tagged.
        sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 2);
        sViewsWithIds.put(com.calravex.calravex.R.id.old_password_container, 3);
        sViewsWithIds.put(com.calravex.calravex.R.id.new_password_container, 4);
        sViewsWithIds.put(com.calravex.calravex.R.id.confirm_new_password_container, 5);
        sViewsWithIds.put(com.calravex.calravex.R.id.old_password_input, 6);
        sViewsWithIds.put(com.calravex.calravex.R.id.new_password_input, 7);
        sViewsWithIds.put(com.calravex.calravex.R.id.confirm_new_password_input, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangePassword;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout oldPasswordContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newPasswordContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout confirmNewPasswordContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText oldPasswordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText newPasswordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText confirmNewPasswordInput;
    // variables
    @Nullable
    private com.calravex.calravex.profile.password.ui.ChangePasswordViewModel mViewModel;
    @Nullable
    private com.calravex.calravex.profile.password.ui.ChangePasswordListener mListener;
    /**
     * -1L until the constructor's invalidateAll sets 0x20, which makes the first pass run every
     * block: the three text copies and the listener setup.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse binding impls
    private androidx.databinding.InverseBindingListener oldPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.getValue()
            setPassword(mViewModel == null ? null : mViewModel.getOldPassword(), oldPasswordInput);
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            setPassword(mViewModel == null ? null : mViewModel.getNewPassword(), newPasswordInput);
        }
    };
    private androidx.databinding.InverseBindingListener confirmNewPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmNewPassword.getValue()
            setPassword(mViewModel == null ? null : mViewModel.getConfirmNewPassword(), confirmNewPasswordInput);
        }
    };

    /**
     * Copies the view's current text into the LiveData and skips a null field. Setting the value
     * notifies its observers, this binding included, but TextViewBindingAdapter.setText leaves the
     * input alone when the text is unchanged, so the round trip ends there.
     */
    private static void setPassword(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> field, android.widget.TextView view) {
        if (field != null) {
            field.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(view));
        }
    }

    public FragmentChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves three observable slots, used by the three password LiveData objects.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnChangePassword = (com.google.android.material.button.MaterialButton) bindings[1];
        this.btnChangePassword.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.oldPasswordContainer = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.newPasswordContainer = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.confirmNewPasswordContainer = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.oldPasswordInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.newPasswordInput = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.confirmNewPasswordInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, but the masks 0x29, 0x2a and 0x2c each include 0x20, so this
                // still refreshes all three inputs and installs the listeners.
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
        // Id 28 routes to setViewModel and id 3 to setListener; a wrong type for either throws
        // ClassCastException, and other ids return false.
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.profile.password.ui.ChangePasswordViewModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.calravex.calravex.profile.password.ui.ChangePasswordListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.profile.password.ui.ChangePasswordViewModel ViewModel) {
        // Bit 0x8 is in all three text masks, so the next pass fetches each LiveData from the new
        // model and moves the observer registrations onto them; null clears all three inputs and
        // drops the registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.profile.password.ui.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    public void setListener(@Nullable com.calravex.calravex.profile.password.ui.ChangePasswordListener Listener) {
        // The click handler reads mListener when a click happens, so a listener set at any time
        // serves the next click; null makes clicks do nothing.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.profile.password.ui.ChangePasswordListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are viewModel.oldPassword, newPassword and confirmNewPassword;
        // a new value marks dirty bit 0x1, 0x2 or 0x4. fieldId 0 is "all properties".
        if (localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // For example, a change in newPassword arrives as localFieldId 1, so 1L << 1 sets 0x2
            // and only the 0x2a block reruns; returning true makes the library request that
            // rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps bits set by a LiveData change during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        com.calravex.calravex.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
        com.calravex.calravex.profile.password.ui.ChangePasswordListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmNewPassword = null;

        // 0x29, 0x2a, 0x2c: the field's own bit, a new viewModel (0x8) or a full rebind (0x20).
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // The LiveData is fetched anew on each run so a replaced view model's field is
                // picked up.
                viewModelOldPassword = viewModel.getOldPassword();
            }
            // Moves slot 0's observer onto this LiveData and drops any earlier one, so only the
            // current model's field can set bit 0x1; a null argument just unregisters.
            updateLiveDataRegistration(0, viewModelOldPassword);
            // A null LiveData or a null value clears the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPassword != null ? viewModelOldPassword.getValue() : null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                viewModelNewPassword = viewModel.getNewPassword();
            }
            updateLiveDataRegistration(1, viewModelNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPassword != null ? viewModelNewPassword.getValue() : null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                viewModelConfirmNewPassword = viewModel.getConfirmNewPassword();
            }
            updateLiveDataRegistration(2, viewModelConfirmNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNewPasswordInput, viewModelConfirmNewPassword != null ? viewModelConfirmNewPassword.getValue() : null);
        }
        // The click listener and text watchers are set only on the full-rebind pass, so changing
        // the view model or listener does not reattach them; from then on each edit runs
        // setPassword.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnChangePassword.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNewPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmNewPasswordInputandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calravex.calravex.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
        com.calravex.calravex.profile.password.ui.ChangePasswordListener listener = mListener;
        // sourceId 1 is mCallback1 on the change password button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onChangePasswordClick();
                }
            }
            break;
        }
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil builds this binding for fragment_change_password and attaches to root
        // when asked.
        return DataBindingUtil.<FragmentChangePasswordBinding>inflate(inflater, com.calravex.calravex.R.layout.fragment_change_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.fragment_change_password, null, false), component);
    }
    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root view's tag must name this layout, variant 0, or binding fails here with a
        // RuntimeException.
        if (!"layout/fragment_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePasswordBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.oldPassword
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel.confirmNewPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
