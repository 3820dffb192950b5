/*
 * Binds fragment_calendar_details. Its root holds a rating-bar area, a TabLayout and a ViewPager,
 * and the binding's one job is to link the tabs to the pager through
 * BindingAdaptersKt.bindViewPager. There are no variables, so the only dirty bit is bit 1, which
 * is set by invalidateAll. The first executeBindings therefore makes the link, and later passes
 * repeat it only after another invalidateAll.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.google.android.material.tabs.TabLayout;

public class FragmentCalendarDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout containerRatingBar;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView textRatingBarLabel;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ConstraintLayout viewgroupCalendarDetails;
    /**
     * Starts with all bits set, so bit 1 is already on when the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalendarDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views: the root (index 0) and the tab layout (index 1) are matched by tag and have
        // their tags cleared; indices 2 to 5 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.containerRatingBar = (ConstraintLayout) bindings[2];
        this.ratingBar = (AppCompatRatingBar) bindings[3];
        this.tabLayout = (TabLayout) bindings[1];
        this.tabLayout.setTag((Object) null);
        this.textRatingBarLabel = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        // Here the root is exposed as a public field, so callers can reach the outer
        // ConstraintLayout directly.
        this.viewgroupCalendarDetails = (ConstraintLayout) bindings[0];
        this.viewgroupCalendarDetails.setTag((Object) null);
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
     * Returns true for every id although nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: right after construction the flags are -1 and (1 & -1) is nonzero, so the tabs
        // are linked; after that pass the flags are 0 and no link is made until invalidateAll sets
        // bit 1 again.
        if ((1L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindViewPager(this.tabLayout, this.viewPager);
        }
    }

    static {
        sIncludes = null;
        // The rating views and the pager are found by these ids; the tab layout is not listed
        // because it is matched by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_rating_bar, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        sViewsWithIds.put(R.id.text_rating_bar_label, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    @NonNull
    public static FragmentCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_calendar_details, (ViewGroup) null, false), component);
    }

    @NonNull
    public static FragmentCalendarDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view passed in must carry this marker tag; a wrong or null tag throws a
        // RuntimeException.
        if (!"layout/fragment_calendar_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentCalendarDetailsBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
