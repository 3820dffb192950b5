/*
 * Login screen that binds its form to LoginViewModel and checks connectivity and input before
 * asking the view model to log in with email and password, Facebook or Google. It reacts to the
 * view model's uiState by showing snackbars, logging out a stale session, offering a jump to
 * registration or handing control to the router. Social logins report back through a callback to
 * processSocialLogin rather than through uiState. When the view is created, deep-link extras from
 * the router's post-auth options prefill the email field.
 */
package com.calravex.calravex.user.auth.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.R
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.TextWatcherAdapter
import com.calravex.calravex.common.utils.extensions.hideKeyboard
import com.calravex.calravex.common.utils.extensions.internetConnectionLost
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.common.utils.extensions.makeSnackbar
import com.calravex.calravex.common.utils.isValidEmail
import com.calravex.calravex.databinding.FragmentLoginBinding
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.organisations.OrganisationDeepLinkModel
import com.calravex.calravex.user.auth.usecases.SocialLoginUseCaseOutput
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

class LoginFragment : Fragment(), LoginClickListener {

	/**
	 * Lazy, so the first use creates it: that is observeUiState in onCreate. It is scoped to this
	 * fragment.
	 */
	private val viewModel by lazy { ViewModelProviders.of(this).get(LoginViewModel::class.java) }
	/**
	 * Assigned in onCreateView. The click and error handlers read it, so they expect the view to
	 * exist.
	 */
	private lateinit var dataBinding: FragmentLoginBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Called from onCreate with the fragment as lifecycle owner, so the observer is registered
		// once per fragment instance, not once per view.
		observeUiState()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val layoutId = R.layout.fragment_login

		dataBinding = DataBindingUtil.inflate<FragmentLoginBinding>(
			inflater,
			layoutId,
			container,
			false
		).apply {
			// These binding variables let the layout reach the view model and call the
			// LoginClickListener methods.
			viewModel = this@LoginFragment.viewModel
			listener = this@LoginFragment
		}

