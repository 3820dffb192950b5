/*
 * Shows one calendar card with the name and cover photo read from two observable fields of a
 * CalendarItemViewModel, and forwards taps on the card to it. setViewModel stores the model and
 * queues a rebind. Each pass re-registers both observable fields, so a later change to either
 * field comes back through onFieldChange as a dirty bit and another pass. The click listener is
 * created once in the constructor, and is attached only on a pass where the full-rebind bit is
 * set.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Card of a calendar in the explore list: cover photo and name; a tap opens the calendar.
 */
public class CardItemExploreCalendarBinding extends ViewDataBinding implements OnClickListener.Listener {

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
    public final androidx.cardview.widget.CardView containerCalendarCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageCalendarPhoto;
    @NonNull
    public final android.widget.TextView textTitle;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.list.model.CalendarItemViewModel mViewModel;
    private long mDirtyFlags = -1L;
    /**
     * Click callback created once with source id 1, which routes taps to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CardItemExploreCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for the name field and 1 for the cover photo
        // field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerCalendarCard = (androidx.cardview.widget.CardView) bindings[0];
        this.containerCalendarCard.setTag(null);
        this.imageCalendarPhoto = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageCalendarPhoto.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit; it is the only one that causes the click
                // listener to be attached.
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
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.calendar.list.model.CalendarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.calendar.list.model.CalendarItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. The next pass re-registers the new model's fields in
            // place of the old ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.list.model.CalendarItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable fires: slot 0, the name, sets 0x1 and slot 1, the cover
     * photo, sets 0x2. Returning true asks for a rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.calendar.list.model.CalendarItemViewModel viewModel = mViewModel;

        androidx.databinding.ObservableField<java.lang.String> obs0 = viewModel == null ? null : viewModel.getName();
        // Moves slot 0's listener to the current name field. With a null model the field is null,
        // the slot is left empty, and the title is cleared.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = viewModel == null ? null : viewModel.getCoverPhoto();
        // Same for slot 1 and the cover photo field, so a new model stops the old model's fields
        // from triggering rebinds.
        updateRegistration(1, obs1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, (obs0 != null ? obs0.get() : null));
        // Image loading goes through the binding component's fragment adapters, so
        // mBindingComponent must not be null when this runs. A null field or model passes a null
        // url.
        this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.imageCalendarPhoto, (obs1 != null ? obs1.get() : null));
        // Checked against the snapshot, so the listener is set on the first pass and after any
        // invalidateAll, but not on passes caused only by setViewModel or field changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.containerCalendarCard.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so after setViewModel taps reach the new model without
        // the listener being set again.
        com.calravex.calravex.calendar.list.model.CalendarItemViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                // With no model set, a tap does nothing.
                if (viewModel != null) {
                    viewModel.openCalendar(callbackArg_0);
                }
            }
            break;
        }
    }

    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CardItemExploreCalendarBinding>inflate(inflater, com.calravex.calravex.R.layout.card_item_explore_calendar, root, attachToRoot, component);
    }
    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.card_item_explore_calendar, null, false), component);
    }
    @NonNull
    public static CardItemExploreCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemExploreCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only the card_item_explore_calendar root tag is accepted; any other view throws
        // RuntimeException.
        if (!"layout/card_item_explore_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemExploreCalendarBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.getName()
        flag 1 (0x2L): viewModel == null ? null : viewModel.getCoverPhoto()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
