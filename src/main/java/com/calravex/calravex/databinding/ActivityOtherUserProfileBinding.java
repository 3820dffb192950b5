/*
 * Binds the other-user profile layout to a view model's profile LiveData and sends clicks on its
 * contact rows and chat button to a listener. The constructor maps the layout's views, creates
 * five click forwarders and marks everything dirty. The view model and listener setters record
 * dirty bits and request a rebind. executeBindings takes a snapshot of those bits, reads the
 * current profile value, and sets the texts, the avatar, the chat button state and the visibility
 * of each row and section label. LiveData updates come back through onFieldChange, and clicks are
 * resolved in _internalCallbackOnClick against the profile value current at click time.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.calravex.calravex.profile.others.ui.OtherUserProfileUIModel;
import com.calravex.calravex.profile.others.ui.OtherUserProfileViewModel;
import com.calravex.calravex.profile.others.ui.UserProfileListener;
import com.google.android.material.button.MaterialButton;

/**
 * Implements OnClickListener.Listener so that each forwarder made in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityOtherUserProfileBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings treats the layout as having no included
     * sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for the four views with no binding expressions; the static
     * block fills it with slots 19 to 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView aboutMe;
    @NonNull
    public final TextView aboutMeLabel;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton btnStartChat;
    @NonNull
    public final TextView email;
    @NonNull
    public final View emailBackground;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView emptyProfileMessage;
    @NonNull
    public final TextView facebook;
    @NonNull
    public final View facebookBackground;
    @NonNull
    public final TextView facebookLabel;
    @NonNull
    public final TextView linkedin;
    @NonNull
    public final View linkedinBackground;
    @NonNull
    public final TextView linkedinLabel;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final View phoneNumberBackground;
    @NonNull
    public final TextView phoneNumberLabel;
    @NonNull
    public final ConstraintLayout profile;
    @NonNull
    public final TextView socialProfilesLabel;
    @NonNull
    public final TextView userDetailsLabel;
    /**
     * Slot 0 of the mapped bindings, the layout root. Its tag is cleared like those of the other
     * bound views.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Forwards with source id 2, which reports the profile's email. The other forwarders use ids 1
     * for start chat, 3 for phone, 4 for LinkedIn and 5 for Facebook.
     */
    @Nullable
    private final View.OnClickListener emailClickListener;
    @Nullable
    private final View.OnClickListener facebookClickListener;
    @Nullable
    private final View.OnClickListener phoneNumberClickListener;
    @Nullable
    private final View.OnClickListener startChatClickListener;
    @Nullable
    private final View.OnClickListener linkedinClickListener;
    /**
     * Its getProfile() LiveData is the single observed field, which is registered as local field
     * 0.
     */
    @Nullable
    private OtherUserProfileViewModel mViewModel;
    /**
     * Read only when a click arrives, so a new listener takes effect without re-setting any view.
     */
    @Nullable
    private UserProfileListener mListener;
    // Bit 1: profile LiveData, bit 2: listener, bit 4: view model, bit 8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Requires the root to be inflated from this layout. bind() checks this before calling here.
     */
    public ActivityOtherUserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves room for one observed field, the profile LiveData that executeBindings
        // registers under id 0.
        super(bindingComponent, root, 1);
        // Collects 23 views into slots by their layout tags and by the ids in sViewsWithIds. Every
        // cast below depends on those slot numbers matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.aboutMe = (TextView) bindings[5];
        // Clears the layout tag once the view is mapped. The barrier, email background, empty
        // message and profile container skip this step because they are found by id, not by tag.
        this.aboutMe.setTag(null);
        this.aboutMeLabel = (TextView) bindings[4];
        this.aboutMeLabel.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.barrier = (Barrier) bindings[22];
        this.btnStartChat = (MaterialButton) bindings[3];
        this.btnStartChat.setTag(null);
        this.email = (TextView) bindings[8];
        this.email.setTag(null);
        this.emailBackground = (View) bindings[21];
        this.emailLabel = (TextView) bindings[7];
        this.emailLabel.setTag(null);
        this.emptyProfileMessage = (TextView) bindings[19];
        this.facebook = (TextView) bindings[17];
        this.facebook.setTag(null);
        this.facebookBackground = (View) bindings[18];
        this.facebookBackground.setTag(null);
        this.facebookLabel = (TextView) bindings[16];
        this.facebookLabel.setTag(null);
        this.linkedin = (TextView) bindings[14];
        this.linkedin.setTag(null);
        this.linkedinBackground = (View) bindings[15];
        this.linkedinBackground.setTag(null);
        this.linkedinLabel = (TextView) bindings[13];
        this.linkedinLabel.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.phoneNumber = (TextView) bindings[10];
        this.phoneNumber.setTag(null);
        this.phoneNumberBackground = (View) bindings[11];
        this.phoneNumberBackground.setTag(null);
        this.phoneNumberLabel = (TextView) bindings[9];
        this.phoneNumberLabel.setTag(null);
        this.profile = (ConstraintLayout) bindings[20];
        this.socialProfilesLabel = (TextView) bindings[12];
        this.socialProfilesLabel.setTag(null);
        this.userDetailsLabel = (TextView) bindings[6];
        this.userDetailsLabel.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the root
        // later.
        this.setRootTag(root);
        // Each forwarder carries a fixed source id, and _internalCallbackOnClick switches on that
        // id to decide which listener method to call.
        this.emailClickListener = new OnClickListener(this, 2);
        this.facebookClickListener = new OnClickListener(this, 5);
        this.phoneNumberClickListener = new OnClickListener(this, 3);
        this.startChatClickListener = new OnClickListener(this, 1);
        this.linkedinClickListener = new OnClickListener(this, 4);
        // Sets the full-rebind bit, so the first pass fills every view and attaches the click
        // forwarders.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityOtherUserProfileBinding bind(@NonNull View v, @Nullable DataBindingComponent component) {
        // The root's tag must equal this layout's tag string. Any other tag, including null,
        // throws before any view is cast.
        if (!"layout/activity_other_user_profile_0".equals(v.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
        } else {
            return new ActivityOtherUserProfileBinding(component, v);
        }
    }

    @NonNull
    public static ActivityOtherUserProfileBinding bind(@NonNull View v) {
        // Uses the process-wide default binding component.
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for the layout resource, which is why the cast
        // to this class holds.
        return (ActivityOtherUserProfileBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_other_user_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then runs the same tag check as a direct
        // bind.
        return bind(inflater.inflate(R.layout.activity_other_user_profile, null, false), component);
    }

    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than OR-ing it in. Bit 8 already triggers every update under
            // the 13 mask and the listener attachment, so the other bits add nothing.
            this.mDirtyFlags = 8L;
        }
        // Schedules executeBindings rather than running it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction and after any setter or LiveData change, until
            // executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 goes to the listener setter and id 28 to the view model setter. These are the same
        // ids passed to notifyPropertyChanged.
        if (3 == variableId) {
            this.setListener((UserProfileListener) variable);
        } else if (28 == variableId) {
            this.setViewModel((OtherUserProfileViewModel) variable);
        } else {
            // Any other id is rejected with false, so the caller can see the variable is not part
            // of this layout.
            variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable UserProfileListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 2 is not in the 13 mask used by executeBindings, so a listener change alone
            // re-sets no views.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        // Still requests a rebind even though, with only bit 2 set, executeBindings finds nothing
        // to update.
        super.requestRebind();
    }

    @Nullable
    public UserProfileListener getListener() {
        return this.mListener;
    }

    public void setViewModel(@Nullable OtherUserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass fetch getProfile() again and move the LiveData
            // registration to the new view model's profile.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public OtherUserProfileViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile LiveData, is observed, so any other id reports no
        // change.
        return localFieldId != 0 ? false : this.onChangeViewModelProfile((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelProfile(LiveData<OtherUserProfileUIModel> ProfilePv, int fieldId) {
        // Field id 0 means the whole LiveData value changed. Other ids are ignored and no rebind
        // follows.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Marks the profile as dirty. The base class uses the true return to schedule the
                // rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // set then raises new bits and a later pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserProfileListener Listener = this.mListener;
        OtherUserProfileViewModel viewModel = this.mViewModel;
        LiveData<OtherUserProfileUIModel> viewModelProfile = null;
        String viewModelProfileEmail = null;
        String viewModelProfileName = null;
        String viewModelProfileFacebook = null;
        String viewModelProfileImageLink = null;
        String viewModelProfilePhone = null;
        String viewModelProfileDescription = null;
        String viewModelProfileLinkedIn = null;
        boolean viewModelProfileCanCreateChat = false;
        boolean viewModelProfileCanCreateChatNot = false;
        boolean viewModelProfileEmailIsEmpty = false;
        boolean viewModelProfileFacebookIsEmpty = false;
        boolean viewModelProfilePhoneIsEmpty = false;
        boolean viewModelProfileDescriptionIsEmpty = false;
        boolean viewModelProfileLinkedInIsEmpty = false;
        int viewModelProfileEmailIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelProfileFacebookIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelProfilePhoneIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelProfileDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelProfileLinkedInIsEmptyViewGONEViewVISIBLE = 0;
        // 13 combines bits 1, 4 and 8, meaning profile changed, view model changed or full rebind.
        // A listener-only change skips all view updates.
        if ((dirtyFlags & 13L) != 0L) {
            if (viewModel != null) {
                viewModelProfile = viewModel.getProfile();
            }

            // Moves the observation to the current LiveData. When the view model is null this
            // passes null, which drops any earlier registration.
            this.updateLiveDataRegistration(0, viewModelProfile);
            OtherUserProfileUIModel viewModelProfileValue = null;
            if (viewModelProfile != null) {
                viewModelProfileValue = viewModelProfile.getValue();
            }

            // Before a profile value exists, every string stays null and canCreateChat stays
            // false.
            if (viewModelProfileValue != null) {
                viewModelProfileEmail = viewModelProfileValue.getEmail();
                viewModelProfileName = viewModelProfileValue.getName();
                viewModelProfileFacebook = viewModelProfileValue.getFacebook();
                viewModelProfileImageLink = viewModelProfileValue.getImageLink();
                viewModelProfileCanCreateChat = viewModelProfileValue.getCanCreateChat();
                viewModelProfilePhone = viewModelProfileValue.getPhone();
                viewModelProfileDescription = viewModelProfileValue.getDescription();
                viewModelProfileLinkedIn = viewModelProfileValue.getLinkedIn();
            }

            // A null email leaves the empty flag false, so only an empty string hides the email
            // row. The same rule applies to Facebook, phone, description and LinkedIn.
            if (viewModelProfileEmail != null) {
                viewModelProfileEmailIsEmpty = viewModelProfileEmail.isEmpty();
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelProfileEmailIsEmpty) {
                    dirtyFlags |= 32L | 2097152L;
                } else {
                    dirtyFlags |= 16L | 1048576L;
                }
            }

            if (viewModelProfileFacebook != null) {
                viewModelProfileFacebookIsEmpty = viewModelProfileFacebook.isEmpty();
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelProfileFacebookIsEmpty) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            // Negated because setDisabledState takes a disabled flag. It is true when chat
            // creation is not allowed and also when no profile value has been loaded.
            viewModelProfileCanCreateChatNot = !viewModelProfileCanCreateChat;
            if (viewModelProfilePhone != null) {
                viewModelProfilePhoneIsEmpty = viewModelProfilePhone.isEmpty();
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelProfilePhoneIsEmpty) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            if (viewModelProfileDescription != null) {
                viewModelProfileDescriptionIsEmpty = viewModelProfileDescription.isEmpty();
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelProfileDescriptionIsEmpty) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if (viewModelProfileLinkedIn != null) {
                viewModelProfileLinkedInIsEmpty = viewModelProfileLinkedIn.isEmpty();
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelProfileLinkedInIsEmpty) {
                    dirtyFlags |= 32768L | 131072L;
                } else {
                    dirtyFlags |= 16384L | 65536L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. For example, facebook "" gives 8 and hides the
            // Facebook text, background and label together.
            viewModelProfileFacebookIsEmptyViewGONEViewVISIBLE = viewModelProfileFacebookIsEmpty ? 8 : 0;
            viewModelProfilePhoneIsEmptyViewGONEViewVISIBLE = viewModelProfilePhoneIsEmpty ? 8 : 0;
            viewModelProfileLinkedInIsEmptyViewGONEViewVISIBLE = viewModelProfileLinkedInIsEmpty ? 8 : 0;
            viewModelProfileDescriptionIsEmptyViewGONEViewVISIBLE = viewModelProfileDescriptionIsEmpty ? 8 : 0;
            viewModelProfileEmailIsEmptyViewGONEViewVISIBLE = viewModelProfileEmailIsEmpty ? 8 : 0;
        }

        int viewModelProfileLinkedInIsEmptyAndViewModelProfileFacebookIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelProfileEmailIsEmptyAndViewModelProfilePhoneIsEmptyViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 13L) != 0L) {
            // Section labels are hidden only when every entry beneath them is empty
            boolean viewModelProfileEmailIsEmptyAndViewModelProfilePhoneIsEmpty = viewModelProfileEmailIsEmpty && viewModelProfilePhoneIsEmpty;
            boolean viewModelProfileLinkedInIsEmptyAndViewModelProfileFacebookIsEmpty = viewModelProfileLinkedInIsEmpty && viewModelProfileFacebookIsEmpty;
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelProfileEmailIsEmptyAndViewModelProfilePhoneIsEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelProfileLinkedInIsEmptyAndViewModelProfileFacebookIsEmpty) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // Example: email "" with phone "555" makes the AND false and gives 0, so the user
            // details label stays visible above the phone row.
            viewModelProfileLinkedInIsEmptyAndViewModelProfileFacebookIsEmptyViewGONEViewVISIBLE = viewModelProfileLinkedInIsEmptyAndViewModelProfileFacebookIsEmpty ? 8 : 0;
            viewModelProfileEmailIsEmptyAndViewModelProfilePhoneIsEmptyViewGONEViewVISIBLE = viewModelProfileEmailIsEmptyAndViewModelProfilePhoneIsEmpty ? 8 : 0;
        }

        // Every view update is skipped unless bit 1, 4 or 8 is set. The values computed above are
        // then all pushed to the views in one block.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.aboutMe, viewModelProfileDescription);
            this.aboutMe.setVisibility(viewModelProfileDescriptionIsEmptyViewGONEViewVISIBLE);
            this.aboutMeLabel.setVisibility(viewModelProfileDescriptionIsEmptyViewGONEViewVISIBLE);
            // Passes the image link together with the ic_big_user drawable as the placeholder
            // argument. A null link is passed through unchanged.
            BindingAdaptersKt.bindCircularImageWithPlaceholder(this.avatar, viewModelProfileImageLink, getDrawableFromResource(this.avatar, R.drawable.ic_big_user));
            BindingAdaptersKt.setDisabledState(this.btnStartChat, viewModelProfileCanCreateChatNot);
            TextViewBindingAdapter.setText(this.email, viewModelProfileEmail);
            this.email.setVisibility(viewModelProfileEmailIsEmptyViewGONEViewVISIBLE);
            this.emailLabel.setVisibility(viewModelProfileEmailIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.facebook, viewModelProfileFacebook);
            this.facebook.setVisibility(viewModelProfileFacebookIsEmptyViewGONEViewVISIBLE);
            this.facebookBackground.setVisibility(viewModelProfileFacebookIsEmptyViewGONEViewVISIBLE);
            this.facebookLabel.setVisibility(viewModelProfileFacebookIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.linkedin, viewModelProfileLinkedIn);
            this.linkedin.setVisibility(viewModelProfileLinkedInIsEmptyViewGONEViewVISIBLE);
            this.linkedinBackground.setVisibility(viewModelProfileLinkedInIsEmptyViewGONEViewVISIBLE);
            this.linkedinLabel.setVisibility(viewModelProfileLinkedInIsEmptyViewGONEViewVISIBLE);
            // The name has no visibility binding, so it is shown even when it is null or empty.
            TextViewBindingAdapter.setText(this.name, viewModelProfileName);
            TextViewBindingAdapter.setText(this.phoneNumber, viewModelProfilePhone);
            this.phoneNumber.setVisibility(viewModelProfilePhoneIsEmptyViewGONEViewVISIBLE);
            this.phoneNumberBackground.setVisibility(viewModelProfilePhoneIsEmptyViewGONEViewVISIBLE);
            this.phoneNumberLabel.setVisibility(viewModelProfilePhoneIsEmptyViewGONEViewVISIBLE);
            this.socialProfilesLabel.setVisibility(viewModelProfileLinkedInIsEmptyAndViewModelProfileFacebookIsEmptyViewGONEViewVISIBLE);
            this.userDetailsLabel.setVisibility(viewModelProfileEmailIsEmptyAndViewModelProfilePhoneIsEmptyViewGONEViewVISIBLE);
        }

        // Listeners are attached only on a full rebind. They are never re-attached because each
        // forwarder looks up the live data when clicked.
        if ((dirtyFlags & 8L) != 0L) {
            this.btnStartChat.setOnClickListener(this.startChatClickListener);
            this.email.setOnClickListener(this.emailClickListener);
            this.facebook.setOnClickListener(this.facebookClickListener);
            this.linkedin.setOnClickListener(this.linkedinClickListener);
            this.phoneNumber.setOnClickListener(this.phoneNumberClickListener);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UserProfileListener Listener;
        OtherUserProfileViewModel viewModel;
        LiveData<OtherUserProfileUIModel> viewModelProfile;
        OtherUserProfileUIModel viewModelProfileValue;
        // The source id comes from the forwarder that was clicked. For each row, the value sent is
        // read from the LiveData at click time, not from the view's displayed text.
        switch (sourceId) {
            // Start chat needs only the listener and passes no profile data. It fires even when no
            // profile value has been loaded.
            case 1:
                Listener = this.mListener;
                if (Listener != null) {
                    Listener.onOpenChatClick();
                }
                break;
            // The click is dropped silently if the listener, view model, LiveData or its current
            // value is null. Cases 3 to 5 follow the same chain.
            case 2:
                Listener = this.mListener;
                viewModel = this.mViewModel;
                if (Listener != null && viewModel != null) {
                    viewModelProfile = viewModel.getProfile();
                    if (viewModelProfile != null) {
                        viewModelProfileValue = viewModelProfile.getValue();
                        if (viewModelProfileValue != null) {
                            Listener.onEmailClick(viewModelProfileValue.getEmail());
                        }
                    }
                }
                break;
            case 3:
                Listener = this.mListener;
                viewModel = this.mViewModel;
                if (Listener != null && viewModel != null) {
                    viewModelProfile = viewModel.getProfile();
                    if (viewModelProfile != null) {
                        viewModelProfileValue = viewModelProfile.getValue();
                        if (viewModelProfileValue != null) {
                            Listener.onPhoneNumberClick(viewModelProfileValue.getPhone());
                        }
                    }
                }
                break;
            case 4:
                Listener = this.mListener;
                viewModel = this.mViewModel;
                if (Listener != null && viewModel != null) {
                    viewModelProfile = viewModel.getProfile();
                    if (viewModelProfile != null) {
                        viewModelProfileValue = viewModelProfile.getValue();
                        if (viewModelProfileValue != null) {
                            Listener.onLinkedInClick(viewModelProfileValue.getLinkedIn());
                        }
                    }
                }
                break;
            case 5:
                Listener = this.mListener;
                viewModel = this.mViewModel;
                if (Listener != null && viewModel != null) {
                    viewModelProfile = viewModel.getProfile();
                    if (viewModelProfile != null) {
                        viewModelProfileValue = viewModelProfile.getValue();
                        if (viewModelProfileValue != null) {
                            Listener.onFacebookClick(viewModelProfileValue.getFacebook());
                        }
                    }
                }
        }

    }

    static {
        sIncludes = null;
        // Slots 19 to 22 come after the 19 tagged views (slots 0 to 18), so the 23 slots passed to
        // mapBindings cover both groups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_profile_message, 19);
        sViewsWithIds.put(R.id.profile, 20);
        sViewsWithIds.put(R.id.email_background, 21);
        sViewsWithIds.put(R.id.barrier, 22);
    }
}
