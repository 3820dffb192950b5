/*
 * Binds an event-info attachment layout made of a title, a get-ticket button and seven included
 * sub-layouts (time, location, RSVP, reminder, calendars, tags, action buttons), each with its own
 * generated binding. Callers pass four variables through the typed setters or setVariable. Each
 * setter records a dirty bit and requests a rebind, and executeBindings later reads a snapshot of
 * those bits to decide which views to update. Event data drives the title, the ticket button and
 * the show/hide state of most sub-layouts, while location, interval and tags each go to a single
 * sub-binding. Invalidation, pending-binding checks, the lifecycle owner and execution are all
 * passed down to the seven included bindings.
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
import androidx.lifecycle.LifecycleOwner;

import com.calravex.calravex.R;
import com.calravex.calravex.common.data.model.EventData;
import com.calravex.calravex.events.model.db.Location;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

/**
 * Instances come only from bind or the inflate helpers, which reach the constructor once the root
 * view carries the expected layout tag.
 */
public class AttachmentTypeEventInfoBinding extends ViewDataBinding {
    /**
     * Declares that the root (slot 0) contains seven included layouts in binding slots 3 to 9, in
     * the order time, location, RSVP, reminder, calendars, tags, action buttons; the constructor
     * reads those same slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The seven included bindings come from the mapped slots and are registered as contained
     * bindings; invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each call
     * into all seven.
     */
    @Nullable
    public final AttachmentTypeEventInfoActionButtonsBinding attachmentActionButtons;
    @NonNull
    public final MaterialButton btnGetTicket;
    @Nullable
    public final AttachmentTypeEventInfoCalendarsBinding descriptionCalendars;
    @Nullable
    public final AttachmentTypeEventInfoLocationBinding descriptionLocation;
    @Nullable
    public final AttachmentTypeEventInfoRsvpBinding descriptionRsvp;
    @Nullable
    public final AttachmentTypeEventInfoTimeBinding descriptionTime;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final AttachmentTypeEventInfoEventReminderBinding eventReminder;
    @Nullable
    private final AttachmentTypeEventInfoTagsBinding tags;
    @NonNull
    public final TextView titleText;
    /**
     * Bit set guarded by synchronized(this): 0x1 to 0x10 mark changes reported by the five
     * observed sub-bindings, 0x20 location, 0x40 interval, 0x80 tags, 0x100 event data and 0x200 a
     * full rebind. Higher bits are set only on the local copy inside executeBindings to record
     * which branch each condition took. The constructor replaces the initial -1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private EventData mEventData;
    @Nullable
    private String mInterval;
    @Nullable
    private Location mLocation;
    @Nullable
    private String mTags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"attachment_type_event_info_time", "attachment_type_event_info_location", "attachment_type_event_info_rsvp", "attachment_type_event_info_event_reminder", "attachment_type_event_info_calendars", "attachment_type_event_info_tags", "attachment_type_event_info_action_buttons"}, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.attachment_type_event_info_time, R.layout.attachment_type_event_info_location, R.layout.attachment_type_event_info_rsvp, R.layout.attachment_type_event_info_event_reminder, R.layout.attachment_type_event_info_calendars, R.layout.attachment_type_event_info_tags, R.layout.attachment_type_event_info_action_buttons});
        sViewsWithIds = null;
    }

    public AttachmentTypeEventInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 5 is the number of locally observed fields, matching the five ids handled in
        // onFieldChange.
        super(bindingComponent, view, 5);
        // Walks the view tree into ten slots: 0 is the root LinearLayout, 1 the title, 2 the
        // ticket button and 3 to 9 the included bindings.
        Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.attachmentActionButtons = (AttachmentTypeEventInfoActionButtonsBinding) bindings[9];
        setContainedBinding(this.attachmentActionButtons);
        this.btnGetTicket = (MaterialButton) bindings[2];
        // The tags used to locate each directly bound view are cleared once the view has been
        // mapped.
        this.btnGetTicket.setTag(null);
        this.descriptionCalendars = (AttachmentTypeEventInfoCalendarsBinding) bindings[7];
        setContainedBinding(this.descriptionCalendars);
        this.descriptionLocation = (AttachmentTypeEventInfoLocationBinding) bindings[4];
        setContainedBinding(this.descriptionLocation);
        this.descriptionRsvp = (AttachmentTypeEventInfoRsvpBinding) bindings[5];
        setContainedBinding(this.descriptionRsvp);
        this.descriptionTime = (AttachmentTypeEventInfoTimeBinding) bindings[3];
        setContainedBinding(this.descriptionTime);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventReminder = (AttachmentTypeEventInfoEventReminderBinding) bindings[6];
        setContainedBinding(this.eventReminder);
        this.tags = (AttachmentTypeEventInfoTagsBinding) bindings[8];
        setContainedBinding(this.tags);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(view);
        // Marks everything dirty and schedules the first bind, so the views are filled even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending partial bits; 0x200 alone is enough
            // because every variable-keyed mask in executeBindings includes it.
            this.mDirtyFlags = 512L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        this.descriptionTime.invalidateAll();
        this.descriptionLocation.invalidateAll();
        this.descriptionRsvp.invalidateAll();
        this.eventReminder.invalidateAll();
        this.descriptionCalendars.invalidateAll();
        this.tags.invalidateAll();
        this.attachmentActionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits are checked under the lock first; then each included binding is
            // asked in turn, and the first one with pending work ends the search.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.descriptionTime.hasPendingBindings()) {
            return true;
        }
        if (this.descriptionLocation.hasPendingBindings()) {
            return true;
        }
        if (this.descriptionRsvp.hasPendingBindings()) {
            return true;
        }
        if (this.eventReminder.hasPendingBindings()) {
            return true;
        }
        if (this.descriptionCalendars.hasPendingBindings()) {
            return true;
        }
        if (this.tags.hasPendingBindings()) {
            return true;
        }
        if (this.attachmentActionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps generated variable ids to the typed setters. A value of the wrong type under a
        // known id makes the cast throw ClassCastException, and an unknown id returns false so the
        // caller can tell the variable does not belong to this layout.
        if (59 == variableId) {
            setLocation((Location) variable);
        } else if (29 == variableId) {
            setInterval((String) variable);
        } else if (23 == variableId) {
            setTags((String) variable);
        } else if (26 != variableId) {
            return false;
        } else {
            setEventData((EventData) variable);
        }
        return true;
    }

    public void setLocation(@Nullable Location location) {
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers of the property id, then request a rebind. The views change later in
        // executeBindings, not here.
        this.mLocation = location;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Nullable
    public Location getLocation() {
        return this.mLocation;
    }

    public void setInterval(@Nullable String interval) {
        this.mInterval = interval;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public String getInterval() {
        return this.mInterval;
    }

    public void setTags(@Nullable String tags) {
        this.mTags = tags;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public String getTags() {
        return this.mTags;
    }

    public void setEventData(@Nullable EventData eventData) {
        // 0x100 is the widest trigger: it recomputes the title, the ticket button and the
        // visibility of the RSVP, reminder, calendars, tags and location sections.
        this.mEventData = eventData;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public EventData getEventData() {
        return this.mEventData;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that included layouts with lifecycle-aware data follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.descriptionTime.setLifecycleOwner(lifecycleOwner);
        this.descriptionLocation.setLifecycleOwner(lifecycleOwner);
        this.descriptionRsvp.setLifecycleOwner(lifecycleOwner);
        this.eventReminder.setLifecycleOwner(lifecycleOwner);
        this.descriptionCalendars.setLifecycleOwner(lifecycleOwner);
        this.tags.setLifecycleOwner(lifecycleOwner);
        this.attachmentActionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 correspond to the five observed included bindings; a true result
        // tells the framework that the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDescriptionTime((AttachmentTypeEventInfoTimeBinding) object, fieldId);
            case 1:
                return onChangeAttachmentActionButtons((AttachmentTypeEventInfoActionButtonsBinding) object, fieldId);
            case 2:
                return onChangeDescriptionRsvp((AttachmentTypeEventInfoRsvpBinding) object, fieldId);
            case 3:
                return onChangeDescriptionLocation((AttachmentTypeEventInfoLocationBinding) object, fieldId);
            case 4:
                return onChangeDescriptionCalendars((AttachmentTypeEventInfoCalendarsBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDescriptionTime(AttachmentTypeEventInfoTimeBinding binding, int fieldId) {
        // Only field id 0, a change of the whole observed object, counts; any other property id is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAttachmentActionButtons(AttachmentTypeEventInfoActionButtonsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDescriptionRsvp(AttachmentTypeEventInfoRsvpBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeDescriptionLocation(AttachmentTypeEventInfoLocationBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeDescriptionCalendars(AttachmentTypeEventInfoCalendarsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared atomically, so a setter that runs during the bind sets
            // fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Location location = this.mLocation;
        String interval = this.mInterval;
        String tagsText = this.mTags;
        EventData eventData = this.mEventData;
        ArrayList<String> eventDataTags = null;
        boolean eventDataHasTicket;
        String eventDataOwningCalendarName;
        boolean eventDataTagsIsNull;
        boolean eventDataKindIsInfo;
        int btnGetTicketVisibility;
        boolean eventDataOwningCalendarNameIsNull;
        boolean eventDataShouldHideLocation;
        int eventReminderVisibility;
        String eventDataTitle;
        String eventDataTicketText;
        // Bits 0x20..0x100 mark changed variables (location, interval, tags, event data), 0x200 a full rebind
        if ((dirtyFlags & 0x320L) != 0) {
            // Event-data fields are read only when event data changed or a full rebind is due; a
            // location-only change takes the defaults in the else branch.
            if ((dirtyFlags & 0x300L) != 0) {
                Integer eventDataReminderFireInterval;
                String eventDataKind;
                // With a null eventData every derived field stays null or false. The title and
                // ticket text are cleared, the ticket button, reminder, calendars and tags are
                // hidden, and RSVP stays visible.
                if (eventData != null) {
                    eventDataTags = eventData.getTags();
                    eventDataTitle = eventData.getTitle();
                    eventDataReminderFireInterval = eventData.getReminderFireInterval();
                    eventDataKind = eventData.getKind();
                    eventDataHasTicket = eventData.getHasTicket();
                    eventDataOwningCalendarName = eventData.getOwningCalendarName();
                    eventDataTicketText = eventData.getTicketText();
                } else {
                    eventDataKind = null;
                    eventDataReminderFireInterval = null;
                    eventDataTitle = null;
                    eventDataOwningCalendarName = null;
                    eventDataTicketText = null;
                    eventDataHasTicket = false;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    // The high bits record which side of each condition was taken, and later
                    // blocks test them: for example 0x10000 (tags non-null) gates the list's
                    // isEmpty call and 0x400 (calendar name non-null) gates the name's isEmpty
                    // call.
                    dirtyFlags |= eventDataHasTicket ? 0x8000L : 0x4000L;
                }
                eventDataTagsIsNull = eventDataTags == null;
                boolean eventDataReminderFireIntervalIsNull = eventDataReminderFireInterval == null;
                // Calling equals on the literal accepts a null kind and gives false.
                eventDataKindIsInfo = "info".equals(eventDataKind);
                // 0 and 8 are View.VISIBLE and View.GONE; the ticket button shows only when
                // hasTicket is true.
                btnGetTicketVisibility = eventDataHasTicket ? 0 : 8;
                eventDataOwningCalendarNameIsNull = eventDataOwningCalendarName == null;
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= eventDataTagsIsNull ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= eventDataReminderFireIntervalIsNull ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= eventDataKindIsInfo ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= eventDataOwningCalendarNameIsNull ? 0x800L : 0x400L;
                }
                // The reminder section is hidden whenever the event has no reminder fire interval,
                // whatever string was passed through setInterval.
                eventReminderVisibility = eventDataReminderFireIntervalIsNull ? 8 : 0;
            } else {
                eventDataTitle = null;
                eventDataOwningCalendarName = null;
                eventDataTicketText = null;
                eventDataKindIsInfo = false;
                eventReminderVisibility = 0;
                btnGetTicketVisibility = 0;
                eventDataOwningCalendarNameIsNull = false;
                eventDataTagsIsNull = false;
                eventDataHasTicket = false;
            }
            // shouldHideLocation is read outside the 0x300 guard because a location-only change
            // (0x20) still has to recompute location visibility from the current event data.
            if (eventData != null) {
                eventDataShouldHideLocation = eventData.getShouldHideLocation();
            } else {
                eventDataShouldHideLocation = false;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                dirtyFlags |= eventDataShouldHideLocation ? 0x2000L : 0x1000L;
            }
        } else {
            eventDataTitle = null;
            eventDataOwningCalendarName = null;
            eventDataTicketText = null;
            eventDataKindIsInfo = false;
            btnGetTicketVisibility = 0;
            eventDataOwningCalendarNameIsNull = false;
            eventDataTagsIsNull = false;
            eventDataHasTicket = false;
            eventDataShouldHideLocation = false;
            eventReminderVisibility = 0;
        }
        boolean eventDataTagsIsEmpty;
        // The short-circuit keeps isEmpty from running on a null list; a null list already makes
        // hideTags true through eventDataTagsIsNull.
        if ((dirtyFlags & 0x10000L) != 0 && eventDataTags != null) {
            eventDataTagsIsEmpty = eventDataTags.isEmpty();
        } else {
            eventDataTagsIsEmpty = false;
        }
        // 0x1000 means the event does not force the location hidden, and only then is a null
        // location checked; when shouldHideLocation is true, locationIsNull stays false but
        // hideLocation is already true.
        boolean locationIsNull = (dirtyFlags & 0x1000L) != 0 && location == null;
        boolean eventDataOwningCalendarNameIsEmpty;
        if ((dirtyFlags & 0x400L) != 0 && eventDataOwningCalendarName != null) {
            eventDataOwningCalendarNameIsEmpty = eventDataOwningCalendarName.isEmpty();
        } else {
            eventDataOwningCalendarNameIsEmpty = false;
        }
        int descriptionRsvpVisibility;
        if ((dirtyFlags & 0x300L) != 0) {
            // RSVP is hidden for info events and for events with a ticket
            boolean hideRsvp = eventDataKindIsInfo || eventDataHasTicket;
            dirtyFlags |= hideRsvp ? 0x800000L : 0x400000L;
            descriptionRsvpVisibility = hideRsvp ? 8 : 0;
        } else {
            descriptionRsvpVisibility = 0;
        }
        int descriptionCalendarsVisibility;
        int tagsVisibility;
        if ((dirtyFlags & 0x300L) != 0) {
            // Example: an owning calendar name of "" is non-null, so 0x400 is set, isEmpty gives
            // true and calendars become GONE; any non-empty name keeps the section visible.
            boolean hideCalendars = eventDataOwningCalendarNameIsNull || eventDataOwningCalendarNameIsEmpty;
            boolean hideTags = eventDataTagsIsNull || eventDataTagsIsEmpty;
            dirtyFlags |= hideCalendars ? 0x80000L : 0x40000L;
            dirtyFlags |= hideTags ? 0x20000000L : 0x10000000L;
            descriptionCalendarsVisibility = hideCalendars ? 8 : 0;
            tagsVisibility = hideTags ? 8 : 0;
        } else {
            descriptionCalendarsVisibility = 0;
            tagsVisibility = 0;
        }
        int descriptionLocationVisibility;
        if ((dirtyFlags & 0x320L) != 0) {
            // Example: shouldHideLocation false with a null location gives hideLocation true, so
            // the location section is GONE, while setLocation below still passes the null on.
            boolean hideLocation = eventDataShouldHideLocation || locationIsNull;
            dirtyFlags |= hideLocation ? 0x200000L : 0x100000L;
            descriptionLocationVisibility = hideLocation ? 8 : 0;
        } else {
            descriptionLocationVisibility = 0;
        }
        // Only event-data changes or full rebinds touch these views; the same eventData goes to
        // four sub-bindings, and each one renders its own part.
        if ((dirtyFlags & 0x300L) != 0) {
            this.attachmentActionButtons.setEventData(eventData);
            TextViewBindingAdapter.setText(this.btnGetTicket, eventDataTicketText);
            this.btnGetTicket.setVisibility(btnGetTicketVisibility);
            this.descriptionCalendars.getRoot().setVisibility(descriptionCalendarsVisibility);
            this.descriptionCalendars.setEventData(eventData);
            this.descriptionRsvp.getRoot().setVisibility(descriptionRsvpVisibility);
            this.descriptionRsvp.setEventData(eventData);
            this.descriptionTime.setEventData(eventData);
            this.eventReminder.getRoot().setVisibility(eventReminderVisibility);
            this.tags.getRoot().setVisibility(tagsVisibility);
            TextViewBindingAdapter.setText(this.titleText, eventDataTitle);
        }
        // Location visibility also reacts to 0x20, because a new location can switch between null
        // and non-null.
        if ((dirtyFlags & 0x320L) != 0) {
            this.descriptionLocation.getRoot().setVisibility(descriptionLocationVisibility);
        }
        // Each forwarded variable is guarded by its own bit plus 0x200, so changing one variable
        // does not push the others again.
        if ((dirtyFlags & 0x220L) != 0) {
            this.descriptionLocation.setLocation(location);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.eventReminder.setInterval(interval);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.tags.setTags(tagsText);
        }
        // Runs pending work on each included binding now, after their variables and visibility
        // were set above, so the whole layout is consistent when this method returns.
        executeBindingsOn(this.descriptionTime);
        executeBindingsOn(this.descriptionLocation);
        executeBindingsOn(this.descriptionRsvp);
        executeBindingsOn(this.eventReminder);
        executeBindingsOn(this.descriptionCalendars);
        executeBindingsOn(this.tags);
        executeBindingsOn(this.attachmentActionButtons);
    }

    @NonNull
    public static AttachmentTypeEventInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflate forms without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeEventInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AttachmentTypeEventInfoBinding) DataBindingUtil.inflate(inflater, R.layout.attachment_type_event_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AttachmentTypeEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeEventInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout unattached and binds it directly instead of going through
        // DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.attachment_type_event_info, null, false), bindingComponent);
    }

    @NonNull
    public static AttachmentTypeEventInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeEventInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view makes bind throw a
        // RuntimeException that names the tag it found.
        if ("layout/attachment_type_event_info_0".equals(view.getTag())) {
            return new AttachmentTypeEventInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
