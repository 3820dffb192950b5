/*
 * Binds an EventData to two MaterialButtons inside a ConstraintLayout. The live-stream button is
 * shown according to a permission flag, and the ticket button takes its text, visibility and
 * background tint from the event's tickets-permissions model. setEventData stores the event, sets
 * dirty bit 0x1 and requests a rebind. executeBindings walks from eventData to its
 * ticketsPermissions, guarding each against null, works out visibility and tint, then writes all
 * four view properties together. Bits 0x4 to 0x20 are set only on the local copy inside
 * executeBindings to mark which branch of each condition was taken, and they never reach
 * mDirtyFlags.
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

public class AttachmentTypeEventInfoActionButtonsBinding extends ViewDataBinding  {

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
    public final com.google.android.material.button.MaterialButton btnLiveStream;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnManageTickets;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // variables
    @Nullable
    private com.calravex.calravex.common.data.model.EventData mEventData;

    // runtime
    @NonNull
    private long mDirtyFlags = -1;

    public AttachmentTypeEventInfoActionButtonsBinding(@NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three tagged slots: the root at 0, the manage-tickets button at 1 and the live-stream
        // button at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnLiveStream = (com.google.android.material.button.MaterialButton) bindings[2];
        this.btnLiveStream.setTag(null);
        this.btnManageTickets = (com.google.android.material.button.MaterialButton) bindings[1];
        this.btnManageTickets.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; with the event bit 0x1 it forms the 0x3 mask tested
                // throughout executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the eventData variable id
        if (26 == variableId) {
            // A value of any type other than EventData for id 26 throws ClassCastException in this
            // cast.
            setEventData((com.calravex.calravex.common.data.model.EventData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventData(@Nullable com.calravex.calravex.common.data.model.EventData EventData) {
        this.mEventData = EventData;
        synchronized(this) {
            // OR-ing keeps a pending all bit, so a call before the first pass still gets a full
            // update.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps a setEventData made during the pass marked for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.calravex.calravex.common.data.model.EventData eventData = mEventData;
        // These defaults stand for a missing event or a missing permissions model: shouldShow
        // false (button GONE), live stream false, and title and color null.
        int eventsEventTicketsPermissionsShouldShowVisibility = 0;
        boolean eventsEventHasLiveStreamPermissions = false;
        java.lang.String eventsEventTicketsPermissionsColor = null;
        com.calravex.calravex.events.tickets.model.ui.TicketsPermissionsUiModel eventsEventTicketsPermissions = null;
        java.lang.String eventsEventTicketsPermissionsTitle = null;
        boolean eventsEventTicketsPermissionsShouldShow = false;
        boolean eventsEventTicketsPermissionsColorNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if(eventData != null) {
                // read eventData.ticketsPermissions
                eventsEventTicketsPermissions = eventData.getTicketsPermissions();
                // read eventData.hasLiveStreamPermissions
                eventsEventHasLiveStreamPermissions = eventData.getHasLiveStreamPermissions();
            }


            // Null permissions leave color, title and shouldShow at their defaults, so the tickets
            // button ends up hidden, with no text and the default tint.
            if(eventsEventTicketsPermissions != null) {
                // read eventData.ticketsPermissions.color
                eventsEventTicketsPermissionsColor = eventsEventTicketsPermissions.getColor();
                // read eventData.ticketsPermissions.shouldShow
                eventsEventTicketsPermissionsShouldShow = eventsEventTicketsPermissions.getShouldShow();
                // read eventData.ticketsPermissions.title
                eventsEventTicketsPermissionsTitle = eventsEventTicketsPermissions.getTitle();
            }

            // Marks the shouldShow branch on the local copy: 0x8 for true, 0x4 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(eventsEventTicketsPermissionsShouldShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (eventData.ticketsPermissions.color) != (null)
            eventsEventTicketsPermissionsColorNotNull = (eventsEventTicketsPermissionsColor) != (null);
            // read eventData.ticketsPermissions.shouldShow ? View.VISIBLE : View.GONE
            eventsEventTicketsPermissionsShouldShowVisibility = ((eventsEventTicketsPermissionsShouldShow) ? (View.VISIBLE) : (View.GONE));
            // Marks the color branch on the local copy: 0x20 for a non-null color, 0x10 for a null
            // one.
            if((dirtyFlags & 0x3L) != 0) {
                if(eventsEventTicketsPermissionsColorNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Declared as Object because the tint is either the permission's color String or an
        // Integer resolved from a resource; bindBackgroundTint receives whichever one was chosen.
        java.lang.Object eventsEventTicketsPermissionsBackgroundTint = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // the permission color when set, otherwise the default button color
            eventsEventTicketsPermissionsBackgroundTint = eventsEventTicketsPermissionsColorNotNull ? eventsEventTicketsPermissionsColor : Integer.valueOf(getColorFromResource(this.btnManageTickets, com.calravex.calravex.R.color.defaultColorButton));
        }
        // Example: permissions with shouldShow true, a title and a null color give VISIBLE, that
        // title and an Integer tint taken from defaultColorButton. A null eventData passes false
        // to visible for the live-stream button and makes the tickets button GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.btnLiveStream, eventsEventHasLiveStreamPermissions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnManageTickets, eventsEventTicketsPermissionsTitle);
            // Visibility is set directly with the value from the ternary above, and GONE also
            // takes the button out of the layout rather than leaving an empty space.
            this.btnManageTickets.setVisibility(eventsEventTicketsPermissionsShouldShowVisibility);
            com.calravex.calravex.common.binding.BindingAdaptersKt.bindBackgroundTint(this.btnManageTickets, eventsEventTicketsPermissionsBackgroundTint);
        }
    }
    @NonNull
    public static AttachmentTypeEventInfoActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeEventInfoActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AttachmentTypeEventInfoActionButtonsBinding>inflate(inflater, com.calravex.calravex.R.layout.attachment_type_event_info_action_buttons, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AttachmentTypeEventInfoActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeEventInfoActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.attachment_type_event_info_action_buttons, null, false), bindingComponent);
    }
    @NonNull
    public static AttachmentTypeEventInfoActionButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeEventInfoActionButtonsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException that shows the tag it
        // found, before any cast runs.
        if (!"layout/attachment_type_event_info_action_buttons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeEventInfoActionButtonsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // EventData is held as a plain field rather than observed, so its own changes need a new
        // setEventData call to reach the views.
        return false;
    }

}
