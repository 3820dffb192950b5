/*
 * Binds the calendars sub-layout of the event-info attachment, filling two text views, the owning
 * calendar name and the other-links text, from one EventData variable. Setting the variable marks
 * a dirty bit and requests a rebind; executeBindings then copies both strings from the event data,
 * or clears them when it is null.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calravex.calravex.R;
import com.calravex.calravex.common.data.model.EventData;

public class AttachmentTypeEventInfoCalendarsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView calendarLinks;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView owningCalendarName;
    /**
     * Bit 0x1 marks new event data and 0x2 a full rebind; the initial -1 is replaced through
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private EventData mEventData;

    public AttachmentTypeEventInfoCalendarsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has anything to handle and returns false.
        super(bindingComponent, root, 0);
        // Three slots: 0 the container, 1 the owning calendar name, 2 the links text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.calendarLinks = (TextView) bindings[2];
        this.calendarLinks.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.owningCalendarName = (TextView) bindings[1];
        this.owningCalendarName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites any pending bit; executeBindings tests mask 3, so either bit
            // causes the same full text update.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the event-data id belongs to this layout; any other id returns false.
        if (26 == variableId) {
            setEventData((EventData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventData(@Nullable EventData eventData) {
        this.mEventData = eventData;
        synchronized (this) {
            // The event-info binding calls this from its executeBindings and then runs
            // executeBindingsOn on this binding in the same pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public EventData getEventData() {
        return this.mEventData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String eventDataOtherLinksText = null;
        String eventDataOwningCalendarName;
        synchronized (this) {
            // Copy and clear under the lock, so a setEventData that arrives during the bind stays
            // pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventData eventData = this.mEventData;
        // Both getters run only when a bind is due and eventData is non-null; otherwise both
        // strings stay null.
        if ((3 & dirtyFlags) != 0 && eventData != null) {
            eventDataOtherLinksText = eventData.getOtherLinksText();
            eventDataOwningCalendarName = eventData.getOwningCalendarName();
        } else {
            eventDataOwningCalendarName = null;
        }
        // Example: after setEventData(null), bit 0x1 is set, the read is skipped and both text
        // views receive null, which clears any earlier text.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.calendarLinks, eventDataOtherLinksText);
            TextViewBindingAdapter.setText(this.owningCalendarName, eventDataOwningCalendarName);
        }
    }

    @NonNull
    public static AttachmentTypeEventInfoCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeEventInfoCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AttachmentTypeEventInfoCalendarsBinding) DataBindingUtil.inflate(inflater, R.layout.attachment_type_event_info_calendars, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AttachmentTypeEventInfoCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeEventInfoCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.attachment_type_event_info_calendars, null, false), bindingComponent);
    }

    @NonNull
    public static AttachmentTypeEventInfoCalendarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeEventInfoCalendarsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of the calendars layout carries this tag; any other view makes bind throw
        // with the tag it found.
        if ("layout/attachment_type_event_info_calendars_0".equals(view.getTag())) {
            return new AttachmentTypeEventInfoCalendarsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
