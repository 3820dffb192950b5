/*
 * Binds an edit-profile screen's views to a view model, two listener objects and four LiveData
 * sources, in both directions. The constructor maps the inflated view tree into fields by slot
 * index, creates five click callbacks and marks everything dirty. Each setter, and each LiveData
 * change routed through onFieldChange, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose masks overlap them. In the other direction, text watchers and switch listeners write
 * user edits straight into the current EditProfileUIModel value, and button clicks are routed by
 * source id to whichever listener or view model is set at click time.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calravex.calravex.profile.edit.ui.EditMyProfileListener;
import com.calravex.calravex.profile.edit.ui.EditMyProfileViewModel;
import com.calravex.calravex.profile.edit.ui.EditProfileUIModel;
import com.calravex.calravex.profile.view.ProfileSettingsListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import io.branch.referral.R;

/**
 * Implementing the click-callback listener lets all five button callbacks made in the constructor
 * funnel into _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentEditMyProfileBinding extends ViewDataBinding implements OnClickListener.Listener {

  /**
   * No layouts are included, so mapBindings receives null as the include table.
   */
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots 19 through 40 of the bindings array; slots 0 to 18 are found by the
   * binding tags that the constructor later clears, while the views listed here are found by id
   * alone.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calravex.calravex.R.id.appbar, 19);
    sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 20);
    sViewsWithIds.put(com.calravex.calravex.R.id.main_container, 21);
    sViewsWithIds.put(com.calravex.calravex.R.id.about_me_label, 22);
    sViewsWithIds.put(com.calravex.calravex.R.id.user_details_label, 23);
    sViewsWithIds.put(com.calravex.calravex.R.id.email_label, 24);
    sViewsWithIds.put(com.calravex.calravex.R.id.email_background, 25);
    sViewsWithIds.put(com.calravex.calravex.R.id.phone_number_label, 26);
    sViewsWithIds.put(com.calravex.calravex.R.id.phone_number_background, 27);
    sViewsWithIds.put(com.calravex.calravex.R.id.social_profiles_label, 28);
    sViewsWithIds.put(com.calravex.calravex.R.id.linkedin_label, 29);
    sViewsWithIds.put(com.calravex.calravex.R.id.linkedin_background, 30);
    sViewsWithIds.put(com.calravex.calravex.R.id.facebook_label, 31);
    sViewsWithIds.put(com.calravex.calravex.R.id.facebook_background, 32);
    sViewsWithIds.put(com.calravex.calravex.R.id.privacy_settings_label, 33);
    sViewsWithIds.put(com.calravex.calravex.R.id.privacy_settings_description, 34);
    sViewsWithIds.put(com.calravex.calravex.R.id.email_toogle_label, 35);
    sViewsWithIds.put(com.calravex.calravex.R.id.phone_number_switch_label, 36);
    sViewsWithIds.put(com.calravex.calravex.R.id.facebook_switch_label, 37);
    sViewsWithIds.put(com.calravex.calravex.R.id.linkedin_switch_label, 38);
    sViewsWithIds.put(com.calravex.calravex.R.id.profile_settings_label, 39);
    sViewsWithIds.put(com.calravex.calravex.R.id.barrier, 40);
  }
  // views
  @NonNull
  public final EditText aboutMe;
  @NonNull
  public final TextView aboutMeLabel;
  @NonNull
  public final AppBarLayout appbar;
  /**
   * Image source comes from the profile value's image link at each bind of bit 0x8, 0x40 or 0x80.
   */
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final ImageView avatarEditOverlay;
  /**
   * Looked up by id only; nothing in this class reads or writes it after the constructor.
   */
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final MaterialButton btnChangePassword;
  @NonNull
  public final MaterialButton btnDeleteAccount;
  @NonNull
  public final MaterialButton btnLogout;
  @NonNull
  public final MaterialButton btnSwitchOrganisations;
  /**
   * Unlike the other profile fields this is a TextView with no inverse listener, so email text
   * only flows from the model to the view.
   */
  @NonNull
  public final TextView email;
  @NonNull
  public final View emailBackground;
  @NonNull
  public final TextView emailLabel;
  /**
   * Checked state is set from the profile value and written back by its checked-change listener;
   * the other three switches follow the same pattern.
   */
  @NonNull
  public final Switch emailSwitch;
  @NonNull
  public final TextView emailToogleLabel;
  @NonNull
  public final EditText facebook;
  @NonNull
  public final View facebookBackground;
  @NonNull
  public final TextView facebookLabel;
  @NonNull
  public final Switch facebookSwitch;
  @NonNull
  public final TextView facebookSwitchLabel;
  @NonNull
  public final EditText linkedin;
  @NonNull
  public final View linkedinBackground;
  @NonNull
  public final TextView linkedinLabel;
  @NonNull
  public final Switch linkedinSwitch;
  @NonNull
  public final TextView linkedinSwitchLabel;
  @NonNull
  public final ConstraintLayout mainContainer;
  // variables
  @Nullable
  private EditMyProfileListener mListener;

  /**
   * Receives the organisations, logout and delete-account clicks; it is read afresh on each click,
   * so replacing it needs no reattachment of callbacks.
   */
  @Nullable
  private ProfileSettingsListener mProfileSettingsListener;

  @NonNull
  public final EditText name;
  /**
   * Its visibility is VISIBLE only while the name-error LiveData holds true, otherwise GONE.
   */
  @NonNull
  public final TextView nameError;
  /**
   * Source of all displayed data, the target of every inverse listener and the receiver of the
   * change-password click; while it is null the views get null text, unchecked switches and hidden
   * error labels.
   */
  @Nullable
  private EditMyProfileViewModel mViewModel;

  @NonNull
  public final TextView phoneError;
  @NonNull
  public final EditText phoneNumber;
  @NonNull
  public final View phoneNumberBackground;
  @NonNull
  public final TextView phoneNumberLabel;
  @NonNull
  public final Switch phoneNumberSwitch;
  @NonNull
  public final TextView phoneNumberSwitchLabel;
  @NonNull
  public final TextView privacySettingsDescription;
  @NonNull
  public final TextView privacySettingsLabel;
  @NonNull
  public final TextView profileSettingsLabel;
  @NonNull
  public final TextView socialProfilesLabel;
  /**
   * Slot 0 of the bindings array, the root whose tag bind checks; it is private while the other
   * view fields are public.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView userDetailsLabel;
  /**
   * Source id 1; the other four callbacks use ids 2 to 5, and each id selects one case in
   * _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener avatarEditOverlayCallback;
  @Nullable
  private final android.view.View.OnClickListener logoutCallback;
  @Nullable
  private final android.view.View.OnClickListener deleteAccountCallback;
  @Nullable
  private final android.view.View.OnClickListener organisationsCallback;
  @Nullable
  private final android.view.View.OnClickListener changePasswordCallback;
  /**
   * Runs on each text change of the about-me field and copies the text into the description of the
   * current EditProfileUIModel. If the view model, its LiveData or the LiveData's value is null,
   * the edit is dropped without error. The value object is changed in place and no new value is
   * set on the LiveData, so this path does not notify LiveData observers.
   */
  private InverseBindingListener aboutMeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getDescription()
      //         is viewModel.getEditProfileUIModel().getValue().setDescription((description))
      String description = TextViewBindingAdapter.getTextString(aboutMe);
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        // A view model whose profile LiveData is null is treated the same as a missing view model:
        // the edit goes nowhere.
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          // The LiveData may exist before it holds a value; edits made in that window are lost
          // rather than buffered.
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setDescription(((java.lang.String) (description)));
          }
        }
      }
    }
  };
  /**
   * Same null chain as the text listeners, but stores the switch's checked state as the email
   * visibility flag; it is attached only in the 0x80 block of executeBindings.
   */
  private InverseBindingListener emailSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getEmailVisible()
      //         is viewModel.getEditProfileUIModel().getValue().setEmailVisible((visible))
      boolean visible = emailSwitch.isChecked();
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setEmailVisible(((boolean) (visible)));
          }
        }
      }
    }
  };
  /**
   * Mirrors the about-me listener for the first social-profile text field, storing its text
   * through the value's matching setter.
   */
  private InverseBindingListener facebookandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getFacebook()
      //         is viewModel.getEditProfileUIModel().getValue().setFacebook((url))
      String url = TextViewBindingAdapter.getTextString(facebook);
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setFacebook(((java.lang.String) (url)));
          }
        }
      }
    }
  };
  /**
   * Checked-state counterpart for the first social-profile switch, with the same drop-on-null
   * rule.
   */
  private InverseBindingListener facebookSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getFacebookVisible()
      //         is viewModel.getEditProfileUIModel().getValue().setFacebookVisible((visible))
      boolean visible = facebookSwitch.isChecked();
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setFacebookVisible(((boolean) (visible)));
          }
        }
      }
    }
  };
  /**
   * Same pattern for the second social-profile text field.
   */
  private InverseBindingListener linkedinandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getLinkedIn()
      //         is viewModel.getEditProfileUIModel().getValue().setLinkedIn((url))
      String url = TextViewBindingAdapter.getTextString(linkedin);
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setLinkedIn(((java.lang.String) (url)));
          }
        }
      }
    }
  };
  /**
   * Same pattern for the second social-profile switch.
   */
  private InverseBindingListener linkedinSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getLinkedInVisible()
      //         is viewModel.getEditProfileUIModel().getValue().setLinkedInVisible((visible))
      boolean visible = linkedinSwitch.isChecked();
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setLinkedInVisible(((boolean) (visible)));
          }
        }
      }
    }
  };
  /**
   * Writes the typed name into the current profile value; this does not touch the name-error
   * LiveData, which only the view model can change.
   */
  private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getName()
      //         is viewModel.getEditProfileUIModel().getValue().setName((name))
      String name = TextViewBindingAdapter.getTextString(FragmentEditMyProfileBinding.this.name);
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setName(((java.lang.String) (name)));
          }
        }
      }
    }
  };
  /**
   * Copies the phone field's text into the profile value in place; the phone-error LiveData is
   * left for the view model to update.
   */
  private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getPhone()
      //         is viewModel.getEditProfileUIModel().getValue().setPhone((number))
      String number = TextViewBindingAdapter.getTextString(phoneNumber);
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setPhone(((java.lang.String) (number)));
          }
        }
      }
    }
  };
  /**
   * Stores the phone switch's checked state as the phone visibility flag, dropped if any link in
   * the chain is null.
   */
  private InverseBindingListener phoneNumberSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEditProfileUIModel().getValue().getPhoneVisible()
      //         is viewModel.getEditProfileUIModel().getValue().setPhoneVisible((visible))
      boolean visible = phoneNumberSwitch.isChecked();
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEditProfileUIModel()
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.getEditProfileUIModel().getValue()
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.getEditProfileUIModel().getValue() != null
      boolean viewModelEditProfileUIModelValueJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEditProfileUIModel()
        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
        // viewModel.getEditProfileUIModel() != null
        boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {



          // viewModel.getEditProfileUIModel().getValue()
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
          // viewModel.getEditProfileUIModel().getValue() != null
          viewModelEditProfileUIModelValueJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelValueJavaLangObjectNull) {



            viewModelEditProfileUIModelValue.setPhoneVisible(((boolean) (visible)));
          }
        }
      }
    }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The 4 passed to super is the number of LiveData slots; onFieldChange and
   * updateLiveDataRegistration index them 0 to 3.
   */
  public FragmentEditMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 4);
    // Asks for 41 slots, indices 0 to 40: 0 to 18 tagged views and 19 to 40 the id-only views of
    // sViewsWithIds. Each cast below throws ClassCastException if the layout places a different
    // view type at that slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
    this.aboutMe = (EditText) bindings[5];
    // Each tagged view has its binding tag cleared once mapped; the id-only views are left as they
    // are.
    this.aboutMe.setTag(null);
    this.aboutMeLabel = (TextView) bindings[22];
    this.appbar = (AppBarLayout) bindings[19];
    this.avatar = (ImageView) bindings[1];
    this.avatar.setTag(null);
    this.avatarEditOverlay = (ImageView) bindings[2];
    this.avatarEditOverlay.setTag(null);
    this.barrier = (Barrier) bindings[40];
    this.btnChangePassword = (MaterialButton) bindings[16];
    this.btnChangePassword.setTag(null);
    this.btnDeleteAccount = (MaterialButton) bindings[18];
    this.btnDeleteAccount.setTag(null);
    this.btnLogout = (MaterialButton) bindings[17];
    this.btnLogout.setTag(null);
    this.btnSwitchOrganisations = (MaterialButton) bindings[15];
    this.btnSwitchOrganisations.setTag(null);
    this.email = (TextView) bindings[6];
    this.email.setTag(null);
    this.emailBackground = (View) bindings[25];
    this.emailLabel = (TextView) bindings[24];
    this.emailSwitch = (Switch) bindings[11];
    this.emailSwitch.setTag(null);
    this.emailToogleLabel = (TextView) bindings[35];
    this.facebook = (EditText) bindings[10];
    this.facebook.setTag(null);
    this.facebookBackground = (View) bindings[32];
    this.facebookLabel = (TextView) bindings[31];
    this.facebookSwitch = (Switch) bindings[13];
    this.facebookSwitch.setTag(null);
    this.facebookSwitchLabel = (TextView) bindings[37];
    this.linkedin = (EditText) bindings[9];
    this.linkedin.setTag(null);
    this.linkedinBackground = (View) bindings[30];
    this.linkedinLabel = (TextView) bindings[29];
    this.linkedinSwitch = (Switch) bindings[14];
    this.linkedinSwitch.setTag(null);
    this.linkedinSwitchLabel = (TextView) bindings[38];
    this.mainContainer = (ConstraintLayout) bindings[21];
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clearing the root's tag means a later bind on the same view fails the tag check and throws.
    this.rootLayout.setTag(null);
    this.name = (EditText) bindings[3];
    this.name.setTag(null);
    this.nameError = (TextView) bindings[4];
    this.nameError.setTag(null);
    this.phoneError = (TextView) bindings[8];
    this.phoneError.setTag(null);
    this.phoneNumber = (EditText) bindings[7];
    this.phoneNumber.setTag(null);
    this.phoneNumberBackground = (View) bindings[27];
    this.phoneNumberLabel = (TextView) bindings[26];
    this.phoneNumberSwitch = (Switch) bindings[12];
    this.phoneNumberSwitch.setTag(null);
    this.phoneNumberSwitchLabel = (TextView) bindings[36];
    this.privacySettingsDescription = (TextView) bindings[34];
    this.privacySettingsLabel = (TextView) bindings[33];
    this.profileSettingsLabel = (TextView) bindings[39];
    this.socialProfilesLabel = (TextView) bindings[28];
    this.toolbar = (Toolbar) bindings[20];
    this.userDetailsLabel = (TextView) bindings[23];
    // Links the root view to this binding so the binding can later be found from that view.
    setRootTag(root);
    // listeners
    avatarEditOverlayCallback = new OnClickListener(this, 1);
    logoutCallback = new OnClickListener(this, 4);
    deleteAccountCallback = new OnClickListener(this, 5);
    organisationsCallback = new OnClickListener(this, 2);
    changePasswordCallback = new OnClickListener(this, 3);
    // Seeds the dirty bits so the first pending bind fills every view and attaches every listener.
    invalidateAll();
  }

  /**
   * Replaces, rather than ORs, the dirty bits with 0x80 alone; that bit overlaps every mask in
   * executeBindings (0xcf, 0xc1, 0xc2, 0xc4, 0xc8 and 0x80), so the next pass reads all sources
   * and reattaches all listeners. Because the constructor calls this, the all-ones starting value
   * of mDirtyFlags is overwritten before any bind runs.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * Reports true while any bit is set, including 0x10 and 0x20, which no view block tests, until
   * the next executeBindings clears them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a variable by its numeric id to the typed setter; these are the same ids each setter
   * passes to notifyPropertyChanged. An unknown id returns false and changes nothing, and a value
   * of the wrong type for a known id throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setListener((EditMyProfileListener) variable);
    }
    else if (60 == variableId) {
      setProfileSettingsListener((ProfileSettingsListener) variable);
    }
    else if (28 == variableId) {
      setViewModel((EditMyProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x10, which no block in executeBindings tests, so the new listener changes no view
   * and is used only when a click is handled.
   */
  public void setListener(@Nullable EditMyProfileListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public EditMyProfileListener getListener() {
    return mListener;
  }
  /**
   * Sets bit 0x20, also untested by executeBindings; the listener matters only at click time.
   */
  public void setProfileSettingsListener(@Nullable ProfileSettingsListener ProfileSettingsListener) {
    this.mProfileSettingsListener = ProfileSettingsListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Nullable
  public ProfileSettingsListener getProfileSettingsListener() {
    return mProfileSettingsListener;
  }
  /**
   * Sets bit 0x40, which every LiveData mask includes, so the next bind re-reads all four LiveData
   * sources from the new view model and moves the observer registrations to them. Watchers are not
   * reattached, since they read mViewModel when they fire.
   */
  public void setViewModel(@Nullable EditMyProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Nullable
  public EditMyProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Called when an observed LiveData changes; localFieldId is the slot given to
   * updateLiveDataRegistration (0 name error, 1 email confirmed, 2 phone error, 3 profile model).
   * Returning true makes the base class schedule a rebind; an unknown slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Unchecked cast, which holds because slot 0 is only ever registered with the name-error
        // LiveData.
        return onChangeViewModelNameError((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsPrimaryEmailConfirmed((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelPhoneError((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelEditProfileUIModel((LiveData<EditProfileUIModel>) object, fieldId);
    }
    return false;
  }
  /**
   * Each of the four handlers sets the bit matching its slot (0x1, 0x2, 0x4, 0x8) only for fieldId
   * 0, the whole-value change a LiveData reports; any other field id is ignored and returns false.
   */
  private boolean onChangeViewModelNameError(LiveData<Boolean> ViewModelNameError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelIsPrimaryEmailConfirmed(LiveData<Boolean> ViewModelIsPrimaryEmailConfirmed, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPhoneError(LiveData<Boolean> ViewModelPhoneError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x8 fires only when this LiveData itself gets a new value, not when an inverse listener
   * edits fields of the value it already holds.
   */
  private boolean onChangeViewModelEditProfileUIModel(LiveData<EditProfileUIModel> ViewModelEditProfileUIModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Bit layout: 0x1 name error, 0x2 email confirmed, 0x4 phone error and 0x8 profile model come
   * from LiveData changes; 0x10 listener, 0x20 settings listener and 0x40 view model come from
   * setters; 0x80 is a full invalidation. Each block below runs only when its mask overlaps the
   * taken bits.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step, so a change flagged while this pass runs sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // listener
    EditMyProfileListener listener = mListener;
    // profileSettingsListener
    ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;
    // viewModel
    EditMyProfileViewModel viewModel = mViewModel;
    // viewModel.getNameError()
    LiveData<Boolean> viewModelNameError = null;
    // viewModel.getNameError().getValue()
    boolean viewModelNameErrorGetValue = false;
    // viewModel.getNameError().getValue() ? View.VISIBLE : View.GONE
    int viewModelNameErrorGetValueViewVISIBLEViewGONE = 0;
    // viewModel.isPrimaryEmailConfirmed()
    LiveData<Boolean> viewModelIsPrimaryEmailConfirmed = null;
    // !viewModel.isPrimaryEmailConfirmed().getValue()
    boolean viewModelIsPrimaryEmailConfirmedGetValueNot = false;
    // viewModel.getPhoneError()
    LiveData<Boolean> viewModelPhoneError = null;
    // viewModel.getPhoneError().getValue()
    boolean viewModelPhoneErrorGetValue = false;
    // viewModel.getPhoneError().getValue() ? View.VISIBLE : View.GONE
    int viewModelPhoneErrorGetValueViewVISIBLEViewGONE = 0;
    // viewModel.getEditProfileUIModel()
    LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
    // viewModel.getEditProfileUIModel().getValue()
    EditProfileUIModel viewModelEditProfileUIModelValue = null;
    // viewModel.getEditProfileUIModel().getValue().getDescription()
    java.lang.String viewModelEditProfileUIModelValueDescription = null;
    // viewModel.getEditProfileUIModel().getValue().getLinkedInVisible()
    boolean viewModelEditProfileUIModelValueLinkedInVisible = false;
    // viewModel.getEditProfileUIModel().getValue().getPhoneVisible()
    boolean viewModelEditProfileUIModelValuePhoneVisible = false;
    // viewModel.getEditProfileUIModel().getValue().getPhone()
    java.lang.String viewModelEditProfileUIModelValuePhone = null;
    // viewModel.getEditProfileUIModel().getValue().getEmail()
    java.lang.String viewModelEditProfileUIModelValueEmail = null;
    // viewModel.getEditProfileUIModel().getValue().getName()
    java.lang.String viewModelEditProfileUIModelValueName = null;
    // viewModel.getEditProfileUIModel().getValue().getEmailVisible()
    boolean viewModelEditProfileUIModelValueEmailVisible = false;
    // viewModel.getEditProfileUIModel().getValue().getLinkedIn()
    java.lang.String viewModelEditProfileUIModelValueLinkedIn = null;
    // viewModel.getEditProfileUIModel().getValue().getImageLink()
    java.lang.String viewModelEditProfileUIModelValueImageLink = null;
    // viewModel.getEditProfileUIModel().getValue().getFacebook()
    java.lang.String viewModelEditProfileUIModelValueFacebook = null;
    // viewModel.getEditProfileUIModel().getValue().getFacebookVisible()
    boolean viewModelEditProfileUIModelValueFacebookVisible = false;

    // 0xcf covers every LiveData bit plus 0x40 and 0x80; a pass flagged only by 0x10 or 0x20 skips
    // all reads, and none of the view blocks below match either.
    if ((dirtyFlags & 0xcfL) != 0) {

        // Example: setViewModel alone leaves bits 0x40, and 0x40 & 0xc1 = 0x40, so this block
        // runs, as do the three after it. A name-error change alone leaves 0x1, which only this
        // block and the view block with the same mask pick up.
        if ((dirtyFlags & 0xc1L) != 0) {

            // With no view model the LiveData stays null, and the registration below then drops
            // any observer from an earlier view model.
            if (viewModel != null) {
                // read viewModel.getNameError()
                viewModelNameError = viewModel.getNameError();
            }
            // Observes this LiveData in slot 0 and drops any registration on a previously observed
            // one.
            updateLiveDataRegistration(0, viewModelNameError);

            // read viewModel.getNameError().getValue()
            viewModelNameErrorGetValue = ViewDataBinding.safeUnbox(viewModelNameError != null ? viewModelNameError.getValue() : null);
            if (viewModelNameErrorGetValue) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }

            // read viewModel.getNameError().getValue() ? View.VISIBLE : View.GONE
            viewModelNameErrorGetValueViewVISIBLEViewGONE = ((viewModelNameErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc2: the confirmation LiveData bit, the view model bit or a full invalidation.
        if ((dirtyFlags & 0xc2L) != 0) {

            if (viewModel != null) {
                // read viewModel.isPrimaryEmailConfirmed()
                viewModelIsPrimaryEmailConfirmed = viewModel.isPrimaryEmailConfirmed();
            }
            updateLiveDataRegistration(1, viewModelIsPrimaryEmailConfirmed);

            // read !viewModel.isPrimaryEmailConfirmed().getValue()
            viewModelIsPrimaryEmailConfirmedGetValueNot = !ViewDataBinding.safeUnbox(viewModelIsPrimaryEmailConfirmed != null ? viewModelIsPrimaryEmailConfirmed.getValue() : null);
        }
        // Mask 0xc4 mirrors the name-error block for the phone error, using slot 2.
        if ((dirtyFlags & 0xc4L) != 0) {

            if (viewModel != null) {
                // read viewModel.getPhoneError()
                viewModelPhoneError = viewModel.getPhoneError();
            }
            updateLiveDataRegistration(2, viewModelPhoneError);

            // read viewModel.getPhoneError().getValue()
            viewModelPhoneErrorGetValue = ViewDataBinding.safeUnbox(viewModelPhoneError != null ? viewModelPhoneError.getValue() : null);
            if (viewModelPhoneErrorGetValue) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }

            // read viewModel.getPhoneError().getValue() ? View.VISIBLE : View.GONE
            viewModelPhoneErrorGetValueViewVISIBLEViewGONE = ((viewModelPhoneErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc8: a new profile value, a new view model or a full invalidation.
        if ((dirtyFlags & 0xc8L) != 0) {

            if (viewModel != null) {
                // read viewModel.getEditProfileUIModel()
                viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
            }
            // Slot 3 observes the LiveData itself, so only a new value set or posted on it brings
            // this block back.
            updateLiveDataRegistration(3, viewModelEditProfileUIModel);

            if (viewModelEditProfileUIModel != null) {
                // read viewModel.getEditProfileUIModel().getValue()
                viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
            }
            // If the view model, LiveData or value is null, the strings stay null and the flags
            // false, and those defaults are still pushed to the views below.
            if (viewModelEditProfileUIModelValue != null) {
                // read viewModel.getEditProfileUIModel().getValue().getName()
                viewModelEditProfileUIModelValueName = viewModelEditProfileUIModelValue.getName();
                // read viewModel.getEditProfileUIModel().getValue().getPhone()
                viewModelEditProfileUIModelValuePhone = viewModelEditProfileUIModelValue.getPhone();
                // read viewModel.getEditProfileUIModel().getValue().getEmail()
                viewModelEditProfileUIModelValueEmail = viewModelEditProfileUIModelValue.getEmail();
                // read viewModel.getEditProfileUIModel().getValue().getDescription()
                viewModelEditProfileUIModelValueDescription = viewModelEditProfileUIModelValue.getDescription();
                // read viewModel.getEditProfileUIModel().getValue().getEmailVisible()
                viewModelEditProfileUIModelValueEmailVisible = viewModelEditProfileUIModelValue.getEmailVisible();
                // read viewModel.getEditProfileUIModel().getValue().getLinkedIn()
                viewModelEditProfileUIModelValueLinkedIn = viewModelEditProfileUIModelValue.getLinkedIn();
                // read viewModel.getEditProfileUIModel().getValue().getImageLink()
                viewModelEditProfileUIModelValueImageLink = viewModelEditProfileUIModelValue.getImageLink();
                // read viewModel.getEditProfileUIModel().getValue().getFacebookVisible()
                viewModelEditProfileUIModelValueFacebookVisible = viewModelEditProfileUIModelValue.getFacebookVisible();
                // read viewModel.getEditProfileUIModel().getValue().getLinkedInVisible()
                viewModelEditProfileUIModelValueLinkedInVisible = viewModelEditProfileUIModelValue.getLinkedInVisible();
                // read viewModel.getEditProfileUIModel().getValue().getFacebook()
                viewModelEditProfileUIModelValueFacebook = viewModelEditProfileUIModelValue.getFacebook();
                // read viewModel.getEditProfileUIModel().getValue().getPhoneVisible()
                viewModelEditProfileUIModelValuePhoneVisible = viewModelEditProfileUIModelValue.getPhoneVisible();
            }
        }
    }
    // Writes every profile field to its view. The library text and checked setters compare with
    // the current view state and skip identical values, so pushing back what the user just entered
    // does not fire the watchers again.
    if ((dirtyFlags & 0xc8L) != 0) {

        // Passes the image link, null when no profile value is present, with a user drawable as
        // the placeholder argument.
        com.calravex.calravex.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.avatar, viewModelEditProfileUIModelValueImageLink, getDrawableFromResource(this.avatar, com.calravex.calravex.R.drawable.ic_big_user));
        TextViewBindingAdapter.setText(this.aboutMe, viewModelEditProfileUIModelValueDescription);
        TextViewBindingAdapter.setText(this.email, viewModelEditProfileUIModelValueEmail);
        CompoundButtonBindingAdapter.setChecked(this.emailSwitch, viewModelEditProfileUIModelValueEmailVisible);
        TextViewBindingAdapter.setText(this.facebook, viewModelEditProfileUIModelValueFacebook);
        CompoundButtonBindingAdapter.setChecked(this.facebookSwitch, viewModelEditProfileUIModelValueFacebookVisible);
        TextViewBindingAdapter.setText(this.linkedin, viewModelEditProfileUIModelValueLinkedIn);
        CompoundButtonBindingAdapter.setChecked(this.linkedinSwitch, viewModelEditProfileUIModelValueLinkedInVisible);
        TextViewBindingAdapter.setText(this.name, viewModelEditProfileUIModelValueName);
        TextViewBindingAdapter.setText(this.phoneNumber, viewModelEditProfileUIModelValuePhone);
        CompoundButtonBindingAdapter.setChecked(this.phoneNumberSwitch, viewModelEditProfileUIModelValuePhoneVisible);
    }
    // Only a full invalidation attaches watchers and click callbacks; they read the view model and
    // listeners when they fire, so later variable changes need not reattach them.
    if ((dirtyFlags & 0x80L) != 0) {

        // Only the inverse listener is passed; the before, on and after text callbacks are null.
        TextViewBindingAdapter.setTextWatcher(this.aboutMe, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, aboutMeandroidTextAttrChanged);
        this.avatarEditOverlay.setOnClickListener(avatarEditOverlayCallback);
        this.btnChangePassword.setOnClickListener(changePasswordCallback);
        this.btnDeleteAccount.setOnClickListener(deleteAccountCallback);
        this.btnLogout.setOnClickListener(logoutCallback);
        this.btnSwitchOrganisations.setOnClickListener(organisationsCallback);
        // No plain checked-change listener is given, only the inverse listener that writes back to
        // the model.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, emailSwitchandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.facebook, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, facebookandroidTextAttrChanged);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.facebookSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, facebookSwitchandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.linkedin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, linkedinandroidTextAttrChanged);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.linkedinSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, linkedinSwitchandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.phoneNumberSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, phoneNumberSwitchandroidCheckedAttrChanged);
    }
    // Rebinds the password button's state whenever the confirmation value, the view model or
    // everything changes.
    if ((dirtyFlags & 0xc2L) != 0) {

        // Receives true when the primary email is not confirmed or its value is null.
        com.calravex.calravex.common.binding.BindingAdaptersKt.setDisabledState(this.btnChangePassword, viewModelIsPrimaryEmailConfirmedGetValueNot);
    }
    // Error state and message visibility derive from the same unboxed value, so they always switch
    // together.
    if ((dirtyFlags & 0xc1L) != 0) {

        com.calravex.calravex.common.binding.BindingAdaptersKt.setErrorState(this.name, viewModelNameErrorGetValue);
        this.nameError.setVisibility(viewModelNameErrorGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // Phone error label and field error state both follow one value read in the 0xc4 block
        // above.
        this.phoneError.setVisibility(viewModelPhoneErrorGetValueViewVISIBLEViewGONE);
        com.calravex.calravex.common.binding.BindingAdaptersKt.setErrorState(this.phoneNumber, viewModelPhoneErrorGetValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    EditMyProfileListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // profileSettingsListener != null
    boolean profileSettingsListenerJavaLangObjectNull = false;
    // viewModel
    EditMyProfileViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // profileSettingsListener
    ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;






    // Each source id matches one callback from the constructor: 1 avatar overlay to the edit
    // listener; 2 organisations, 4 logout and 5 delete account to the settings listener; 3 change
    // password to the view model. A null target means the click is ignored, and an id outside 1 to
    // 5 does nothing.
    switch(sourceId) {
      case 1: {
        // listener
        listener = mListener;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          // The only click sent to the edit listener.
          listener.onAvatarClick();
        }
        break;
      }
      case 4: {
        // profileSettingsListener != null
        profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
        if (profileSettingsListenerJavaLangObjectNull) {


          profileSettingsListener.onLogoutClick();
        }
        break;
      }
      case 5: {
        // profileSettingsListener != null
        profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
        if (profileSettingsListenerJavaLangObjectNull) {


          profileSettingsListener.onDeleteAccountClick();
        }
        break;
      }
      case 2: {
        // profileSettingsListener != null
        profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
        if (profileSettingsListenerJavaLangObjectNull) {


          profileSettingsListener.onOrganisationsClick();
        }
        break;
      }
      // The only click sent to the view model rather than a listener; its button is also the one
      // the email-confirmation state feeds.
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onChangePasswordClick();
        }
        break;
      }
    }
  }
  /**
   * Uses the app-wide default binding component; root may be null, and the view is attached to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate picks the binding class registered for this layout, so the result is
    // this type.
    return DataBindingUtil.<FragmentEditMyProfileBinding>inflate(inflater, com.calravex.calravex.R.layout.fragment_edit_my_profile, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates without a parent view, using the default binding component.
   */
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent means the layout's root params are not resolved against any
    // container; the result then goes through the tag check in bind.
    return bind(inflater.inflate(com.calravex.calravex.R.layout.fragment_edit_my_profile, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentEditMyProfileBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component; the same tag check applies.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentEditMyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not the one this layout's root carries, so a view from another
    // layout fails fast with a RuntimeException instead of a bad cast later. A null tag fails the
    // same way, which is also why binding the same view a second time throws.
    if (!"layout/fragment_edit_my_profile_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEditMyProfileBinding(bindingComponent, view);
  }
}
