/*
 * Binds the explanation_calendar_links layout, whose root is a single TextView, to a binding that
 * has no variables and writes no values. Every static inflate and bind helper ends in the
 * constructor, which maps the one view, clears its tag and marks the binding dirty.
 * executeBindings then only takes and clears the dirty flags.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

public class ExplanationCalendarLinksBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView mboundView0;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it; invalidateAll later resets it to 1, the only bit this layout
     * uses.
     */
    private long mDirtyFlags = -1L;

    public ExplanationCalendarLinksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Expects one bound view; sIncludes and sViewsWithIds are both null, so nothing is found
        // by id and bindings[0] is the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag after mapping, so the view no longer carries the layout marker string
        // that bind() checks.
        this.mboundView0.setTag((Object) null);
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
     * The flags are read and zeroed under the lock so a concurrent invalidateAll is not lost; with
     * no expressions to evaluate, nothing is written to the view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.explanation_calendar_links, root, attachToRoot, component);
    }

    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating without a parent goes through bind(), so the tag check below applies; the overload
     * that takes a parent hands the whole job to DataBindingUtil.
     */
    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.explanation_calendar_links, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ExplanationCalendarLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExplanationCalendarLinksBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry exactly this marker tag; any other tag, including null, throws a
        // RuntimeException that quotes the tag it found.
        if (!"layout/explanation_calendar_links_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ExplanationCalendarLinksBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Reports every variable id as accepted even though none is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
