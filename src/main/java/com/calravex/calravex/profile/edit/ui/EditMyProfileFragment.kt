/*
 * Shows the own-profile edit form bound to EditMyProfileViewModel, with a second
 * UserSettingsViewModel behind the logout and delete-account buttons. The toolbar's confirm item
 * triggers the save; a Saved result closes the screen through the parent ProfileNavigatorFragment,
 * and a Failed one shows its message. The avatar picker is started from the activity, and its
 * result comes back through the navigator's forwarding into onActivityResult, where the image
 * bytes go to the view model for upload. The fragment must sit inside ProfileNavigatorFragment,
 * because both the save path and the shared state handler cast its parent to it.
 */
package com.calravex.calravex.profile.edit.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.R
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.databinding.FragmentEditMyProfileBinding
import com.calravex.calravex.profile.ProfileNavigatorFragment
import com.calravex.calravex.profile.settings.ui.UserSettingsViewModel
import com.calravex.calravex.profile.settings.ui.confirmDeleteAccount
import com.calravex.calravex.profile.settings.ui.onProfileSettingsState
import com.calravex.calravex.profile.settings.ui.openOrganisations
import com.calravex.calravex.profile.view.ProfileSettingsListener

/**
 * Edits the own profile (name, phone, about, social links, their visibility and the avatar);
 * the confirm action saves it. Also offers the account actions of the settings screen.
 */
class EditMyProfileFragment : Fragment(), EditMyProfileListener, ProfileSettingsListener {

    /**
     * Scoped to this fragment, so unsaved edits outlive a configuration change.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(EditMyProfileViewModel::class.java)
    }

    // Logout and delete account work as in the settings screen.
    private val settingsViewModel by lazy {
        ViewModelProviders.of(this).get(UserSettingsViewModel::class.java)
    }

    private lateinit var dataBinding: FragmentEditMyProfileBinding

    companion object {
        // MainActivity forwards this result to the Profile tab.
        const val PICK_AVATAR_REQUEST = 2002

        fun newInstance(): EditMyProfileFragment {
            return EditMyProfileFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentEditMyProfileBinding.inflate(inflater, container, false)
        dataBinding.viewModel = viewModel
        dataBinding.listener = this
        dataBinding.profileSettingsListener = this
        // Lets the bound LiveData drive the views only while this view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding.toolbar) {
            title = getString(R.string.edit_profile_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { activity?.onBackPressed() }
            inflateMenu(R.menu.menu_confirm_changes)
            // Returns true only for the confirm item, so other menu items stay unhandled.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.btn_confirm) viewModel.onSaveClick()
                item.itemId == R.id.btn_confirm
            }
        }
        // Both view models feed the shared handler; each dismiss callback resets its own state to
        // Original so the email dialog isn't shown again when LiveData replays the last value to a
        // recreated view.
        viewModel.screenState.observe(viewLifecycleOwner, Observer { state ->
            onProfileSettingsState(state, dataBinding.btnDeleteAccount) { viewModel.onEmailNotConfirmedDialogDismiss() }
        })
        settingsViewModel.screenState.observe(viewLifecycleOwner, Observer { state ->
            onProfileSettingsState(state, dataBinding.btnDeleteAccount) { settingsViewModel.onEmailNotConfirmedDialogDismiss() }
        })
        viewModel.editState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                EditProfileState.Saved -> {
                    // Shown from the tab, as this screen closes.
                    val navigator = parentFragment as ProfileNavigatorFragment
                    navigator.makeLongSnackbar(getString(R.string.profile_saved)).show()
                    navigator.onBackPressed()
                }
                is EditProfileState.Failed -> makeLongSnackbar(getString(state.message)).show()
                // Null is the reset state set in onStart.
                null -> Unit
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Clears earlier edit and screen states on each start, so a Saved or Failed left from
        // before isn't acted on again by the observers.
        viewModel.onStart()
    }

    override fun onAvatarClick() {
        // Started from the activity so the request code reaches MainActivity unchanged.
        requireActivity().startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful pick with a content URI is read; if the stream can't be opened,
        // nothing happens. The whole image is read into memory before the upload.
        if (requestCode == PICK_AVATAR_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            viewModel.onAvatarPicked(bytes)
        }
    }

    override fun onOrganisationsClick() = openOrganisations()

    override fun onLogoutClick() = settingsViewModel.onLogoutClick()

    override fun onDeleteAccountClick() = confirmDeleteAccount(settingsViewModel)
}
