/*
 * Binds the shared part of a notification row to a NotificationViewModel and sends the row tap and
 * the picture tap to a NotificationListActions. Six observable fields of the model are registered
 * in slots 0–5; their changes and the two setters OR bits into mDirtyFlags. Each executeBindings
 * pass takes those bits and rewrites the picture, name, text, hour, date and the name's typeface
 * from the current model. The two click callbacks look up actions and viewModel at click time and
 * do nothing unless both are set.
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
 * The common part of a notification row: sender picture and name, the text, hour and date; unread rows are bold. A tap marks it read, a tap on the picture opens the sender's profile.
 */
public class NotificationBodyBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-mapped views; all six views are found by index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Index 1 shows the sender picture, 2 the name, 3 the notification text, 4 the hour and 5 the
     * date.
     */
    @NonNull
    private final com.calravex.calravex.common.ui.view.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.calravex.calravex.activity.ui.NotificationListActions mActions;
    @Nullable
    private com.calravex.calravex.activity.ui.model.NotificationViewModel mViewModel;
    /**
     * Bits 0x1–0x20 are observable slots 0–5, 0x40 the actions, 0x80 the view model and 0x100 a
     * full invalidation; invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source ids 1 (row tap) and 2 (picture tap) select the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public NotificationBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots, matching updateRegistration ids 0 to 5.
        super(bindingComponent, root, 6);
        // This 6 counts views (bindings[0] to bindings[5]), not observable slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calravex.calravex.common.ui.view.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the callbacks exist so that the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment leaves only the full-invalidation bit, the one bit that makes
                // executeBindings attach the click listeners.
                mDirtyFlags = 0x100L;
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
        // The ids are the same ones ItemSettingsBinding uses, checked here in the opposite order;
        // any other id returns false.
        if (32 == variableId) {
            setActions((com.calravex.calravex.activity.ui.NotificationListActions) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.activity.ui.model.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(@Nullable com.calravex.calravex.activity.ui.NotificationListActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Marks the actions and notifies under the id that setVariable routes to this setter,
            // then schedules a rebind.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.activity.ui.NotificationListActions getActions() {
        return mActions;
    }

    public void setViewModel(@Nullable com.calravex.calravex.activity.ui.model.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed; the next pass fetches all six observables from it again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.activity.ui.model.NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, a change to isRead (slot 5) sets 0x20 and returns
        // true so a rebind follows.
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
            case 5 :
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
            // Copy and clear under the lock, so a change during the pass sets new bits and
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.activity.ui.NotificationListActions actions = mActions;
        com.calravex.calravex.activity.ui.model.NotificationViewModel viewModel = mViewModel;

        androidx.databinding.ObservableField<java.lang.String> obs0 = viewModel == null ? null : viewModel.getSenderImageLink();
        updateRegistration(0, obs0);
        androidx.databinding.ObservableField<java.lang.String> obs1 = viewModel == null ? null : viewModel.getSenderName();
        updateRegistration(1, obs1);
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> obs2 = viewModel == null ? null : viewModel.getDetails();
        // The details observable is registered so that its changes cause a rebind; the text shown
        // comes from getSpannedText further down.
        updateRegistration(2, obs2);
        androidx.databinding.ObservableField<java.lang.String> obs3 = viewModel == null ? null : viewModel.getHourText();
        updateRegistration(3, obs3);
        androidx.databinding.ObservableField<java.lang.String> obs4 = viewModel == null ? null : viewModel.getDateText();
        updateRegistration(4, obs4);
        androidx.databinding.ObservableBoolean obs5 = viewModel == null ? null : viewModel.isRead();
        // With a null viewModel each slot is registered with null, which removes the listener on
        // the previous model's field.
        updateRegistration(5, obs5);
        // A null link is passed through unchanged, together with the ic_big_user drawable as the
        // placeholder.
        com.calravex.calravex.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.mboundView1, (obs0 != null ? obs0.get() : null), getDrawableFromResource(this.mboundView1, com.calravex.calravex.R.drawable.ic_big_user));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (obs1 != null ? obs1.get() : null));
        // getSpannedText runs again on every pass with the notification_rsvp_question string from
        // the view's resources; a null viewModel gives null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel == null ? null : viewModel.getSpannedText(this.mboundView3.getResources().getString(com.calravex.calravex.R.string.notification_rsvp_question)));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (obs3 != null ? obs3.get() : null));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (obs4 != null ? obs4.get() : null));
        // Passes true only when isRead exists and is false. A null viewModel or a read
        // notification gives false.
        com.calravex.calravex.common.binding.BindingAdaptersKt.setTypeFace(this.mboundView2, obs5 != null && !obs5.get());
        // Both listeners are set only after a full invalidation, which in practice means the first
        // pass after construction or after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read when the tap happens, so a model set after binding still receives the event.
        com.calravex.calravex.activity.ui.NotificationListActions actions = mActions;
        com.calravex.calravex.activity.ui.model.NotificationViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                // If either the actions or the model is missing, the tap is dropped.
                if (actions != null && viewModel != null) {
                    actions.markAsRead(callbackArg_0, viewModel);
                }
            }
            break;
            case 2: {
                if (actions != null && viewModel != null) {
                    // The picture's own listener handles this tap, so tapping the picture calls
                    // openUserProfile rather than markAsRead.
                    actions.openUserProfile(callbackArg_0, viewModel);
                }
            }
            break;
        }
    }

    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates notification_body through DataBindingUtil into the given parent with the chosen
        // component.
        return DataBindingUtil.<NotificationBodyBinding>inflate(inflater, com.calravex.calravex.R.layout.notification_body, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then bind checks the tag and constructs the binding.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.notification_body, null, false), component);
    }
    @NonNull
    public static NotificationBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only the root of notification_body carries this tag; any other view throws.
        if (!"layout/notification_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationBodyBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.getSenderImageLink()
        flag 1 (0x2L): viewModel == null ? null : viewModel.getSenderName()
        flag 2 (0x4L): viewModel == null ? null : viewModel.getDetails()
        flag 3 (0x8L): viewModel == null ? null : viewModel.getHourText()
        flag 4 (0x10L): viewModel == null ? null : viewModel.getDateText()
        flag 5 (0x20L): viewModel == null ? null : viewModel.isRead()
        flag 6 (0x40L): actions
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
