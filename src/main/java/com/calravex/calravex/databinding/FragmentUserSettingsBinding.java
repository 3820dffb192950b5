/*
 * Connects the views of the fragment_user_settings layout to a view model and two listener objects
 * through the data binding library. Setters and LiveData change callbacks only set bits in a
 * shared dirty mask and request a rebind. executeBindings later snapshots and clears that mask and
 * updates just the views whose inputs changed. The view model's userSettings and
 * isPrimaryEmailConfirmed values are observed, while its local timezone is read only when the view
 * model is replaced or everything is invalidated. Clicks on seven views arrive through numbered
 * callbacks in _internalCallbackOnClick, which read the current listener or view model at click
 * time and skip the call when it is null.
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
 * Implementing OnClickListener.Listener lets one method serve every click callback, with the
 * callbacks told apart by the integer id each was created with.
 */
public class FragmentUserSettingsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource ID to its slot in the array that mapBindings returns. Slots 17 to 39
     * are found through this table. Slots 0 to 16 are not in it; they are the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.appbar, 17);
        sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 18);
        sViewsWithIds.put(com.calravex.calravex.R.id.settings_container, 19);
        sViewsWithIds.put(com.calravex.calravex.R.id.app_settings_title, 20);
        sViewsWithIds.put(com.calravex.calravex.R.id.pn_guideline, 21);
        sViewsWithIds.put(com.calravex.calravex.R.id.push_notifications_title, 22);
        sViewsWithIds.put(com.calravex.calravex.R.id.push_notifications_barrier, 23);
        sViewsWithIds.put(com.calravex.calravex.R.id.push_notifications_divider, 24);
        sViewsWithIds.put(com.calravex.calravex.R.id.la_guideline, 25);
        sViewsWithIds.put(com.calravex.calravex.R.id.location_access_title, 26);
        sViewsWithIds.put(com.calravex.calravex.R.id.location_barrier, 27);
        sViewsWithIds.put(com.calravex.calravex.R.id.location_access_divider, 28);
        sViewsWithIds.put(com.calravex.calravex.R.id.large_text_section, 29);
        sViewsWithIds.put(com.calravex.calravex.R.id.lt_guideline, 30);
        sViewsWithIds.put(com.calravex.calravex.R.id.large_text_title, 31);
        sViewsWithIds.put(com.calravex.calravex.R.id.large_text_description, 32);
        sViewsWithIds.put(com.calravex.calravex.R.id.app_info_title, 33);
        sViewsWithIds.put(com.calravex.calravex.R.id.app_info_title_addition, 34);
        sViewsWithIds.put(com.calravex.calravex.R.id.timezone_title, 35);
        sViewsWithIds.put(com.calravex.calravex.R.id.policies_section, 36);
        sViewsWithIds.put(com.calravex.calravex.R.id.policies_title, 37);
        sViewsWithIds.put(com.calravex.calravex.R.id.profile_settings_title, 38);
        sViewsWithIds.put(com.calravex.calravex.R.id.profile_settings_section, 39);
    }
    // views
    @NonNull
    public final android.widget.TextView appInfoTitle;
    @NonNull
    public final android.widget.TextView appInfoTitleAddition;
    @NonNull
    public final android.widget.TextView appSettingsTitle;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    /**
     * Receives the negated email-confirmed flag through setDisabledState, and sends its clicks to
     * the view model itself through callback id 5 rather than to a listener.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangePassword;
    /**
     * Clicks reach onDeleteAccountClick of the profile settings listener through callback id 7.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDeleteAccount;
    /**
     * Clicks reach onLogoutClick of the profile settings listener through callback id 6.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogout;
    /**
     * Clicks reach onOrganisationsClick of the profile settings listener through callback id 4.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSwitchOrganisations;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline laGuideline;
    @NonNull
    public final android.widget.TextView largeTextDescription;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout largeTextSection;
    @NonNull
    public final android.widget.TextView largeTextTitle;
    /**
     * Its checked state follows largeTextEnabled from userSettings, while its clicks go separately
     * to callback id 3 and onLargeTextClick.
     */
    @NonNull
    public final android.widget.Switch largeTextsSwitch;
    /**
     * Shows the on or off string for location access. One computed colour drives both its text
     * colour and its compound drawable tint.
     */
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView locationAccessChevron;
    @NonNull
    public final android.widget.TextView locationAccessDescription;
    @NonNull
    public final android.view.View locationAccessDivider;
    /**
     * The whole section is clickable and forwards to onLocationAccessClick through callback id 2.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationAccessSection;
    @NonNull
    public final android.widget.TextView locationAccessTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier locationBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline ltGuideline;
    /**
     * Slot 0, the root view. It is private like the three fields below, so only this binding
     * touches it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Private text view that is filled only in the full-invalidation pass, from the terms label
     * and link strings.
     */
    @NonNull
    private final android.widget.TextView termsConditionsText;
    @NonNull
    private final android.widget.TextView privacyPolicyText;
    /**
     * Shows the on or off string for push notifications, coloured with cool_grey when on and
     * peach_orange_light when off. The same colour also tints its compound drawable.
     */
    @NonNull
    private final com.calravex.calravex.common.ui.view.RichTextView pushNotificationsStatus;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline pnGuideline;
    @NonNull
    public final android.widget.LinearLayout policiesSection;
    @NonNull
    public final android.widget.TextView policiesTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileSettingsSection;
    @NonNull
    public final android.widget.TextView profileSettingsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier pushNotificationsBarrier;
    @NonNull
    public final android.widget.TextView pushNotificationsDescription;
    @NonNull
    public final android.view.View pushNotificationsDivider;
    /**
     * The whole section is clickable and forwards to onPushNotificationsClick through callback id
     * 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pushNotificationsSection;
    @NonNull
    public final android.widget.TextView pushNotificationsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsContainer;
    /**
     * Holds the view model's local timezone string. It is refreshed only on dirty bit 0x10 or
     * 0x20, never on a LiveData change.
     */
    @NonNull
    public final android.widget.TextView timezone;
    @NonNull
    public final android.widget.TextView timezoneTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Visible exactly when location access is off, which is the inverse of
     * locationAccessDescription.
     */
    @NonNull
    public final android.widget.TextView warningLocationAccessDescription;
    /**
     * Visible exactly when push notifications are off, which is the inverse of
     * pushNotificationsDescription.
     */
    @NonNull
    public final android.widget.TextView warningPushNotificationsDescription;
    // variables
    @Nullable
    private com.calravex.calravex.profile.settings.ui.UserSettingsViewModel mViewModel;
    /**
     * Receives organisation, logout and delete-account clicks. The listener is looked up when each
     * click happens, so setting it changes no view.
     */
    @Nullable
    private com.calravex.calravex.profile.view.ProfileSettingsListener mProfileSettingsListener;
    /**
     * Receives push notification, location access and large text clicks. Like the other listener,
     * it is read at click time.
     */
    @Nullable
    private com.calravex.calravex.profile.settings.UserSettingsListener mUserSettingsListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Each callback field is final, is created once in the constructor, and is attached to its
     * view only in the full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * Maps all 40 views of the inflated tree in one pass, casts each slot to its field, and
     * creates the click callbacks. The 2 passed to super is the count of LiveData slots this
     * binding observes, matching the two cases of onFieldChange.
     */
    public FragmentUserSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The 40 is the slot count: 17 tagged views in slots 0 to 16, plus the 23 ID entries in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.appInfoTitle = (android.widget.TextView) bindings[33];
        this.appInfoTitleAddition = (android.widget.TextView) bindings[34];
        this.appSettingsTitle = (android.widget.TextView) bindings[20];
        this.appbar = (com.google.android.material.appbar.AppBarLayout) bindings[17];
        this.btnChangePassword = (com.google.android.material.button.MaterialButton) bindings[14];
        // Clears the binding tag used to find this view during mapping. Every slot from 0 to 16
        // gets the same treatment once it has been cast.
        this.btnChangePassword.setTag(null);
        this.btnDeleteAccount = (com.google.android.material.button.MaterialButton) bindings[16];
        this.btnDeleteAccount.setTag(null);
        this.btnLogout = (com.google.android.material.button.MaterialButton) bindings[15];
        this.btnLogout.setTag(null);
        this.btnSwitchOrganisations = (com.google.android.material.button.MaterialButton) bindings[13];
        this.btnSwitchOrganisations.setTag(null);
        this.laGuideline = (androidx.constraintlayout.widget.Guideline) bindings[25];
        this.largeTextDescription = (android.widget.TextView) bindings[32];
        this.largeTextSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        this.largeTextTitle = (android.widget.TextView) bindings[31];
        this.largeTextsSwitch = (android.widget.Switch) bindings[9];
        this.largeTextsSwitch.setTag(null);
        this.locationAccessChevron = (com.calravex.calravex.common.ui.view.RichTextView) bindings[8];
        this.locationAccessChevron.setTag(null);
        this.locationAccessDescription = (android.widget.TextView) bindings[6];
        this.locationAccessDescription.setTag(null);
        this.locationAccessDivider = (android.view.View) bindings[28];
        this.locationAccessSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.locationAccessSection.setTag(null);
        this.locationAccessTitle = (android.widget.TextView) bindings[26];
        this.locationBarrier = (androidx.constraintlayout.widget.Barrier) bindings[27];
        this.ltGuideline = (androidx.constraintlayout.widget.Guideline) bindings[30];
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsConditionsText = (android.widget.TextView) bindings[11];
        this.termsConditionsText.setTag(null);
        this.privacyPolicyText = (android.widget.TextView) bindings[12];
        this.privacyPolicyText.setTag(null);
        this.pushNotificationsStatus = (com.calravex.calravex.common.ui.view.RichTextView) bindings[4];
        this.pushNotificationsStatus.setTag(null);
        this.pnGuideline = (androidx.constraintlayout.widget.Guideline) bindings[21];
        this.policiesSection = (android.widget.LinearLayout) bindings[36];
        this.policiesTitle = (android.widget.TextView) bindings[37];
        this.profileSettingsSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[39];
        this.profileSettingsTitle = (android.widget.TextView) bindings[38];
        this.pushNotificationsBarrier = (androidx.constraintlayout.widget.Barrier) bindings[23];
        this.pushNotificationsDescription = (android.widget.TextView) bindings[2];
        this.pushNotificationsDescription.setTag(null);
        this.pushNotificationsDivider = (android.view.View) bindings[24];
        this.pushNotificationsSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.pushNotificationsSection.setTag(null);
        this.pushNotificationsTitle = (android.widget.TextView) bindings[22];
        this.settingsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.timezone = (android.widget.TextView) bindings[10];
        this.timezone.setTag(null);
        this.timezoneTitle = (android.widget.TextView) bindings[35];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[18];
        this.warningLocationAccessDescription = (android.widget.TextView) bindings[7];
        this.warningLocationAccessDescription.setTag(null);
        this.warningPushNotificationsDescription = (android.widget.TextView) bindings[3];
        this.warningPushNotificationsDescription.setTag(null);
        // Stores this binding on the root view, so the library can find the binding from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 5);
        // Ids run from 1 to 7 and are matched by the cases of _internalCallbackOnClick. The number
        // in a field's name differs from its id; for example, mCallback22 here carries id 6.
        mCallback22 = new OnClickListener(this, 6);
        mCallback21 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 7);
        mCallback18 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 4);
        mCallback17 = new OnClickListener(this, 3);
        // Runs last, so the first pass sees every field and callback already assigned. It sets
        // only bit 0x20, which every block of executeBindings tests.
        invalidateAll();
    }

    /**
     * Requests a full refresh. Because bit 0x20 is in every mask, the next pass recomputes all
     * values, reattaches listeners and re-applies the policy texts.
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Any other pending bits are dropped, since 0x20 alone already
        // selects every block.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 and 0x8 from the listener setters, even
            // though no view update tests them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by numeric id, and returns false for any other id
     * while leaving state unchanged. The cast throws ClassCastException if the object's type does
     * not suit the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setProfileSettingsListener((com.calravex.calravex.profile.view.ProfileSettingsListener) variable);
        }
        else if (8 == variableId) {
            setUserSettingsListener((com.calravex.calravex.profile.settings.UserSettingsListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.profile.settings.ui.UserSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x4, announces id 60 and asks for a rebind. The other two
     * setters follow the same steps with bits 0x8 and 0x10 and ids 8 and 28.
     */
    public void setProfileSettingsListener(@Nullable com.calravex.calravex.profile.view.ProfileSettingsListener ProfileSettingsListener) {
        this.mProfileSettingsListener = ProfileSettingsListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.profile.view.ProfileSettingsListener getProfileSettingsListener() {
        return mProfileSettingsListener;
    }
    /**
     * No block of executeBindings tests bit 0x8, so a new listener alters no view. It takes effect
     * on the next push notification, location or large text click.
     */
    public void setUserSettingsListener(@Nullable com.calravex.calravex.profile.settings.UserSettingsListener userSettingsListener) {
        this.mUserSettingsListener = userSettingsListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.profile.settings.UserSettingsListener getUserSettingsListener() {
        return mUserSettingsListener;
    }
    /**
     * Bit 0x10 is in every data mask of executeBindings. Replacing or clearing the view model
     * therefore re-reads both LiveData sources, moves their observers and rereads the timezone,
     * but leaves the click listeners alone.
     */
    public void setViewModel(@Nullable com.calravex.calravex.profile.settings.ui.UserSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.profile.settings.ui.UserSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot passed to
     * updateLiveDataRegistration: 0 for userSettings and 1 for isPrimaryEmailConfirmed. True asks
     * the base class to rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserSettings((androidx.lifecycle.LiveData<com.calravex.calravex.profile.settings.UserSettings>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPrimaryEmailConfirmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1. Any other field id is ignored.
     */
    private boolean onChangeViewModelUserSettings(androidx.lifecycle.LiveData<com.calravex.calravex.profile.settings.UserSettings> ViewModelUserSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the email-confirmation blocks, so a new confirmation value leaves the
     * settings views untouched.
     */
    private boolean onChangeViewModelIsPrimaryEmailConfirmed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPrimaryEmailConfirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values in a first round of mask tests and applies them to views in a second round
     * using the same masks. The masks are 0x31 for user settings, 0x32 for email confirmation and
     * 0x30 for the timezone. The 0x20 block alone attaches listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a change arriving mid-pass sets fresh bits and leads
        // to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at false, 0 or null. Whenever a compute block is skipped, its apply
        // block is skipped by the same mask, so untouched defaults never reach the views.
        java.lang.Boolean viewModelIsPrimaryEmailConfirmedGet = null;
        boolean viewModelUserSettingsLargeTextEnabled = false;
        int viewModelUserSettingsPushNotificationsEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight = 0;
        java.lang.String viewModelUserSettingsLocationAccessEnabledViewChevronResourcesGetStringRImStringUserSettingsOnViewChevronResourcesGetStringRImStringUserSettingsOff = null;
        androidx.lifecycle.LiveData<com.calravex.calravex.profile.settings.UserSettings> viewModelUserSettings = null;
        java.lang.String viewModelUserSettingsPushNotificationsEnabledViewStatusResourcesGetStringRImStringUserSettingsOnViewStatusResourcesGetStringRImStringUserSettingsOff = null;
        boolean viewModelIsPrimaryEmailConfirmedGetBooleanTrueViewModelIsPrimaryEmailConfirmedGetBooleanFalse = false;
        int viewModelUserSettingsPushNotificationsEnabledViewWarningPushNotificationsDescriptionAndroidViewGONEAndroidViewVISIBLE = 0;
        boolean viewModelUserSettingsLocationAccessEnabled = false;
        java.lang.String viewModelLocalTimezone = null;
        int ViewModelUserSettingsLocationAccessEnabledViewWarningLocationAccessDescriptionAndroidViewGONEAndroidViewVISIBLE = 0;
        int ViewModelUserSettingsLocationAccessEnabledViewVISIBLEViewGONE = 0;
        com.calravex.calravex.profile.settings.UserSettings viewModelUserSettingsGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPrimaryEmailConfirmed = null;
        boolean notViewModelIsPrimaryEmailConfirmedGet = false;
        boolean viewModelUserSettingsPushNotificationsEnabled = false;
        int viewModelUserSettingsPushNotificationsEnabledViewVISIBLEViewGONE = 0;
        int viewModelUserSettingsLocationAccessEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight2 = 0;
        // read viewModel
        com.calravex.calravex.profile.settings.ui.UserSettingsViewModel viewModel = mViewModel;

        // The mask covers bits 0x1, 0x2, 0x10 and 0x20. The view model was copied into a local
        // above, so the whole pass uses one instance even if setViewModel runs meanwhile.
        if ((dirtyFlags & 0x33L) != 0) {



                // Push and location states both come from one UserSettings value. With a null view
                // model, LiveData or value, all three flags stay false, and both settings show as
                // off with their warnings visible.
                if ((dirtyFlags & 0x31L) != 0) {
                        if ((viewModel) != (null)) {
                                // read viewModel.userSettings
                                viewModelUserSettings = viewModel.getUserSettings();
                        }
                        // Called even with null, so the slot-0 observer moves to the current
                        // LiveData or is dropped when there is none.
                        updateLiveDataRegistration(0, viewModelUserSettings);


                        if((viewModelUserSettings) != (null)) {
                                // read viewModel.userSettings.getValue()
                                viewModelUserSettingsGet = viewModelUserSettings.getValue();
                        }

                        if((viewModelUserSettingsGet) != (null)) {
                                // read viewModel.userSettings.getValue().getPushNotificationsEnabled()
                                viewModelUserSettingsPushNotificationsEnabled = viewModelUserSettingsGet.getPushNotificationsEnabled();
                                // read viewModel.userSettings.getValue().getLargeTextEnabled()
                                viewModelUserSettingsLargeTextEnabled = viewModelUserSettingsGet.getLargeTextEnabled();
                                // read viewModel.userSettings.getValue().getLocationAccessEnabled()
                                viewModelUserSettingsLocationAccessEnabled = viewModelUserSettingsGet.getLocationAccessEnabled();
                        }
                        // The bits from 0x40 up record which side of the push and location choices
                        // was taken. They are written only to the local copy, never to
                        // mDirtyFlags.
                        if((dirtyFlags & 0x31L) != 0) {
                                // Example: pushNotificationsEnabled false gives peach_orange_light
                                // for the status colour, user_settings_off for its text, a VISIBLE
                                // warning and a GONE description. True flips all four to
                                // cool_grey, user_settings_on, GONE and VISIBLE.
                                if(viewModelUserSettingsPushNotificationsEnabled) {
                                        dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                                }
                                // Location follows the same scheme on locationAccessChevron. When
                                // off, it shows user_settings_off in peach_orange_light with the
                                // warning shown and the description hidden.
                                if(viewModelUserSettingsLocationAccessEnabled) {
                                        dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x200000L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000L;
                                }
                        }

// read pushNotificationsEnabled ? cool_grey : peach_orange_light
                        viewModelUserSettingsPushNotificationsEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight = ((viewModelUserSettingsPushNotificationsEnabled) ? (getColorFromResource(pushNotificationsStatus, com.calravex.calravex.R.color.cool_grey)) : (getColorFromResource(pushNotificationsStatus, com.calravex.calravex.R.color.peach_orange_light)));
// read pushNotificationsEnabled ? View.GONE : View.VISIBLE
                        viewModelUserSettingsPushNotificationsEnabledViewWarningPushNotificationsDescriptionAndroidViewGONEAndroidViewVISIBLE = ((viewModelUserSettingsPushNotificationsEnabled) ? (View.GONE) : (View.VISIBLE));
// read pushNotificationsEnabled ? user_settings_on : user_settings_off
                        viewModelUserSettingsPushNotificationsEnabledViewStatusResourcesGetStringRImStringUserSettingsOnViewStatusResourcesGetStringRImStringUserSettingsOff = ((viewModelUserSettingsPushNotificationsEnabled) ? ((pushNotificationsStatus.getResources().getString(com.calravex.calravex.R.string.user_settings_on))) : ((pushNotificationsStatus.getResources().getString(com.calravex.calravex.R.string.user_settings_off))));
// read pushNotificationsEnabled ? View.VISIBLE : View.GONE
                        viewModelUserSettingsPushNotificationsEnabledViewVISIBLEViewGONE = ((viewModelUserSettingsPushNotificationsEnabled) ? (View.VISIBLE) : (View.GONE));
// read locationAccessEnabled ? user_settings_on : user_settings_off
                        viewModelUserSettingsLocationAccessEnabledViewChevronResourcesGetStringRImStringUserSettingsOnViewChevronResourcesGetStringRImStringUserSettingsOff = ((viewModelUserSettingsLocationAccessEnabled) ? ((locationAccessChevron.getResources().getString(com.calravex.calravex.R.string.user_settings_on))) : ((locationAccessChevron.getResources().getString(com.calravex.calravex.R.string.user_settings_off))));
// read locationAccessEnabled ? View.GONE : View.VISIBLE
                        ViewModelUserSettingsLocationAccessEnabledViewWarningLocationAccessDescriptionAndroidViewGONEAndroidViewVISIBLE = ((viewModelUserSettingsLocationAccessEnabled) ? (View.GONE) : (View.VISIBLE));
// read locationAccessEnabled ? cool_grey : peach_orange_light
                        viewModelUserSettingsLocationAccessEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight2 = ((viewModelUserSettingsLocationAccessEnabled) ? (getColorFromResource(locationAccessChevron, com.calravex.calravex.R.color.cool_grey)) : (getColorFromResource(locationAccessChevron, com.calravex.calravex.R.color.peach_orange_light)));
// read locationAccessEnabled ? View.VISIBLE : View.GONE
                        ViewModelUserSettingsLocationAccessEnabledViewVISIBLEViewGONE = ((viewModelUserSettingsLocationAccessEnabled) ? (View.VISIBLE) : (View.GONE));
                }


                // Runs on bit 0x2, 0x10 or 0x20. It registers slot 1 on the current
                // isPrimaryEmailConfirmed LiveData, or clears that slot when there is none.
                if ((dirtyFlags & 0x32L) != 0) {

                                if ((viewModel) != (null)) {
                                        // read viewModel.isPrimaryEmailConfirmed()
                                        viewModelIsPrimaryEmailConfirmed = viewModel.isPrimaryEmailConfirmed();
                                }
                                updateLiveDataRegistration(1, viewModelIsPrimaryEmailConfirmed);


                                // A null LiveData and a null value both reach safeUnbox as null,
                                // which yields false. The negated flag is then true, so
                                // setDisabledState receives true until confirmation is known to be
                                // true.
                                if((viewModelIsPrimaryEmailConfirmed) != (null)) {
                                        // read viewModel.isPrimaryEmailConfirmed().getValue()
                                        viewModelIsPrimaryEmailConfirmedGet = viewModelIsPrimaryEmailConfirmed.getValue();
                                }

                                // read safeUnbox(viewModel.isPrimaryEmailConfirmed().getValue())
                                viewModelIsPrimaryEmailConfirmedGetBooleanTrueViewModelIsPrimaryEmailConfirmedGetBooleanFalse = safeUnbox(viewModelIsPrimaryEmailConfirmedGet);

                        // read !safeUnbox(viewModel.isPrimaryEmailConfirmed().getValue())
                        boolean ViewModelIsPrimaryEmailConfirmedGetBooleanIsPrimaryEmailConfirmedGetBooleanFalse = !(viewModelIsPrimaryEmailConfirmedGetBooleanTrueViewModelIsPrimaryEmailConfirmedGetBooleanFalse);
                        // read safeUnbox(!safeUnbox(viewModel.isPrimaryEmailConfirmed().getValue()))
                        notViewModelIsPrimaryEmailConfirmedGet = safeUnbox(ViewModelIsPrimaryEmailConfirmedGetBooleanIsPrimaryEmailConfirmedGetBooleanFalse);
                }


                // The timezone comes from a plain getter rather than observed data. It is reread
                // only when the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {


                                if((viewModel) != (null)) {
                                        // read viewModel.localTimezone
                                        viewModelLocalTimezone = viewModel.getLocalTimezone();
                                }
                }
        }
        // Kept apart from the other button setup, so an email-confirmation change touches only
        // this one view.
        if ((dirtyFlags & 0x32L) != 0) {

                com.calravex.calravex.common.binding.BindingAdaptersKt.setDisabledState(this.btnChangePassword, notViewModelIsPrimaryEmailConfirmedGet);
        }
        // Runs only on full invalidation, which the constructor triggers. Click listeners and
        // policy texts depend on no variable, and the callbacks look up their targets at click
        // time, so setting them once is enough.
        if ((dirtyFlags & 0x20L) != 0) {

                this.btnChangePassword.setOnClickListener(mCallback20);
                this.btnDeleteAccount.setOnClickListener(mCallback23);
                this.btnLogout.setOnClickListener(mCallback22);
                this.btnSwitchOrganisations.setOnClickListener(mCallback19);
                this.largeTextsSwitch.setOnClickListener(mCallback17);
                this.locationAccessSection.setOnClickListener(mCallback18);
                // Hands the terms label and terms link strings from resources to spanContent for
                // termsConditionsText. privacyPolicyText below receives its own pair the same way.
                com.calravex.calravex.common.binding.BindingAdaptersKt.spanContent(this.termsConditionsText, this.termsConditionsText.getResources().getString(com.calravex.calravex.R.string.terms_conditions), this.termsConditionsText.getResources().getString(com.calravex.calravex.R.string.terms_conditions_link));
                com.calravex.calravex.common.binding.BindingAdaptersKt.spanContent(this.privacyPolicyText, this.privacyPolicyText.getResources().getString(com.calravex.calravex.R.string.privacy_policy), this.privacyPolicyText.getResources().getString(com.calravex.calravex.R.string.privacy_policy_link));
                this.pushNotificationsSection.setOnClickListener(mCallback21);
        }
        // Applies the values computed in the 0x31 block. Each colour goes to both setTextColor and
        // setCompoundDrawableTint, so the text and its icon match.
        if ((dirtyFlags & 0x31L) != 0) {

                // The library adapter leaves the switch alone when it already has this state. The
                // switch's own clicks still go separately to callback id 3.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.largeTextsSwitch, viewModelUserSettingsLargeTextEnabled);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAccessChevron, viewModelUserSettingsLocationAccessEnabledViewChevronResourcesGetStringRImStringUserSettingsOnViewChevronResourcesGetStringRImStringUserSettingsOff);
                this.locationAccessChevron.setTextColor(viewModelUserSettingsLocationAccessEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight2);
                com.calravex.calravex.common.binding.BindingAdaptersKt.setCompoundDrawableTint(this.locationAccessChevron, viewModelUserSettingsLocationAccessEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight2);
                this.locationAccessDescription.setVisibility(ViewModelUserSettingsLocationAccessEnabledViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pushNotificationsStatus, viewModelUserSettingsPushNotificationsEnabledViewStatusResourcesGetStringRImStringUserSettingsOnViewStatusResourcesGetStringRImStringUserSettingsOff);
                this.pushNotificationsStatus.setTextColor(viewModelUserSettingsPushNotificationsEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight);
                com.calravex.calravex.common.binding.BindingAdaptersKt.setCompoundDrawableTint(this.pushNotificationsStatus, viewModelUserSettingsPushNotificationsEnabledViewTextViewAndroidColorCoolGreyViewTextViewAndroidColorPeachOrangeLight);
                this.pushNotificationsDescription.setVisibility(viewModelUserSettingsPushNotificationsEnabledViewVISIBLEViewGONE);
                // Warnings take the inverse of the description visibility, so for each setting
                // exactly one of the two texts is shown.
                this.warningLocationAccessDescription.setVisibility(ViewModelUserSettingsLocationAccessEnabledViewWarningLocationAccessDescriptionAndroidViewGONEAndroidViewVISIBLE);
                this.warningPushNotificationsDescription.setVisibility(viewModelUserSettingsPushNotificationsEnabledViewWarningPushNotificationsDescriptionAndroidViewGONEAndroidViewVISIBLE);
        }
        // With no view model the timezone string stays null, and that null is what setText
        // receives.
        if ((dirtyFlags & 0x30L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezone, viewModelLocalTimezone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 push
        // notifications, 2 location access, 3 large text switch, 4 switch organisations, 5 change
        // password, 6 logout, 7 delete account. Ids outside 1 to 7 do nothing.
        switch(sourceId) {
            // The field is copied to a local first, so a concurrent setter cannot null it between
            // the check and the call. A null listener makes the click a no-op.
            case 1: {
                // localize variables for thread safety
                // userSettingsListener
                com.calravex.calravex.profile.settings.UserSettingsListener userSettingsListener = mUserSettingsListener;
                // userSettingsListener != null
                boolean userSettingsListenerJavaLangObjectNull = false;



                userSettingsListenerJavaLangObjectNull = (userSettingsListener) != (null);
                if (userSettingsListenerJavaLangObjectNull) {





                    userSettingsListener.onPushNotificationsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // userSettingsListener
                com.calravex.calravex.profile.settings.UserSettingsListener userSettingsListener = mUserSettingsListener;
                // userSettingsListener != null
                boolean userSettingsListenerJavaLangObjectNull = false;



                userSettingsListenerJavaLangObjectNull = (userSettingsListener) != (null);
                if (userSettingsListenerJavaLangObjectNull) {






                    userSettingsListener.onLocationAccessClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // userSettingsListener
                com.calravex.calravex.profile.settings.UserSettingsListener userSettingsListener = mUserSettingsListener;
                // userSettingsListener != null
                boolean userSettingsListenerJavaLangObjectNull = false;



                userSettingsListenerJavaLangObjectNull = (userSettingsListener) != (null);
                if (userSettingsListenerJavaLangObjectNull) {






                    userSettingsListener.onLargeTextClick();
                }
                break;
            }
            // Cases 4, 6 and 7 go to the profile settings listener instead of the user settings
            // listener.
            case 4: {
                // localize variables for thread safety
                // profileSettingsListener
                com.calravex.calravex.profile.view.ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;
                // profileSettingsListener != null
                boolean profileSettingsListenerJavaLangObjectNull = false;



                profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
                if (profileSettingsListenerJavaLangObjectNull) {






                    profileSettingsListener.onOrganisationsClick();
                }
                break;
            }
            // Change password is the only click sent to the view model itself, and it is ignored
            // while no view model is set.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.calravex.calravex.profile.settings.ui.UserSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChangePasswordClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // profileSettingsListener
                com.calravex.calravex.profile.view.ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;
                // profileSettingsListener != null
                boolean profileSettingsListenerJavaLangObjectNull = false;



                profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
                if (profileSettingsListenerJavaLangObjectNull) {


                    profileSettingsListener.onLogoutClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // profileSettingsListener
                com.calravex.calravex.profile.view.ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;
                // profileSettingsListener != null
                boolean profileSettingsListenerJavaLangObjectNull = false;



                profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
                if (profileSettingsListenerJavaLangObjectNull) {


                    profileSettingsListener.onDeleteAccountClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component. The overloads differ only in whether a parent and a
     * component are supplied.
     */
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout with the given parent and returns its binding.
     * attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUserSettingsBinding) DataBindingUtil.inflate(inflater, com.calravex.calravex.R.layout.fragment_user_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated detached and then checked and wrapped by bind.
     */
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.fragment_user_settings, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, which catches views inflated from a
     * different layout. The exception message includes the tag actually found.
     */
    @NonNull
    public static FragmentUserSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserSettingsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
