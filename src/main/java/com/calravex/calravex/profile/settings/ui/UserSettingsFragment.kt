/*
 * Settings screen of the Profile tab, bound to UserSettingsViewModel: clicks go to the view model
 * or to system settings, and the view model's screenState comes back through
 * onProfileSettingsState. The file also holds three Fragment extensions shared with the
 * edit-profile screen: opening organisations, the delete confirmation and the state handler. The
 * state handler casts the parent to ProfileNavigatorFragment for the password screen, so it
 * expects to run inside the Profile tab.
 */
package com.calravex.calravex.profile.settings.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.extensions.internetConnectionLostWithSnackbar
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.databinding.FragmentUserSettingsBinding
import com.calravex.calravex.organisations.OrganisationsActivity
import com.calravex.calravex.profile.ProfileNavigatorFragment
import com.calravex.calravex.profile.UILifecycleListener
import com.calravex.calravex.profile.settings.UserSettingsListener
import com.calravex.calravex.profile.view.ProfileSettingsListener
import kotlinx.coroutines.launch

/**
 * User settings of the Profile tab: push notifications, location access, large text, the time
 * zone, and the account actions (change password, organisations, logout, delete account).
 */
class UserSettingsFragment : Fragment(), UserSettingsListener, ProfileSettingsListener, UILifecycleListener {

    /**
     * Scoped to this fragment; the edit-profile screen keeps its own instance.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(UserSettingsViewModel::class.java)
    }

    private lateinit var dataBinding: FragmentUserSettingsBinding

    companion object {
        fun newInstance(): UserSettingsFragment {
            return UserSettingsFragment()
        }
    }

    /**
     * Both listener slots point at this fragment, and the view lifecycle owner lets bound LiveData
     * update the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentUserSettingsBinding.inflate(inflater, container, false)
        dataBinding.viewModel = viewModel
        dataBinding.userSettingsListener = this
        dataBinding.profileSettingsListener = this
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.toolbar.title = getString(R.string.user_settings_title)
        dataBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        dataBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Resetting to Original when the email dialog closes keeps LiveData from showing the
        // dialog again to a recreated view.
        viewModel.screenState.observe(viewLifecycleOwner, Observer { state ->
            onProfileSettingsState(state, dataBinding.btnDeleteAccount) { viewModel.onEmailNotConfirmedDialogDismiss() }
        })
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    // Coming back from the system settings screens shows their new values.
    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }

    /**
     * Reached when the navigator passes on a tab reselect while this screen is on top.
     */
    override fun onViewVisible() {
        viewModel.onViewVisible()
    }

    // Before Android 8 the app's details screen holds the notifications switch.
    override fun onPushNotificationsClick() {
        // The per-app notification settings action exists from Android 8 (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
        } else {
            openAppDetails()
        }
    }

    // The location permission is switched in the app's details screen.
    override fun onLocationAccessClick() = openAppDetails()

    private fun openAppDetails() {
        // The package URI selects this app's details page.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
    }

    override fun onLargeTextClick() {
        // Read at click time, after the switch has toggled, and saved in a coroutine tied to the
        // fragment's lifecycle.
        val checked = dataBinding.largeTextsSwitch.isChecked
        lifecycleScope.launch { viewModel.onLargeTextsPrefsChange(checked) }
    }

    override fun onOrganisationsClick() = openOrganisations()

    override fun onLogoutClick() = viewModel.onLogoutClick()

    override fun onDeleteAccountClick() = confirmDeleteAccount(viewModel)
}

/**
 * Pushes OrganisationsActivity through the app's router.
 */
internal fun Fragment.openOrganisations() = router.push(this, OrganisationsActivity::class)

/**
 * Deleting needs the network; offline, a snackbar shows instead of the dialog.
 */
internal fun Fragment.confirmDeleteAccount(viewModel: UserSettingsViewModel) {
    // Returns true when offline, ending here before any dialog is built.
    if (internetConnectionLostWithSnackbar()) return
    val dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.delete_account)
        .setMessage(R.string.delete_account_confirmation)
        .setPositiveButton(R.string.delete_account) { _, _ -> viewModel.onDeleteAccountConfirm() }
        .setNegativeButton(R.string.don_t_delete) { dialog, _ -> dialog.dismiss() }
        .show()
    // getButton is only non-null after show(); red marks the destructive choice.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
}

/**
 * The screen's answer to each ProfileSettingsState, shared by the settings and edit-profile screens.
 */
internal fun Fragment.onProfileSettingsState(state: ProfileSettingsState, deleteButton: View, onEmailDialogDismiss: () -> Unit) {
    when (state) {
        ProfileSettingsState.Original -> Unit
        // Disabled while deleting so a second confirm can't start another request; each error
        // state enables it again.
        ProfileSettingsState.DeleteAccountInProgress -> deleteButton.isEnabled = false
        // A finished logout or deletion leaves the signed-in screens for a new auth task.
        ProfileSettingsState.DeleteAccountFinished, ProfileSettingsState.LogoutFinished -> router.newAuthActivityTask()
        // A failed large-text change shows the same network message as a failed deletion.
        ProfileSettingsState.DeleteAccountError, ProfileSettingsState.LargeTextError -> {
            deleteButton.isEnabled = true
            makeLongSnackbar(getString(R.string.action_needs_network_connection)).show()
        }
        ProfileSettingsState.OperationFailed -> {
            deleteButton.isEnabled = true
            makeLongSnackbar(getString(R.string.notification_network_error)).show()
        }
        // Throws unless the parent is the Profile tab's navigator.
        ProfileSettingsState.OpenPasswordChangeScreen -> (parentFragment as ProfileNavigatorFragment).onChangePasswordClick()
        ProfileSettingsState.ShowEmailNotConfirmed -> AlertDialog.Builder(requireContext())
            .setMessage(R.string.email_not_confirmed_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onEmailDialogDismiss() }
            .show()
    }
}
