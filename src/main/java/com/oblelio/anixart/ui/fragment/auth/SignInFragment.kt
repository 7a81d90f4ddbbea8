/*
 * Sends login and password to the presenter, which disables the button while it waits. The
 * presenter then reports a wrong pair, a ban, or success. Success, Google and VK sign-in are
 * handed to the host, which must be AuthActivity. Restore opens RestoreFragment through the tab
 * navigation. The update banner starts UpdateActivity.
 */
package com.oblelio.anixart.ui.fragment.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentSignInBinding
import com.oblelio.anixart.presentation.auth.signin.SignInPresenter
import com.oblelio.anixart.presentation.auth.signin.SignInView
import com.oblelio.anixart.ui.activity.AuthActivity
import com.oblelio.anixart.ui.activity.UpdateActivity
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The first auth screen: login and password, VK sign-in, password restore, and the way to a newer
 * build when the server names one.
 */
class SignInFragment : Hilt_SignInFragment<FragmentSignInBinding>(FragmentSignInBinding::class), SignInView {

    @Inject
    lateinit var presenterProvider: Lazy<SignInPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.signInButton.setOnClickListener {
            // Both errors are cleared before each attempt, so a stale error never remains after a
            // new try.
            binding.loginInputLayout.error = null
            binding.passwordInputLayout.error = null
            presenter.signIn(binding.loginEditText.text.toString(), binding.passwordEditText.text.toString())
        }
        // The restore screen is pushed onto the navigation stack, so back returns here.
        binding.restoreButton.setOnClickListener { navigation.navigateTo(RestoreFragment()) }
        // Both provider buttons cast the activity to AuthActivity and let it run the sign-in.
        binding.signInWithGoogle.setOnClickListener { (requireActivity() as AuthActivity).signInWithGoogle() }
        binding.signInWithVk.setOnClickListener { (requireActivity() as AuthActivity).signInWithVk() }
        binding.itemUpdateAvailableAuth.root.setOnClickListener {
            startActivity(Intent(activity, UpdateActivity::class.java))
        }
        // post runs the animation later on the main thread, once the current setup has finished.
        binding.logo.post { binding.logo.playAnimation() }
    }

    override fun onShowLoading() {
        binding?.signInButton?.isEnabled = false
    }

    override fun onHideLoading() {
        binding?.signInButton?.isEnabled = true
    }

    override fun onSignInSuccess() {
        (requireActivity() as AuthActivity).onSignInSuccess()
    }

    override fun onWrongLoginOrPassword() {
        // One message on the password field covers both cases, since the presenter does not say
        // which value was wrong.
        binding?.passwordInputLayout?.error = getString(R.string.error_wrong_login_or_password)
    }

    override fun onBanned() {
        // Only a long toast is shown, and the form stays as typed.
        Toast.makeText(requireContext(), R.string.error_account_banned, Toast.LENGTH_LONG).show()
    }
}
