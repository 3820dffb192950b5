/*
 * Binds a share notification row made of an included body plus accept and decline buttons, driven
 * by an actions handler and a share view model. Each setter stores its variable, sets its dirty
 * bit, notifies listeners with the variable's id and requests a rebind. When a binding pass sees
 * the 0x4 bit set by invalidateAll, each button gets its click listener. A click then arrives in
 * _internalCallbackOnClick with the button's source id and reaches the handler only when both
 * variables are set. Every pass ends by rebinding the included body.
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
 * A share notification: the body and accept / decline buttons.
 */
public class NotificationTypeShareBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root layout, 1 the included body, 2 the accept button and 3 the
        // decline button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"notification_body"}, new int[] {1}, new int[] {com.calravex.calravex.R.layout.notification_body});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAccept;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDecline;
    @Nullable
    public final NotificationBodyBinding body;
    // variables
    @Nullable
    private com.calravex.calravex.activity.ui.NotificationListActions mActions;
    @Nullable
    private com.calravex.calravex.activity.ui.model.ShareNotificationViewModel mViewModel;
    /**
     * Bit 0x1 marks actions, 0x2 the view model and 0x4 a full invalidation; starting at -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Carries source id 1 into the click callback and is attached to the accept button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Carries source id 2 and is attached to the decline button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public NotificationTypeShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on this slot order: the body sits at 1 and the buttons at 2 and
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnAccept = (com.google.android.material.button.MaterialButton) bindings[2];
        this.btnAccept.setTag(null);
        this.btnDecline = (com.google.android.material.button.MaterialButton) bindings[3];
        this.btnDecline.setTag(null);
        this.body = (NotificationBodyBinding) bindings[1];
        setContainedBinding(this.body);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first binding pass has them to attach.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only 0x4 and drops the variable bits; that bit alone makes the next pass attach both
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        body.invalidateAll();
        requestRebind();
    }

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
     * Returns true only for id 32 (actions) or id 28 (view model); any other id leaves both fields
     * unchanged and returns false. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setActions((com.calravex.calravex.activity.ui.NotificationListActions) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.activity.ui.model.ShareNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler without touching any view; the click callback reads it at click time, so
     * a change takes effect on the next click.
     */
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

    public void setViewModel(@Nullable com.calravex.calravex.activity.ui.model.ShareNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.activity.ui.model.ShareNotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        body.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every field, so only the setters request a rebind here.
     */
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
        com.calravex.calravex.activity.ui.NotificationListActions actions = mActions;
        com.calravex.calravex.activity.ui.model.ShareNotificationViewModel viewModel = mViewModel;

        // Listeners are attached only on a full invalidation; a later setActions or setViewModel
        // sets 0x1 or 0x2 and leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAccept.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnDecline.setOnClickListener(mCallback2);
        }
        executeBindingsOn(body);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields once per click. For example, a tap on accept with the view model set
        // but actions still null does nothing, and the decline button likewise needs both.
        com.calravex.calravex.activity.ui.NotificationListActions actions = mActions;
        com.calravex.calravex.activity.ui.model.ShareNotificationViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (actions != null && viewModel != null) {
                    actions.accept(callbackArg_0, viewModel);
                }
            }
            break;
            case 2: {
                if (actions != null && viewModel != null) {
                    actions.decline(callbackArg_0, viewModel);
                }
            }
            break;
        }
    }

    @NonNull
    public static NotificationTypeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<NotificationTypeShareBinding>inflate(inflater, com.calravex.calravex.R.layout.notification_type_share, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationTypeShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.notification_type_share, null, false), component);
    }
    @NonNull
    public static NotificationTypeShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any root view whose tag is not this layout's marker and throws with the tag actually
     * found, which may be null.
     */
    @NonNull
    public static NotificationTypeShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/notification_type_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationTypeShareBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
