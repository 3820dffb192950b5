/*
 * Binds the edit-event screen's views to an EditEventViewModel and sends their clicks to an
 * EditEventClickListener. Each observable read from the view model owns a local slot from 0 to 19
 * and one or more dirty bits. A change sets those bits and asks for a rebind, and executeBindings
 * then copies only the affected values into the views. The name box, the all-day switch and the
 * add-another checkbox also write back, because their inverse listeners push user edits into the
 * matching observable fields. Every click reaches _internalCallbackOnClick with a source id, and
 * that method reads the current listener and view model only when the click happens.
 */
package com.calravex.calravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

/**
 * The class implements the callback Listener interface so that all fourteen shared OnClickListener
 * objects can call back into one dispatch method. State is one public field per view that has an
 * id, private fields for the bound views without an id, the two layout variables, and a long of
 * dirty bits that every reader and writer touches inside synchronized(this).
 */
public class ActivityEditEventBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts, so mapBindings gets no include table to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 30 to 48. These are the views that only need to be
     * found by id. Slots 0 to 29 are the views the constructor captures and whose tags it clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must agree with the constructor's casts. For example, icon_start_date
        // goes to slot 30 here, and the constructor reads bindings[30] into iconStartDate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_start_date, 30);
        sViewsWithIds.put(R.id.all_day_title, 31);
        sViewsWithIds.put(R.id.barrier_all_day_row, 32);
        sViewsWithIds.put(R.id.barrier_vertical_titles, 33);
        sViewsWithIds.put(R.id.start_date_title, 34);
        sViewsWithIds.put(R.id.barrier_timezones, 35);
        sViewsWithIds.put(R.id.barrier_start_date_row, 36);
        sViewsWithIds.put(R.id.end_date_title, 37);
        sViewsWithIds.put(R.id.barrier_end_date_row, 38);
        sViewsWithIds.put(R.id.icon_event_location, 39);
        sViewsWithIds.put(R.id.location_title, 40);
        sViewsWithIds.put(R.id.icon_event_advanced_description, 41);
        sViewsWithIds.put(R.id.icon_event_keywords, 42);
        sViewsWithIds.put(R.id.icon_pallette, 43);
        sViewsWithIds.put(R.id.text_title_event_default_event_color, 44);
        sViewsWithIds.put(R.id.text_subtitle_event_default_event_color, 45);
        sViewsWithIds.put(R.id.barrier_color_title_subtitle, 46);
        sViewsWithIds.put(R.id.text_event_dynamic_color_option_title, 47);
        sViewsWithIds.put(R.id.icon_dynamic_event_color, 48);
    }
    // views
    @NonNull
    public final android.widget.CheckBox addAnotherEvent;
    @NonNull
    public final android.widget.TextView allDayTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierAllDayRow;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierColorTitleSubtitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierEndDateRow;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierStartDateRow;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTimezones;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierVerticalTitles;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventAdvancedDescription;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventEndDate;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventEndTime;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventEndTimezone;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventKeywords;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventLocation;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventRecurrence;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventReminder;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventStartDate;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventStartTime;
    @NonNull
    public final com.google.android.material.button.MaterialButton editEventStartTimezone;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextEventName;
    @NonNull
    public final android.widget.TextView endDateTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gridCustomEventColor;
    @NonNull
    public final android.widget.FrameLayout iconDynamicEventColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEventAdvancedDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEventKeywords;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEventLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEventRecurrence;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEventReminder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconItemCalendarEventColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconItemCalendarEventColorCheckmark;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconPallette;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSelectedEventColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconStartDate;
    @NonNull
    public final android.widget.TextView locationAddress;
    @NonNull
    public final android.widget.TextView locationTitle;
    /**
     * The root view sits in slot 0. The constructor clears its tag and then setRootTag attaches
     * this binding to the root.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * This container's click uses source id 12, which reaches onEventColorClick.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    /**
     * Shown or hidden together with gridCustomEventColor, using the VISIBLE/GONE value derived
     * from defaultEventColorExpanded.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView21;
    /**
     * VISIBLE only while an existing event is being edited. Its click uses source id 14 and calls
     * onDeleteEventClick.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * This view gets the opposite visibility to mboundView27: GONE while editing an existing event
     * and VISIBLE otherwise.
     */
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    public final android.widget.TextView recurrenceTitle;
    @NonNull
    public final android.widget.TextView reminderTitle;
    @NonNull
    public final android.widget.TextView startDateTitle;
    @NonNull
    public final android.widget.TextView textEventCustomColorOptionTitle;
    @NonNull
    public final android.widget.TextView textEventDynamicColorOptionSubtitle;
    @NonNull
    public final android.widget.TextView textEventDynamicColorOptionTitle;
    @NonNull
    public final android.widget.TextView textSubtitleEventDefaultEventColor;
    @NonNull
    public final android.widget.TextView textTitleEventDefaultEventColor;
    /**
     * Its checked state follows isAllDayEvent in both directions: executeBindings sets it, and
     * toggleAllDayandroidCheckedAttrChanged writes it back.
     */
    @NonNull
    public final com.calravex.calravex.common.ui.view.TouchedSwitch toggleAllDay;
    // variables
    @Nullable
    private com.calravex.calravex.events.edit.ui.EditEventClickListener mListener;
    /**
     * Every bound value comes from this object. Replacing it sets bit 0x200000, which is part of
     * each value block's mask, so the whole screen is recomputed from the new model.
     */
    @Nullable
    private com.calravex.calravex.events.edit.ui.model.EditEventViewModel mViewModel;
    // click callbacks, each one forwarding its source id to _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback field is built once in the constructor with a fixed source id. This one uses
     * id 2, which goes to the start-time button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private androidx.databinding.InverseBindingListener addAnotherEventandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the checkbox's checked state changes. It copies isChecked() into
        // viewModel.addAnotherEvent. That set() marks bit 0x20000, and the next pass calls
        // setChecked with the same value, which leaves the checkbox as it is.
        @Override
        public void onChange() {
            // Inverse of viewModel.addAnotherEvent.get()
            boolean localizemegetAddAnotherEvent = addAnotherEvent.isChecked();
            // viewModel
            com.calravex.calravex.events.edit.ui.model.EditEventViewModel viewModel = mViewModel;
            // viewModel.addAnotherEvent != null
            boolean viewModelAddAnotherEventJavaLangObjectNull = false;
            // viewModel.addAnotherEvent
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddAnotherEvent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If there is no view model, or addAnotherEvent returns null, the user's tick is
            // dropped and only the checkbox holds it. It will be overwritten at the next full
            // rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddAnotherEvent = viewModel.getAddAnotherEvent();

                viewModelAddAnotherEventJavaLangObjectNull = (viewModelAddAnotherEvent) != (null);
                if (viewModelAddAnotherEventJavaLangObjectNull) {




                    viewModelAddAnotherEvent.set(((boolean) (localizemegetAddAnotherEvent)));
                }
            }
        }
    };
    /**
     * The inverse listener for the event name box. The initial pass hooks it into the text
     * watcher, and on each edit it copies the whole current text into viewModel.eventName.
     */
    private androidx.databinding.InverseBindingListener editTextEventNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.eventName.get()
            java.lang.String localizemegetEventName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEventName);
            // viewModel
            com.calravex.calravex.events.edit.ui.model.EditEventViewModel viewModel = mViewModel;
            // viewModel.eventName != null
            boolean viewModelEventNameJavaLangObjectNull = false;
            // viewModel.eventName
            androidx.databinding.ObservableField<java.lang.String> viewModelEventName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The same null rule as the checkbox: with no view model or no eventName field, the
            // typed text lives only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEventName = viewModel.getEventName();

                viewModelEventNameJavaLangObjectNull = (viewModelEventName) != (null);
                if (viewModelEventNameJavaLangObjectNull) {




                    // Setting the field marks bit 0x1000 and schedules setText with this same
                    // string. TextViewBindingAdapter.setText skips text that equals what the view
                    // already shows, so this echo does not replace the text being typed.
                    viewModelEventName.set(((java.lang.String) (localizemegetEventName)));
                }
            }
        }
    };
    /**
     * Writes the switch state into isAllDayEvent. The pass this triggers (bit 0x4000) re-checks
     * the switch and recomputes the visible(...) flag for the four start/end time and timezone
     * buttons.
     */
    private androidx.databinding.InverseBindingListener toggleAllDayandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAllDayEvent.get()
            boolean localizemegetIsAllDayEvent = toggleAllDay.isChecked();
            // viewModel
            com.calravex.calravex.events.edit.ui.model.EditEventViewModel viewModel = mViewModel;
            // viewModel.isAllDayEvent != null
            boolean viewModelIsAllDayEventJavaLangObjectNull = false;
            // viewModel.isAllDayEvent
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAllDayEvent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // As above, a missing view model or a null isAllDayEvent field drops the toggle.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsAllDayEvent = viewModel.isAllDayEvent();

                viewModelIsAllDayEventJavaLangObjectNull = (viewModelIsAllDayEvent) != (null);
                if (viewModelIsAllDayEventJavaLangObjectNull) {




                    viewModelIsAllDayEvent.set(((boolean) (localizemegetIsAllDayEvent)));
                }
            }
        }
    };
    // one bit per observed field and variable, bit 29 for the initial binding
    private long mDirtyFlags = -1L;

    public ActivityEditEventBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the number of observable slots. They run from 0 to 19, the same numbers used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 20);
        // Walks the inflated tree and fills a 49-entry array. Tagged views land in slots 0 to 29,
        // and id-only views land in the sViewsWithIds slots 30 to 48.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.addAnotherEvent = (android.widget.CheckBox) bindings[29];
        // Each view that later gets a bound value or a listener has its tag cleared once it is
        // captured. Id-only views such as allDayTitle are cast without touching their tags.
        this.addAnotherEvent.setTag(null);
        this.allDayTitle = (android.widget.TextView) bindings[31];
        this.barrierAllDayRow = (androidx.constraintlayout.widget.Barrier) bindings[32];
        this.barrierColorTitleSubtitle = (androidx.constraintlayout.widget.Barrier) bindings[46];
        this.barrierEndDateRow = (androidx.constraintlayout.widget.Barrier) bindings[38];
        this.barrierStartDateRow = (androidx.constraintlayout.widget.Barrier) bindings[36];
        this.barrierTimezones = (androidx.constraintlayout.widget.Barrier) bindings[35];
        this.barrierVerticalTitles = (androidx.constraintlayout.widget.Barrier) bindings[33];
        this.editEventAdvancedDescription = (com.google.android.material.button.MaterialButton) bindings[17];
        this.editEventAdvancedDescription.setTag(null);
        this.editEventEndDate = (com.google.android.material.button.MaterialButton) bindings[6];
        this.editEventEndDate.setTag(null);
        this.editEventEndTime = (com.google.android.material.button.MaterialButton) bindings[7];
        this.editEventEndTime.setTag(null);
        this.editEventEndTimezone = (com.google.android.material.button.MaterialButton) bindings[8];
        this.editEventEndTimezone.setTag(null);
        this.editEventKeywords = (com.google.android.material.button.MaterialButton) bindings[18];
        this.editEventKeywords.setTag(null);
        this.editEventLocation = (com.google.android.material.button.MaterialButton) bindings[16];
        this.editEventLocation.setTag(null);
        this.editEventRecurrence = (com.google.android.material.button.MaterialButton) bindings[14];
        this.editEventRecurrence.setTag(null);
        this.editEventReminder = (com.google.android.material.button.MaterialButton) bindings[11];
        this.editEventReminder.setTag(null);
        this.editEventStartDate = (com.google.android.material.button.MaterialButton) bindings[3];
        this.editEventStartDate.setTag(null);
        this.editEventStartTime = (com.google.android.material.button.MaterialButton) bindings[4];
        this.editEventStartTime.setTag(null);
        this.editEventStartTimezone = (com.google.android.material.button.MaterialButton) bindings[5];
        this.editEventStartTimezone.setTag(null);
        this.editTextEventName = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.editTextEventName.setTag(null);
        this.endDateTitle = (android.widget.TextView) bindings[37];
        this.gridCustomEventColor = (androidx.recyclerview.widget.RecyclerView) bindings[26];
        this.gridCustomEventColor.setTag(null);
        this.iconDynamicEventColor = (android.widget.FrameLayout) bindings[48];
        this.iconEventAdvancedDescription = (androidx.appcompat.widget.AppCompatImageView) bindings[41];
        this.iconEventKeywords = (androidx.appcompat.widget.AppCompatImageView) bindings[42];
        this.iconEventLocation = (androidx.appcompat.widget.AppCompatImageView) bindings[39];
        this.iconEventRecurrence = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.iconEventRecurrence.setTag(null);
        this.iconEventReminder = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.iconEventReminder.setTag(null);
        this.iconItemCalendarEventColor = (androidx.appcompat.widget.AppCompatImageView) bindings[23];
        this.iconItemCalendarEventColor.setTag(null);
        this.iconItemCalendarEventColorCheckmark = (androidx.appcompat.widget.AppCompatImageView) bindings[24];
        this.iconItemCalendarEventColorCheckmark.setTag(null);
        this.iconPallette = (androidx.appcompat.widget.AppCompatImageView) bindings[43];
        this.iconSelectedEventColor = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.iconSelectedEventColor.setTag(null);
        this.iconStartDate = (androidx.appcompat.widget.AppCompatImageView) bindings[30];
        this.locationAddress = (android.widget.TextView) bindings[15];
        this.locationAddress.setTag(null);
        this.locationTitle = (android.widget.TextView) bindings[40];
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.recurrenceTitle = (android.widget.TextView) bindings[13];
        this.recurrenceTitle.setTag(null);
        this.reminderTitle = (android.widget.TextView) bindings[10];
        this.reminderTitle.setTag(null);
        this.startDateTitle = (android.widget.TextView) bindings[34];
        this.textEventCustomColorOptionTitle = (android.widget.TextView) bindings[25];
        this.textEventCustomColorOptionTitle.setTag(null);
        this.textEventDynamicColorOptionSubtitle = (android.widget.TextView) bindings[22];
        this.textEventDynamicColorOptionSubtitle.setTag(null);
        this.textEventDynamicColorOptionTitle = (android.widget.TextView) bindings[47];
        this.textSubtitleEventDefaultEventColor = (android.widget.TextView) bindings[45];
        this.textTitleEventDefaultEventColor = (android.widget.TextView) bindings[44];
        this.toggleAllDay = (com.calravex.calravex.common.ui.view.TouchedSwitch) bindings[2];
        this.toggleAllDay.setTag(null);
        // Runs after every slot is captured, so the binding is recorded on the root before the
        // callbacks exist and before the first bind is requested.
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 14);
        // Source ids are the numbers that _internalCallbackOnClick switches on. Here, 2 is
        // attached to editEventStartTime in the initial pass.
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Id 3 goes to editEventStartTimezone.
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Id 12 goes to the mboundView19 container.
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 12);
        // Id 1 goes to editEventStartDate.
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Id 13 goes to iconItemCalendarEventColor.
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 13);
        // Id 10 goes to editEventAdvancedDescription.
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 10);
        // Id 6 goes to editEventEndTimezone.
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Id 11 goes to editEventKeywords.
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 11);
        // Id 4 goes to editEventEndDate.
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Id 8 goes to editEventRecurrence.
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 8);
        // Id 7 goes to editEventReminder.
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Id 9 goes to editEventLocation.
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 9);
        // Id 5 goes to editEventEndTime.
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Leaves only the initial bit 29 set. Every mask tested against the incoming flags
        // includes that bit, so the first pass reads every value, registers the observables, and
        // attaches all listeners. It also replaces the -1 start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Pending field bits can be dropped because bit 29 on its own
        // already makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings takes and clears all bits
            // at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps layout variable ids to setters: 3 is the listener and 28 is the view model. Any other
     * id returns false so callers can tell this layout lacks that variable. An object of the wrong
     * type for 3 or 28 throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setListener((com.calravex.calravex.events.edit.ui.EditEventClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.edit.ui.model.EditEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100000. The executeBindings value mask 0x3fefffff leaves that bit out and no view
     * update tests it, so the pass it triggers changes no view. That is enough, because every
     * click reads mListener at the moment it happens.
     */
    public void setListener(@Nullable com.calravex.calravex.events.edit.ui.EditEventClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.EditEventClickListener getListener() {
        return mListener;
    }
    /**
     * Sets bit 0x200000, which each value block includes, so the next pass rereads every field
     * from the new model and re-registers the observables. With null, texts become null,
     * visibility flags come from false, and clicks that need the model do nothing.
     */
    public void setViewModel(@Nullable com.calravex.calravex.events.edit.ui.model.EditEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.model.EditEventViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Receives the slot a changed observable was registered under and the property id that
     * changed. Each handler turns that pair into dirty bits and returns true when a rebind is
     * needed. Slots outside 0 to 19 and unhandled ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match the first argument of updateRegistration in
                // executeBindings. For example, slot 0 is registered with isEndDateTimeWrong, and
                // its bit 0x1 is read by the setErrorState block.
                return onChangeViewModelIsEndDateTimeWrong((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEventTagStrings((com.calravex.calravex.events.edit.ui.model.StringListObservable) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowReminderOption((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasEditPermission((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDynamicColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEndTimeZone((com.calravex.calravex.events.edit.ui.model.TimezoneObservable) object, fieldId);
            case 6 :
                return onChangeViewModelDefaultEventColorExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStartDateTime((com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable) object, fieldId);
            case 9 :
                return onChangeViewModelRecurrenceFormattedString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelStartTimeZone((com.calravex.calravex.events.edit.ui.model.TimezoneObservable) object, fieldId);
            case 11 :
                return onChangeViewModelLocation((androidx.databinding.ObservableField<com.calravex.calravex.events.model.db.Location>) object, fieldId);
            case 12 :
                return onChangeViewModelEventName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelDynamicColorTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsAllDayEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelReminderIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelIsOwner((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelAddAnotherEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelEndDateTime((com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable) object, fieldId);
            case 19 :
                return onChangeViewModelSelectedColorType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with property id 0, so id 0 is the only change that matters
     * here. It sets bit 0x1, which refreshes the error state on both end date and end time
     * buttons.
     */
    private boolean onChangeViewModelIsEndDateTimeWrong(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEndDateTimeWrong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 means the whole observable changed and sets 0x2, while id 52 sets 0x400000. Both bits
     * are in mask 0x20600002, so either one rereads prettyPrint for the keywords button.
     */
    private boolean onChangeViewModelEventTagStrings(com.calravex.calravex.events.edit.ui.model.StringListObservable ViewModelEventTagStrings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes the flag passed to visible(...) for the reminder button, its icon and its
     * title together.
     */
    private boolean onChangeViewModelShouldShowReminderOption(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldShowReminderOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to mask 0x20210008, so a permission change reruns the whole chain that
     * decides whether the name box is enabled.
     */
    private boolean onChangeViewModelHasEditPermission(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasEditPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rereads dynamicColor and re-tints iconItemCalendarEventColor with it.
     */
    private boolean onChangeViewModelDynamicColor(androidx.databinding.ObservableField<java.lang.String> ViewModelDynamicColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x20 and id 31 sets 0x800000. The shortName read and its setText both use mask
     * 0x20a00020, so either id refreshes the end timezone button text.
     */
    private boolean onChangeViewModelEndTimeZone(com.calravex.calravex.events.edit.ui.model.TimezoneObservable ViewModelEndTimeZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes one VISIBLE/GONE value that is shared by the color grid, mboundView21
     * and the custom color title.
     */
    private boolean onChangeViewModelDefaultEventColorExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDefaultEventColorExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rereads selectedColor, which feeds both setLoopImageState and setSrcTint on
     * iconSelectedEventColor.
     */
    private boolean onChangeViewModelSelectedColor(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 10 and 5 get separate bits. 0x1000000 appears only in the formattedDate mask 0x21200100,
     * and 0x2000000 appears only in the formattedTime mask 0x22200100. For example, a notice with
     * id 10 rereads and sets only the start date text, while id 0 (bit 0x100) refreshes both.
     */
    private boolean onChangeViewModelStartDateTime(com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable ViewModelStartDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes the recurrence text, including its fallback to the none string.
     */
    private boolean onChangeViewModelRecurrenceFormattedString(androidx.databinding.ObservableField<java.lang.String> ViewModelRecurrenceFormattedString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x400 and id 31 sets 0x4000000. Both are in mask 0x24200400 for the start timezone
     * button.
     */
    private boolean onChangeViewModelStartTimeZone(com.calravex.calravex.events.edit.ui.model.TimezoneObservable ViewModelStartTimeZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the location button text, the address text and the address line's
     * visibility together.
     */
    private boolean onChangeViewModelLocation(androidx.databinding.ObservableField<com.calravex.calravex.events.model.db.Location> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 also fires when the name box's own inverse listener sets the field, which
     * produces the no-op echo described above.
     */
    private boolean onChangeViewModelEventName(androidx.databinding.ObservableField<java.lang.String> ViewModelEventName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 updates the subtitle under the dynamic color option.
     */
    private boolean onChangeViewModelDynamicColorTypeText(androidx.databinding.ObservableField<java.lang.String> ViewModelDynamicColorTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 rechecks the all-day switch and recomputes visibility for the time and timezone
     * buttons.
     */
    private boolean onChangeViewModelIsAllDayEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAllDayEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 asks the view model for a new reminder label from the current index.
     */
    private boolean onChangeViewModelReminderIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelReminderIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is in mask 0x20210008, so an ownership change reruns the name-box enabled chain,
     * like a permission change does.
     */
    private boolean onChangeViewModelIsOwner(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 re-applies the checkbox's checked state.
     */
    private boolean onChangeViewModelAddAnotherEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAddAnotherEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x8000000, which is used only by the end date mask 0x28240000. Id 5 sets
     * 0x10000000, which is used only by the end time mask 0x30240000. Id 0 sets 0x40000 and
     * refreshes both.
     */
    private boolean onChangeViewModelEndDateTime(com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable ViewModelEndDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 recomputes the image state sent to both calendar color icons.
     */
    private boolean onChangeViewModelSelectedColorType(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedColorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during the pass
     * sets fresh bits for another pass instead of being lost. Phase one computes each dirty
     * group's values and re-registers its observables, recording branch outcomes in bits 30 and
     * above of the local copy. Phase two writes values into views, each under the same mask used
     * to compute them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass works against a single listener
        // and view model even if a setter runs meanwhile.
        com.calravex.calravex.events.edit.ui.EditEventClickListener listener = mListener;
        com.calravex.calravex.events.edit.ui.model.EditEventViewModel viewModel = mViewModel;
        // These defaults (false, null, 0) are what the views receive when the view model or one of
        // its fields is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEndDateTimeWrong = false;
        java.lang.String viewModelEventTagStringsPrettyPrint = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowReminderOption = false;
        java.lang.String viewModelDynamicColorGet = null;
        int viewModelEditingEventViewVisibleViewGone = 0;
        boolean viewModelEditingEventNot = false;
        java.lang.String viewModelEndTimeZoneShortName = null;
        int viewModelDefaultEventColorExpandedGetViewVisibleViewGone = 0;
        boolean viewModelIsEditingEventNot = false;
        int viewModelIsEditingEventViewGoneViewVisible = 0;
        java.lang.String viewModelSelectedColorGet = null;
        java.lang.String viewModelStartDateTimeFormattedDate = null;
        java.lang.String viewModelStartDateTimeFormattedTime = null;
        java.lang.String viewModelRecurrenceFormattedStringGet = null;
        boolean viewModelRecurrenceFormattedStringLengthGreaterThan0 = false;
        java.lang.String viewModelStartTimeZoneShortName = null;
        java.lang.String viewModelLocationDisplayName = null;
        java.lang.String viewModelLocationAddress = null;
        boolean viewModelLocationDisplayNameJavaLangObjectNull = false;
        int viewModelLocationShouldShowAddressViewVisibleViewGone = 0;
        java.lang.String viewModelEventNameGet = null;
        java.lang.String viewModelDynamicColorTypeTextGet = null;
        boolean viewModelIsAllDayEventGet = false;
        boolean viewModelIsAllDayEventGetNot = false;
        java.lang.String viewModelReminderText = null;
        boolean viewModelAddAnotherEventGet = false;
        java.lang.String viewModelEndDateTimeFormattedDate = null;
        java.lang.String viewModelEndDateTimeFormattedTime = null;
        int viewModelSelectedColorTypeEqualsDynamicImageState = 0;

        // 0x3fefffff covers bits 0 to 29 except listener bit 20. A pass caused only by a new
        // listener skips all value work.
        if ((dirtyFlags & 0x3fefffffL) != 0) {


                // Each block's mask is the initial bit 0x20000000, the view-model bit 0x200000,
                // and the field's own bits. Here that gives 0x20200001.
                if ((dirtyFlags & 0x20200001L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEndDateTimeWrong = null;
                        if (viewModel != null) {
                            // read viewModel.isEndDateTimeWrong
                            viewModelIsEndDateTimeWrong = viewModel.isEndDateTimeWrong();
                        }
                        // Moves slot 0's registration to the current field object, and unregisters
                        // it when that object is null. Later set() calls on the field then reach
                        // onFieldChange.
                        updateRegistration(0, viewModelIsEndDateTimeWrong);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEndDateTimeWrong.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEndDateTimeWrong = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEndDateTimeWrong != null ? viewModelIsEndDateTimeWrong.get() : null);
                }
                // Mask 0x20600002 joins the whole-object bit 0x2 and the id-52 bit 0x400000.
                if ((dirtyFlags & 0x20600002L) != 0) {
                        com.calravex.calravex.events.edit.ui.model.StringListObservable viewModelEventTagStrings = null;
                        if (viewModel != null) {
                            // read viewModel.eventTagStrings
                            viewModelEventTagStrings = viewModel.getEventTagStrings();
                        }
                        updateRegistration(1, viewModelEventTagStrings);


                        // A null tag list leaves the keywords text null.
                        if (viewModelEventTagStrings != null) {
                            // read viewModel.eventTagStrings.prettyPrint
                            viewModelEventTagStringsPrettyPrint = viewModelEventTagStrings.getPrettyPrint();
                        }
                }
                // A null field or a null value unboxes to false, which hides the reminder row.
                if ((dirtyFlags & 0x20200004L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShouldShowReminderOption = null;
                        if (viewModel != null) {
                            // read viewModel.shouldShowReminderOption
                            viewModelShouldShowReminderOption = viewModel.getShouldShowReminderOption();
                        }
                        updateRegistration(2, viewModelShouldShowReminderOption);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowReminderOption.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowReminderOption = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowReminderOption != null ? viewModelShouldShowReminderOption.get() : null);
                }
                if ((dirtyFlags & 0x20200010L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelDynamicColor = null;
                        if (viewModel != null) {
                            // read viewModel.dynamicColor
                            viewModelDynamicColor = viewModel.getDynamicColor();
                        }
                        updateRegistration(4, viewModelDynamicColor);


                        if (viewModelDynamicColor != null) {
                            // read viewModel.dynamicColor.get()
                            viewModelDynamicColorGet = viewModelDynamicColor.get();
                        }
                }
                // Runs for a new model or the first pass, and also for hasEditPermission (0x8) or
                // isOwner (0x10000) changes. isEditingEvent() is a plain call, not an observable,
                // so a change in it is only seen when one of these bits is set.
                if ((dirtyFlags & 0x20210008L) != 0) {
                        boolean viewModelEditingEvent = false;

                        if (viewModel != null) {
                            // read viewModel.isEditingEvent()
                            viewModelEditingEvent = viewModel.isEditingEvent();
                        }
                    if((dirtyFlags & 0x20200000L) != 0) {
                        if(viewModelEditingEvent) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                        // read viewModel.isEditingEvent() ? View.VISIBLE : View.GONE
                        viewModelEditingEventViewVisibleViewGone = (((dirtyFlags & 0x20200000L) != 0) && (!viewModelEditingEvent)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                        // read !viewModel.isEditingEvent()
                        viewModelEditingEventNot = !viewModelEditingEvent;
                    // 0x400000000000 (editing an existing event) is the only path that reads
                    // hasEditPermission later. 0x800000000000 (a new event) skips that read
                    // because permission is then taken as true.
                    if((dirtyFlags & 0x20210008L) != 0) {
                        if(viewModelEditingEventNot) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                    }
                }
                // Mask 0x20a00020 combines whole-object bit 0x20 with the id-31 bit 0x800000. A
                // null timezone object leaves the button text null.
                if ((dirtyFlags & 0x20a00020L) != 0) {
                        com.calravex.calravex.events.edit.ui.model.TimezoneObservable viewModelEndTimeZone = null;
                        if (viewModel != null) {
                            // read viewModel.endTimeZone
                            viewModelEndTimeZone = viewModel.getEndTimeZone();
                        }
                        updateRegistration(5, viewModelEndTimeZone);


                        if (viewModelEndTimeZone != null) {
                            // read viewModel.endTimeZone.shortName
                            viewModelEndTimeZoneShortName = viewModelEndTimeZone.getShortName();
                        }
                }
                // A null field or value counts as collapsed, giving GONE for the grid,
                // mboundView21 and the custom color title.
                if ((dirtyFlags & 0x20200040L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDefaultEventColorExpanded = null;
                        if (viewModel != null) {
                            // read viewModel.defaultEventColorExpanded
                            viewModelDefaultEventColorExpanded = viewModel.getDefaultEventColorExpanded();
                        }
                        updateRegistration(6, viewModelDefaultEventColorExpanded);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.defaultEventColorExpanded.get())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDefaultEventColorExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDefaultEventColorExpanded != null ? viewModelDefaultEventColorExpanded.get() : null);
                    if((dirtyFlags & 0x20200040L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelDefaultEventColorExpanded) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }


                        // read viewModel.defaultEventColorExpanded.get() ? View.VISIBLE : View.GONE
                        viewModelDefaultEventColorExpandedGetViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDefaultEventColorExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Runs only for a new model or the first pass, because isEditingEvent() is not
                // observed. For example, editing an existing event gives GONE for addAnotherEvent
                // and mboundView28, VISIBLE for mboundView27, and visible(false) for the
                // recurrence button, icon and title.
                if ((dirtyFlags & 0x20200000L) != 0) {
                        boolean viewModelEditingEvent = false;
                        boolean viewModelIsEditingEvent = false;
                        if (viewModel != null) {
                            // read viewModel.isEditingEvent()
                            viewModelEditingEvent = viewModel.isEditingEvent();
                            viewModelIsEditingEvent = viewModel.isEditingEvent();
                        }
                    if((dirtyFlags & 0x20200000L) != 0) {
                        if(viewModelIsEditingEvent) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                        // read !viewModel.isEditingEvent()
                        viewModelIsEditingEventNot = !viewModelEditingEvent;
                        // read viewModel.isEditingEvent() ? View.GONE : View.VISIBLE
                        viewModelIsEditingEventViewGoneViewVisible = ((viewModelIsEditingEvent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The color string may be null, and it is handed unchanged to both image-state and
                // tint adapters.
                if ((dirtyFlags & 0x20200080L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedColor = null;
                        if (viewModel != null) {
                            // read viewModel.selectedColor
                            viewModelSelectedColor = viewModel.getSelectedColor();
                        }
                        updateRegistration(7, viewModelSelectedColor);


                        if (viewModelSelectedColor != null) {
                            // read viewModel.selectedColor.get()
                            viewModelSelectedColorGet = viewModelSelectedColor.get();
                        }
                }
                // Mask 0x23200100 joins whole-object bit 0x100 with the id-10 and id-5 bits. The
                // two reads below are filtered further, so each text is reread only when it could
                // have changed.
                if ((dirtyFlags & 0x23200100L) != 0) {
                        com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable viewModelStartDateTime = null;
                        if (viewModel != null) {
                            // read viewModel.startDateTime
                            viewModelStartDateTime = viewModel.getStartDateTime();
                        }
                        updateRegistration(8, viewModelStartDateTime);


                        // The date text is reread only for 0x21200100, not for the id-5 bit, and
                        // only when the object exists.
                        if ((dirtyFlags & 0x21200100L) != 0 && viewModelStartDateTime != null) {
                            // read viewModel.startDateTime.formattedDate
                            viewModelStartDateTimeFormattedDate = viewModelStartDateTime.getFormattedDate();
                        }
                        if ((dirtyFlags & 0x22200100L) != 0 && viewModelStartDateTime != null) {
                            // read viewModel.startDateTime.formattedTime
                            viewModelStartDateTimeFormattedTime = viewModelStartDateTime.getFormattedTime();
                        }
                }
                // A null field or null string gives length 0, which later selects the none string.
                if ((dirtyFlags & 0x20200200L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelRecurrenceFormattedString = null;
                        if (viewModel != null) {
                            // read viewModel.recurrenceFormattedString
                            viewModelRecurrenceFormattedString = viewModel.getRecurrenceFormattedString();
                        }
                        updateRegistration(9, viewModelRecurrenceFormattedString);


                        if (viewModelRecurrenceFormattedString != null) {
                            // read viewModel.recurrenceFormattedString.get()
                            viewModelRecurrenceFormattedStringGet = viewModelRecurrenceFormattedString.get();
                        }

                        // read viewModel.recurrenceFormattedString.get().length() > 0
                        viewModelRecurrenceFormattedStringLengthGreaterThan0 = ((viewModelRecurrenceFormattedStringGet != null) ? viewModelRecurrenceFormattedStringGet.length() : 0) > (0);
                    // Records which way the length test went. The recurrence text itself is chosen
                    // in phase two from the same boolean.
                    if((dirtyFlags & 0x20200200L) != 0) {
                        if(viewModelRecurrenceFormattedStringLengthGreaterThan0) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                }
                // Mask 0x24200400 joins whole-object bit 0x400 with the id-31 bit 0x4000000.
                if ((dirtyFlags & 0x24200400L) != 0) {
                        com.calravex.calravex.events.edit.ui.model.TimezoneObservable viewModelStartTimeZone = null;
                        if (viewModel != null) {
                            // read viewModel.startTimeZone
                            viewModelStartTimeZone = viewModel.getStartTimeZone();
                        }
                        updateRegistration(10, viewModelStartTimeZone);


                        if (viewModelStartTimeZone != null) {
                            // read viewModel.startTimeZone.shortName
                            viewModelStartTimeZoneShortName = viewModelStartTimeZone.getShortName();
                        }
                }
                // A null field or a null Location leaves the name, address and shouldShowAddress
                // at null/false. The address line then becomes GONE, and the button falls back to
                // the none string.
                if ((dirtyFlags & 0x20200800L) != 0) {
                        androidx.databinding.ObservableField<com.calravex.calravex.events.model.db.Location> viewModelLocation = null;
                        com.calravex.calravex.events.model.db.Location viewModelLocationGet = null;
                        boolean viewModelLocationShouldShowAddress = false;
                        if (viewModel != null) {
                            // read viewModel.location
                            viewModelLocation = viewModel.getLocation();
                        }
                        updateRegistration(11, viewModelLocation);


                        if (viewModelLocation != null) {
                            // read viewModel.location.get()
                            viewModelLocationGet = viewModelLocation.get();
                        }


                        // All three values come from the same Location instance, so the name,
                        // address and address visibility always describe one location.
                        if (viewModelLocationGet != null) {
                            // read viewModel.location.get().displayName()
                            viewModelLocationDisplayName = viewModelLocationGet.displayName();
                            // read viewModel.location.get().getAddress()
                            viewModelLocationAddress = viewModelLocationGet.getAddress();
                            // read viewModel.location.get().shouldShowAddress()
                            viewModelLocationShouldShowAddress = viewModelLocationGet.shouldShowAddress();
                        }
                    if((dirtyFlags & 0x20200800L) != 0) {
                        if(viewModelLocationShouldShowAddress) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                        // read viewModel.location.get().displayName() == null
                        viewModelLocationDisplayNameJavaLangObjectNull = (viewModelLocationDisplayName) == (null);
                        // read viewModel.location.get().shouldShowAddress() ? View.VISIBLE : View.GONE
                        viewModelLocationShouldShowAddressViewVisibleViewGone = ((viewModelLocationShouldShowAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The null-name outcome is used in phase two to swap in R.string.none.
                    if((dirtyFlags & 0x20200800L) != 0) {
                        if(viewModelLocationDisplayNameJavaLangObjectNull) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
                // The name is only written to the view here. Reading back happens through
                // editTextEventNameandroidTextAttrChanged.
                if ((dirtyFlags & 0x20201000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelEventName = null;
                        if (viewModel != null) {
                            // read viewModel.eventName
                            viewModelEventName = viewModel.getEventName();
                        }
                        updateRegistration(12, viewModelEventName);


                        if (viewModelEventName != null) {
                            // read viewModel.eventName.get()
                            viewModelEventNameGet = viewModelEventName.get();
                        }
                }
                // A null field leaves the dynamic color subtitle empty.
                if ((dirtyFlags & 0x20202000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelDynamicColorTypeText = null;
                        if (viewModel != null) {
                            // read viewModel.dynamicColorTypeText
                            viewModelDynamicColorTypeText = viewModel.getDynamicColorTypeText();
                        }
                        updateRegistration(13, viewModelDynamicColorTypeText);


                        if (viewModelDynamicColorTypeText != null) {
                            // read viewModel.dynamicColorTypeText.get()
                            viewModelDynamicColorTypeTextGet = viewModelDynamicColorTypeText.get();
                        }
                }
                // A null field or value counts as false. The negated value is what visible(...)
                // receives for the four time and timezone buttons, so they get false for an
                // all-day event.
                if ((dirtyFlags & 0x20204000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAllDayEvent = null;
                        if (viewModel != null) {
                            // read viewModel.isAllDayEvent
                            viewModelIsAllDayEvent = viewModel.isAllDayEvent();
                        }
                        updateRegistration(14, viewModelIsAllDayEvent);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAllDayEvent.get())
                        viewModelIsAllDayEventGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAllDayEvent != null ? viewModelIsAllDayEvent.get() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isAllDayEvent.get())
                        viewModelIsAllDayEventGetNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsAllDayEventGet));
                }
                // A null field or value unboxes to 0, so the label is then getReminderText(0).
                // With no view model the label stays null.
                if ((dirtyFlags & 0x20208000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelReminderIndex = null;
                        if (viewModel != null) {
                            // read viewModel.reminderIndex
                            viewModelReminderIndex = viewModel.getReminderIndex();
                        }
                        updateRegistration(15, viewModelReminderIndex);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reminderIndex.get())
                        int androidxDatabindingViewDataBindingSafeUnboxViewModelReminderIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReminderIndex != null ? viewModelReminderIndex.get() : null);
                        if (viewModel != null) {
                            // read viewModel.getReminderText(viewModel.reminderIndex.get())
                            viewModelReminderText = viewModel.getReminderText(androidxDatabindingViewDataBindingSafeUnboxViewModelReminderIndex);
                        }
                }
                // A null field or value leaves the checkbox unchecked.
                if ((dirtyFlags & 0x20220000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddAnotherEvent = null;
                        if (viewModel != null) {
                            // read viewModel.addAnotherEvent
                            viewModelAddAnotherEvent = viewModel.getAddAnotherEvent();
                        }
                        updateRegistration(17, viewModelAddAnotherEvent);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addAnotherEvent.get())
                        viewModelAddAnotherEventGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddAnotherEvent != null ? viewModelAddAnotherEvent.get() : null);
                }
                // Mask 0x38240000 joins whole-object bit 0x40000, the id-10 bit 0x8000000 and the
                // id-5 bit 0x10000000. Date and time are then filtered separately, as for the
                // start values.
                if ((dirtyFlags & 0x38240000L) != 0) {
                        com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable viewModelEndDateTime = null;
                        if (viewModel != null) {
                            // read viewModel.endDateTime
                            viewModelEndDateTime = viewModel.getEndDateTime();
                        }
                        updateRegistration(18, viewModelEndDateTime);


                        if ((dirtyFlags & 0x28240000L) != 0 && viewModelEndDateTime != null) {
                            // read viewModel.endDateTime.formattedDate
                            viewModelEndDateTimeFormattedDate = viewModelEndDateTime.getFormattedDate();
                        }
                        if ((dirtyFlags & 0x30240000L) != 0 && viewModelEndDateTime != null) {
                            // read viewModel.endDateTime.formattedTime
                            viewModelEndDateTimeFormattedTime = viewModelEndDateTime.getFormattedTime();
                        }
                }
                // The value is compared to "dynamic" ignoring case. Null or any other string gives
                // image state -1, and a match gives 1. For example, "DYNAMIC" gives 1 for both
                // calendar color icons.
                if ((dirtyFlags & 0x20280000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedColorType = null;
                        java.lang.String viewModelSelectedColorTypeGet = null;
                        boolean viewModelSelectedColorTypeEqualsDynamic = false;
                        if (viewModel != null) {
                            // read viewModel.selectedColorType
                            viewModelSelectedColorType = viewModel.getSelectedColorType();
                        }
                        updateRegistration(19, viewModelSelectedColorType);


                        if (viewModelSelectedColorType != null) {
                            // read viewModel.selectedColorType.get()
                            viewModelSelectedColorTypeGet = viewModelSelectedColorType.get();
                        }


                        if (viewModelSelectedColorTypeGet != null) {
                            // read viewModel.selectedColorType.get().equalsIgnoreCase("dynamic")
                            viewModelSelectedColorTypeEqualsDynamic = viewModelSelectedColorTypeGet.equalsIgnoreCase("dynamic");
                        }
                    if((dirtyFlags & 0x20280000L) != 0) {
                        if(viewModelSelectedColorTypeEqualsDynamic) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }


                        // read viewModel.selectedColorType.get().equalsIgnoreCase("dynamic") ? 1 : -1
                        viewModelSelectedColorTypeEqualsDynamicImageState = ((viewModelSelectedColorTypeEqualsDynamic) ? (1) : (-1));
                }
        }
        // hasEditPermission is only read while an existing event is being edited
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasEditPermission = false;
        // Entered only when an existing event is being edited. Slot 3 is registered only on this
        // path, so permission changes are observed only for existing events.
        if ((dirtyFlags & 0x400000000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasEditPermission = null;
                if (viewModel != null) {
                    // read viewModel.hasEditPermission
                    viewModelHasEditPermission = viewModel.getHasEditPermission();
                }
                updateRegistration(3, viewModelHasEditPermission);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasEditPermission.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasEditPermission = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasEditPermission != null ? viewModelHasEditPermission.get() : null);
        }
        // Only when a location refresh is due: a null display name becomes the none string, taken
        // from editEventLocation's resources. Otherwise the local is cleared, and the matching
        // setText under the same mask is skipped.
        if ((dirtyFlags & 0x20200800L) != 0) {

                // read viewModel.location.get().displayName() == null ? @string/none : viewModel.location.get().displayName()
                if (viewModelLocationDisplayNameJavaLangObjectNull) {
                    viewModelLocationDisplayName = editEventLocation.getResources().getString(R.string.none);
                }
        }
        else {
                viewModelLocationDisplayName = null;
        }
        // read viewModel.recurrenceFormattedString.get().length() > 0 ? viewModel.recurrenceFormattedString.get() : @string/none
        java.lang.String viewModelRecurrenceFormattedStringOrNone = ((dirtyFlags & 0x20200200L) != 0) ? ((viewModelRecurrenceFormattedStringLengthGreaterThan0) ? (viewModelRecurrenceFormattedStringGet) : (editEventRecurrence.getResources().getString(R.string.none))) : (null);
        // The enabled state is !editing || hasEditPermission || isOwner, built in steps. Here a
        // new event forces the permission value to true. Bit 0x100000000000 marks the remaining
        // false case, which is the only one that reads isOwner.
        if ((dirtyFlags & 0x20210008L) != 0) {

                // read !viewModel.isEditingEvent() ? true : viewModel.hasEditPermission.get()
                if (viewModelEditingEventNot) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasEditPermission = true;
                }
            if((dirtyFlags & 0x20210008L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasEditPermission) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        else {
                // Outside the chain's mask the value is unused, because the setEnabled call needs
                // the same mask.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasEditPermission = false;
        }
        // isOwner is only read when editing is otherwise not allowed
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner = false;
        // Slot 16 is registered only when neither "new event" nor permission already allows
        // editing.
        if ((dirtyFlags & 0x100000000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOwner = null;
                if (viewModel != null) {
                    // read viewModel.isOwner
                    viewModelIsOwner = viewModel.isOwner();
                }
                updateRegistration(16, viewModelIsOwner);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOwner.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOwner != null ? viewModelIsOwner.get() : null);
        }
        // Permission true short-circuits to enabled, and otherwise the isOwner value decides. For
        // example, editing an existing event with permission false enables the name box when
        // isOwner is true and disables it when isOwner is false or null.
        if ((dirtyFlags & 0x20210008L) != 0) {

                // read (!viewModel.isEditingEvent() || viewModel.hasEditPermission.get()) ? true : viewModel.isOwner.get()
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasEditPermission) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner = true;
                }
        }
        else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner = false;
        }

        if ((dirtyFlags & 0x20220000L) != 0) {

            // Sets the checkbox from the model. CompoundButtonBindingAdapter.setChecked skips the
            // call when the state already matches, which ends the write-back loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.addAnotherEvent, viewModelAddAnotherEventGet);
        }
        if ((dirtyFlags & 0x20200000L) != 0) {

            // addAnotherEvent and mboundView28 share one value, GONE while editing. mboundView27
            // takes the inverse value computed earlier.
            this.addAnotherEvent.setVisibility(viewModelIsEditingEventViewGoneViewVisible);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.editEventRecurrence, viewModelIsEditingEventNot);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.iconEventRecurrence, viewModelIsEditingEventNot);
            this.mboundView27.setVisibility(viewModelEditingEventViewVisibleViewGone);
            this.mboundView28.setVisibility(viewModelIsEditingEventViewGoneViewVisible);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.recurrenceTitle, viewModelIsEditingEventNot);
        }
        // Runs only in a pass that includes bit 29, which is the first pass or after
        // invalidateAll. The callback objects never change, so replacing the listener or view
        // model needs no reattachment.
        if ((dirtyFlags & 0x20000000L) != 0) {

            // Only the inverse listener is attached. There is no separate OnCheckedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.addAnotherEvent, (android.widget.CompoundButton.OnCheckedChangeListener)null, addAnotherEventandroidCheckedAttrChanged);
            this.editEventAdvancedDescription.setOnClickListener(mCallback23);
            this.editEventEndDate.setOnClickListener(mCallback17);
            this.editEventEndTime.setOnClickListener(mCallback18);
            this.editEventEndTimezone.setOnClickListener(mCallback19);
            this.editEventKeywords.setOnClickListener(mCallback24);
            this.editEventLocation.setOnClickListener(mCallback22);
            this.editEventRecurrence.setOnClickListener(mCallback21);
            this.editEventReminder.setOnClickListener(mCallback20);
            this.editEventStartDate.setOnClickListener(mCallback14);
            this.editEventStartTime.setOnClickListener(mCallback15);
            this.editEventStartTimezone.setOnClickListener(mCallback16);
            // Only the inverse listener is attached. The before, on and after text hooks are null,
            // so each edit just calls editTextEventNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEventName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEventNameandroidTextAttrChanged);
            this.iconItemCalendarEventColor.setOnClickListener(mCallback26);
            this.mboundView19.setOnClickListener(mCallback25);
            this.mboundView27.setOnClickListener(mCallback27);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleAllDay, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleAllDayandroidCheckedAttrChanged);
        }
        // The same mask as the read, so the end date text is written only when it was reread.
        if ((dirtyFlags & 0x28240000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventEndDate, viewModelEndDateTimeFormattedDate);
        }
        // One flag drives both end buttons, so the end date and end time always show the same
        // error state.
        if ((dirtyFlags & 0x20200001L) != 0) {

            com.calravex.calravex.common.binding.BindingAdaptersKt.setErrorState(this.editEventEndDate, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEndDateTimeWrong);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setErrorState(this.editEventEndTime, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEndDateTimeWrong);
        }
        if ((dirtyFlags & 0x30240000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventEndTime, viewModelEndDateTimeFormattedTime);
        }
        // One pass handles all four time/timezone visibilities and the switch state, so they
        // cannot disagree.
        if ((dirtyFlags & 0x20204000L) != 0) {

            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.editEventEndTime, viewModelIsAllDayEventGetNot);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.editEventEndTimezone, viewModelIsAllDayEventGetNot);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.editEventStartTime, viewModelIsAllDayEventGetNot);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.editEventStartTimezone, viewModelIsAllDayEventGetNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleAllDay, viewModelIsAllDayEventGet);
        }
        if ((dirtyFlags & 0x20a00020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventEndTimezone, viewModelEndTimeZoneShortName);
        }
        if ((dirtyFlags & 0x20600002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventKeywords, viewModelEventTagStringsPrettyPrint);
        }
        // Name, address and address visibility are written together from the same location read.
        if ((dirtyFlags & 0x20200800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventLocation, viewModelLocationDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, viewModelLocationAddress);
            this.locationAddress.setVisibility(viewModelLocationShouldShowAddressViewVisibleViewGone);
        }
        // Shows the formatted recurrence when it is non-empty, and the none string otherwise. For
        // example, both null and "" show the none string.
        if ((dirtyFlags & 0x20200200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventRecurrence, viewModelRecurrenceFormattedStringOrNone);
        }
        if ((dirtyFlags & 0x20208000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventReminder, viewModelReminderText);
        }
        // Button, icon and title receive the same flag, so the reminder row appears or disappears
        // as a whole.
        if ((dirtyFlags & 0x20200004L) != 0) {

            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.editEventReminder, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowReminderOption);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.iconEventReminder, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowReminderOption);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.reminderTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowReminderOption);
        }
        if ((dirtyFlags & 0x21200100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventStartDate, viewModelStartDateTimeFormattedDate);
        }
        if ((dirtyFlags & 0x22200100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventStartTime, viewModelStartDateTimeFormattedTime);
        }
        if ((dirtyFlags & 0x24200400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEventStartTimezone, viewModelStartTimeZoneShortName);
        }
        // The enabled value comes from the editing/permission/owner chain computed above.
        if ((dirtyFlags & 0x20210008L) != 0) {

            this.editTextEventName.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner);
        }
        if ((dirtyFlags & 0x20201000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEventName, viewModelEventNameGet);
        }
        // One value drives all three views, so the custom color section expands or collapses as a
        // unit.
        if ((dirtyFlags & 0x20200040L) != 0) {

            this.gridCustomEventColor.setVisibility(viewModelDefaultEventColorExpandedGetViewVisibleViewGone);
            this.mboundView21.setVisibility(viewModelDefaultEventColorExpandedGetViewVisibleViewGone);
            this.textEventCustomColorOptionTitle.setVisibility(viewModelDefaultEventColorExpandedGetViewVisibleViewGone);
        }
        // Both icons receive the same state, 1 or -1, from the selected color type.
        if ((dirtyFlags & 0x20280000L) != 0) {

            com.calravex.calravex.common.binding.BindingAdaptersKt.setImageState(this.iconItemCalendarEventColor, viewModelSelectedColorTypeEqualsDynamicImageState);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setImageState(this.iconItemCalendarEventColorCheckmark, viewModelSelectedColorTypeEqualsDynamicImageState);
        }
        if ((dirtyFlags & 0x20200010L) != 0) {

            com.calravex.calravex.common.binding.BindingAdaptersKt.setSrcTint(this.iconItemCalendarEventColor, viewModelDynamicColorGet);
        }
        // The same selectedColor string feeds both the loop image state and the tint of
        // iconSelectedEventColor.
        if ((dirtyFlags & 0x20200080L) != 0) {

            com.calravex.calravex.common.binding.BindingAdaptersKt.setLoopImageState(this.iconSelectedEventColor, viewModelSelectedColorGet);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setSrcTint(this.iconSelectedEventColor, viewModelSelectedColorGet);
        }
        if ((dirtyFlags & 0x20202000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEventDynamicColorOptionSubtitle, viewModelDynamicColorTypeTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.calravex.calravex.events.edit.ui.EditEventClickListener listener = mListener;
        // viewModel
        com.calravex.calravex.events.edit.ui.model.EditEventViewModel viewModel = mViewModel;



        // Source ids come from the constructor. 1 to 3 are start date, time and timezone; 4 to 6
        // are end date, time and timezone; 7 is reminder, 8 recurrence, 9 location, 10 advanced
        // description, 11 keywords, 12 event color, 13 dynamic color and 14 delete. Nothing
        // happens without a listener. Clicks that pass view-model data also need a view model and
        // a non-null field. Unknown ids do nothing.
        switch(sourceId) {
            // This click needs only the listener and passes no data.
            case 10: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);


                if (listenerJavaLangObjectNull) {

                    listener.onAdvancedDescriptionClick();
                }
                break;
            }
            // The mboundView19 container; it needs only the listener.
            case 12: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);


                if (listenerJavaLangObjectNull) {

                    listener.onEventColorClick();
                }
                break;
            }
            // The start DateTime is passed. A null startDateTime object drops the click, but
            // whatever getDateTime() returns, including null, is passed on.
            case 1: {
                // listener != null && viewModel != null && viewModel.startDateTime != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartDateTimeJavaLangObjectNull = false;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.startDateTime != null
                boolean viewModelStartDateTimeJavaLangObjectNull = false;
                // viewModel.startDateTime
                com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable viewModelStartDateTime = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartDateTimeJavaLangObjectNull = (listenerJavaLangObjectNullViewModelJavaLangObjectNull) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartDateTimeJavaLangObjectNull) {


                    viewModelStartDateTime = viewModel.getStartDateTime();

                    viewModelStartDateTimeJavaLangObjectNull = (viewModelStartDateTime) != (null);
                    if (viewModelStartDateTimeJavaLangObjectNull) {


                        // listener.onStartDateClick(viewModel.getStartDateTime().getDateTime())
                        listener.onStartDateClick(viewModelStartDateTime.getDateTime());
                    }
                }
                break;
            }
            // The delete view mboundView27; it needs only the listener.
            case 14: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);


                if (listenerJavaLangObjectNull) {

                    listener.onDeleteEventClick();
                }
                break;
            }
            // Same rules as the start date click, but onStartTimeClick is called with the same
            // DateTime.
            case 2: {
                // listener != null && viewModel != null && viewModel.startDateTime != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartDateTimeJavaLangObjectNull = false;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.startDateTime != null
                boolean viewModelStartDateTimeJavaLangObjectNull = false;
                // viewModel.startDateTime
                com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable viewModelStartDateTime = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartDateTimeJavaLangObjectNull = (listenerJavaLangObjectNullViewModelJavaLangObjectNull) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartDateTimeJavaLangObjectNull) {


                    viewModelStartDateTime = viewModel.getStartDateTime();

                    viewModelStartDateTimeJavaLangObjectNull = (viewModelStartDateTime) != (null);
                    if (viewModelStartDateTimeJavaLangObjectNull) {


                        // listener.onStartTimeClick(viewModel.getStartDateTime().getDateTime())
                        listener.onStartTimeClick(viewModelStartDateTime.getDateTime());
                    }
                }
                break;
            }
            // Passes the start timezone's getId(). A null timezone object drops the click.
            case 3: {
                // listener != null && viewModel != null && viewModel.startTimeZone != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartTimeZoneJavaLangObjectNull = false;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.startTimeZone != null
                boolean viewModelStartTimeZoneJavaLangObjectNull = false;
                // viewModel.startTimeZone
                com.calravex.calravex.events.edit.ui.model.TimezoneObservable viewModelStartTimeZone = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartTimeZoneJavaLangObjectNull = (listenerJavaLangObjectNullViewModelJavaLangObjectNull) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelStartTimeZoneJavaLangObjectNull) {


                    viewModelStartTimeZone = viewModel.getStartTimeZone();

                    viewModelStartTimeZoneJavaLangObjectNull = (viewModelStartTimeZone) != (null);
                    if (viewModelStartTimeZoneJavaLangObjectNull) {


                        // listener.onStartTimezoneClick(viewModel.getStartTimeZone().getId())
                        listener.onStartTimezoneClick(viewModelStartTimeZone.getId());
                    }
                }
                break;
            }
            // Passes the end DateTime. A null endDateTime object drops the click.
            case 4: {
                // listener != null && viewModel != null && viewModel.endDateTime != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndDateTimeJavaLangObjectNull = false;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.endDateTime != null
                boolean viewModelEndDateTimeJavaLangObjectNull = false;
                // viewModel.endDateTime
                com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable viewModelEndDateTime = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndDateTimeJavaLangObjectNull = (listenerJavaLangObjectNullViewModelJavaLangObjectNull) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndDateTimeJavaLangObjectNull) {


                    viewModelEndDateTime = viewModel.getEndDateTime();

                    viewModelEndDateTimeJavaLangObjectNull = (viewModelEndDateTime) != (null);
                    if (viewModelEndDateTimeJavaLangObjectNull) {


                        // listener.onEndDateClick(viewModel.getEndDateTime().getDateTime())
                        listener.onEndDateClick(viewModelEndDateTime.getDateTime());
                    }
                }
                break;
            }
            // Same rules as the end date click, but onEndTimeClick is called.
            case 5: {
                // listener != null && viewModel != null && viewModel.endDateTime != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndDateTimeJavaLangObjectNull = false;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.endDateTime != null
                boolean viewModelEndDateTimeJavaLangObjectNull = false;
                // viewModel.endDateTime
                com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable viewModelEndDateTime = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndDateTimeJavaLangObjectNull = (listenerJavaLangObjectNullViewModelJavaLangObjectNull) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndDateTimeJavaLangObjectNull) {


                    viewModelEndDateTime = viewModel.getEndDateTime();

                    viewModelEndDateTimeJavaLangObjectNull = (viewModelEndDateTime) != (null);
                    if (viewModelEndDateTimeJavaLangObjectNull) {


                        // listener.onEndTimeClick(viewModel.getEndDateTime().getDateTime())
                        listener.onEndTimeClick(viewModelEndDateTime.getDateTime());
                    }
                }
                break;
            }
            // Passes the end timezone's getId(). A null timezone object drops the click.
            case 6: {
                // listener != null && viewModel != null && viewModel.endTimeZone != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndTimeZoneJavaLangObjectNull = false;
                // viewModel.endTimeZone
                com.calravex.calravex.events.edit.ui.model.TimezoneObservable viewModelEndTimeZone = null;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.endTimeZone != null
                boolean viewModelEndTimeZoneJavaLangObjectNull = false;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndTimeZoneJavaLangObjectNull = (listenerJavaLangObjectNullViewModelJavaLangObjectNull) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNullViewModelEndTimeZoneJavaLangObjectNull) {


                    viewModelEndTimeZone = viewModel.getEndTimeZone();

                    viewModelEndTimeZoneJavaLangObjectNull = (viewModelEndTimeZone) != (null);
                    if (viewModelEndTimeZoneJavaLangObjectNull) {


                        // listener.onEndTimezoneClick(viewModel.getEndTimeZone().getId())
                        listener.onEndTimezoneClick(viewModelEndTimeZone.getId());
                    }
                }
                break;
            }
            // A null reminderIndex field drops the click. A null value inside it is sent as 0,
            // which matches how executeBindings unboxes it for the label.
            case 7: {
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.reminderIndex
                androidx.databinding.ObservableField<java.lang.Integer> viewModelReminderIndex = null;
                // viewModel.reminderIndex.get()
                java.lang.Integer viewModelReminderIndexGet = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = ((listener) != (null)) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {


                    viewModelReminderIndex = viewModel.getReminderIndex();

                    if ((viewModelReminderIndex) != (null)) {


                        viewModelReminderIndexGet = viewModelReminderIndex.get();

                        // listener.onReminderClick(viewModel.reminderIndex.get() == null ? 0 : viewModel.reminderIndex.get())
                        if ((viewModelReminderIndexGet) == (null)) {
                            listener.onReminderClick(0);
                            // Leaves the switch so the listener is not called a second time below.
                            break;
                        }
                        listener.onReminderClick(viewModelReminderIndexGet);
                    }
                }
                break;
            }
            // Needs a start time: a null startDateTime object or null DateTime calls nothing.
            // recurrence() is passed as it is, null included, with the start given as Joda epoch
            // milliseconds.
            case 8: {
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.recurrence()
                com.calravex.recurrence.Recurrence viewModelRecurrence = null;
                // viewModel.startDateTime
                com.calravex.calravex.events.edit.ui.model.FormattedDateTimeObservable viewModelStartDateTime = null;
                // viewModel.startDateTime.getDateTime()
                org.joda.time.DateTime viewModelStartDateTimeGetDateTime = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = ((listener) != (null)) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {


                    viewModelRecurrence = viewModel.recurrence();
                    viewModelStartDateTime = viewModel.getStartDateTime();

                    if ((viewModelStartDateTime) != (null)) {


                        viewModelStartDateTimeGetDateTime = viewModelStartDateTime.getDateTime();

                        if ((viewModelStartDateTimeGetDateTime) != (null)) {


                            // listener.onRecurrenceClick(viewModel.recurrence(), viewModel.startDateTime.getDateTime().getMillis())
                            listener.onRecurrenceClick(viewModelRecurrence, viewModelStartDateTimeGetDateTime.getMillis());
                        }
                    }
                }
                break;
            }
            // Only the field must exist. The Location inside it is passed even when null, so
            // onLocationClick can receive null before any location is chosen.
            case 9: {
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel.location
                androidx.databinding.ObservableField<com.calravex.calravex.events.model.db.Location> viewModelLocation = null;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = ((listener) != (null)) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {


                    viewModelLocation = viewModel.getLocation();

                    if ((viewModelLocation) != (null)) {


                        // listener.onLocationClick(viewModel.location.get())
                        listener.onLocationClick(viewModelLocation.get());
                    }
                }
                break;
            }
            // Only the listener and view model are checked. eventId(), calendarId() and tags() go
            // straight from the view model to the listener.
            case 11: {
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;



                listenerJavaLangObjectNullViewModelJavaLangObjectNull = ((listener) != (null)) && ((viewModel) != (null));
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {


                    // listener.onKeywordsClick(viewModel.eventId(), viewModel.calendarId(), viewModel.tags())
                    listener.onKeywordsClick(viewModel.eventId(), viewModel.calendarId(), viewModel.tags());
                }
                break;
            }
            // iconItemCalendarEventColor; it needs only the listener.
            case 13: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);


                if (listenerJavaLangObjectNull) {

                    listener.onDynamicColorClick();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent. The four-argument form lets a caller supply its own.
     */
    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and builds this binding on the result.
        return androidx.databinding.DataBindingUtil.<ActivityEditEventBinding>inflate(inflater, R.layout.activity_edit_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, then checks
        // and binds the detached view.
        return bind(inflater.inflate(R.layout.activity_edit_event, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditEventBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root marker, including a view with no tag,
        // causes a RuntimeException that shows the tag found.
        if (!"layout/activity_edit_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditEventBinding(bindingComponent, view);
    }
}
