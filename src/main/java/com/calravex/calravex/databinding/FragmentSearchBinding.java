/*
 * Binds the search tab layout, a linear root holding a toolbar, a tappable query field and a
 * results list, to two variables: a fragment and a view model. Setting either variable raises a
 * dirty bit and schedules a rebind; executeBindings then runs the pending pass, and on a full pass
 * it attaches a shared click listener to the query field. A tap on that field comes back through
 * _internalCallbackOnClick, which reads the current fragment at click time and asks it to open the
 * query.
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
 * Search tab: a tap on the query field opens the search screen; shows the recent searches list.
 */
public class FragmentSearchBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are root 0, toolbar 1, query field 2 and list 3, so mapBindings is told to
        // allocate 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 1);
        sViewsWithIds.put(com.calravex.calravex.R.id.search_input, 2);
        sViewsWithIds.put(com.calravex.calravex.R.id.search_recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecycler;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.search.SearchFragment mFragment;
    @Nullable
    private com.calravex.calravex.calendar.search.model.SearchViewModel mViewModel;
    private long mDirtyFlags = -1L;
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1; it is created once in the
     * constructor and reused by every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.searchInput = (android.widget.TextView) bindings[2];
        this.searchRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must run after the callback is created, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4, the listener bit, is set here; bits 0x1 and 0x2 track the fragment
                // and the view model, and no binding expression in executeBindings tests them.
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
        // Id 57 goes to setFragment and id 28 to setViewModel, and any other id returns false; a
        // value of the wrong type for either id fails the cast with a ClassCastException.
        if (57 == variableId) {
            setFragment((com.calravex.calravex.calendar.search.SearchFragment) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.calendar.search.model.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.calravex.calravex.calendar.search.SearchFragment Fragment) {
        // The field is stored before the flag is raised, so a click after this returns uses the
        // new fragment even before the rebind runs.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.SearchFragment getFragment() {
        return mFragment;
    }

    public void setViewModel(@Nullable com.calravex.calravex.calendar.search.model.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.model.SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags under the lock; a setter that runs later sets fresh
        // bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.calendar.search.SearchFragment fragment = mFragment;
        com.calravex.calravex.calendar.search.model.SearchViewModel viewModel = mViewModel;

        // True only after invalidateAll; for example, the constructor's call sets 0x4, so the
        // listener is attached, while a pass caused by a setter alone (0x1 or 0x2) skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchInput.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so the fragment set most recently is the one called.
        com.calravex.calravex.calendar.search.SearchFragment fragment = mFragment;
        com.calravex.calravex.calendar.search.model.SearchViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                // While no fragment is set, the tap is ignored instead of throwing.
                if (fragment != null) {
                    fragment.openQuery(false);
                }
            }
            break;
        }
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentSearchBinding>inflate(inflater, com.calravex.calravex.R.layout.fragment_search, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then validates the root tag and wraps the view.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.fragment_search, null, false), component);
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for fragment_search passes; any other view fails here.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
