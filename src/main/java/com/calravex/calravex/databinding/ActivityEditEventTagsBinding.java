/*
 * Binds the tag-editing screen's views to an EditTagsContract.Model. The title shows a keyword
 * count, and the checkbox and text field are two-way bound to model fields. The checkbox's
 * visibility follows an edit-permission field, and the add button calls addTag(). Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the lock and updates just the views whose bits are set.
 * Observation moves to the new fields whenever a field or the whole model is dirty, and the two
 * inverse listeners carry view edits back into the model.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;
import com.calravex.calravex.events.edit.ui.EditTagsContract;
import com.google.android.material.button.MaterialButton;

/**
 * Acts as the target of the button's click callback, so a click arrives in
 * _internalCallbackOnClick with the callback's source id.
 */
public class ActivityEditEventTagsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are looked up by id; list_tags goes to slot 5, after
     * the five tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_tags, 5);
    }
    // views
    @NonNull
    public final MaterialButton btnAddKeyword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkboxAsFilter;
    @NonNull
    public final com.calravex.calravex.common.ui.view.InstantAutoComplete editAddKeyword;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTags;
    /**
     * The root layout sits in slot 0 and is held here so its lookup tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textTitleKeywords;
    // variables
    @Nullable
    private EditTagsContract.View mView;
    /**
     * executeBindings, both inverse listeners and the click callback each copy this into a local
     * first, so one call works with a single model even if it is replaced meanwhile.
     */
    @Nullable
    private EditTagsContract.Model mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback75;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxAsFilterandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Nothing is written when the model or its isCalendarFilter field is null; the checkbox
        // simply keeps its own state.
        @Override
        public void onChange() {
            // Writes the checkbox state back into viewModel.isCalendarFilter()
            boolean fieldValue = checkboxAsFilter.isChecked();
            // localize variables for thread safety
            // viewModel
            com.calravex.calravex.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;
            // viewModel.isCalendarFilter()
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCalendarFilter = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCalendarFilter() != null
            boolean viewModelCalendarFilterJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCalendarFilter = viewModel.isCalendarFilter();

                viewModelCalendarFilterJavaLangObjectNull = (viewModelCalendarFilter) != (null);
                if (viewModelCalendarFilterJavaLangObjectNull) {




                    // The set fires the field's change callback (slot 1), which marks 0x2 dirty,
                    // so the next pass re-reads the value just written.
                    viewModelCalendarFilter.set(((java.lang.Boolean) (fieldValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editAddKeywordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same null rules as the checkbox listener: with no model or no tagFieldText field, typed
        // text stays only in the view.
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.tagFieldText
            java.lang.String fieldValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAddKeyword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calravex.calravex.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;
            // viewModel.tagFieldText
            androidx.databinding.ObservableField<java.lang.String> viewModelTagFieldText = null;
            // viewModel.tagFieldText != null
            boolean viewModelTagFieldTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTagFieldText = viewModel.getTagFieldText();

                viewModelTagFieldTextJavaLangObjectNull = (viewModelTagFieldText) != (null);
                if (viewModelTagFieldTextJavaLangObjectNull) {




                    // This write marks 0x8 dirty through slot 3, so the next pass reads the text
                    // back from the model.
                    viewModelTagFieldText.set(((java.lang.String) (fieldValue)));
                }
            }
        }
    };

    // dirty flags: 0x1 tagCount, 0x2 isCalendarFilter, 0x4 calendarEditPermission,
    // 0x8 tagFieldText, 0x20 viewModel, 0x40 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditEventTagsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable fields this binding can watch, matching local ids 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Six view slots: the five tagged views plus listTags, which is located by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAddKeyword = (MaterialButton) bindings[2];
        // Tagged views have their lookup tag cleared once found; listTags was found by id, so it
        // is left untouched.
        this.btnAddKeyword.setTag(null);
        this.checkboxAsFilter = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.checkboxAsFilter.setTag(null);
        this.editAddKeyword = (com.calravex.calravex.common.ui.view.InstantAutoComplete) bindings[1];
        this.editAddKeyword.setTag(null);
        this.listTags = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitleKeywords = (android.widget.TextView) bindings[4];
        this.textTitleKeywords.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback75 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 alone; 0x40 is inside
        // every mask tested in executeBindings, so the first pass updates every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 already selects every branch and any pending
            // bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        // Schedules a binding pass rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value held before the constructor
        // resets it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 7 and 28 are handled; any other id leaves state unchanged and returns false so
        // the caller knows the variable does not belong to this layout.
        if (7 == variableId) {
            setView((com.calravex.calravex.events.edit.ui.EditTagsContract.View) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.edit.ui.EditTagsContract.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view only: no dirty bit is set and no rebind is requested, because
     * executeBindings never reads mView.
     */
    public void setView(@Nullable EditTagsContract.View View) {
        this.mView = View;
    }

    @Nullable
    public EditTagsContract.View getView() {
        return mView;
    }

    public void setViewModel(@Nullable EditTagsContract.Model ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every model mask (0x61, 0x62, 0x64, 0x68), so a new model makes the
            // next pass re-read and re-register all four fields.
            mDirtyFlags |= 0x20L;
        }
        // Id 28 is the same id setVariable routes here, so observers of this binding hear about
        // the model change.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public EditTagsContract.Model getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 tag count, 1
        // calendar filter, 2 edit permission, 3 field text; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTagCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCalendarFilter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCalendarEditPermission((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTagFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTagCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTagCount, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the field's whole value changed; only that marks the bit, and
            // returning true lets the base class request a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the tag count, marking 0x2 for the calendar-filter field.
     */
    private boolean onChangeViewModelIsCalendarFilter(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCalendarFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, marking 0x4 for the edit-permission field.
     */
    private boolean onChangeViewModelCalendarEditPermission(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCalendarEditPermission, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, marking 0x8 for the field text.
     */
    private boolean onChangeViewModelTagFieldText(androidx.databinding.ObservableField<java.lang.String> ViewModelTagFieldText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTagCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCalendarFilter = null;
        java.lang.String viewModelTagFieldTextGet = null;
        boolean viewModelIsCalendarFilterGet = false;
        java.lang.Integer viewModelTagCountGet = null;
        java.lang.String textTitleKeywordsText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagFieldText = null;
        com.calravex.calravex.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCalendarEditPermission = null;
        boolean viewModelCalendarEditPermissionGet = false;

        // All model reads are skipped unless a field bit, the model bit or the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Example: a tag-count change sets only 0x1; 0x1 & 0x61 is nonzero while the other
                // masks miss it, so only the title is rebuilt, e.g. a count of 3 gives the
                // keywords string followed by " (3)".
                if((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tagCount
                            viewModelTagCount = viewModel.getTagCount();
                        }
                        // Runs even when the field is null: it moves slot 0's observer off the
                        // previous field and onto the new one, or leaves the slot empty.
                        updateRegistration(0, viewModelTagCount);


                        if (viewModelTagCount != null) {
                            // read viewModel.tagCount.get()
                            viewModelTagCountGet = viewModelTagCount.get();
                        }


                        // read @string/keywords + " (" + viewModel.tagCount.get() + ")"
                        textTitleKeywordsText = textTitleKeywords.getResources().getString(R.string.keywords) + " (" + viewModelTagCountGet + ")";
                }
                if((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCalendarFilter
                            viewModelIsCalendarFilter = viewModel.isCalendarFilter();
                        }
                        updateRegistration(1, viewModelIsCalendarFilter);


                        if (viewModelIsCalendarFilter != null) {
                            // read viewModel.isCalendarFilter.get()
                            viewModelIsCalendarFilterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCalendarFilter.get());
                        }
                }
                if((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.calendarEditPermission
                            viewModelCalendarEditPermission = viewModel.getCalendarEditPermission();
                        }
                        updateRegistration(2, viewModelCalendarEditPermission);


                        if (viewModelCalendarEditPermission != null) {
                            // read viewModel.calendarEditPermission.get()
                            viewModelCalendarEditPermissionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCalendarEditPermission.get());
                        }
                }
                if((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tagFieldText
                            viewModelTagFieldText = viewModel.getTagFieldText();
                        }
                        updateRegistration(3, viewModelTagFieldText);


                        if (viewModelTagFieldText != null) {
                            // read viewModel.tagFieldText.get()
                            viewModelTagFieldTextGet = viewModelTagFieldText.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on the full-rebind pass and stay in place afterwards;
            // they read mViewModel at event time, so swapping models needs no re-attach.
            this.btnAddKeyword.setOnClickListener(mCallback75);
            // The null change listener means only the inverse listener is installed on the
            // checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAsFilter, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxAsFilterandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAddKeyword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAddKeywordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Uses the value read under the same mask, false when the model or field is absent.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAsFilter, viewModelIsCalendarFilterGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the permission flag to the project's visible binding adapter for the
            // checkbox.
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.checkboxAsFilter, viewModelCalendarEditPermissionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The text comes from the 0x68 block; it stays null when there is no model or
            // tagFieldText field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddKeyword, viewModelTagFieldTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The title string is built under the same 0x61 mask, so it is always computed
            // whenever this branch runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleKeywords, textTitleKeywordsText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calravex.calravex.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;



        // sourceId is not checked because the add button's callback (id 1) is the only one; with
        // no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.addTag();
        }
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding through its mapper.
        return androidx.databinding.DataBindingUtil.<ActivityEditEventTagsBinding>inflate(inflater, R.layout.activity_edit_event_tags, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds directly, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_edit_event_tags, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditEventTagsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventTagsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root's tag names the layout variant; any other tag, null included, means the view
        // came from a different layout, and binding fails with a RuntimeException.
        if (!"layout/activity_edit_event_tags_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditEventTagsBinding(bindingComponent, view);
    }
}
