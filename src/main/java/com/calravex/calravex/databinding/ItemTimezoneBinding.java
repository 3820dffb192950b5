/*
 * Binds a timezone row, a ConstraintLayout with id and offset TextViews and a RadioButton, to a
 * TimezoneItemViewModel and a TimezoneRecyclerActions handler. The binding observes the view
 * model's isSelected field and its TimezoneObservable in local slots 0 and 1; their change
 * callbacks reach onFieldChange and set dirty bits, as the two setters do. executeBindings reads
 * and clears the bits under the lock, reads only the values whose bits are set, re-registers the
 * observed objects, and writes the radio state and the texts. Clicks on the row or on the radio
 * button both reach _internalCallbackOnClick, which passes the clicked view and the zone to the
 * actions handler.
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

public class ItemTimezoneBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton radioButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.widget.TextView textTimezoneId;
    @NonNull
    public final android.widget.TextView textTimezoneOffset;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits follow the flag mapping at the end of the class; the -1 value lasts only until the
     * constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.calravex.calravex.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions mActions;
    @Nullable
    private com.calravex.calravex.events.edit.ui.model.TimezoneItemViewModel mViewModel;

    public ItemTimezoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 2, reserves the two observer slots that updateRegistration(0, ...)
        // and updateRegistration(1, ...) later fill.
        super(bindingComponent, root, 2);
        // Four tagged views: index 0 is the root, 1 the id text, 2 the offset text and 3 the radio
        // button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[3];
        this.radioButton.setTag(null);
        this.textTimezoneId = (android.widget.TextView) bindings[1];
        this.textTimezoneId.setTag(null);
        this.textTimezoneOffset = (android.widget.TextView) bindings[2];
        this.textTimezoneOffset.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Each listener carries a source id, 1 for the row and 2 for the radio button, and that id
        // selects the case in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every mask in executeBindings includes it, so the
                // first pass reads all values and attaches the click listeners.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 32 and 28 select the actions and the view model; the casts throw for a value of the
        // wrong type, and other ids return false.
        if (32 == variableId) {
            setActions((com.calravex.calravex.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.edit.ui.model.TimezoneItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(@Nullable com.calravex.calravex.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Bit 0x4 is in no view mask, so new actions cause a pass that changes no view; clicks
            // read the handler from mActions when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions getActions() {
        return mActions;
    }
    public void setViewModel(@Nullable com.calravex.calravex.events.edit.ui.model.TimezoneItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view mask, because a new view model changes where both observed
            // objects come from.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.model.TimezoneItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, where 0 is the isSelected field
        // and 1 is the TimezoneObservable; returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((com.calravex.calravex.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimezoneObservable((com.calravex.calravex.events.edit.ui.model.TimezoneObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(com.calravex.calravex.common.utils.StrictObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other field id from this field is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimezoneObservable(com.calravex.calravex.events.edit.ui.model.TimezoneObservable ViewModelTimezoneObservable, int fieldId) {
        // fieldId 0 sets 0x2, which both text masks include, while 16 sets only the id bit 0x10
        // and 19 only the offset bit 0x20, so a change to one property refreshes only its own
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        com.calravex.calravex.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions actions = mActions;
        // Values default to null or false, and those defaults are what the views receive when the
        // view model or an observed object is null.
        com.calravex.calravex.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsSelected = null;
        java.lang.String timezoneOffset = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet = false;
        java.lang.String timezoneId = null;
        com.calravex.calravex.events.edit.ui.model.TimezoneObservable viewModelTimezoneObservable = null;
        com.calravex.calravex.events.edit.ui.model.TimezoneItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsSelectedGet = null;

        // 0x7b is the union of the isSelected mask 0x49 and the observable mask 0x7a, so a change
        // to actions alone (0x4) skips every read.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x49 is full refresh, a new view model, or an isSelected change.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    // Registering again, even with null, moves slot 0 to the current field, so
                    // changes from a replaced field stop arriving.
                    updateRegistration(0, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGet);
            }
            // 0x7a covers full refresh, a new view model, the observable's own bit, and the id and
            // offset bits, so a change to either property re-reads the observable.
            if ((dirtyFlags & 0x7aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timezoneObservable
                        viewModelTimezoneObservable = viewModel.getTimezoneObservable();
                    }
                    // Slot 1 follows the current observable; its callbacks arrive in
                    // onChangeViewModelTimezoneObservable.
                    updateRegistration(1, viewModelTimezoneObservable);


                    // Offset is read under mask 0x6a; for example, flags of 0x10 from an id change
                    // give 0x10 & 0x6a = 0, so the offset is not read and its view is left alone.
                    if ((dirtyFlags & 0x6aL) != 0) {

                            if (viewModelTimezoneObservable != null) {
                                // read viewModel.timezoneObservable.offset
                                timezoneOffset = viewModelTimezoneObservable.getOffset();
                            }
                    }
                    // The id mask 0x5a includes the id bit 0x10 but not the offset bit 0x20.
                    if ((dirtyFlags & 0x5aL) != 0) {

                            if (viewModelTimezoneObservable != null) {
                                // read viewModel.timezoneObservable.id
                                timezoneId = viewModelTimezoneObservable.getId();
                            }
                    }
            }
        }
        // Listeners are attached only on a full refresh; they read mActions and mViewModel when
        // clicked, so later variable changes need no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.radioButton.setOnClickListener(mCallback2);
        }
        // Uses the same mask as the read above, so the radio button receives only a value computed
        // in this pass.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimezoneId, timezoneId);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimezoneOffset, timezoneOffset);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelTimezoneObservable != null
        boolean viewModelTimezoneObservableJavaLangObjectNull = false;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions
        com.calravex.calravex.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions actions = mActions;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.timezoneObservable
        com.calravex.calravex.events.edit.ui.model.TimezoneObservable viewModelTimezoneObservable = null;
        // viewModel
        com.calravex.calravex.events.edit.ui.model.TimezoneItemViewModel viewModel = mViewModel;



        // Both cases do the same work, and a click is dropped unless the actions, the view model
        // and its TimezoneObservable are all non-null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModelTimezoneObservable != null
                viewModelTimezoneObservableJavaLangObjectNull = false;
                // actions != null
                actionsJavaLangObjectNull = false;
                // actions
                actions = mActions;
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel.timezoneObservable
                viewModelTimezoneObservable = null;
                // viewModel
                viewModel = mViewModel;


                // The fields were copied into locals first, so a concurrent setter cannot turn a
                // checked reference null between the test and the call.
                actionsJavaLangObjectNull = (actions) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (actionsJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    // read viewModel.timezoneObservable
                    viewModelTimezoneObservable = viewModel.getTimezoneObservable();

                    viewModelTimezoneObservableJavaLangObjectNull = (viewModelTimezoneObservable) != (null);
                    // The zone from the observable is forwarded, not the id or offset text shown
                    // in the row.
                    if (viewModelTimezoneObservableJavaLangObjectNull) {

                        // read viewModel.timezoneObservable.zone
                        actions.onClickTimezoneItem(callbackArg_0, viewModelTimezoneObservable.getZone());
                    }
                }
                break;
            }
            // The radio button path; it forwards the radio button itself as the clicked view.
            case 2: {
                // localize variables for thread safety
                // viewModelTimezoneObservable != null
                viewModelTimezoneObservableJavaLangObjectNull = false;
                // actions != null
                actionsJavaLangObjectNull = false;
                // actions
                actions = mActions;
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel.timezoneObservable
                viewModelTimezoneObservable = null;
                // viewModel
                viewModel = mViewModel;


                actionsJavaLangObjectNull = (actions) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (actionsJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    // read viewModel.timezoneObservable
                    viewModelTimezoneObservable = viewModel.getTimezoneObservable();

                    viewModelTimezoneObservableJavaLangObjectNull = (viewModelTimezoneObservable) != (null);
                    if (viewModelTimezoneObservableJavaLangObjectNull) {

                        // read viewModel.timezoneObservable.zone
                        actions.onClickTimezoneItem(callbackArg_0, viewModelTimezoneObservable.getZone());
                    }
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to the given parent when attachToRoot is true, and DataBindingUtil returns the
        // binding for this layout.
        return DataBindingUtil.<ItemTimezoneBinding>inflate(inflater, com.calravex.calravex.R.layout.item_timezone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind for the tag check.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_timezone, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTimezoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimezoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout carries another tag and is rejected with a
        // RuntimeException.
        if (!"layout/item_timezone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimezoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel.timezoneObservable
        flag 2 (0x4L): actions
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.timezoneObservable.id
        flag 5 (0x20L): viewModel.timezoneObservable.offset
        flag 6 (0x40L): null
    flag mapping end*/
}
