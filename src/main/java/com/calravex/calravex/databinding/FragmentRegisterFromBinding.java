/*
 * Binds the registration form layout to a RegisterViewModel and a RegisterClickListener. The view
 * model's isLoading ObservableField drives a loading state: while it is true, the progress bar is
 * shown and the confirm button and the three input containers are not clickable. A tap on the
 * confirm button goes through mCallback100 to _internalCallbackOnClick, which calls
 * onCreateAccountBtnClick on the listener set at tap time. The terms text gets its link spans only
 * on a full invalidation. Static inflate and bind overloads create the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.calravex.calravex.user.auth.ui.register.RegisterClickListener;
import com.calravex.calravex.user.auth.ui.register.RegisterViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits are 0x1 when isLoading changed, 0x2 when a listener was set, 0x4 when a view model
 * was set, and 0x8 for a full invalidation.
 */
public class FragmentRegisterFromBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id into slots 7 to 11, after the tagged views
     * in slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_logo, 7);
        sViewsWithIds.put(R.id.edit_text_full_name, 8);
        sViewsWithIds.put(R.id.edit_text_email_login, 9);
        sViewsWithIds.put(R.id.edit_text_password_login, 10);
        sViewsWithIds.put(R.id.text_calravex_version, 11);
    }
    // views
    @NonNull
    public final MaterialButton btnConfirm;
    @NonNull
    public final TextInputLayout containerEmailLogin;
    @NonNull
    public final TextInputLayout containerFullName;
    @NonNull
    public final TextInputLayout containerPasswordLogin;
    @NonNull
    public final TextInputEditText editTextEmailLogin;
    @NonNull
    public final TextInputEditText editTextFullName;
    @NonNull
    public final TextInputEditText editTextPasswordLogin;
    @NonNull
    public final AppCompatImageView imageLogo;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView termsDisclaimer;
    @NonNull
    public final TextView textCalravexVersion;
    // variables
    @Nullable
    private RegisterClickListener mListener;
    @Nullable
    private RegisterViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    /**
     * mCallback100 is created once here with source id 1 and reused on every rebind. A new
     * listener therefore needs no new callback object.
     */
    public FragmentRegisterFromBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved for the isLoading field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (MaterialButton) bindings[5];
        this.btnConfirm.setTag(null);
        this.containerEmailLogin = (TextInputLayout) bindings[3];
        this.containerEmailLogin.setTag(null);
        this.containerFullName = (TextInputLayout) bindings[2];
        this.containerFullName.setTag(null);
        this.containerPasswordLogin = (TextInputLayout) bindings[4];
        this.containerPasswordLogin.setTag(null);
        this.editTextEmailLogin = (TextInputEditText) bindings[9];
        this.editTextFullName = (TextInputEditText) bindings[8];
        this.editTextPasswordLogin = (TextInputEditText) bindings[10];
        this.imageLogo = (AppCompatImageView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.termsDisclaimer = (TextView) bindings[6];
        this.termsDisclaimer.setTag(null);
        this.textCalravexVersion = (TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both the loading-state updates (mask 0xd) and the terms spans
                // (mask 0x8).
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
        // Id 3 is the listener and id 28 is the view model. Unknown ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setListener((RegisterClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 lies outside both masks tested in executeBindings, so no view is rewritten for it.
     * The click callback reads mListener when tapped, so a new listener takes effect on the next
     * tap.
     */
    public void setListener(@Nullable RegisterClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public RegisterClickListener getListener() {
        return mListener;
    }
    /**
     * Bit 0x4 makes the next executeBindings fetch isLoading from the new model and re-register
     * slot 0.
     */
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the isLoading field registered through updateRegistration in executeBindings.
     * Returning true schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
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
        RegisterClickListener listener = mListener;
        RegisterViewModel viewModel = mViewModel;
        ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDatabindingSafeUnboxBoxMobileViewModelIsLoad = false;
        boolean androidxDatabindingViewDatabindingSafeUnboxViewModelIsLoading = false;

        // Mask 0xd covers isLoading, view model and full invalidation; only those can change the
        // loading state.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Passing null when there is no view model drops any observer left on the previous
                // model's field.
                updateRegistration(0, viewModelIsLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading)
                androidxDatabindingViewDatabindingSafeUnboxViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                // read !viewModel.isLoading
                androidxDatabindingViewDatabindingSafeUnboxBoxMobileViewModelIsLoad = ViewDataBinding.safeUnbox(((androidxDatabindingViewDatabindingSafeUnboxViewModelIsLoading) != (Boolean.TRUE)));
        }
        // safeUnbox turns a null Boolean into false, so a missing model or an unset field counts
        // as not loading. For example, isLoading true gives loading true and not-loading false:
        // the button and containers become unclickable and the progress bar gets true.
        if ((dirtyFlags & 0xdL) != 0) {

            // The library adapter installs mCallback100 and sets the button's clickable state to
            // not-loading in the same call.
            ViewBindingAdapter.setOnClick(this.btnConfirm, mCallback100, androidxDatabindingViewDatabindingSafeUnboxBoxMobileViewModelIsLoad);
            this.containerEmailLogin.setClickable(androidxDatabindingViewDatabindingSafeUnboxBoxMobileViewModelIsLoad);
            this.containerFullName.setClickable(androidxDatabindingViewDatabindingSafeUnboxBoxMobileViewModelIsLoad);
            this.containerPasswordLogin.setClickable(androidxDatabindingViewDatabindingSafeUnboxBoxMobileViewModelIsLoad);
            BindingAdaptersKt.visible(this.progressBar, androidxDatabindingViewDatabindingSafeUnboxViewModelIsLoading);
        }
        // Runs only on a full invalidation, from the constructor or invalidateAll. It reads the
        // terms text array and the matching link array from resources and hands both to
        // spanContent.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdaptersKt.spanContent(this.termsDisclaimer, this.termsDisclaimer.getResources().getStringArray(R.array.terms_and_privacy_array), this.termsDisclaimer.getResources().getStringArray(R.array.terms_and_privacy_link_array));
        }
    }
    /**
     * sourceId is not checked because mCallback100 is the only callback. mListener is read into a
     * local once, so the null check and the call use the same instance. With no listener set, a
     * tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        RegisterClickListener listener = mListener;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onCreateAccountBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_register_from, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register_from, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRegisterFromBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterFromBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws RuntimeException, and so does a
        // view with a null tag.
        if (!"layout/fragment_register_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterFromBinding(bindingComponent, view);
    }

}
