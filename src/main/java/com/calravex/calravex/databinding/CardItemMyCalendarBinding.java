/*
 * Binds the calendar card layout to a CalendarItemViewModel, showing its name, cover photo and a
 * public/private label with an icon, and sending card clicks to the view model. The constructor
 * maps the tagged views, creates one click callback and schedules a full rebind. Setters and
 * observable-change callbacks OR bits into the shared mDirtyFlags under the object lock: 0x1
 * visibility flag, 0x2 id, 0x4 name, 0x8 cover photo, 0x10 new view model, 0x20 full invalidate.
 * executeBindings takes and clears those bits, rereads only the view-model fields whose bits are
 * set, re-registers observers on them and pushes the values to the views. The static inflate and
 * bind methods are the ways to get an instance; bind rejects a root whose tag does not name this
 * layout.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calravex.calravex.BR;
import com.calravex.calravex.R;
import com.calravex.calravex.calendar.list.model.CalendarItemViewModel;
import com.calravex.calravex.common.binding.FragmentBindingAdapters;

public class CardItemMyCalendarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView containerCalendarCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageCalendarPhoto;
    @NonNull
    public final android.widget.TextView textCalVisibility;
    @NonNull
    public final android.widget.TextView textTitle;
    // variables
    @Nullable
    private CalendarItemViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Builds the binding over an already inflated root; the 4 passed to super is the number of
     * observable slots, matching the local field ids 0 to 3 handled in onFieldChange.
     */
    public CardItemMyCalendarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Collects the four tagged views into slots 0 to 3; with no includes and no id map, only
        // tagged views are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // executeBindings calls getFragmentBindingAdapters on the binding component, so a
        // component lacking it is rejected here instead of at the first rebind.
        ensureBindingComponentIsNotNull(FragmentBindingAdapters.class);
        this.containerCalendarCard = (androidx.cardview.widget.CardView) bindings[0];
        // Each mapped view has its binding tag cleared once it is stored in its field.
        this.containerCalendarCard.setTag(null);
        this.imageCalendarPhoto = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageCalendarPhoto.setTag(null);
        this.textCalVisibility = (android.widget.TextView) bindings[3];
        this.textCalVisibility.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after every view field and mCallback1 are assigned, because the rebind it requests
        // reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 falls inside every mask tested in executeBindings
                // (0x20 & 0x31 = 0x20, likewise for 0x32, 0x34, 0x38), so a full invalidate
                // refreshes every view and reattaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 the field starts with, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only id 28 is accepted; any other id returns false and leaves this binding untouched.
        if (28 == variableId) {
            setViewModel((CalendarItemViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CalendarItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // rereads and re-registers all four of its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public CalendarItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0
        // visibility flag, 1 id, 2 name, 3 cover photo; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldShowPublicProperties((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCoverPhoto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowPublicProperties(androidx.databinding.ObservableBoolean ViewModelShouldShowPublicProperties, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean and ObservableField report their own set() with BR._all, so only
            // that id marks the bit; any other fieldId returns false and schedules nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelId(androidx.databinding.ObservableField<java.lang.String> ViewModelId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCoverPhoto(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverPhoto, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive while the views
        // are being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidDrawableIcVisibilityGlobeViewTextCalVisibilityAndroidDrawableIcVisibilityLock = null;
        com.calravex.calravex.calendar.list.model.CalendarItemViewModel viewModel = mViewModel;
        java.lang.String viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidStringPublicViewTextCalVisibilityAndroidStringPrivate = null;
        boolean viewModelShouldShowPublicPropertiesJavaLangBooleanFalse = false;
        java.lang.String viewModelId = null;
        java.lang.String viewModelCoverPhoto = null;
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelShouldShowPublicProperties = null;
        java.lang.Boolean viewModelShouldShowPublicPropertiesJavaLangBooleanTrue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelId1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverPhoto1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the flag's own change (0x1), a new view model (0x10) and a full
            // invalidate (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowPublicProperties
                        viewModelShouldShowPublicProperties = viewModel.getShouldShowPublicProperties();
                    }
                    // Moves slot 0's listener to the current observable, or drops it when the view
                    // model or field is null, so changes on a replaced view model's field stop
                    // marking this binding dirty.
                    updateRegistration(0, viewModelShouldShowPublicProperties);


                    if (viewModelShouldShowPublicProperties != null) {
                        // read viewModel.shouldShowPublicProperties.get()
                        viewModelShouldShowPublicPropertiesJavaLangBooleanTrue = viewModelShouldShowPublicProperties.get();
                    }


                    // With a null view model or null observable the read value stays false, so
                    // this becomes true and the card shows "private" with the lock icon.
                    viewModelShouldShowPublicPropertiesJavaLangBooleanFalse = !((java.lang.Boolean) viewModelShouldShowPublicPropertiesJavaLangBooleanTrue);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.id
                        viewModelId1 = viewModel.getId();
                    }
                    updateRegistration(1, viewModelId1);


                    if (viewModelId1 != null) {
                        // read viewModel.id.get()
                        viewModelId = viewModelId1.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    updateRegistration(2, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.coverPhoto
                        viewModelCoverPhoto1 = viewModel.getCoverPhoto();
                    }
                    updateRegistration(3, viewModelCoverPhoto1);


                    if (viewModelCoverPhoto1 != null) {
                        // read viewModel.coverPhoto.get()
                        viewModelCoverPhoto = viewModelCoverPhoto1.get();
                    }
            }
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModelShouldShowPublicPropertiesJavaLangBooleanFalse) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            // A false flag gives the text "private" with ic_visibility_lock; true gives "public"
            // with ic_visibility_globe, each drawable loaded through the text view.
            if (viewModelShouldShowPublicPropertiesJavaLangBooleanFalse) {
                viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidStringPublicViewTextCalVisibilityAndroidStringPrivate = "private";
            }
            else {
                viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidStringPublicViewTextCalVisibilityAndroidStringPrivate = "public";
            }
            if (viewModelShouldShowPublicPropertiesJavaLangBooleanFalse) {
                viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidDrawableIcVisibilityGlobeViewTextCalVisibilityAndroidDrawableIcVisibilityLock = getDrawableFromResource(textCalVisibility, R.drawable.ic_visibility_lock);
            }
            else {
                viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidDrawableIcVisibilityGlobeViewTextCalVisibilityAndroidDrawableIcVisibilityLock = getDrawableFromResource(textCalVisibility, R.drawable.ic_visibility_globe);
            }
        }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Icon and label are set in the same block so they always switch together.
            TextViewBindingAdapter.setDrawableStart(this.textCalVisibility, viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidDrawableIcVisibilityGlobeViewTextCalVisibilityAndroidDrawableIcVisibilityLock);
            TextViewBindingAdapter.setText(this.textCalVisibility, viewModelShouldShowPublicPropertiesViewTextCalVisibilityAndroidStringPublicViewTextCalVisibilityAndroidStringPrivate);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so only a full invalidate (0x20) attaches it.
            this.containerCalendarCard.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setTransitionName exists only from API 21; on older devices the id is read and
            // registered but not applied.
            if (android.os.Build.VERSION.SDK_INT>=21) {
                this.imageCalendarPhoto.setTransitionName(viewModelId);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null cover photo is passed through to bindImage as null.
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.imageCalendarPhoto, viewModelCoverPhoto);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs for 0x4, 0x10 or 0x20, so a name change touches only the title.
            TextViewBindingAdapter.setText(this.textTitle, viewModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calravex.calravex.calendar.list.model.CalendarItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so a concurrent setViewModel cannot clear it
        // between the null check and the call; with no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The clicked card view is handed to the view model.
            viewModel.openCalendar(callbackArg_0);
        }
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which must expose FragmentBindingAdapters or the
        // constructor fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root (attaching it when asked) and returns the
        // binding it builds.
        return androidx.databinding.DataBindingUtil.<CardItemMyCalendarBinding>inflate(inflater, com.calravex.calravex.R.layout.card_item_my_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.card_item_my_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static CardItemMyCalendarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMyCalendarBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws with
        // the tag it actually had.
        if (!"layout/card_item_my_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemMyCalendarBinding(bindingComponent, view);
    }
}
