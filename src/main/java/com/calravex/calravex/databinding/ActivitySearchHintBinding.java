/*
 * Binds the search-hint layout (toolbar, query EditText, close ImageView and result recycler) to a
 * SearchHintActivity and a SearchHintViewModel, each set through its setter or through setVariable
 * with ids 35 and 28. On each binding pass the query field gets the activity's text watcher and
 * editor-action listener. On a full rebind the close button gets a shared click callback. A click
 * comes back through _internalCallbackOnClick, which reads the current activity at click time and
 * calls clearQuery. The view model is stored and marks a dirty bit, but no view reads it.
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
 * Search screen: the query field feeds the activity's text watcher and editor action, the close button clears the query.
 */
public class ActivitySearchHintBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id, in slots 1 to 4; slot 0 is the root layout.
        sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 1);
        sViewsWithIds.put(com.calravex.calravex.R.id.search_input, 2);
        sViewsWithIds.put(com.calravex.calravex.R.id.btn_close, 3);
        sViewsWithIds.put(com.calravex.calravex.R.id.search_recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecycler;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.search.SearchHintActivity mActivity;
    @Nullable
    private com.calravex.calravex.calendar.search.model.SearchHintViewModel mViewModel;
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1 and reused; it forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Holds the watcher currently added to searchInput, so it can be removed before a different
     * one is added. An EditText keeps every watcher it is given, so without the removal each swap
     * would stack another.
     */
    @Nullable
    private android.text.TextWatcher mBoundTextWatcher;

    public ActivitySearchHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.searchInput = (android.widget.EditText) bindings[2];
        this.btnClose = (android.widget.ImageView) bindings[3];
        this.searchRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener. It is set here, both on
                // construction and by any later external invalidateAll.
                mDirtyFlags = 0x4L;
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
        // Id 35 routes to the activity and id 28 to the view model; any other id returns false.
        if (35 == variableId) {
            setActivity((com.calravex.calravex.calendar.search.SearchHintActivity) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.calendar.search.model.SearchHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.calravex.calravex.calendar.search.SearchHintActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity. The next pass rechecks the watcher and editor actions
            // against the new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.SearchHintActivity getActivity() {
        return mActivity;
    }

    public void setViewModel(@Nullable com.calravex.calravex.calendar.search.model.SearchHintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model, although executeBindings binds nothing from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.model.SearchHintViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.calendar.search.SearchHintActivity activity = mActivity;
        com.calravex.calravex.calendar.search.model.SearchHintViewModel viewModel = mViewModel;

        // Runs on every pass, whichever bit is dirty. The watcher is swapped only when the
        // activity returns an instance other than the one already added, so repeated passes with
        // the same watcher add it once. With a null activity the block is skipped and the watcher
        // added earlier stays on the field.
        if (activity != null && mBoundTextWatcher != activity.getQueryTextWatcher()) {
            if (mBoundTextWatcher != null) {
                this.searchInput.removeTextChangedListener(mBoundTextWatcher);
            }
            mBoundTextWatcher = activity.getQueryTextWatcher();
            this.searchInput.addTextChangedListener(mBoundTextWatcher);
        }
        // Set on every pass. A null activity clears the editor-action listener.
        this.searchInput.setOnEditorActionListener(activity == null ? null : activity.getEditorActions());
        // Only the full-rebind bit sets the click listener. Setting the activity later need not
        // reattach it, because the callback reads mActivity when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnClose.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the most recently set activity is used; with none set, the click
        // does nothing.
        com.calravex.calravex.calendar.search.SearchHintActivity activity = mActivity;
        com.calravex.calravex.calendar.search.model.SearchHintViewModel viewModel = mViewModel;
        switch(sourceId) {
            // Source id 1 is mCallback1; other ids fall through with no action.
            case 1: {
                if (activity != null) {
                    activity.clearQuery();
                }
            }
            break;
        }
    }

    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySearchHintBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_search_hint, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_search_hint, null, false), component);
    }
    @NonNull
    public static ActivitySearchHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHintBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view whose tag is not this layout's, and the exception reports the tag it
        // found.
        if (!"layout/activity_search_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchHintBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
