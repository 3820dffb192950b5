/*
 * Binds a layout whose content is two included layouts, a banner and a recycler-view section, and
 * keeps both children in step with this parent binding. It declares no variables of its own.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * child bindings, so a call on the parent covers the whole screen. Change events from the children
 * arrive in onFieldChange as local field 0 for the content and 1 for the banner, setting dirty
 * bits 0x1 and 0x2; 0x4 marks a full refresh.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

public class FragmentMyCalendarsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 holds the two includes, mapped to slots 1 and 2 with their layouts.
        // The array size of 3 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"banner", "recycler_view_layout"}, new int[] {1, 2}, new int[] {R.layout.banner, R.layout.recycler_view_layout});
        // No view is looked up by id; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final BannerBinding myCalendarsBanner;
    @Nullable
    public final RecyclerViewLayoutBinding myCalendarsContent;
    private long mDirtyFlags = -1L;

    public FragmentMyCalendarsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are reserved, one for each included binding.
        super(bindingComponent, root, 2);
        // Fills the three-slot array; slots 1 and 2 hold the child bindings of the included
        // layouts rather than plain views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myCalendarsBanner = (BannerBinding) bindings[1];
        // Links each child to this binding as its container.
        setContainedBinding(this.myCalendarsBanner);
        this.myCalendarsContent = (RecyclerViewLayoutBinding) bindings[2];
        setContainedBinding(this.myCalendarsContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Forwards the refresh so each child rebinds all of its own views, not only the parent.
        myCalendarsBanner.invalidateAll();
        myCalendarsContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent, so callers need only ask
        // the parent.
        if (myCalendarsBanner.hasPendingBindings()) {
            return true;
        }
        if (myCalendarsContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers inside the included layouts use the same lifecycle owner as
        // the parent.
        myCalendarsBanner.setLifecycleOwner(lifecycleOwner);
        myCalendarsContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the content binding and 1 is the banner; any other id returns
                // false.
                return onChangeMyCalendarsContent((RecyclerViewLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeMyCalendarsBanner((BannerBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeMyCalendarsContent(RecyclerViewLayoutBinding MyCalendarsContent, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 records a change in the content binding.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeMyCalendarsBanner(BannerBinding MyCalendarsBanner, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 records a change in the banner binding.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The parent sets no views of its own, so a pass runs any pending bindings of the banner
        // and then those of the content.
        executeBindingsOn(myCalendarsBanner);
        executeBindingsOn(myCalendarsContent);
    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_my_calendars, attaches it to root if asked,
        // and returns the binding for it.
        return DataBindingUtil.<FragmentMyCalendarsBinding>inflate(inflater, R.layout.fragment_my_calendars, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_my_calendars, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyCalendarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCalendarsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the fragment_my_calendars root carries this tag; any other view raises a
        // RuntimeException instead of being bound.
        if (!"layout/fragment_my_calendars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyCalendarsBinding(bindingComponent, view);
    }

}
