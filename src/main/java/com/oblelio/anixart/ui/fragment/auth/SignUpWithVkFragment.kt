/*
 * Collects a login and email for a new profile that will be tied to the VK token passed in the
 * arguments, and hands them to the presenter. The presenter answers through callbacks. The loading
 * callbacks toggle the sign-up button, the invalid and taken callbacks put an error on the
 * matching field, and onCodeSent moves on to VerifyFragment with the login, email, hash and token.
 * Create it through newInstance, because vkToken reads the argument with a non-null assertion.
 */
package com.oblelio.anixart.ui.fragment.auth

import android.os.Bundle
import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentSignUpWithVkBinding
import com.oblelio.anixart.presentation.auth.signup.vk.SignUpWithVkPresenter
import com.oblelio.anixart.presentation.auth.signup.vk.SignUpWithVkView
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * A VK account that no profile is bound to yet: the new profile's login and email; the VK token is
 * bound to it once the mailed code is confirmed.
 */
class SignUpWithVkFragment : Hilt_SignUpWithVkFragment<FragmentSignUpWithVkBinding>(FragmentSignUpWithVkBinding::class), SignUpWithVkView {

    @Inject
    lateinit var presenterProvider: Lazy<SignUpWithVkPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The bundle is read on each access and this throws if the key is absent or null, so it works
     * only once arguments are set by newInstance.
     */
    val vkToken: String get() = requireArguments().getString(VK_TOKEN_VALUE)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.signUpButton.setOnClickListener {
            // Both errors are cleared before each attempt, so only the errors reported for this
            // attempt stay on screen.
            binding.loginInputLayout.error = null
            binding.emailInputLayout.error = null
            presenter.signUp(binding.loginEditText.text.toString(), binding.emailEditText.text.toString(), vkToken)
        }
    }

    override fun onLoadingStarted() {
        binding?.signUpButton?.isEnabled = false
    }

    override fun onLoadingFinished() {
        binding?.signUpButton?.isEnabled = true
    }

    // A VK account signs in with VK, so the new profile gets no password.
    override fun onCodeSent(login: String, email: String, hash: String) {
        // The Google token slot gets null, while the password slot gets a non-null empty string,
        // which VerifyFragment's non-null password getter requires.
        navigation.navigateTo(VerifyFragment.newInstance(login, email, "", hash, vkToken, null))
    }

    override fun onLoginInvalid() {
        binding?.loginInputLayout?.error = getString(R.string.error_login_invalid)
    }

    override fun onLoginTaken() {
        binding?.loginInputLayout?.error = getString(R.string.error_login_already_taken)
    }

    override fun onEmailInvalid() {
        binding?.emailInputLayout?.error = getString(R.string.error_email_invalid)
    }

    override fun onEmailTaken() {
        binding?.emailInputLayout?.error = getString(R.string.error_email_already_taken)
    }

    companion object {
        const val VK_TOKEN_VALUE = "VK_TOKEN_VALUE"

        fun newInstance(vkToken: String) = SignUpWithVkFragment().apply {
            arguments = Bundle().apply { putString(VK_TOKEN_VALUE, vkToken) }
        }
    }
}
