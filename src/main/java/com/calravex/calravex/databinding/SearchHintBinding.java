/*
 * Binds a search hint row: the root layout's text child shows the hint text of a SearchHint, and a
 * click on the root passes that hint to a SearchRecyclerActions. Each setter stores its variable,
 * sets a dirty bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views that depend on them. The click
 * handler reads both fields at click time, so values set after the last binding still reach the
 * callback. Bit 0x1 stands for actions, 0x2 for the hint and 0x4 for a full pass.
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

public class SearchHintBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView searchHeaderText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.search.SearchRecyclerActions mActions;
    @Nullable
    private com.calravex.calravex.calendar.search.db.SearchHint mSearchHint;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public SearchHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable fields this binding watches; there are none,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Collects the layout's 2 tagged views into an array by index: 0 is the root layout and 1
        // is the header text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchHeaderText = (android.widget.TextView) bindings[1];
        this.searchHeaderText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass both attaches the click listener and sets the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full pass already covers whatever bits were set
                // before.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone actions bit that changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 32 selects actions and 56 the hint; any other id returns false and leaves the
            // binding unchanged, and a value of the wrong type throws ClassCastException on the
            // cast.
            if (32 == variableId) {
                setActions((com.calravex.calravex.calendar.search.SearchRecyclerActions) variable);
            }
            else if (56 == variableId) {
                setSearchHint((com.calravex.calravex.calendar.search.db.SearchHint) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setActions(@Nullable com.calravex.calravex.calendar.search.SearchRecyclerActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // No view in executeBindings depends on bit 0x1; the new actions object is only used
            // when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.SearchRecyclerActions getActions() {
        return mActions;
    }
    public void setSearchHint(@Nullable com.calravex.calravex.calendar.search.db.SearchHint SearchHint) {
        this.mSearchHint = SearchHint;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass rereads the hint text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.search.db.SearchHint getSearchHint() {
        return mSearchHint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter running during the
            // pass sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calravex.calravex.calendar.search.SearchRecyclerActions actions = mActions;
        java.lang.String searchHintHint = null;
        com.calravex.calravex.calendar.search.db.SearchHint searchHint = mSearchHint;

        // Mask 0x6 means hint changed or full pass. Example: after only setSearchHint, flags are
        // 0x2; 0x2 & 0x6 is nonzero so the hint is read, while 0x2 & 0x4 is zero so the listener
        // is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null hint leaves searchHintHint null, and the text view is then set with null.
                if (searchHint != null) {
                    // read searchHint.hint
                    searchHintHint = searchHint.getHint();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass, because the listener object never changes.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHeaderText, searchHintHint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchHint
        com.calravex.calravex.calendar.search.db.SearchHint searchHint = mSearchHint;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions
        com.calravex.calravex.calendar.search.SearchRecyclerActions actions = mActions;



        // Only actions is checked; a null searchHint is still passed to selectHint.
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {

            actions.selectHint(searchHint);
        }
    }
    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates search_hint through DataBindingUtil, which returns a binding of this class for
        // that layout.
        return DataBindingUtil.<SearchHintBinding>inflate(inflater, com.calravex.calravex.R.layout.search_hint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind to check the layout tag.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.search_hint, null, false), bindingComponent);
    }
    @NonNull
    public static SearchHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the search_hint layout tag; a view from any other layout, or with no
        // tag, throws.
        if (!"layout/search_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHintBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): searchHint
        flag 2 (0x4L): null
    flag mapping end*/
}
