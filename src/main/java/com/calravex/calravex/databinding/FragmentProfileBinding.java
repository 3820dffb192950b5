/*
 * Binds the profile screen's layout to a MyProfileViewModel. The constructor pulls each view out
 * of the inflated tree. After that, setViewModel or a change to the model's profileUIModel
 * LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings then reads the current
 * ProfileUIModel once and copies its text fields into the TextViews. It hides each row, label and
 * background whose value is an empty string, and hides a section label when both of its rows are
 * empty. Static inflate and bind overloads create the binding, and bind rejects a view whose tag
 * does not match this layout.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.calravex.calravex.profile.own.ui.MyProfileViewModel;
import com.calravex.calravex.profile.view.ProfileUIModel;
import com.google.android.material.appbar.AppBarLayout;

import io.branch.referral.R;

/**
 * Dirty bits are 0x1 when the profileUIModel LiveData reported a change, 0x2 when a new view model
 * was set, and 0x4 when everything was invalidated. executeBindings recomputes and rewrites every
 * bound view when any of the three (mask 0x7) is set.
 */
public class FragmentProfileBinding extends ViewDataBinding {
    /**
     * No bound sub-layouts are included, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found by id and placed in slots 18 to 23. The
     * expression-bound views occupy slots 0 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.calravex.calravex.R.id.appbar, 18);
        sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 19);
        sViewsWithIds.put(com.calravex.calravex.R.id.main_container, 20);
        sViewsWithIds.put(com.calravex.calravex.R.id.email_label, 21);
        sViewsWithIds.put(com.calravex.calravex.R.id.email_background, 22);
        sViewsWithIds.put(com.calravex.calravex.R.id.barrier, 23);
    }
    // views
    @NonNull
    public final TextView aboutMe;
    @NonNull
    public final TextView aboutMeLabel;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView email;
    @NonNull
    public final View emailBackground;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView facebook;
    @NonNull
    public final View facebookBackground;
    @NonNull
    public final TextView facebookLabel;
    @NonNull
    public final TextView incompleteProfileText;
    @NonNull
    public final TextView linkedin;
    @NonNull
    public final View linkedinBackground;
    @NonNull
    public final TextView linkedinLabel;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final View phoneNumberBackground;
    @NonNull
    public final TextView phoneNumberLabel;
    @NonNull
    public final TextView socialProfilesLabel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView userDetailsLabel;
    // variables
    @Nullable
    private MyProfileViewModel mViewModel;

    /**
     * The 1 passed to super is the number of observable slots; slot 0 is the profileUIModel
     * LiveData. mapBindings fills an array of 24 views, indexed as the casts below expect.
     */
    public FragmentProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.aboutMe = (TextView) bindings[4];
        // Clearing the tag removes the marker mapBindings used to find expression-bound views.
        // Views located through sViewsWithIds, such as appbar and barrier, get no such call.
        this.aboutMe.setTag(null);
        this.aboutMeLabel = (TextView) bindings[3];
        this.aboutMeLabel.setTag(null);
        this.appbar = (AppBarLayout) bindings[18];
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.barrier = (Barrier) bindings[23];
        this.email = (TextView) bindings[6];
        this.email.setTag(null);
        this.emailBackground = (View) bindings[22];
        this.emailLabel = (TextView) bindings[21];
        this.facebook = (TextView) bindings[15];
        this.facebook.setTag(null);
        this.facebookBackground = (View) bindings[16];
        this.facebookBackground.setTag(null);
        this.facebookLabel = (TextView) bindings[14];
        this.facebookLabel.setTag(null);
        this.incompleteProfileText = (TextView) bindings[17];
        this.incompleteProfileText.setTag(null);
        this.linkedin = (TextView) bindings[12];
        this.linkedin.setTag(null);
        this.linkedinBackground = (View) bindings[13];
        this.linkedinBackground.setTag(null);
        this.linkedinLabel = (TextView) bindings[11];
        this.linkedinLabel.setTag(null);
        this.mainContainer = (ConstraintLayout) bindings[20];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.phoneNumber = (TextView) bindings[8];
        this.phoneNumber.setTag(null);
        this.phoneNumberBackground = (View) bindings[9];
        this.phoneNumberBackground.setTag(null);
        this.phoneNumberLabel = (TextView) bindings[7];
        this.phoneNumberLabel.setTag(null);
        this.socialProfilesLabel = (TextView) bindings[10];
        this.socialProfilesLabel.setTag(null);
        this.toolbar = (Toolbar) bindings[19];
        this.userDetailsLabel = (TextView) bindings[5];
        this.userDetailsLabel.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because the rebind it
        // schedules writes to those fields. Until a view model is set, every getter path yields
        // null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also replaces the all-ones initial value.
                // 0x4 alone is enough for a full pass because every branch in executeBindings
                // tests the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change callbacks use when they write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 28 is the view model variable. Any other id returns false so the caller knows the value
     * was not taken. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before bit 0x2 is set, so the rebind reads the new model. Its LiveData
     * is not observed here; executeBindings registers it.
     */
    public void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only observed slot. It is registered in executeBindings through
     * updateLiveDataRegistration(0, ...). Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileUIModel((LiveData<ProfileUIModel>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed. This marks bit 0x1, and the next executeBindings
     * re-reads getValue().
     */
    private boolean onChangeViewModelProfileUIModel(LiveData<ProfileUIModel> ViewModelProfileUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A change that arrives while views are being
     * written sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProfileViewModel viewModel = mViewModel;
        LiveData<ProfileUIModel> viewModelProfileUIModel = null;
        ProfileUIModel viewModelProfileUIModelValue = null;
        java.lang.String viewModelProfileUIModelGetEmail = null;
        boolean viewModelProfileUIModelHasUpdatedProfile = false;
        java.lang.String viewModelProfileUIModelGetFacebook = null;
        java.lang.String viewModelProfileUIModelGetName = null;
        java.lang.String viewModelProfileUIModelGetDescription = null;
        java.lang.String viewModelProfileUIModelGetImageLink = null;
        java.lang.String viewModelProfileUIModelGetPhone = null;
        java.lang.String viewModelProfileUIModelGetLinkedIn = null;
        boolean emailEmpty = false;
        boolean facebookEmpty = false;
        boolean descriptionEmpty = false;
        boolean phoneEmpty = false;
        boolean linkedInEmpty = false;
        boolean emailAndPhoneEmpty = false;
        boolean linkedInAndFacebookEmpty = false;
        int incompleteProfileTextVisibility = 0;
        int facebookVisibility = 0;
        int aboutMeVisibility = 0;
        int phoneNumberVisibility = 0;
        int linkedinVisibility = 0;
        int userDetailsLabelVisibility = 0;
        int socialProfilesLabelVisibility = 0;

        // Any of the three bits leads to one full recompute of all values; no field is updated on
        // its own.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileUIModel
                    viewModelProfileUIModel = viewModel.getProfileUIModel();
                }
                // This is called even when the LiveData reference is null, so the observer on a
                // previous view model's LiveData is dropped. LiveData changes reach onFieldChange
                // only after a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelProfileUIModel);

                if (viewModelProfileUIModel != null) {
                    // read viewModel.profileUIModel.value
                    viewModelProfileUIModelValue = viewModelProfileUIModel.getValue();
                }

                // With no view model or a null value, all strings stay null and hasUpdatedProfile
                // stays false. In that case only the incomplete-profile text is shown, and the
                // other rows stay visible with empty text.
                if (viewModelProfileUIModelValue != null) {
                    // read viewModel.profileUIModel.value.email
                    viewModelProfileUIModelGetEmail = viewModelProfileUIModelValue.getEmail();
                    // read viewModel.profileUIModel.value.hasUpdatedProfile
                    viewModelProfileUIModelHasUpdatedProfile = viewModelProfileUIModelValue.getHasUpdatedProfile();
                    // read viewModel.profileUIModel.value.facebook
                    viewModelProfileUIModelGetFacebook = viewModelProfileUIModelValue.getFacebook();
                    // read viewModel.profileUIModel.value.name
                    viewModelProfileUIModelGetName = viewModelProfileUIModelValue.getName();
                    // read viewModel.profileUIModel.value.description
                    viewModelProfileUIModelGetDescription = viewModelProfileUIModelValue.getDescription();
                    // read viewModel.profileUIModel.value.imageLink
                    viewModelProfileUIModelGetImageLink = viewModelProfileUIModelValue.getImageLink();
                    // read viewModel.profileUIModel.value.phone
                    viewModelProfileUIModelGetPhone = viewModelProfileUIModelValue.getPhone();
                    // read viewModel.profileUIModel.value.linkedIn
                    viewModelProfileUIModelGetLinkedIn = viewModelProfileUIModelValue.getLinkedIn();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelProfileUIModelHasUpdatedProfile) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
            }

                // read viewModel.profileUIModel.value.email.isEmpty()
                emailEmpty = viewModelProfileUIModelGetEmail != null ? viewModelProfileUIModelGetEmail.isEmpty() : false;
                // read viewModel.profileUIModel.value.hasUpdatedProfile ? View.GONE : View.VISIBLE
                incompleteProfileTextVisibility = viewModelProfileUIModelHasUpdatedProfile ? View.GONE : View.VISIBLE;
                // read viewModel.profileUIModel.value.facebook.isEmpty()
                facebookEmpty = viewModelProfileUIModelGetFacebook != null ? viewModelProfileUIModelGetFacebook.isEmpty() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(facebookEmpty) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }
                // read viewModel.profileUIModel.value.description.isEmpty()
                descriptionEmpty = viewModelProfileUIModelGetDescription != null ? viewModelProfileUIModelGetDescription.isEmpty() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(descriptionEmpty) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
            }
                // read viewModel.profileUIModel.value.phone.isEmpty()
                phoneEmpty = viewModelProfileUIModelGetPhone != null ? viewModelProfileUIModelGetPhone.isEmpty() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(phoneEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
            }
                // read viewModel.profileUIModel.value.linkedIn.isEmpty()
                linkedInEmpty = viewModelProfileUIModelGetLinkedIn != null ? viewModelProfileUIModelGetLinkedIn.isEmpty() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(linkedInEmpty) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
            }

                // A null field gives its Empty flag false, so its row stays VISIBLE; only an empty
                // string hides it. For example, phone "" makes phoneEmpty true, so the number, its
                // background and its label all become GONE.
                facebookVisibility = facebookEmpty ? View.GONE : View.VISIBLE;
                aboutMeVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
                phoneNumberVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
                // read email.isEmpty() & phone.isEmpty()
                emailAndPhoneEmpty = emailEmpty & phoneEmpty;
                // read linkedIn.isEmpty() & facebook.isEmpty()
                linkedInAndFacebookEmpty = linkedInEmpty & facebookEmpty;
                linkedinVisibility = linkedInEmpty ? View.GONE : View.VISIBLE;
            if((dirtyFlags & 0x7L) != 0) {
                if(emailAndPhoneEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(linkedInAndFacebookEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
            }

                // A section label hides only when both of its rows are empty. Email "" with phone
                // null gives true & false = false, so userDetailsLabel stays VISIBLE. Email ""
                // with phone "" gives GONE.
                userDetailsLabelVisibility = emailAndPhoneEmpty ? View.GONE : View.VISIBLE;
                socialProfilesLabelVisibility = linkedInAndFacebookEmpty ? View.GONE : View.VISIBLE;
        }

        // Views are written only after every value is computed. Each visibility is applied
        // together to the value view, its label and, where one exists, its background.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.aboutMe, viewModelProfileUIModelGetDescription);
            this.aboutMe.setVisibility(aboutMeVisibility);
            this.aboutMeLabel.setVisibility(aboutMeVisibility);
            // The project adapter receives the image link, which may be null, along with the
            // ic_big_user drawable as the placeholder.
            BindingAdaptersKt.bindCircularImageWithPlaceholder(this.avatar, viewModelProfileUIModelGetImageLink, getDrawableFromResource(this.avatar, com.calravex.calravex.R.drawable.ic_big_user));
            TextViewBindingAdapter.setText(this.email, viewModelProfileUIModelGetEmail);
            TextViewBindingAdapter.setText(this.facebook, viewModelProfileUIModelGetFacebook);
            this.facebook.setVisibility(facebookVisibility);
            this.facebookBackground.setVisibility(facebookVisibility);
            this.facebookLabel.setVisibility(facebookVisibility);
            // The incomplete-profile notice is VISIBLE unless the model reports hasUpdatedProfile
            // true.
            this.incompleteProfileText.setVisibility(incompleteProfileTextVisibility);
            TextViewBindingAdapter.setText(this.linkedin, viewModelProfileUIModelGetLinkedIn);
            this.linkedin.setVisibility(linkedinVisibility);
            this.linkedinBackground.setVisibility(linkedinVisibility);
            this.linkedinLabel.setVisibility(linkedinVisibility);
            TextViewBindingAdapter.setText(this.name, viewModelProfileUIModelGetName);
            TextViewBindingAdapter.setText(this.phoneNumber, viewModelProfileUIModelGetPhone);
            this.phoneNumber.setVisibility(phoneNumberVisibility);
            this.phoneNumberBackground.setVisibility(phoneNumberVisibility);
            this.phoneNumberLabel.setVisibility(phoneNumberVisibility);
            this.socialProfilesLabel.setVisibility(socialProfilesLabelVisibility);
            this.userDetailsLabel.setVisibility(userDetailsLabelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding from the layout id and attaches to root only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.calravex.calravex.R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false means no parent layout params are applied. bind
        // then checks the root tag.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.fragment_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws RuntimeException, and so does a
        // view with a null tag.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }

}
