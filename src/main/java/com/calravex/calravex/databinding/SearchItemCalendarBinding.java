/*
 * Binds a calendar search result row: an image loaded from the view model's imageUrl, a title from
 * its name, and a root click that opens the calendar through SearchRecyclerActions. Unlike the two
 * variables, imageUrl and name are ObservableFields: executeBindings registers on them under local
 * ids 0 and 1, so a later set on either comes back through onFieldChange, sets bit 0x1 or 0x2 and
 * schedules a rebind. A new view model (bit 0x8) or a full pass (0x10) rereads both fields and
 * moves both registrations onto the current fields. The actions bit 0x4 drives no view, since
 * actions is only read when the row is clicked.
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

public class SearchItemCalendarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView searchItemImage;
    @NonNull
    public final android.widget.TextView searchItemTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.search.SearchRecyclerActions mActions;
    @Nullable
    private com.calravex.calravex.calendar.search.model.SearchItemViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-pass bit
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public SearchItemCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 2 is the number of observable fields tracked, matching the registration slots
        // 0 (imageUrl) and 1 (name).
        super(bindingComponent, root, 2);
        // Collects the 3 tagged views by index: 0 is the root layout, 1 the image and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchItemImage = (android.widget.ImageView) bindings[1];
        this.searchItemImage.setTag(null);
        this.searchItemTitle = (android.widget.TextView) bindings[2];
        this.searchItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Full invalidate, so the first pass sets the listener, the image and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-pass bit, which every mask in executeBindings includes, so all
                // views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, even a lone actions bit that updates nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 32 selects actions and 28 the view model; any other id returns false, and a value of
            // the wrong type throws ClassCastException on the cast.
            if (32 == variableId) {
                setActions((com.calravex.calravex.calendar.search.SearchRecyclerActions) variable);
            }
            else if (28 == variableId) {
                setViewModel((com.calravex.calravex.calendar.search.model.SearchItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setActions(@Nullable com.calravex.calravex.calendar.search.SearchRecyclerActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // No mask in executeBindings reads 0x4, so a pass with only this bit changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.SearchRecyclerActions getActions() {
        return mActions;
    }
    public void setViewModel(@Nullable com.calravex.calravex.calendar.search.model.SearchItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both 0x19 and 0x1a, so both fields are fetched again from the new
            // view model and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.model.SearchItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for imageUrl, 1 for name; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the base class schedule a
        // rebind, while false leaves the event ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelName, int fieldId) {
        // Same rule as for imageUrl, but it sets the name bit 0x2.
        if (fieldId == 0) {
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
            // Snapshot and reset under one lock, so a bit set by a setter or field change during
            // the pass survives for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calravex.calravex.calendar.search.SearchRecyclerActions actions = mActions;
        java.lang.String viewModelImageUrl = null;
        android.text.SpannableStringBuilder viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl1 = null;
        com.calravex.calravex.calendar.search.model.SearchItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelName1 = null;

        // Mask 0x1b covers the imageUrl, name, view model and full-pass bits; a pass with only the
        // actions bit 0x4 skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: after only name.set(...), flags are 0x2; 0x2 & 0x19 is zero, so the image
            // is neither reread nor rebound, while 0x2 & 0x1a is nonzero, so only the title is
            // refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl1 = viewModel.getImageUrl();
                    }
                    // Runs even when the field is null, so a null view model or field drops the
                    // listener on the previous field instead of leaving it attached.
                    updateRegistration(0, viewModelImageUrl1);

                    // A null field leaves the url null, and null is what bindImageUrl then
                    // receives.
                    if (viewModelImageUrl1 != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrl = viewModelImageUrl1.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    // Moves slot 1 to the current name field, or clears it when that field is
                    // null.
                    updateRegistration(1, viewModelName1);

                    // A null field leaves the title text null.
                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full pass, because the listener object never changes.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Called with the url read above, which is null when the view model or its field is
            // null.
            com.calravex.calravex.common.binding.BindingAdaptersKt.bindImageUrl(this.searchItemImage, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Sets the SpannableStringBuilder read above, so any spans in the name reach the text
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchItemTitle, viewModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // actions
        com.calravex.calravex.calendar.search.SearchRecyclerActions actions = mActions;
        // viewModel
        com.calravex.calravex.calendar.search.model.SearchItemViewModel viewModel = mViewModel;



        actionsJavaLangObjectNull = (actions) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both must be non-null; if either is missing the click does nothing.
        if (actionsJavaLangObjectNull && viewModelJavaLangObjectNull) {


            // Passes the clicked root view together with the calendar id read at click time.
            actions.openCalendar(callbackArg_0, viewModel.getCalendarId());
        }
    }
    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates search_item_calendar through DataBindingUtil, which returns a binding of this
        // class for that layout.
        return DataBindingUtil.<SearchItemCalendarBinding>inflate(inflater, com.calravex.calravex.R.layout.search_item_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind to check the layout tag.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.search_item_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static SearchItemCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the search_item_calendar layout tag; a view from any other layout,
        // or with no tag, throws.
        if (!"layout/search_item_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchItemCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): actions
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
