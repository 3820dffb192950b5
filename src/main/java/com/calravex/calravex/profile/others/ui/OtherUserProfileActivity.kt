/*
 * Shows another user's profile, bound through data binding to OtherUserProfileViewModel, with this
 * activity serving as the layout's click listener. The user id comes from the launching intent's
 * "userId" extra; it is handed to the view model in onCreate and read again when a chat is opened.
 * Screen states from the view model drive snackbars, the report-finished dialog, or hiding the
 * profile. Contact clicks open email, the dialer or a browser tab, and the menu's report item
 * opens a dialog whose text goes to the view model.
 */
package com.calravex.calravex.profile.others.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.calravex.calravex.R
import com.calravex.calravex.chat.ui.fragment.ChatFragment
import com.calravex.calravex.common.activity.SimpleToolbarActivity
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.extensions.view
import com.calravex.calravex.common.utils.extensions.internetConnectionLost
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.common.utils.extensions.startDefaultChromeTab
import com.calravex.calravex.databinding.ActivityOtherUserProfileBinding
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

class OtherUserProfileActivity : SimpleToolbarActivity(), UserProfileListener {

    override val contentLayoutId = R.layout.activity_other_user_profile

    /**
     * Created lazily on first use in onCreate; ViewModelProviders scopes it to this activity, so
     * it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(OtherUserProfileViewModel::class.java)
    }

    /**
     * Kept so hideProfile can hide the report item; it stays null until the options menu has been
     * created.
     */
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavIconAsUp()
        setToolbarTitle(R.string.other_user_profile_title)

        // The cast assumes the content layout inflates to ActivityOtherUserProfileBinding.
        val binding = dataBinding as ActivityOtherUserProfileBinding
        binding.listener = this
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Callers must supply a "userId" extra; without it the !! throws and the activity fails to
        // start.
        val userId = intent.getStringExtra("userId")!!
        viewModel.onCreate(userId)

        // Each state maps to one UI reaction; the when has no else branch, so states not listed
        // here change nothing.
        viewModel
                .screenState
                .observe(this, Observer { screenState ->
                    when (screenState) {
                        is ScreenState.ReportFinished -> showReportFinishedDialog()
                        is ScreenState.ReportAlreadySubmitted -> makeLongSnackbar(this, getString(R.string.report_already_submitted_error)).show()
                        is ScreenState.ReportFailed -> makeLongSnackbar(this, getString(R.string.notification_network_error)).show()
                        is ScreenState.GetUserFailed -> makeLongSnackbar(this, getString(R.string.notification_network_error)).show()
                        is ScreenState.AccountDeleted -> hideProfile()
                    }
                })

    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_other_user_profile, menu)
        this.menu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Report opens the dialog, but the call still falls through to the superclass, whose
        // result is returned for every item.
        if (item?.itemId == R.id.report_user) {
            showReportDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onOpenChatClick() {

        // Connectivity is checked before the view model decides whether a chat is allowed, so
        // offline users get the network message even for blocked users.
        if (view.internetConnectionLost()) {
            makeLongSnackbar(this, getString(R.string.action_needs_network_connection)).show()

        } else {

            if (viewModel.canStartChat()) {
                startChat()

            } else {
                makeLongSnackbar(this, getString(R.string.cannot_start_chat_with_blocked_user)).show()

            }

        }

    }

    private fun startChat() {
        // lifecycleScope cancels the suspend conversation lookup if the activity is destroyed
        // first.
        lifecycleScope.launch {

            val userId = intent.getStringExtra("userId")!!
            val conversationId = viewModel.onOpenChatClick(userId)

            // Navigation waits until the conversation id lookup has returned.
            router.replace(this@OtherUserProfileActivity, ChatFragment::class) {
                putBoolean("_AUTH_REPLACE_STACK", true)
                putString("conversationId", conversationId)
            }
        }
    }

    override fun onEmailClick(email: String) {

        // ACTION_SEND with type message/rfc822 and an EXTRA_EMAIL array limits the chooser to
        // email-capable apps.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.type = "message/rfc822"
        startActivity(Intent.createChooser(intent, "Open with"))
    }

    override fun onPhoneNumberClick(phoneNumber: String) {
        // ACTION_DIAL only prefills the dialer and places no call, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phoneNumber)
        startActivity(intent)
    }

    /**
     * Facebook and LinkedIn links share one validate-then-open path.
     */
    override fun onFacebookClick(url: String) {
        onSocialProfileUrlClick(url)
    }

    override fun onLinkedInClick(url: String) {
        onSocialProfileUrlClick(url)
    }

    private fun onSocialProfileUrlClick(url: String) {

        // WEB_URL also accepts strings without a scheme, such as "example.com/name", which is why
        // openUrl formats the URL before launching it.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            openUrl(url)

        } else {
            makeLongSnackbar(this, getString(R.string.invalid_url)).show()

        }

    }

    private fun openUrl(url: String) {

        // Any failure while formatting or launching the tab ends in the same invalid-URL snackbar.
        try {
            val formattedUrl = formatUrl(url)
            startDefaultChromeTab(formattedUrl)

        } catch (t: Throwable) {
            makeLongSnackbar(this, getString(R.string.invalid_url)).show()

        }

    }

    // Adds a missing scheme (and "www." when the host has no prefix)
    private fun formatUrl(url: String): String {

        return when {
            url.startsWith("www") -> "http://$url"
            url.startsWith("http") -> url
            else -> "http://www.$url"
        }

    }

    private fun showReportDialog() {

        // The root is null because the dialog adopts this view as its content.
        val dialogView = View.inflate(this, R.layout.dialog_report_user_input, null)

        AlertDialog.Builder(this)
                .setTitle(getString(R.string.report_dialog_title))
                .setView(dialogView)
                .setPositiveButton(getString(R.string.report_dialog_positive_btn_text)) { dialog, _ ->
                    dialog.dismiss()

                    // The reason text is read when the positive button is pressed, after the
                    // dialog has been dismissed.
                    viewModel.onSubmitReportClick(dialogView.findViewById<TextInputEditText>(R.id.report_reason)!!.text.toString())

                }
                .setNegativeButton(getString(R.string.report_dialog_negative_text)) { dialog, _ ->
                    dialog.dismiss()

                }
                .show()

    }

    /**
     * Shown when the view model emits ReportFinished.
     */
    private fun showReportFinishedDialog() {

        AlertDialog.Builder(this)
                .setTitle(getString(R.string.report_submitted_dialog_title))
                .setMessage(getString(R.string.report_submitted_dialog_message))
                .setPositiveButton(getString(R.string.report_submitted_dialog_positive_btn_text)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()

    }

    /**
     * Replaces the profile with the empty-profile message and hides reporting; if the menu has not
     * been created yet, the report item stays visible.
     */
    private fun hideProfile() {

        with(dataBinding as ActivityOtherUserProfileBinding) {
            profile.visibility = View.GONE
            emptyProfileMessage.visibility = View.VISIBLE
        }

        menu?.findItem(R.id.report_user)
                ?.setVisible(false)

    }

}
