/*
 * Binds one member card layout to a MemberItemViewModel and a PeopleActivity.MemberRecyclerActions
 * handler. Observable fields of the view model drive the name, role, avatar, invitation label,
 * selection checkbox and four permission buttons, and taps on the card are routed back to the
 * handler or the model. Setters and field-change handlers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, then reads and updates only the
 * fields and views whose inputs changed. Instances come from the static inflate and bind methods,
 * and bind checks the root view's layout tag before constructing.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnCheckedChangeListener;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calravex.calravex.R;
import com.calravex.calravex.calendar.people.ui.activity.PeopleActivity;
import com.calravex.calravex.calendar.people.ui.model.MemberItemViewModel;
import com.calravex.calravex.common.ui.view.CircleImageView;
import com.calravex.calravex.common.ui.view.RichTextView;
import com.calravex.calravex.common.utils.StrictObservableField;

/**
 * Implementing all three callback listener interfaces lets one object receive every click,
 * checked-change and long-click. The events are told apart by the source id each listener object
 * was built with in the constructor.
 */
public class CardItemMemberBinding extends ViewDataBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Tells mapBindings to place the view found by R.id.barrier_title in slot 11 of the array
        // it returns, which is where the constructor reads barrierTitle from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_title, 11);
    }

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTitle;
    @NonNull
    public final RichTextView btnCanAddPermission;
    @NonNull
    public final RichTextView btnCanEditPermission;
    @NonNull
    public final RichTextView btnCanSharePermission;
    @NonNull
    public final RichTextView btnCanViewPermission;
    @NonNull
    public final android.widget.CheckBox checkSelected;
    @NonNull
    public final CircleImageView imageAvatar;
    @NonNull
    public final TextView inviteStatus;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The inner layout covering the card body receives both the item click and the long-click that
     * toggles action mode.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    @NonNull
    public final TextView role;
    @NonNull
    public final TextView textName;
    /**
     * This is the inverse half of the checkbox binding: it copies the CheckBox's current checked
     * state back into the bound view model's isSelected field.
     */
    private InverseBindingListener checkSelectedCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkSelectedCheckedAttrChangedCheckSelected = checkSelected.isChecked();
            MemberItemViewModel viewModel = mViewModel;

            // When no view model or no isSelected field is bound, the new state is dropped and
            // lives only on the CheckBox.
            if (viewModel != null) {
                StrictObservableField<Boolean> isSelected = viewModel.isSelected();
                if (isSelected != null) {
                    isSelected.set(checkSelectedCheckedAttrChangedCheckSelected);
                }
            }
        }
    };
    // variables
    @Nullable
    private PeopleActivity.MemberRecyclerActions mActions;
    @Nullable
    private MemberItemViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mToggleViewCallback;
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mToggleEditCallback;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedChangeCallback;
    @Nullable
    private final android.view.View.OnClickListener mToggleAddCallback;
    @Nullable
    private final android.view.View.OnClickListener mOpenProfileCallback;
    @Nullable
    private final android.view.View.OnClickListener mToggleShareCallback;
    @Nullable
    private final android.view.View.OnLongClickListener mToggleActionModeCallback;
    /**
     * Starts at -1 (every bit set) until invalidateAll in the constructor replaces it with 0x4000.
     * Bits 0x1 through 0x800 follow the twelve observed fields in local-id order, 0x1000 is
     * actions, 0x2000 is the view model and 0x4000 is a full invalidate. Higher bits are only ever
     * set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CardItemMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of local observable slots, 0 through 11, shared by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 12);
        // The casts below depend on each view sitting at the index shown in this array; slot 0 is
        // the root card.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.barrierTitle = (androidx.constraintlayout.widget.Barrier) bindings[11];
        this.btnCanAddPermission = (com.calravex.calravex.common.ui.view.RichTextView) bindings[9];
        // Every mapped view except the barrier has its tag reset to null once it has been stored
        // in a field.
        this.btnCanAddPermission.setTag(null);
        this.btnCanEditPermission = (com.calravex.calravex.common.ui.view.RichTextView) bindings[10];
        this.btnCanEditPermission.setTag(null);
        this.btnCanSharePermission = (com.calravex.calravex.common.ui.view.RichTextView) bindings[8];
        this.btnCanSharePermission.setTag(null);
        this.btnCanViewPermission = (com.calravex.calravex.common.ui.view.RichTextView) bindings[7];
        this.btnCanViewPermission.setTag(null);
        this.checkSelected = (android.widget.CheckBox) bindings[6];
        this.checkSelected.setTag(null);
        this.imageAvatar = (CircleImageView) bindings[2];
        this.imageAvatar.setTag(null);
        this.inviteStatus = (TextView) bindings[5];
        this.inviteStatus.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.role = (TextView) bindings[4];
        this.role.setTag(null);
        this.textName = (TextView) bindings[3];
        this.textName.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mToggleViewCallback = new OnClickListener(this, 5);
        mItemClickCallback = new OnClickListener(this, 1);
        mToggleEditCallback = new OnClickListener(this, 8);
        mCheckedChangeCallback = new OnCheckedChangeListener(this, 4);
        mToggleAddCallback = new OnClickListener(this, 7);
        mOpenProfileCallback = new OnClickListener(this, 3);
        mToggleShareCallback = new OnClickListener(this, 6);
        mToggleActionModeCallback = new OnLongClickListener(this, 2);
        // Schedules the first full bind, which is also the pass that attaches every listener
        // created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every view mask tested in executeBindings contains
            // 0x4000, so discarding other pending bits loses nothing, and the listener block runs.
            mDirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x1000 from setActions even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 routes to setActions and 28 to setViewModel. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (32 == variableId) {
            setActions((PeopleActivity.MemberRecyclerActions) variable);
        } else if (28 == variableId) {
            setViewModel((MemberItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only records the handler and bit 0x1000, and no view mask in executeBindings contains that
     * bit. The callbacks read mActions when an event fires, so a new handler applies from the next
     * tap without touching any views.
     */
    public void setActions(@Nullable PeopleActivity.MemberRecyclerActions Actions) {
        this.mActions = Actions;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public PeopleActivity.MemberRecyclerActions getActions() {
        return mActions;
    }

    /**
     * Bit 0x2000 is in every field mask. Swapping the view model therefore rereads every observed
     * field and re-registers each slot against the new model's fields.
     */
    public void setViewModel(@Nullable MemberItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public MemberItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and a true result marks the
        // binding for rebinding. Slots outside 0 to 11 fall through and return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsInvitationConfirmed((StrictObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCanEditPermission((StrictObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelArePermissionsVisible((StrictObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelImageLink((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelRole((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelCanSharePermission((StrictObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelCanViewPermission((StrictObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelIsOwner((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelCanAddPermission((StrictObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelIsInActionMode((StrictObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelIsSelected((StrictObservableField<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsInvitationConfirmed(StrictObservableField<Boolean> ViewModelIsInvitationConfirmed, int fieldId) {
        // fieldId 0 means the observable's whole value changed, and other property ids are
        // ignored. Every handler below follows this pattern, each with its own bit from 0x1 here
        // up to 0x800 for name.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanEditPermission(StrictObservableField<Boolean> ViewModelCanEditPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArePermissionsVisible(StrictObservableField<Boolean> ViewModelArePermissionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageLink(ObservableField<String> ViewModelImageLink, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRole(ObservableField<String> ViewModelRole, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanSharePermission(StrictObservableField<Boolean> ViewModelCanSharePermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanViewPermission(StrictObservableField<Boolean> ViewModelCanViewPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOwner(ObservableField<Boolean> ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanAddPermission(StrictObservableField<Boolean> ViewModelCanAddPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsInActionMode(StrictObservableField<Boolean> ViewModelIsInActionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelected(StrictObservableField<Boolean> ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works with one consistent pair even if a
        // setter runs meanwhile.
        PeopleActivity.MemberRecyclerActions actions = mActions;
        MemberItemViewModel viewModel = mViewModel;
        boolean viewModelCanEditPermissionGet = false;
        boolean viewModelArePermissionsVisibleGet = false;
        String viewModelImageLinkGet = null;
        String viewModelRoleGet = null;
        int roleVisibility = 0;
        boolean viewModelCanSharePermissionGet = false;
        boolean viewModelCanViewPermissionGet = false;
        boolean viewModelCanAddPermissionGet = false;
        Boolean viewModelIsInActionModeGet = null;
        StrictObservableField<Boolean> viewModelIsInActionMode = null;
        boolean inActionMode = false;
        boolean notInActionMode = false;
        boolean viewModelIsSelectedGet = false;
        String viewModelNameGet = null;
        android.graphics.drawable.Drawable imageAvatarPlaceholder = null;

        // 0x6fff covers all twelve field bits plus the view-model and invalidate bits, but not
        // 0x1000. A pass triggered only by setActions therefore skips every read.
        if ((dirtyFlags & 0x6fffL) != 0) {
            if ((dirtyFlags & 0x6002L) != 0) {
                StrictObservableField<Boolean> viewModelCanEditPermission = null;
                if (viewModel != null) {
                    // read viewModel.canEditPermission
                    viewModelCanEditPermission = viewModel.getCanEditPermission();
                }
                // updateRegistration points slot 1 at this field and drops whatever field held the
                // slot before; a null field only drops the old listener. safeUnbox then turns a
                // missing field or a null value into false.
                updateRegistration(1, viewModelCanEditPermission);
                // read viewModel.canEditPermission.get()
                viewModelCanEditPermissionGet = ViewDataBinding.safeUnbox(viewModelCanEditPermission != null ? viewModelCanEditPermission.get() : null);
            }
            // The mask includes 0x200, so a change in isInActionMode also rereads
            // arePermissionsVisible, because button visibility depends on both values.
            if ((dirtyFlags & 0x6204L) != 0) {
                StrictObservableField<Boolean> viewModelArePermissionsVisible = null;
                if (viewModel != null) {
                    // read viewModel.arePermissionsVisible
                    viewModelArePermissionsVisible = viewModel.getArePermissionsVisible();
                }
                updateRegistration(2, viewModelArePermissionsVisible);
                // read viewModel.arePermissionsVisible.get()
                viewModelArePermissionsVisibleGet = ViewDataBinding.safeUnbox(viewModelArePermissionsVisible != null ? viewModelArePermissionsVisible.get() : null);
                if ((dirtyFlags & 0x6204L) != 0) {
                    if (viewModelArePermissionsVisibleGet) {
                        // A true value sets 0x1000000, which makes the block after this batch read
                        // isInActionMode even when its own mask 0x6281 missed. A false value needs
                        // no such read, because the buttons are hidden either way.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> viewModelImageLink = null;
                if (viewModel != null) {
                    // read viewModel.imageLink
                    viewModelImageLink = viewModel.getImageLink();
                }
                updateRegistration(3, viewModelImageLink);
                // With no imageLink field the link stays null and is handed to the image adapter
                // as null.
                if (viewModelImageLink != null) {
                    // read viewModel.imageLink.get()
                    viewModelImageLinkGet = viewModelImageLink.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> viewModelRole = null;
                if (viewModel != null) {
                    // read viewModel.role
                    viewModelRole = viewModel.getRole();
                }
                updateRegistration(4, viewModelRole);
                if (viewModelRole != null) {
                    // read viewModel.role.get()
                    viewModelRoleGet = viewModelRole.get();
                }
                // Example: a member whose role value is null gets roleVisibility GONE, so the role
                // TextView collapses; any non-null string makes it VISIBLE.
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModelRoleGet != null) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.role.get() != null ? View.VISIBLE : View.GONE
                roleVisibility = ((viewModelRoleGet != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                StrictObservableField<Boolean> viewModelCanSharePermission = null;
                if (viewModel != null) {
                    // read viewModel.canSharePermission
                    viewModelCanSharePermission = viewModel.getCanSharePermission();
                }
                updateRegistration(5, viewModelCanSharePermission);
                // read viewModel.canSharePermission.get()
                viewModelCanSharePermissionGet = ViewDataBinding.safeUnbox(viewModelCanSharePermission != null ? viewModelCanSharePermission.get() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                StrictObservableField<Boolean> viewModelCanViewPermission = null;
                if (viewModel != null) {
                    // read viewModel.canViewPermission
                    viewModelCanViewPermission = viewModel.getCanViewPermission();
                }
                updateRegistration(6, viewModelCanViewPermission);
                // read viewModel.canViewPermission.get()
                viewModelCanViewPermissionGet = ViewDataBinding.safeUnbox(viewModelCanViewPermission != null ? viewModelCanViewPermission.get() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                StrictObservableField<Boolean> viewModelCanAddPermission = null;
                if (viewModel != null) {
                    // read viewModel.canAddPermission
                    viewModelCanAddPermission = viewModel.getCanAddPermission();
                }
                updateRegistration(8, viewModelCanAddPermission);
                // read viewModel.canAddPermission.get()
                viewModelCanAddPermissionGet = ViewDataBinding.safeUnbox(viewModelCanAddPermission != null ? viewModelCanAddPermission.get() : null);
            }
            // 0x6281 is isInActionMode plus isOwner and isInvitationConfirmed. Those two fields
            // are only read once action mode is known, so a change to either of them must re-read
            // action mode first.
            if ((dirtyFlags & 0x6281L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInActionMode
                    viewModelIsInActionMode = viewModel.isInActionMode();
                }
                updateRegistration(9, viewModelIsInActionMode);
                if (viewModelIsInActionMode != null) {
                    // read viewModel.isInActionMode.get()
                    viewModelIsInActionModeGet = viewModelIsInActionMode.get();
                }
                // A missing field or a null value counts as not being in action mode.
                inActionMode = ViewDataBinding.safeUnbox(viewModelIsInActionModeGet);
                // 0x40000 (in action mode) later triggers the isOwner read. 0x20000 leaves
                // notOwner false, which keeps the checkbox hidden.
                if ((dirtyFlags & 0x6280L) != 0) {
                    if (inActionMode) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x6201L) != 0) {
                    // read !viewModel.isInActionMode.get()
                    notInActionMode = !inActionMode;
                    // 0x100000 (not in action mode) later triggers the isInvitationConfirmed read;
                    // in action mode the invitation label stays hidden without reading it.
                    if (notInActionMode) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                StrictObservableField<Boolean> viewModelIsSelected = null;
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
                updateRegistration(10, viewModelIsSelected);
                // read viewModel.isSelected.get()
                viewModelIsSelectedGet = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.get() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(11, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Reached only when arePermissionsVisible is true, and it re-reads isInActionMode so
            // that notInActionMode is valid below. Example: if only arePermissionsVisible changed
            // (bit 0x4), mask 0x6281 misses and notInActionMode would stay false, hiding buttons
            // that should show. Falling back to the earlier local keeps a null model consistent.
            StrictObservableField<Boolean> isInActionModeField = viewModel != null ? viewModel.isInActionMode() : viewModelIsInActionMode;
            updateRegistration(9, isInActionModeField);
            inActionMode = ViewDataBinding.safeUnbox(isInActionModeField != null ? isInActionModeField.get() : viewModelIsInActionModeGet);
            if ((dirtyFlags & 0x6280L) != 0) {
                if (inActionMode) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // This is set unconditionally here, because permissionsVisible reads it whatever the
            // other masks hold.
            notInActionMode = !inActionMode;
            if ((dirtyFlags & 0x6201L) != 0) {
                if (notInActionMode) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        int permissionsVisibility = 0;
        // The four permission buttons show only when arePermissionsVisible is true and the list is
        // not in action mode. Example: visible true with action mode on gives GONE for all four.
        if ((dirtyFlags & 0x6204L) != 0) {
            // read viewModel.arePermissionsVisible && !viewModel.isInActionMode
            boolean permissionsVisible = viewModelArePermissionsVisibleGet ? notInActionMode : false;
            if (permissionsVisible) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            permissionsVisibility = ((permissionsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean invitationNotConfirmed = false;
        // isInvitationConfirmed is read and registered in slot 0 only outside action mode;
        // otherwise invitationNotConfirmed stays false.
        if ((dirtyFlags & 0x100000L) != 0) {
            StrictObservableField<Boolean> viewModelIsInvitationConfirmed = null;
            if (viewModel != null) {
                // read viewModel.isInvitationConfirmed
                viewModelIsInvitationConfirmed = viewModel.isInvitationConfirmed();
            }
            updateRegistration(0, viewModelIsInvitationConfirmed);
            // read !viewModel.isInvitationConfirmed.get()
            invitationNotConfirmed = !ViewDataBinding.safeUnbox(viewModelIsInvitationConfirmed != null ? viewModelIsInvitationConfirmed.get() : null);
        }
        boolean notOwner = false;
        // isOwner is read and registered in slot 7 only in action mode; otherwise notOwner stays
        // false.
        if ((dirtyFlags & 0x40000L) != 0) {
            ObservableField<Boolean> viewModelIsOwner = null;
            if (viewModel != null) {
                // read viewModel.isOwner
                viewModelIsOwner = viewModel.isOwner();
            }
            updateRegistration(7, viewModelIsOwner);
            // read !viewModel.isOwner.get()
            notOwner = !ViewDataBinding.safeUnbox(viewModelIsOwner != null ? viewModelIsOwner.get() : null);
        }
        boolean checkSelectedVisible = false;
        // Example: in action mode with isOwner false this gives true and the checkbox shows; an
        // owner's card, or any card outside action mode, hides it.
        if ((dirtyFlags & 0x6280L) != 0) {
            // read viewModel.isInActionMode.get() && !viewModel.isOwner.get()
            checkSelectedVisible = inActionMode && notOwner;
        }
        boolean inviteStatusVisible = false;
        // Example: outside action mode with the invitation unconfirmed, the status label is shown;
        // confirming it or entering action mode hides it.
        if ((dirtyFlags & 0x6201L) != 0) {
            // read !viewModel.isInActionMode.get() && !viewModel.isInvitationConfirmed.get()
            inviteStatusVisible = notInActionMode && invitationNotConfirmed;
        }
        // batch finished
        if ((dirtyFlags & 0x6100L) != 0) {
            // Hands the add toggle's state to the project's isSelected adapter. The edit, share
            // and view buttons get the same treatment further down, each under its own bit.
            com.calravex.calravex.common.binding.BindingAdaptersKt.isSelected(this.btnCanAddPermission, viewModelCanAddPermissionGet);
        }
        // Listeners are attached only on a full invalidate, because the listener objects never
        // change and they read mActions and mViewModel at event time.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView1.setOnClickListener(mItemClickCallback);
            this.btnCanViewPermission.setOnClickListener(mToggleViewCallback);
            this.btnCanEditPermission.setOnClickListener(mToggleEditCallback);
            this.btnCanAddPermission.setOnClickListener(mToggleAddCallback);
            this.btnCanSharePermission.setOnClickListener(mToggleShareCallback);
            this.imageAvatar.setOnClickListener(mOpenProfileCallback);
            this.mboundView1.setOnLongClickListener(mToggleActionModeCallback);
            // Attaches both the checked-change callback (id 4) and the inverse listener that
            // writes the new state back to isSelected.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkSelected, mCheckedChangeCallback, checkSelectedCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6204L) != 0) {
            // One computed visibility drives all four buttons, so they always appear or disappear
            // together.
            this.btnCanAddPermission.setVisibility(permissionsVisibility);
            this.btnCanEditPermission.setVisibility(permissionsVisibility);
            this.btnCanSharePermission.setVisibility(permissionsVisibility);
            this.btnCanViewPermission.setVisibility(permissionsVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            com.calravex.calravex.common.binding.BindingAdaptersKt.isSelected(this.btnCanEditPermission, viewModelCanEditPermissionGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            com.calravex.calravex.common.binding.BindingAdaptersKt.isSelected(this.btnCanSharePermission, viewModelCanSharePermissionGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            com.calravex.calravex.common.binding.BindingAdaptersKt.isSelected(this.btnCanViewPermission, viewModelCanViewPermissionGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The CompoundButton adapter only calls setChecked when the value differs from the
            // view's current state. When the inverse listener writes a tap back into isSelected
            // and this pass echoes it, no further change event fires.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSelected, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x6280L) != 0) {
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.checkSelected, checkSelectedVisible);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // The adapter receives the link, possibly null, together with the local placeholder,
            // which this method leaves null.
            com.calravex.calravex.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.imageAvatar, viewModelImageLinkGet, imageAvatarPlaceholder);
        }
        if ((dirtyFlags & 0x6201L) != 0) {
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.inviteStatus, inviteStatusVisible);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.role, viewModelRoleGet);
            // Text and visibility are set in the same step, so a null role both clears the text
            // and collapses the view.
            this.role.setVisibility(roleVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.textName, viewModelNameGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // actions
        PeopleActivity.MemberRecyclerActions actions = mActions;
        // viewModel
        MemberItemViewModel viewModel = mViewModel;


        // Click source ids are 1 for the card body, 3 for the avatar, 5 view, 6 share, 7 add and 8
        // edit. Ids 2 and 4 reach the long-click and checked-change methods instead.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The body click goes to the view model itself, not to the actions handler,
                    // and is skipped when no model is bound.
                    viewModel.onItemClick();
                }
                break;
            }
            case 8: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    // The toggle cases check only the handler, so they pass the view model as it
                    // stands, which may be null.
                    actions.toggleEdit(viewModel);
                }
                break;
            }
            case 7: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.toggleAdd(viewModel);
                }
                break;
            }
            case 5: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.toggleView(viewModel);
                }
                break;
            }
            case 3: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // (actions != null) && (viewModel != null)
                if ((actionsJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {
                    // viewModel.userId
                    ObservableField<String> viewModelUserId = viewModel.getUserId();
                    // Needs both the handler and the model. A missing userId field skips the call,
                    // while a null value inside the field is passed on as read.
                    if (viewModelUserId != null) {
                        actions.openUserProfile(viewModelUserId.get());
                    }
                }
                break;
            }
            case 6: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.toggleShare(viewModel);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0,
                                                        boolean callbackArg_1) {
        // localize variables for thread safety
        // actions
        PeopleActivity.MemberRecyclerActions actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MemberItemViewModel viewModel = mViewModel;

        // actions != null
        actionsJavaLangObjectNull = (actions) != (null);
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // (actions != null) && (viewModel != null)
        if ((actionsJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {
            // callbackArg_1 is the new checked state, and it is handed over together with the
            // member returned by provideVolatileMember. The inverse listener registered alongside
            // this callback also writes the same state into isSelected.
            actions.onCheckedMemberId(viewModel.provideVolatileMember(), callbackArg_1);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions.toggleActionMode()
        boolean actionsJavaLangObjectNullToggleActionModeToggleActionModeGetInt = false;
        // actions
        PeopleActivity.MemberRecyclerActions actions = mActions;
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {
            // The handler's result tells the framework whether the long click was consumed. With
            // no handler this returns false and the press is not consumed.
            actionsJavaLangObjectNullToggleActionModeToggleActionModeGetInt = actions.toggleActionMode();
        }
        return actionsJavaLangObjectNullToggleActionModeToggleActionModeGetInt;
    }

    // Inflating

    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when asked, and returns the
        // binding it creates for the result.
        return DataBindingUtil.<CardItemMemberBinding>inflate(inflater, R.layout.card_item_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that depend on a parent are not applied, and
        // then binds the new view directly.
        return bind(inflater.inflate(R.layout.card_item_member, null, false), bindingComponent);
    }

    @NonNull
    public static CardItemMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardItemMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag. This stops bind from casting the
        // views of some other layout into these fields.
        if (!"layout/card_item_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemMemberBinding(bindingComponent, view);
    }
}