		dataBinding.let {

			// Nothing is prefilled when there are no options. If both extras are present, the chat
			// email is set second and overwrites the organisation email.
			router.getPostAuthOptions()?.apply {
				// The safe cast turns a missing or differently typed value into null, which skips
				// the prefill.
				val model = getSerializable("organization-data") as? OrganisationDeepLinkModel
				model?.let { organizationModel ->
					setOrganisationDeepLinkingData(organizationModel)
				}

				val email = getString("redirectToChatData")

				email?.let {
					setChatDeepLinkingData(email)
				}
			}

			return dataBinding.root
		}
	}

	// region UI State

	private fun observeUiState() = viewModel.uiState.observe(this, Observer { state ->
		when (state) {
			is LoginUiState.ResetPasswordSuccessful -> makeLongSnackbar(
				this,
				getString(R.string.password_reset_msg)
			).show()
			is LoginUiState.ResetPasswordFailed ->
				onResetPasswordError(state.error)
			is LoginUiState.LoginFailed ->
				onLoginError(state.error)
			is LoginUiState.ContinueFromAuth ->
				continueFromAuth()
		}
	})

	private fun onResetPasswordError(status: ResetPasswordError) {
		when (status) {
			ResetPasswordError.AccountNotFound ->
				makeSnackbar(this, getString(R.string.email_not_found), Snackbar.LENGTH_LONG).show()
			ResetPasswordError.EmailIsMandatory ->
				makeSnackbar(this, getString(R.string.please_enter_your_email_address), Snackbar.LENGTH_LONG).show()
			ResetPasswordError.NetworkError ->
				makeSnackbar(this, getString(R.string.action_couldnt_be_completed), Snackbar.LENGTH_LONG).show()
		}
	}

	private fun continueFromAuth() {
		router.continueFromAuth(this)
	}

	// endregion

	override fun onFacebookLoginBtnClick() {
		// When offline, the only effect is a hidden keyboard and a snackbar; no login is
		// attempted.
		if (internetConnectionLost(this)) {
			onInternetConnectionLost()
			return
		}
		// The outcome arrives through this callback, not through uiState.
		viewModel.loginWithFacebook(this) { processSocialLogin(it) }
	}

	override fun onGoogleSignInBtnClick() {
		if (internetConnectionLost(this)) {
			onInternetConnectionLost()
			return
		}
		viewModel.loginWithGooglePlus(this) { processSocialLogin(it) }
	}

	override fun onForgotPasswordBtnClick() {
		// Inflated without a parent because the dialog takes it as its view.
		val container = layoutInflater.inflate(R.layout.layout_simple_text_input, null) as TextInputLayout
		val editTextEmail = container.findViewById<EditText>(R.id.edit_text_email_login)!!
		editTextEmail.addTextChangedListener(object : TextWatcherAdapter() {
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// Clears any earlier error as soon as the user edits the address.
				container.error = null
			}
		})

		context?.let { ctx ->
			AlertDialog.Builder(ctx).apply {
				setTitle(getString(R.string.forgot_password))
				setMessage(getString(R.string.enter_email))
				setView(container)

				// Both buttons get null listeners here. The positive button's real handler is
				// attached after show(), because the dialog's buttons are obtained only after it
				// is shown.
				setPositiveButton(getString(R.string.ok), null)
				setNegativeButton(getString(R.string.cancel), null)

				val dialog = create()

				dialog.show()
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
					// No check is made here: whatever text was entered, empty included, goes to
					// the view model.
					viewModel.resetPassword(editTextEmail.text.toString())
					hideKeyboard(this@LoginFragment, editTextEmail)
					dialog.dismiss()
				}
			}
		}
	}

	override fun onConfirmBtnClick() {

		if (internetConnectionLost(this)) {
			onInternetConnectionLost()
			return
		}

		val email = dataBinding.editTextEmailLogin.text.toString()
		val password = dataBinding.editTextPasswordLogin.text.toString()
		var isFormValid = true

		// Old messages are cleared first so a corrected field no longer shows its previous error.
		dataBinding.containerEmailLogin.error = ""
		dataBinding.containerPasswordLogin.error = ""

		// Both checks always run, so both fields can be flagged at once. For example, "abc" with
		// an empty password gives two errors and sends no request.
		if (!email.isValidEmail()) {
			dataBinding.containerEmailLogin.error = getString(R.string.invalid_email_address)
			isFormValid = false
		}

		if (password.isBlank()) {
			dataBinding.containerPasswordLogin.error = getString(R.string.please_input_password)
			isFormValid = false
		}

		if (!isFormValid) {
			return
		}

		viewModel.loginWithCredentials(email, password)
	}

	// ----------------------------------------
	// Private functions
	// ----------------------------------------

	private fun onInternetConnectionLost() {
		hideKeyboard(this, dataBinding.editTextEmailLogin)
		makeShortSnackbar(this, resources.getString(R.string.please_turn_on_internet)).show()
	}

	private fun setOrganisationDeepLinkingData(data: OrganisationDeepLinkModel) {
		dataBinding.editTextEmailLogin.setText(data.userEmail)
	}

	private fun setChatDeepLinkingData(email: String) {
		dataBinding.editTextEmailLogin.setText(email)
	}

	/**
	 * Only SUCCESS acts; any other status is ignored here. With redirect set, the user stays on
	 * this screen and sees the not-exists message.
	 */
	private fun processSocialLogin(result: SocialLoginUseCaseOutput) {
		if (result.status == Status.SUCCESS) {
			if (result.redirect) {
				makeLongSnackbar(
					this,
					resources.getString(R.string.email_not_exists)
				).show()
			} else {
				router.continueFromAuth(this)
			}
		}
	}

	private fun onLoginError(loginError: LoginError) {

		hideKeyboard(this, dataBinding.editTextEmailLogin)
		// Null when the host is not a GuestActivity. In that case AlreadyLoggedIn does nothing,
		// and the register actions do nothing when tapped.
		val activity = activity as? GuestActivity
		if (loginError == LoginError.AlreadyLoggedIn) {
			activity?.let {
				Toast.makeText(
					it.applicationContext,
					R.string.already_logged_in,
					Toast.LENGTH_LONG
				).show()
				SessionManager.getInstance(it.application).logout(it.application, false)
			}
		} else if (loginError == LoginError.Unauthorized) {
			makeLongSnackbar(
				this,
				resources.getString(R.string.account_previously_deleted)
			)
				.setAction(R.string.register_btn) {
					activity?.let {
						// The email is read when the action is tapped, not when the error arrived.
						activity.redirectToRegister(dataBinding.editTextEmailLogin.text.toString())
					}
				}
				.show()
		} else if (loginError == LoginError.Forbidden) {
			makeLongSnackbar(this, resources.getString(R.string.wrong_email_password_combo)).show()
		} else if (loginError == LoginError.NotFound) {
			makeLongSnackbar(
				this,
				resources.getString(R.string.email_not_exists)
			)
				.setAction(R.string.register_btn) {
					activity?.let {
						activity.redirectToRegister(dataBinding.editTextEmailLogin.text.toString())
					}
				}
				.show()
		} else if (loginError == LoginError.Failed) {
			makeLongSnackbar(
				this,
				resources.getString(R.string.failed_logging_in_please_try_again)
			).show()
		}
	}

	companion object {

		/**
		 * Takes no arguments; any prefill comes from the router in onCreateView.
		 */
		fun newInstance(): LoginFragment {
			return LoginFragment()
		}
	}
}
