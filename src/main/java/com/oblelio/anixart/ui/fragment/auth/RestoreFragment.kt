/*
 * Collects the account's login or email and a new password entered twice, and starts the restore
 * through the presenter. The new password is checked against its repeat before anything is sent.
 * The presenter then disables or enables the button during the request and marks an unknown
 * account. On success it opens the verify screen with login, email and hash.
 */
package com.oblelio.anixart.ui.fragment.auth

import android.os.Bundle
import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentRestorePassBinding
import com.oblelio.anixart.presentation.auth.restore.RestorePresenter
import com.oblelio.anixart.presentation.auth.restore.RestoreView
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * A forgotten password: the account's login or email and the new password, which takes effect once
 * the mailed code is confirmed.
 */
class RestoreFragment : Hilt_RestoreFragment<FragmentRestorePassBinding>(FragmentRestorePassBinding::class), RestoreView {

    @Inject
    lateinit var presenterProvider: Lazy<RestorePresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.restoreButton.setOnClickListener {
            val password = binding.passwordEditText.text.toString()
            // Errors from an earlier attempt are cleared first, so only this attempt's error
            // shows.
            binding.dataInputLayout.error = null
            binding.passwordRepeatInputLayout.error = null
            // For example, "abc1" and "abc2" set the mismatch error, and no request is made.
            if (password != binding.passwordRepeatEditText.text.toString()) {
                binding.passwordRepeatInputLayout.error = getString(R.string.error_passwords_mismatch)
                return@setOnClickListener
            }
            presenter.restore(binding.dataEditText.text.toString(), password)
        }
    }

    override fun onShowLoading() {
        binding?.restoreButton?.isEnabled = false
    }

    override fun onHideLoading() {
        binding?.restoreButton?.isEnabled = true
    }

    override fun onCodeSent(login: String, email: String, hash: String) {
        // The verify screen needs all three values to confirm the code, so they travel as its
        // arguments.
        navigation.navigateTo(RestoreVerifyFragment.newInstance(login, email, hash))
    }

    override fun onAccountNotFound() {
        binding?.dataInputLayout?.error = getString(R.string.error_account_not_found)
    }
}
