/*
 * Binds an event search result row: an image from the view model's imageUrl, a title from its
 * name, a subtitle from its subtitle, and a root click that opens the event through
 * SearchRecyclerActions. The three values are ObservableFields registered in executeBindings under
 * local ids 0 (imageUrl), 1 (subtitle) and 2 (name); a set on any of them comes back through
 * onFieldChange, sets bit 0x1, 0x2 or 0x4 and schedules a rebind of just that view. A new view
 * model (bit 0x10) or a full pass (0x20) rereads all three fields and moves their registrations.
 * The actions bit 0x8 drives no view, because actions is only read at click time.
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

public class SearchItemEventBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView searchItemImage;
    @NonNull
    public final android.widget.TextView searchItemSubtitle;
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
     * 0x20.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public SearchItemEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 3 is the number of observable fields tracked, matching registration slots 0, 1
        // and 2.
        super(bindingComponent, root, 3);
        // Collects the 4 tagged views by index: 0 root, 1 image, 2 title and 3 subtitle, so the
        // array order differs from the field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchItemImage = (android.widget.ImageView) bindings[1];
        this.searchItemImage.setTag(null);
        this.searchItemSubtitle = (android.widget.TextView) bindings[3];
        this.searchItemSubtitle.setTag(null);
        this.searchItemTitle = (android.widget.TextView) bindings[2];
        this.searchItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Full invalidate, so the first pass sets the listener, the image and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-pass bit, which every mask in executeBindings includes, so all
                // views are refreshed.
                mDirtyFlags = 0x20L;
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
            // No mask in executeBindings reads 0x8, so a pass with only this bit changes no view.
            mDirtyFlags |= 0x8L;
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
            // Bit 0x10 lies in 0x31, 0x32 and 0x34, so all three fields are fetched again from the
            // new view model and re-registered.
            mDirtyFlags |= 0x10L;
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
        // localFieldId is the slot given to updateRegistration: 0 imageUrl, 1 subtitle, 2 name;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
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
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Same rule, setting the subtitle bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelName, int fieldId) {
        // Same rule, setting the name bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String viewModelSubtitle = null;
        android.text.SpannableStringBuilder viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl1 = null;
        com.calravex.calravex.calendar.search.model.SearchItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle1 = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelName1 = null;

        // Mask 0x37 is every bit except actions (0x8); a pass with only the actions bit reads
        // nothing.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after only subtitle.set(...), flags are 0x2; 0x2 & 0x31 and 0x2 & 0x34 are
            // zero, so image and title are skipped, while 0x2 & 0x32 is nonzero, so only the
            // subtitle is reread and set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl1 = viewModel.getImageUrl();
                    }
                    // Runs even when the field is null, so a null view model or field drops the
                    // listener on the previous field instead of leaving it attached.
                    updateRegistration(0, viewModelImageUrl1);

                    if (viewModelImageUrl1 != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrl = viewModelImageUrl1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle1 = viewModel.getSubtitle();
                    }
                    // Moves slot 1 to the current subtitle field, or clears it when that field is
                    // null.
                    updateRegistration(1, viewModelSubtitle1);

                    // A null field leaves the subtitle text null.
                    if (viewModelSubtitle1 != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitle = viewModelSubtitle1.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    // Moves slot 2 to the current name field, or clears it when that field is
                    // null.
                    updateRegistration(2, viewModelName1);

                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full pass, because the listener object never changes.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Called with the url read above, which is null when the view model or its field is
            // null.
            com.calravex.calravex.common.binding.BindingAdaptersKt.bindImageUrl(this.searchItemImage, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The subtitle goes to the view at binding index 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchItemSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The name goes to the title view at binding index 2, spans included.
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


            // Passes the clicked root view with both ids, read from the view model at click time.
            actions.openEvent(callbackArg_0, viewModel.getCalendarId(), viewModel.getEventId());
        }
    }
    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates search_item_event through DataBindingUtil, which returns a binding of this
        // class for that layout.
        return DataBindingUtil.<SearchItemEventBinding>inflate(inflater, com.calravex.calravex.R.layout.search_item_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind to check the layout tag.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.search_item_event, null, false), bindingComponent);
    }
    @NonNull
    public static SearchItemEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the search_item_event layout tag; a view from any other layout, or
        // with no tag, throws.
        if (!"layout/search_item_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchItemEventBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): actions
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
