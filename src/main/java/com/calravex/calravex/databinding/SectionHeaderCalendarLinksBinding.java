/*
 * Binds section_header_calendar_links, a FrameLayout root holding one TextView exposed as
 * textSectionTitle. The binding has no variables, so callers set the title text on that view
 * directly. Inflating or binding runs the constructor, which maps both views, marks the binding
 * dirty and requests a rebind. executeBindings only clears the dirty bits and never writes to the
 * views, so a rebind leaves caller-set text alone. setVariable refuses every id.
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
 * Section title of the calendar link list. It declares no variables.
 */
public class SectionHeaderCalendarLinksBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps the title view's id to slot 1 so mapBindings can place it by id; the root
        // takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.text_section_title, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView textSectionTitle;
    // variables
    private long mDirtyFlags = -1L;

    public SectionHeaderCalendarLinksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers slot 0 for the root and slot 1 for the title view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, removing the layout marker that bind checked; the title
        // view was located by id and its tag is not touched.
        this.mboundView0.setTag(null);
        // A ClassCastException here means the view with that id in the layout is not a TextView.
        this.textSectionTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
        // No variable id is accepted, so the result is false for every call.
        if (false) {
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    }

    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SectionHeaderCalendarLinksBinding>inflate(inflater, com.calravex.calravex.R.layout.section_header_calendar_links, root, attachToRoot, component);
    }
    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view is inflated with no parent and not attached, so the caller adds the returned
        // root to a container itself.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.section_header_calendar_links, null, false), component);
    }
    @NonNull
    public static SectionHeaderCalendarLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionHeaderCalendarLinksBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout tag check rejects views from any other layout with a RuntimeException that
        // includes the found tag.
        if (!"layout/section_header_calendar_links_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionHeaderCalendarLinksBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
