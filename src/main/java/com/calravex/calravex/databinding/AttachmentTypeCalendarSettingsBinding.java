/*
 * Binds one calendar-settings row. A push-notification switch is checked from a
 * CalendarSettingsItem, a chat-thread switch is checked from a muteChatThread Boolean, and that
 * second switch's visibility comes from a showChat Boolean. The three values are set separately,
 * through setters or through setVariable with ids 17, 25 and 2, and each sets its own dirty bit
 * and schedules a pass. Every pass rereads all three values and sets both switches, so the order
 * of the setter calls does not change the result. No listeners are attached here, so callers read
 * user toggles from the public switch fields.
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
 * Calendar settings row: the notification switch, and the chat thread switch shown only when the calendar has a chat.
 */
public class AttachmentTypeCalendarSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both switches are found by id, in slots 1 and 2; slot 0 is the root layout.
        sViewsWithIds.put(com.calravex.calravex.R.id.push_notification_switch, 1);
        sViewsWithIds.put(com.calravex.calravex.R.id.mute_chat_thread_switch, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Switch pushNotificationSwitch;
    @NonNull
    public final android.widget.Switch muteChatThreadSwitch;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.detail.calendarSettings.CalendarSettingsItem mItem;
    /**
     * Nullable; executeBindings reads null as false.
     */
    @Nullable
    private java.lang.Boolean mShowChat;
    @Nullable
    private java.lang.Boolean mMuteChatThread;
    private long mDirtyFlags = -1L;

    public AttachmentTypeCalendarSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observable slots: all three values are plain fields that must be set
        // again for the row to change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushNotificationSwitch = (android.widget.Switch) bindings[1];
        this.muteChatThreadSwitch = (android.widget.Switch) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full rebind, used for the first pass.
                mDirtyFlags = 0x8L;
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
        // Each id routes to its own setter; any other id returns false, and a value of the wrong
        // type fails its cast.
        if (17 == variableId) {
            setItem((com.calravex.calravex.calendar.detail.calendarSettings.CalendarSettingsItem) variable);
        }
        else if (25 == variableId) {
            setShowChat((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setMuteChatThread((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.calravex.calravex.calendar.detail.calendarSettings.CalendarSettingsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 mark item, showChat and muteChatThread, but executeBindings
            // applies all three whichever bit is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.detail.calendarSettings.CalendarSettingsItem getItem() {
        return mItem;
    }

    public void setShowChat(@Nullable java.lang.Boolean ShowChat) {
        this.mShowChat = ShowChat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowChat() {
        return mShowChat;
    }

    public void setMuteChatThread(@Nullable java.lang.Boolean MuteChatThread) {
        this.mMuteChatThread = MuteChatThread;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getMuteChatThread() {
        return mMuteChatThread;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change inside the item's settings after setItem shows only
        // after setItem or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local and used for the rest of the pass.
        com.calravex.calravex.calendar.detail.calendarSettings.CalendarSettingsItem item = mItem;
        java.lang.Boolean showChat = mShowChat;
        java.lang.Boolean muteChatThread = mMuteChatThread;

        // The push switch is on when notices are enabled; the chat switch is a "mute" switch: on
        // means no chat notifications.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushNotificationSwitch, item != null && item.getCalendarSettings() != null && androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) item.getCalendarSettings().getEnableNotices()));
        // A null muteChatThread unboxes to false and leaves the chat switch unchecked. The push
        // switch above likewise ends up unchecked when item, its settings or getEnableNotices is
        // null; for example, an item whose settings are null gives false.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteChatThreadSwitch, androidx.databinding.ViewDataBinding.safeUnbox(muteChatThread));
        // A null showChat counts as false. The checked state is still applied while the switch is
        // passed false, so the switch can be checked while hidden.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.muteChatThreadSwitch, androidx.databinding.ViewDataBinding.safeUnbox(showChat));
    }

    @NonNull
    public static AttachmentTypeCalendarSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeCalendarSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Attaches to root only when attachToRoot is true. The DataBindingUtil path is needed when
        // a parent is given, so the layout's parameters are resolved against it.
        return DataBindingUtil.<AttachmentTypeCalendarSettingsBinding>inflate(inflater, com.calravex.calravex.R.layout.attachment_type_calendar_settings, root, attachToRoot, component);
    }
    @NonNull
    public static AttachmentTypeCalendarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeCalendarSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.attachment_type_calendar_settings, null, false), component);
    }
    @NonNull
    public static AttachmentTypeCalendarSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeCalendarSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view that lacks this layout's tag, and the exception reports the tag it
        // found.
        if (!"layout/attachment_type_calendar_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeCalendarSettingsBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): showChat
        flag 2 (0x4L): muteChatThread
        flag 3 (0x8L): null
    flag mapping end*/
}
