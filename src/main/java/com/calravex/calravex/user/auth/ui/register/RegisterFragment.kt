/*
 * Registration form screen: it inflates a data-bound layout and prefills the email and name from
 * its arguments, from deep-link extras in router.postAuthOptions, or from later bundle updates.
 * Pressing create account validates the fields locally. Valid input goes to
 * RegisterViewModel.onRegisterSubmit. The outcome returns through the registrationResult LiveData
 * observed from onCreate, and onRegistrationResult either continues the auth flow through the
 * router or shows a snackbar. dataBinding is only assigned in onCreateView, so the result handler
 * and onBundleUpdate depend on the view having been created.
 */
package com.calravex.calravex.user.auth.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.fragment.BottomNavigationFragment
import com.calravex.calravex.common.utils.isValidEmail
import com.calravex.calravex.common.utils.isValidNameLength
import com.calravex.calravex.common.utils.isValidPasswordLength
import com.calravex.calravex.common.utils.passwordContainsWhitespaces
import com.calravex.calravex.common.utils.extensions.internetConnectionLost
import com.calravex.calravex.common.utils.extensions.hideKeyboard
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.databinding.FragmentRegisterFromBinding
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.organisations.OrganisationDeepLinkModel

class RegisterFragment : Fragment(), BottomNavigationFragment, RegisterClickListener {

    companion object {
        /**
         * Stores the email, which may be null, under the "email" key that onCreateView and
         * onBundleUpdate read back.
         */
        fun newInstance(email: String?): RegisterFragment {
            val fragment = RegisterFragment()
            val args = Bundle()
            args.putString("email", email)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Any access before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: FragmentRegisterFromBinding
    /**
     * Scoped to this fragment through ViewModelProviders, so a recreated view reuses the same
     * instance.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProviders.of(this).get(RegisterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if a null result is ever emitted.
        viewModel.registrationResult.observe(this, Observer { onRegistrationResult(it!!) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_register_from, container, false)
        // Gives the layout the view model and this fragment as RegisterClickListener, then
        // prefills the email from the factory argument.
        with(dataBinding) {
            this.viewModel = this@RegisterFragment.viewModel
            listener = this@RegisterFragment
            // populate email from the value sent if any
            editTextEmailLogin.setText(arguments?.getString("email"))
        }

        // Deep-link extras are applied after the argument prefill and overwrite it; with both
        // extras present, the chat email is applied last and wins the email field, while the name
        // still comes from the organisation data.
        router.postAuthOptions?.let {
            // The safe cast yields null, rather than throwing, when the entry is missing or of
            // another type.
            val orgDeepLinkingData: OrganisationDeepLinkModel? = it.getSerializable("organization-data") as? OrganisationDeepLinkModel
            if (orgDeepLinkingData != null) setOrganisationDeepLinkingData(orgDeepLinkingData)

            val chatDeepLinkingEmail: String? = it.getString("redirectToChatData")
            if (chatDeepLinkingEmail != null) setChatDeepLinkingData(chatDeepLinkingEmail)
        }
        return dataBinding.root
    }

    private fun setOrganisationDeepLinkingData(data: OrganisationDeepLinkModel) {
        dataBinding.editTextEmailLogin.setText(data.userEmail)
        dataBinding.editTextFullName.setText(data.userName)
    }

    private fun setChatDeepLinkingData(email: String) {
        dataBinding.editTextEmailLogin.setText(email)
    }

    override fun onCreateAccountBtnClick() {
        // The offline check runs first, so nothing is validated or submitted and only a short
        // snackbar appears.
        if (internetConnectionLost()) {
            hideKeyboard(dataBinding.editTextEmailLogin)
            val msg = getResources().getString(R.string.please_turn_on_internet)
            makeShortSnackbar(msg).show()
            return
        }
        // Only the name is trimmed; the email and password are checked exactly as typed.
        val fullName = dataBinding.editTextFullName.text.toString().trim()
        val email = dataBinding.editTextEmailLogin.text.toString()
        val password = dataBinding.editTextPasswordLogin.text.toString()
        // Every field is checked even after one fails, so all errors show at once.
        var isValid = true

        // Clears errors left from the previous attempt.
        dataBinding.containerEmailLogin.error = null
        dataBinding.containerFullName.error = null
        dataBinding.containerPasswordLogin.error = null

        if (!email.isValidEmail()) {
            dataBinding.containerEmailLogin.error = getString(R.string.invalid_email_address)
            isValid = false
        }
        if (!fullName.isValidNameLength()) {
            dataBinding.containerFullName.error = getString(R.string.invalid_name)
            isValid = false
        }
        // The whitespace error takes precedence and hides the length error, even when the length
        // check would also fail.
        if (password.passwordContainsWhitespaces()) {
            dataBinding.containerPasswordLogin.error = getString(R.string.invalid_password_whitespaces)
            isValid = false
        } else if (!password.isValidPasswordLength()) {
            dataBinding.containerPasswordLogin.error = getString(R.string.invalid_password_length)
            isValid = false
        }
        // On failure the keyboard stays up so the user can correct the fields.
        if (isValid) {
            viewModel.onRegisterSubmit(fullName, email, password)
            viewModel.setUserFullName(fullName)
            hideKeyboard(dataBinding.editTextEmailLogin)
        }
    }

    private fun onRegistrationResult(result: RegistrationResult) {
        // The keyboard is hidden for every outcome.
        hideKeyboard(dataBinding.editTextEmailLogin)
        when (result) {
            RegistrationResult.Success -> router.continueFromAuth(this)
            // These three failures share one generic retry-later message.
            RegistrationResult.CreateAccountStepFailure,
            RegistrationResult.UnknownRegistrationError,
            RegistrationResult.LoginStepFailure -> {
                val msg = getResources().getString(R.string.failed_acount_try_later)
                makeLongSnackbar(msg).show()
            }
            // The snackbar's log-in action redirects only when the host is a GuestActivity;
            // otherwise the action does nothing.
            RegistrationResult.CannotRegisterFailure -> {
                val createAccountErrorMessage = getString(R.string.email_already_used)
                makeLongSnackbar(createAccountErrorMessage)
                    .setAction(R.string.log_in) {
                        (activity as? GuestActivity)?.redirectToLogin()
                    }.show()
            }
        }
    }

    override fun onBundleUpdate(bundle: Bundle) {
        // Only a non-null email replaces the field; other keys are ignored.
        bundle.getString("email")?.let {
            dataBinding.editTextEmailLogin.setText(it)
        }
    }
}
