/*
 * Shows the change-password form and turns each ChangePasswordState from the view model into field
 * errors and snackbars. onCreateView inflates the binding and gives it the view model, the view's
 * lifecycle owner and this fragment as click listener. onViewCreated then sets up the toolbar,
 * starts observing screenState and asks the view model to observe text changes. A click from the
 * layout goes to viewModel.onChangePasswordClick, and its outcome comes back as a state. On
 * Dismiss a success snackbar appears, and when it goes away the parent ProfileNavigatorFragment is
 * asked to close this screen.
 */
package com.calravex.calravex.profile.password.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.R
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.databinding.FragmentChangePasswordBinding
import com.calravex.calravex.profile.ProfileNavigatorFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ChangePasswordFragment : Fragment(), ChangePasswordListener {

    private lateinit var dataBinding: FragmentChangePasswordBinding

    /**
     * Scoped to this fragment and created on first access in onCreateView, so the same instance
     * outlives a configuration change and keeps its state.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
    }

    companion object {
        fun newInstance(): ChangePasswordFragment {
         return ChangePasswordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        dataBinding.viewModel = viewModel
        // Uses the view's lifecycle rather than the fragment's, so LiveData bound in the layout
        // stops updating once the view is destroyed.
        dataBinding.lifecycleOwner = this.viewLifecycleOwner
        dataBinding.listener = this
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeScreenState()
        viewModel.observeTextChanges()
    }

    override fun onChangePasswordClick() {
        viewModel.onChangePasswordClick()
    }

    private fun setupToolbar() {
        val toolbar = dataBinding.toolbar.apply {
            title = getString(R.string.change_password_title)
        }

        // The toolbar's navigation icon acts like the system back button.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeScreenState() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and is not added
        // twice when the view is recreated from the back stack.
        viewModel.screenState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                ChangePasswordState.Valid -> onFieldsValid()
                ChangePasswordState.FieldsEmpty -> onFieldsEmpty()
                ChangePasswordState.NewPasswordsNotMatching -> onFieldsNotMatching()
                ChangePasswordState.NewPasswordInvalid -> onFieldsInvalid()
                ChangePasswordState.NewPasswordWhitespaces -> onFieldsWithSpaces()
                ChangePasswordState.Dismiss -> onDismissScreen()
                ChangePasswordState.NoInternetError -> onNoInternetError()
                ChangePasswordState.ChangePasswordClientError -> onChangePasswordClientError()
                ChangePasswordState.ChangePasswordServerError -> onChangePasswordServerError()
                ChangePasswordState.ChangePasswordInvalidError -> onChangePasswordInvalidError()
            }
        })
    }

    private fun onChangePasswordServerError() {
        makeLongSnackbar(getString(R.string.notification_network_error)).show()
    }

    private fun onChangePasswordClientError() {
        makeLongSnackbar(getString(R.string.password_change_client_error)).show()
    }

    private fun onChangePasswordInvalidError() {
        // Same snackbar as a client error, but also flags the old password field, since this state
        // points at the current password.
        dataBinding.oldPasswordContainer.error = getString(R.string.field_invalid)
        makeLongSnackbar(getString(R.string.password_change_client_error)).show()
    }

    private fun onNoInternetError() {
        makeLongSnackbar(getString(R.string.action_needs_network_connection)).show()
    }

    private fun onFieldsEmpty() {
        // Flags only the fields that are empty and clears the rest; with the old password filled
        // and the new one empty, only the new field shows an error. A null text gives a null
        // length, which is not 0, so that field is cleared.
        dataBinding.oldPasswordContainer.error = if (dataBinding.oldPasswordInput.text?.length == 0)
            getString(R.string.field_empty) else null

        dataBinding.newPasswordContainer.error = if (dataBinding.newPasswordInput.text?.length == 0)
            getString(R.string.field_empty) else null

        dataBinding.confirmNewPasswordContainer.error = if (dataBinding.confirmNewPasswordInput.text?.length == 0)
            getString(R.string.field_empty) else null

        makeLongSnackbar(getString(R.string.fields_empty_message)).show()
    }

    private fun onFieldsInvalid() {
        // Each single-field handler sets one error and clears the other two, so an error from an
        // earlier state does not linger.
        dataBinding.newPasswordContainer.error = getString(R.string.invalid_password_length)
        dataBinding.oldPasswordContainer.error = null
        dataBinding.confirmNewPasswordContainer.error = null
        makeLongSnackbar(getString(R.string.fields_invalid_message)).show()
    }

    private fun onFieldsWithSpaces() {
        dataBinding.newPasswordContainer.error = getString(R.string.invalid_password_whitespaces)
        dataBinding.oldPasswordContainer.error = null
        dataBinding.confirmNewPasswordContainer.error = null
        makeLongSnackbar(getString(R.string.fields_invalid_message)).show()
    }

    private fun onFieldsNotMatching() {
        dataBinding.confirmNewPasswordContainer.error = getString(R.string.field_not_matching)
        dataBinding.oldPasswordContainer.error = null
        dataBinding.newPasswordContainer.error = null
        makeLongSnackbar(getString(R.string.fields_invalid_message)).show()
    }

    private fun onFieldsValid() {
        // Clears every error and shows no snackbar.
        dataBinding.newPasswordContainer.error = null
        dataBinding.oldPasswordContainer.error = null
        dataBinding.confirmNewPasswordContainer.error = null
    }

    private fun onDismissScreen() {
        makeLongSnackbar(getString(R.string.password_changed_successfully))
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The snackbar can be dismissed after the fragment is detached, when
                    // parentFragment is null and the cast would throw.
                    if (isAdded) parentFragment().closeChangePasswordScreen()
                }
            }).show()
    }

    /**
     * Throws if this fragment is not hosted as a child of a ProfileNavigatorFragment.
     */
    private fun parentFragment(): ProfileNavigatorFragment {
        return (parentFragment as ProfileNavigatorFragment)
    }
}
