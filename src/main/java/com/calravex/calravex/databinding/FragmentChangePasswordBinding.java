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
 * Change password screen: the three password fields and the button, which calls the listener.
 */
public class FragmentChangePasswordBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.profile.password.ui.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    public void setListener(@Nullable com.calravex.calravex.profile.password.ui.ChangePasswordListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
        com.calravex.calravex.profile.password.ui.ChangePasswordListener listener = mListener;

        if ((dirtyFlags & 0x4L) != 0) {
            this.btnChangePassword.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calravex.calravex.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
        com.calravex.calravex.profile.password.ui.ChangePasswordListener listener = mListener;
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
        if (!"layout/fragment_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePasswordBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
