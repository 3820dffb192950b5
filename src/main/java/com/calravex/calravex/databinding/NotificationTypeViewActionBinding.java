/*
 * Binds a notification row with an included body and a single view button, fed by an actions
 * handler and a notification view model. Setting either variable stores it, sets its dirty bit,
 * sends a property change with its id and requests a rebind. The button listener is attached only
 * on a pass that sees the 0x4 bit from invalidateAll. A click goes back through
 * _internalCallbackOnClick with source id 1, which calls viewNotification only when both variables
 * are present. Every pass then rebinds the included body.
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
 * A notification about something to look at: the body and a view button.
 */
public class NotificationTypeViewActionBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root layout, 1 the included body and 2 the view button.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"notification_body"}, new int[] {1}, new int[] {com.calravex.calravex.R.layout.notification_body});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnView;
    @Nullable
    public final NotificationBodyBinding body;
    // variables
    @Nullable
    private com.calravex.calravex.activity.ui.NotificationListActions mActions;
    @Nullable
    private com.calravex.calravex.activity.ui.model.NotificationViewModel mViewModel;
    /**
     * Bit 0x1 marks actions, 0x2 the view model and 0x4 a full invalidation; -1 sets every bit
     * until invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Carries source id 1, the only case the click callback handles.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NotificationTypeViewActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnView = (com.google.android.material.button.MaterialButton) bindings[2];
        this.btnView.setTag(null);
        this.body = (NotificationBodyBinding) bindings[1];
        // Registered as contained so that invalidation, pending checks and the lifecycle owner
        // reach the body through this binding.
        setContainedBinding(this.body);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Invalidates the body as well, so a full refresh also rebinds its contents.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        body.invalidateAll();
        requestRebind();
    }

    /**
     * True while any local bit is set or while the body still waits to bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (body.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Matches id 32 to actions and id 28 to the view model; other ids return false and change
     * nothing. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setActions((com.calravex.calravex.activity.ui.NotificationListActions) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.activity.ui.model.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(@Nullable com.calravex.calravex.activity.ui.NotificationListActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.activity.ui.NotificationListActions getActions() {
        return mActions;
    }

    /**
     * The view model is read only at click time, so setting it changes no view owned directly by
     * this binding.
     */
    public void setViewModel(@Nullable com.calravex.calravex.activity.ui.model.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.activity.ui.model.NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        body.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a setter running at the same time sets bits
     * for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.activity.ui.NotificationListActions actions = mActions;
        com.calravex.calravex.activity.ui.model.NotificationViewModel viewModel = mViewModel;

        // Only a full invalidation attaches the listener; setting actions or the view model alone
        // (0x1 or 0x2) leaves it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnView.setOnClickListener(mCallback1);
        }
        executeBindingsOn(body);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 is ignored. For example, with actions set and the view model
        // null, a tap does nothing.
        com.calravex.calravex.activity.ui.NotificationListActions actions = mActions;
        com.calravex.calravex.activity.ui.model.NotificationViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (actions != null && viewModel != null) {
                    actions.viewNotification(callbackArg_0, viewModel);
                }
            }
            break;
        }
    }

    @NonNull
    public static NotificationTypeViewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeViewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<NotificationTypeViewActionBinding>inflate(inflater, com.calravex.calravex.R.layout.notification_type_view_action, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationTypeViewActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeViewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.notification_type_view_action, null, false), component);
    }
    @NonNull
    public static NotificationTypeViewActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged with this layout's marker; otherwise a RuntimeException names the
     * tag actually found.
     */
    @NonNull
    public static NotificationTypeViewActionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/notification_type_view_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationTypeViewActionBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
