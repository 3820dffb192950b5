/*
 * Handles taps on account settings rows. A delete-account click checks connectivity and then shows
 * a confirmation dialog. The dialog's positive button launches the deletion use case in the
 * activity's lifecycle scope. Success routes to a new auth activity task, while failure makes the
 * row clickable again and shows a network error snackbar.
 */
package com.calravex.calravex.settings

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Switch

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.calravex.calravex.R
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.settings.usecase.DeleteAccountUseCase
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch
import timber.log.Timber

class AccountSettingsActions(private val deleteAccountUseCase: DeleteAccountUseCase) : GenericRecyclerActions() {

    /**
     * Dispatches on the row's current type; every type other than DELETE_ACCOUNT is ignored.
     */
    fun onItemClick(view: View, viewModel: SettingsItemViewModel) {
        when (viewModel.type.get()) {
            AccountSettingType.DELETE_ACCOUNT -> onDeleteAccount(view)
            else -> {}
        }
    }

    fun onSwitchClick(view: View, viewModel: SettingsItemViewModel) {
        if (view is Switch) {
        } else {
            Timber.w("view is not a Switch")
        }
    }

    private fun onDeleteAccount(view: View) {
        // Assumes the view's context is an Activity whose application is a BaseApp; any other
        // context throws ClassCastException.
        val application = (view.context as Activity).application as BaseApp
        if (application.isConnected) {
            displayConfirmationDialog(view)
        } else {
            // Offline, no dialog appears and the user only sees a long snackbar asking for a
            // network connection.
            Snackbar.make(view, view.resources.getText(R.string.action_needs_network_connection), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun displayConfirmationDialog(view: View) {
        val alertDialog = AlertDialog.Builder(view.context)
            .setTitle(R.string.delete_account)
            .setMessage(R.string.delete_account_confirmation)
            .setPositiveButton(R.string.delete_account) { _, _ ->
                deleteAccount(view)
            }
            .setNegativeButton(R.string.don_t_delete) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        alertDialog.show()

        // Buttons are only available after show(), so the positive button is recoloured red after
        // the dialog appears.
        val positiveButton = (alertDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(Color.RED)
    }

    private fun deleteAccount(view: View) {
        // Disabling the row stops a second deletion from starting while this one runs. It is made
        // clickable again only on failure.
        view.isClickable = false
        (view.context as AppCompatActivity).lifecycleScope.launch {
            try {
                deleteAccountUseCase.execute()
                // Routing happens only if execute returns without throwing.
                router.newAuthActivityTask()
            } catch (t: Throwable) {
                view.isClickable = true
                Snackbar.make(view, view.resources.getText(R.string.notification_network_error), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
