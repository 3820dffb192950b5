/*
 * Connects the login screen to a LoginViewModel and a LoginClickListener. The view model's
 * isLoading observable is watched as local field 0. While it holds true, the progress bar is
 * shown, and the four action buttons and both input containers stop being clickable. Clicks on the
 * four buttons go through numbered OnClickListener callbacks into _internalCallbackOnClick, which
 * looks up the current listener at click time. Dirty bits are 0x1 for an isLoading change, 0x2 for
 * the listener, 0x4 for the view model and 0x8 for a full refresh; executeBindings consumes them.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.calravex.calravex.user.auth.ui.login.LoginClickListener;
import com.calravex.calravex.user.auth.ui.login.LoginViewModel;

/**
 * The four OnClickListener objects call back into this class through the Listener interface,
 * passing the source number each was built with.
 */
public class FragmentLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five views have no binding expressions and are found by id at slots 8 to 12; slots
        // 0 to 7 are found through their binding tags.
        sViewsWithIds.put(R.id.image_login_logo, 8);
        sViewsWithIds.put(R.id.edit_text_email_login, 9);
        sViewsWithIds.put(R.id.edit_text_password_login, 10);
        sViewsWithIds.put(R.id.text_login_alternatives, 11);
        sViewsWithIds.put(R.id.text_calravex_version, 12);
    }

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final TextView btnFacebookLogIn;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnForgotPassword;
    @NonNull
    public final TextView btnGoogleSignIn;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerEmailLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerPasswordLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextEmailLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextPasswordLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageLoginLogo;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textCalravexVersion;
    @NonNull
    public final TextView textLoginAlternatives;
    // variables
    @Nullable
    private LoginClickListener mListener;
    @Nullable
    private LoginViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is reserved, for the view model's isLoading, registered later as
        // local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnConfirm = (com.google.android.material.button.MaterialButton) bindings[5];
        this.btnConfirm.setTag(null);
        this.btnFacebookLogIn = (TextView) bindings[7];
        this.btnFacebookLogIn.setTag(null);
        this.btnForgotPassword = (com.google.android.material.button.MaterialButton) bindings[4];
        this.btnForgotPassword.setTag(null);
        this.btnGoogleSignIn = (TextView) bindings[6];
        this.btnGoogleSignIn.setTag(null);
        this.containerEmailLogin = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.containerEmailLogin.setTag(null);
        this.containerPasswordLogin = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.containerPasswordLogin.setTag(null);
        // Matched by id, so unlike the views above there is no binding tag to clear.
        this.editTextEmailLogin = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.editTextPasswordLogin = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.imageLoginLogo = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textCalravexVersion = (TextView) bindings[12];
        this.textLoginAlternatives = (TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xd mask, so a full refresh re-reads the view model and
            // reattaches all four callbacks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3: listener, 28: viewModel
        if (3 == variableId) {
            // Ids 3 and 28 come from the app's shared variable id table; any other id returns
            // false.
            setListener((LoginClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable LoginClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x2 lies outside the 0xd mask, so changing the listener updates no views; clicks
            // still reach the new listener because the callbacks read mListener when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public LoginClickListener getListener() {
        return mListener;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass read isLoading from the new view model and move the
            // field-0 registration onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the isLoading observable registered in executeBindings; the
                // unchecked cast depends on that registration.
                return onChangeViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableField<Boolean> ViewModelIsLoading, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 asks the next pass to read isLoading.get() again.
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsLoading = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading1 = null;
        boolean viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE = false;
        java.lang.Boolean viewModelIsLoadingGet = null;
        com.calravex.calravex.user.auth.ui.login.LoginClickListener listener = null;
        com.calravex.calravex.user.auth.ui.login.LoginViewModel viewModel = null;

        synchronized (this) {
            // Copies and clears the bits under the lock, so changes that arrive during the pass
            // set new bits rather than being dropped.
            dirtyFlags = mDirtyFlags;
            // clear dirty flags
            mDirtyFlags = 0x0L;
        }
        listener = mListener;
        viewModel = mViewModel;

        // 0xd combines 0x1, 0x4 and 0x8, so only an isLoading change, a new view model or a full
        // refresh reaches this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading1 = viewModel.isLoading();
            }
            // Runs even with a null view model: a null field drops any earlier registration, and a
            // non-null one routes its later changes to onFieldChange.
            updateRegistration(0, viewModelIsLoading1);

            if (viewModelIsLoading1 != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading1.get();
            }
            // read safeUnboxed {viewModel.isLoading.get()}
            viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            // read !viewModel.isLoading.get()
            viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setOnClick attaches the callback and sets clickability from the third argument, so
            // clicks are refused while loading even though the callback stays attached.
            ViewBindingAdapter.setOnClick(this.btnConfirm, mCallback29, viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE);
            ViewBindingAdapter.setOnClick(this.btnFacebookLogIn, mCallback31, viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE);
            ViewBindingAdapter.setOnClick(this.btnForgotPassword, mCallback28, viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE);
            ViewBindingAdapter.setOnClick(this.btnGoogleSignIn, mCallback30, viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE);
            // The input containers follow the same rule as the buttons: clickable only while not
            // loading.
            this.containerEmailLogin.setClickable(viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE);
            this.containerPasswordLogin.setClickable(viewModelIsLoadingBooleanFalseViewVISIBLEViewGONE);
            // The progress bar takes the loading value itself, the opposite of the clickable flag
            // used above.
            BindingAdaptersKt.visible(this.progressBar, viewModelIsLoading);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once per click, so a listener set after the last binding pass is still the one that
        // gets called.
        LoginClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        switch (sourceId) {
            case 2: {
                // listener.onConfirmBtnClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onConfirmBtnClick();
                }
                break;
            }
            case 3: {
                // listener.onGoogleSignInBtnClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onGoogleSignInBtnClick();
                }
                break;
            }
            case 1: {
                // listener.onForgotPasswordBtnClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onForgotPasswordBtnClick();
                }
                break;
            }
            case 4: {
                // listener.onFacebookLoginBtnClick()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFacebookLoginBtnClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_login, attaches it to root if asked, and
        // returns the binding for it.
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root stays detached, then checks and binds it.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the fragment_login root carries this tag; any other view raises a RuntimeException.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }

}
