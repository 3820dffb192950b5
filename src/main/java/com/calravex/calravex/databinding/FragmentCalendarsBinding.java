/*
 * Binds fragment_calendars. Its root ConstraintLayout holds a tab strip with an icon and a
 * ViewPager, and the binding links the tabs to the pager through BindingAdaptersKt.bindViewPager.
 * No variables exist, so invalidateAll setting bit 1 is the only thing that makes executeBindings
 * act. The inflate helpers either pass the layout to DataBindingUtil or inflate it and check its
 * tag in bind(), and both routes end in the constructor.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.google.android.material.tabs.TabLayout;

public class FragmentCalendarsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout calendarsBody;
    @NonNull
    public final TabLayout calendarsTabs;
    @NonNull
    public final ViewPager calendarsViewPager;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout tabsParent;
    /**
     * -1 means every bit is set, so the first pass links the tabs even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalendarsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views: the root at index 0 and the tab layout at index 1 are matched by tag; the
        // tabs' parent, the icon and the pager (indices 2 to 4) are matched by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.calendarsBody = (ConstraintLayout) bindings[0];
        this.calendarsBody.setTag((Object) null);
        this.calendarsTabs = (TabLayout) bindings[1];
        this.calendarsTabs.setTag((Object) null);
        this.calendarsViewPager = (ViewPager) bindings[4];
        this.icon = (ImageView) bindings[3];
        this.tabsParent = (ConstraintLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every variable id is reported as accepted, though none is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The flags are taken and zeroed under the lock, so a concurrent invalidateAll is either seen
     * here or left for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 1 matters; once it is cleared, later passes skip the adapter, so the
        // tab-to-pager link is made once per invalidation.
        if ((1L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindViewPager(this.calendarsTabs, this.calendarsViewPager);
        }
    }

    static {
        sIncludes = null;
        // Index values here must match the casts in the constructor, for example the pager at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_parent, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.calendarsViewPager, 4);
    }

    @NonNull
    public static FragmentCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_calendars, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_calendars, (ViewGroup) null, false), component);
    }

    @NonNull
    public static FragmentCalendarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any root whose tag is not this exact marker, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_calendars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentCalendarsBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
