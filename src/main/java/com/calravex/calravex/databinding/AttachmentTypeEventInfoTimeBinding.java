/*
 * Binds an event's two date-and-time lines into two text views and shows or hides their container.
 * Setting the event with setEventData marks a dirty bit and asks for a rebind; a later
 * executeBindings pass clears all bits under a lock and rebuilds every view from the stored event.
 * Nothing observes the event itself, so changes inside the same object reach the screen only when
 * setEventData or invalidateAll runs again. bind checks the root's layout tag before the
 * constructor maps the three views.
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
 * The date and time lines of the event info card; hidden when the event hides its date.
 */
public class AttachmentTypeEventInfoTimeBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds all three views through their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.calravex.calravex.common.data.model.EventData mEventData;
    /**
     * Bit 0x1 means the event changed and bit 0x2 means a full rebind. Starting at -1 sets every
     * bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AttachmentTypeEventInfoTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a three-slot array indexed by each view's binding tag: 0 is the container, 1 and 2
        // are the two lines.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read, so they do not linger as view tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, but any nonzero value is enough to make the next pass
                // run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by the constructor, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted; an object of another type under that id fails the cast with
        // ClassCastException. Any other id returns false so the caller can try elsewhere.
        if (26 == variableId) {
            setEventData((com.calravex.calravex.common.data.model.EventData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before marking it dirty, so a pass that sees the bit always reads the new
     * event. Null is allowed and blanks both lines.
     */
    public void setEventData(@Nullable com.calravex.calravex.common.data.model.EventData EventData) {
        this.mEventData = EventData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.common.data.model.EventData getEventData() {
        return mEventData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a change made during
        // the pass sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.common.data.model.EventData eventData = mEventData;

        // Every pass sets both texts and the visibility, whichever bit was set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventData == null ? null : eventData.getDateTimeLine1());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventData == null ? null : eventData.getDateTimeLine2());
        // A null event gives false. Otherwise a null or false shouldHideDate unboxes to false, so
        // the lines show; true hides them.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.mboundView0, eventData != null && !androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) eventData.getShouldHideDate()));
    }

    @NonNull
    public static AttachmentTypeEventInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeEventInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AttachmentTypeEventInfoTimeBinding>inflate(inflater, com.calravex.calravex.R.layout.attachment_type_event_info_time, root, attachToRoot, component);
    }
    @NonNull
    public static AttachmentTypeEventInfoTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeEventInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.attachment_type_event_info_time, null, false), component);
    }
    @NonNull
    public static AttachmentTypeEventInfoTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeEventInfoTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag comes from the layout resource. A view from any other layout fails here with
        // RuntimeException instead of a wrong cast later.
        if (!"layout/attachment_type_event_info_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeEventInfoTimeBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): eventData
        flag 1 (0x2L): null
    flag mapping end*/
}
