/*
 * Binds the user-search card layout to three variables: a ContactViewModel whose observable name
 * and image fill the views, a Contact, and an InviteRecyclerActions that receives clicks. It keeps
 * the same dirty-bit scheme as the calendar card: 0x1 userName changed, 0x2 userImage changed, 0x4
 * actions, 0x8 contact, 0x10 new view model, 0x20 full invalidate. executeBindings rereads only
 * the view-model fields whose bits are set and updates the name text and circular image. A click
 * on the inner layout passes the current contact to actions.addToInviteList, read at click time.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calravex.calravex.BR;
import com.calravex.calravex.R;
import com.calravex.calravex.calendar.invite.data.entity.Contact;
import com.calravex.calravex.calendar.invite.ui.activity.InviteRecyclerActions;
import com.calravex.calravex.calendar.invite.ui.model.ContactViewModel;

public class CardItemUserSearchBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // from_label has no binding tag, so it is found by id and stored in slot 4, after the four
        // tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.from_label, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView fromLabel;
    /**
     * Root card of the layout, kept private and only stripped of its tag.
     */
    @NonNull
    private final androidx.cardview.widget.CardView boundCard;
    /**
     * Inner layout that carries the click listener, rather than the card itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundLayout;
    @NonNull
    public final com.calravex.calravex.common.ui.view.CircleImageView userImage;
    @NonNull
    public final android.widget.TextView userName;
    // variables
    @Nullable
    private InviteRecyclerActions mActions;
    @Nullable
    private Contact mContact;
    @Nullable
    private ContactViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners

    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CardItemUserSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model's userName and 1 for its userImage.
        super(bindingComponent, root, 2);
        // Five slots in total: four tagged views plus the id-mapped label; fromLabel keeps its
        // tag, unlike the tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fromLabel = (android.widget.TextView) bindings[4];
        this.boundCard = (androidx.cardview.widget.CardView) bindings[0];
        this.boundCard.setTag(null);
        this.boundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundLayout.setTag(null);
        this.userImage = (com.calravex.calravex.common.ui.view.CircleImageView) bindings[2];
        this.userImage.setTag(null);
        this.userName = (android.widget.TextView) bindings[3];
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Runs last so the listener and every view field exist before the rebind it schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies within 0x31, 0x32 and 0x33, so a full invalidate rereads both fields
                // and reattaches the listener.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = false;
        // Ids 32, 11 and 28 select actions, contact and view model; any other id returns false.
        if (32 == variableId) {
            setActions((InviteRecyclerActions) variable);
            variableSet = true;
        }
        else if (11 == variableId) {
            setContact((Contact) variable);
            variableSet = true;
        }
        else if (28 == variableId) {
            setViewModel((ContactViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setActions(@Nullable InviteRecyclerActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // 0x4 is in none of the masks tested in executeBindings, so no view changes; the new
            // actions are picked up at the next click, when the handler reads mActions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public InviteRecyclerActions getActions() {
        return mActions;
    }
    public void setContact(@Nullable Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // 0x8 likewise matches no mask; the contact is read only when the card is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public Contact getContact() {
        return mContact;
    }
    public void setViewModel(@Nullable ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in both 0x31 and 0x32, so a new view model rereads and re-registers its name
            // and image.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is userName and slot 1 userImage, as registered in executeBindings; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserImage((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            // ObservableField's set() reports BR._all, so this case marks the name bit; other
            // field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserImage(androidx.databinding.ObservableField<java.lang.Object> ViewModelUserImage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set during the update trigger another
            // pass rather than being dropped.
            mDirtyFlags = 0;
        }
        com.calravex.calravex.calendar.invite.ui.activity.InviteRecyclerActions actions = mActions;
        java.lang.Object viewModelUserImage = null;
        com.calravex.calravex.calendar.invite.ui.model.ContactViewModel viewModel = mViewModel;
        java.lang.String viewModelUserName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName1 = null;
        com.calravex.calravex.calendar.invite.data.entity.Contact contact = mContact;
        androidx.databinding.ObservableField<java.lang.Object> viewModelUserImage1 = null;

        // 0x33 covers name (0x1), image (0x2), new view model (0x10) and full invalidate (0x20);
        // the actions and contact bits do not enter.
        if ((dirtyFlags & 0x33L) != 0) {


                    if ((dirtyFlags & 0x31L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.userName
                                viewModelUserName1 = viewModel.getUserName();
                            }
                            // Moves slot 0's observer to the current userName field, or drops it
                            // when the view model or field is null.
                            updateRegistration(0, viewModelUserName1);


                            if (viewModelUserName1 != null) {
                                // read viewModel.userName.get()
                                viewModelUserName = viewModelUserName1.get();
                            }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.userImage
                                viewModelUserImage1 = viewModel.getUserImage();
                            }
                            // Same for slot 1 and userImage; the image value is an Object, passed
                            // on unchanged.
                            updateRegistration(1, viewModelUserImage1);


                            if (viewModelUserImage1 != null) {
                                // read viewModel.userImage.get()
                                viewModelUserImage = viewModelUserImage1.get();
                            }
                    }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on a full invalidate, since the same callback object is reused for the
            // binding's lifetime.
            this.boundLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null view model or image passes null as the image; the third argument is always
            // null here.
            com.calravex.calravex.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.userImage, viewModelUserImage, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs for 0x1, 0x10 or 0x20 only, so an image change leaves the name text alone.
            TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions
        com.calravex.calravex.calendar.invite.ui.activity.InviteRecyclerActions actions = mActions;
        // contact
        com.calravex.calravex.calendar.invite.data.entity.Contact contact = mContact;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        // With no actions set the click does nothing.
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {


            // The contact is passed as read, so it may be null if setContact was never called.
            actions.addToInviteList(contact);
        }
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<CardItemUserSearchBinding>inflate(inflater, com.calravex.calravex.R.layout.card_item_user_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then runs the same tag check through bind.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.card_item_user_search, null, false), bindingComponent);
    }
    @NonNull
    public static CardItemUserSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemUserSearchBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws with the tag it actually
        // had.
        if (!"layout/card_item_user_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemUserSearchBinding(bindingComponent, view);
    }
}
