/*
 * Binds the activity_invite_people layout to an InvitePeopleContract.Model. Each rebind reads five
 * observable fields from the model, registers on each so that a change triggers another rebind,
 * and writes the values to the progress bar, the invite button and two text views. A click on the
 * invite button calls the model's inviteSelected. The chip group and the recycler view are located
 * by id and only exposed as fields.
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
 * Invite screen content: the search results, the chips of the people picked so far, and the invite button with the count.
 */
public class ActivityInvitePeopleBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The chip group and the list are located by id at indices 5 and 6; indices 0 to 4 hold
        // the root and the views found by their binding tags.
        sViewsWithIds.put(com.calravex.calravex.R.id.invite_chip_group, 5);
        sViewsWithIds.put(com.calravex.calravex.R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView textCalendarName;
    @NonNull
    public final android.widget.TextView textUserCount;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnInvite;
    @NonNull
    public final com.google.android.material.chip.ChipGroup inviteChipGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.invite.ui.InvitePeopleContract.Model mViewModel;
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityInvitePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed fields, with local ids 0 to 4, one for each of the model's observables
        // read in executeBindings.
        super(bindingComponent, root, 5);
        // Seven views are mapped, with index 0 the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared once they are mapped; the two views located by id
        // keep theirs.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textCalendarName = (android.widget.TextView) bindings[2];
        this.textCalendarName.setTag(null);
        this.textUserCount = (android.widget.TextView) bindings[3];
        this.textUserCount.setTag(null);
        this.btnInvite = (com.google.android.material.button.MaterialButton) bindings[4];
        this.btnInvite.setTag(null);
        this.inviteChipGroup = (com.google.android.material.chip.ChipGroup) bindings[5];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only flag 0x40, so the first pass attaches the button's listener; the model's
        // fields are read on every pass regardless of flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id setViewModel notifies with; any other id is refused with false. A value
        // that is not an InvitePeopleContract.Model throws ClassCastException here.
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.calendar.invite.ui.InvitePeopleContract.Model) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.calendar.invite.ui.InvitePeopleContract.Model ViewModel) {
        // A null model is allowed: the next pass registers nothing, passes false to visible for
        // the progress bar and the button, sets null texts and shows Invite (0) on the button.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks flag 0x20 so hasPendingBindings reports true until the requested rebind runs.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.invite.ui.InvitePeopleContract.Model getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered observable reports its local id; setting its bit and returning true
        // makes the base class request a rebind. For example, a change to isLoading gives id 0 and
        // bit 0x1, and the next pass updates the progress bar.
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
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // An id outside 0 to 4 is not one of this binding's registrations and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes flagged after this wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.calendar.invite.ui.InvitePeopleContract.Model viewModel = mViewModel;

        androidx.databinding.ObservableField<java.lang.Boolean> obs0 = viewModel == null ? null : viewModel.isLoading();
        // updateRegistration moves local id 0 onto the current field, dropping the listener on any
        // field from a previous model; a null field just unregisters.
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.Boolean> obs1 = viewModel == null ? null : viewModel.getHasInviting();
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField<java.lang.Integer> obs2 = viewModel == null ? null : viewModel.getInvitingCount();
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField<java.lang.String> obs3 = viewModel == null ? null : viewModel.getUserCount();
        updateRegistration(3, obs3);
        androidx.databinding.ObservableField<java.lang.String> obs4 = viewModel == null ? null : viewModel.getCalendarName();
        updateRegistration(4, obs4);
        // safeUnbox turns a missing Boolean into false, so with no model or an unset field the
        // progress bar gets false.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.progressBar, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs0 != null ? obs0.get() : null)));
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.btnInvite, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (obs1 != null ? obs1.get() : null)));
        // The count is joined into the label: 3 gives Invite (3), and a null count unboxes to 0,
        // giving Invite (0).
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnInvite, "Invite (" + androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) (obs2 != null ? obs2.get() : null)) + ")");
        // Texts are passed through as they are, null included.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserCount, (obs3 != null ? obs3.get() : null));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCalendarName, (obs4 != null ? obs4.get() : null));
        // The listener is set only on a pass carrying 0x40, and only invalidateAll sets that flag.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnInvite.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calravex.calravex.calendar.invite.ui.InvitePeopleContract.Model viewModel = mViewModel;
        // Source id 1 is the button's callback, made in the constructor.
        switch(sourceId) {
            case 1: {
                // The model is read at click time; a click with no model set does nothing.
                if (viewModel != null) {
                    viewModel.inviteSelected();
                }
            }
            break;
        }
    }

    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates into the given parent through DataBindingUtil, attaching to it when asked.
        return DataBindingUtil.<ActivityInvitePeopleBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_invite_people, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_invite_people, null, false), component);
    }
    @NonNull
    public static ActivityInvitePeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvitePeopleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root without this layout's tag, from another layout for instance, throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_invite_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvitePeopleBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.isLoading()
        flag 1 (0x2L): viewModel == null ? null : viewModel.getHasInviting()
        flag 2 (0x4L): viewModel == null ? null : viewModel.getInvitingCount()
        flag 3 (0x8L): viewModel == null ? null : viewModel.getUserCount()
        flag 4 (0x10L): viewModel == null ? null : viewModel.getCalendarName()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
