/*
 * Confirms a password restore with the code the user types. newInstance stores login, email and
 * hash as arguments, and the getters read them back. When the OTP field is complete, the keyboard
 * closes and all four values go to the presenter. The presenter disables the field while it waits.
 * A wrong code empties the field and shows a toast, and success is handed to AuthActivity.
 */
package com.oblelio.anixart.ui.fragment.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentConfirmBinding
import com.oblelio.anixart.presentation.auth.restore.verify.RestoreVerifyPresenter
import com.oblelio.anixart.presentation.auth.restore.verify.RestoreVerifyView
import com.oblelio.anixart.ui.activity.AuthActivity
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The code mailed for a password change; once it is confirmed the account is signed in.
 */
class RestoreVerifyFragment : Hilt_RestoreVerifyFragment<FragmentConfirmBinding>(FragmentConfirmBinding::class), RestoreVerifyView {

    @Inject
    lateinit var presenterProvider: Lazy<RestoreVerifyPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Each getter reads the arguments on every access; a fragment built without newInstance throws
     * here.
     */
    val login: String get() = requireArguments().getString(LOGIN_VALUE)!!
    val email: String get() = requireArguments().getString(EMAIL_VALUE)!!
    val hash: String get() = requireArguments().getString(HASH_VALUE)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.codeOtp.setOtpCompletionListener { code ->
            // The keyboard goes before the code is sent.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding!!.rootView.windowToken, 0)
            // The three stored values go with the typed code, so the presenter has the full
            // request.
            presenter.verify(login, email, hash, code)
        }
    }

    override fun onShowLoading() {
        binding?.codeOtp?.isEnabled = false
    }

    override fun onHideLoading() {
        binding?.codeOtp?.isEnabled = true
    }

    /**
     * The host activity must be AuthActivity, otherwise this cast throws.
     */
    override fun onSignInSuccess() {
        (requireActivity() as AuthActivity).onSignInSuccess()
    }

    override fun onWrongCode() {
        // The field is emptied so the user can type a new code from the start.
        binding?.codeOtp?.setText("")
        Toast.makeText(requireContext(), R.string.error_wrong_code, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val LOGIN_VALUE = "LOGIN_VALUE"
        const val EMAIL_VALUE = "EMAIL_VALUE"
        const val HASH_VALUE = "HASH_VALUE"

        /**
         * The keys below are the only link between these arguments and the getters above.
         */
        fun newInstance(login: String, email: String, hash: String) = RestoreVerifyFragment().apply {
            arguments = Bundle().apply {
                putString(LOGIN_VALUE, login)
                putString(EMAIL_VALUE, email)
                putString(HASH_VALUE, hash)
            }
        }
    }
}
