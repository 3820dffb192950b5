/*
 * Binds the activity_manage_people layout to two variables, the PeopleActivity as view and a
 * PeopleViewModel; a click on the floating action button calls the view's onInviteClick. The root
 * CoordinatorLayout, the button and the member list are found by id and exposed as fields. setView
 * and setViewModel store their values and request a rebind, while the listener is set only when
 * the 0x4 flag from invalidateAll is pending.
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
 * People of a calendar: the member list and the invite button, which calls the activity.
 */
public class ActivityManagePeopleBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All three views are located by id, at indices 0 to 2, and none has its tag cleared here.
        sViewsWithIds.put(com.calravex.calravex.R.id.root_parent, 0);
        sViewsWithIds.put(com.calravex.calravex.R.id.fab, 1);
        sViewsWithIds.put(com.calravex.calravex.R.id.recycler_view_members, 2);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootParent;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMembers;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.people.ui.activity.PeopleActivity mView;
    @Nullable
    private com.calravex.calravex.calendar.people.ui.model.PeopleViewModel mViewModel;
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityManagePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: this binding registers on no observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootParent = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1];
        this.recyclerViewMembers = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that sets the fab's listener; the variable flags 0x1 and 0x2
                // start clear until a setter runs.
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
        // 7 and 28 are the ids setView and setViewModel notify with; any other id returns false
        // and stores nothing.
        if (7 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setView((com.calravex.calravex.calendar.people.ui.activity.PeopleActivity) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.calendar.people.ui.model.PeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable com.calravex.calravex.calendar.people.ui.activity.PeopleActivity View) {
        // Stores the view, marks flag 0x1, notifies property 7 and asks for a rebind; that rebind
        // attaches nothing new unless 0x4 is also set.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.people.ui.activity.PeopleActivity getView() {
        return mView;
    }

    public void setViewModel(@Nullable com.calravex.calravex.calendar.people.ui.model.PeopleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.people.ui.model.PeopleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; a flag set by a setter after this waits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.calendar.people.ui.activity.PeopleActivity view = mView;
        com.calravex.calravex.calendar.people.ui.model.PeopleViewModel viewModel = mViewModel;

        // Only the first pass after invalidateAll sets the listener; a rebind triggered by setView
        // alone carries 0x1 and skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fab.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view at click time, so a view set after binding still receives the
        // click.
        com.calravex.calravex.calendar.people.ui.activity.PeopleActivity view = mView;
        com.calravex.calravex.calendar.people.ui.model.PeopleViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                // With no view set, the click is dropped.
                if (view != null) {
                    view.onInviteClick();
                }
            }
            break;
        }
    }

    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityManagePeopleBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_manage_people, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and passes through bind's tag check.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_manage_people, null, false), component);
    }
    @NonNull
    public static ActivityManagePeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManagePeopleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws a RuntimeException for a root lacking this layout's tag, such as a view from
        // another layout.
        if (!"layout/activity_manage_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManagePeopleBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
