/*
 * Binds a notification row whose only content is an included body layout, and it has no variables
 * of its own. Construction maps the tagged views, registers the body as a contained binding and
 * marks everything dirty. After that, rebinds, invalidation, pending-work checks and the lifecycle
 * owner are each passed on to the body binding.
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
 * A notification row with no action of its own: just the body.
 */
public class NotificationTypeDefaultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 holds the root LinearLayout and index 1 holds the included body
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at slot 0 hosts one include, the notification_body layout, and its binding
        // lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"notification_body"}, new int[] {1}, new int[] {com.calravex.calravex.R.layout.notification_body});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final NotificationBodyBinding body;
    // variables
    private long mDirtyFlags = -1L;

    public NotificationTypeDefaultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills an array of 2 entries; the casts below depend on
        // those slot positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.body = (NotificationBodyBinding) bindings[1];
        // Registering the body as contained ties its rebinds and lifecycle owner to this binding.
        setContainedBinding(this.body);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 and also invalidates the body, so a full rebind
     * reaches both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        body.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the body still has bindings
     * waiting.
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
     * No variable id matches, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (false) {
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included body observes with the same owner as this row.
        body.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never requests a rebind.
        return false;
    }

    /**
     * Takes and clears the flags under the lock; this binding has nothing of its own to apply, so
     * it only rebinds the body.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(body);
    }

    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<NotificationTypeDefaultBinding>inflate(inflater, com.calravex.calravex.R.layout.notification_type_default, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so no container layout params are applied; bind below then
        // checks the root's tag.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.notification_type_default, null, false), component);
    }
    @NonNull
    public static NotificationTypeDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's marker; any other tag, including null,
     * throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static NotificationTypeDefaultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/notification_type_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationTypeDefaultBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
