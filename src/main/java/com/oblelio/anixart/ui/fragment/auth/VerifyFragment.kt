/*
 * Waits for the mailed code to be typed in full, then sends it to the presenter together with the
 * sign-up details that newInstance stored in the arguments. While a request runs, the loading
 * callbacks disable the code field. A wrong code clears the field and shows a toast, so another
 * code can be typed and sent. On success, control passes to the hosting AuthActivity. Login,
 * email, password and hash must be non-null arguments; the VK and Google tokens may each be null.
 */
package com.oblelio.anixart.ui.fragment.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentConfirmBinding
import com.oblelio.anixart.presentation.auth.signup.verify.VerifyPresenter
import com.oblelio.anixart.presentation.auth.signup.verify.VerifyView
import com.oblelio.anixart.ui.activity.AuthActivity
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The code mailed for a sign-up; once it is confirmed the new account is signed in.
 */
class VerifyFragment : Hilt_VerifyFragment<FragmentConfirmBinding>(FragmentConfirmBinding::class), VerifyView {

    @Inject
    lateinit var presenterProvider: Lazy<VerifyPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Each getter reads the bundle anew. These four throw if their value is null, while the two
     * token getters below simply return null.
     */
    val login: String get() = requireArguments().getString(LOGIN_VALUE)!!
    val email: String get() = requireArguments().getString(EMAIL_VALUE)!!
    val password: String get() = requireArguments().getString(PASSWORD_VALUE)!!
    val hash: String get() = requireArguments().getString(HASH_VALUE)!!
    val vkToken: String? get() = requireArguments().getString(VK_TOKEN_VALUE)
    val googleToken: String? get() = requireArguments().getString(GOOGLE_TOKEN_VALUE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener fires once the OTP field holds a complete code, and binding is asserted
        // non-null because it is set only after the view is created.
        binding!!.codeOtp.setOtpCompletionListener { code ->
            // The keyboard goes before the code is sent.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Flags 0 hides the keyboard unconditionally. If the context or the service is
            // missing, hiding is skipped and the code is still sent.
            imm?.hideSoftInputFromWindow(binding!!.rootView.windowToken, 0)
            presenter.verify(login, email, password, hash, vkToken, googleToken, code)
        }
    }

    override fun showLoading() {
        binding?.codeOtp?.isEnabled = false
    }

    override fun hideLoading() {
        binding?.codeOtp?.isEnabled = true
    }

    /**
     * Works only when the host is an AuthActivity; with any other host the cast throws.
     */
    override fun onSignInSuccess() {
        (requireActivity() as AuthActivity).onSignInSuccess()
    }

    override fun onWrongCode() {
        // Emptying the field lets a new full code trigger the completion listener, and so the
        // verify call, again.
        binding?.codeOtp?.setText("")
        Toast.makeText(requireContext(), R.string.error_wrong_code, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val LOGIN_VALUE = "LOGIN_VALUE"
        const val EMAIL_VALUE = "EMAIL_VALUE"
        const val PASSWORD_VALUE = "PASSWORD_VALUE"
        const val HASH_VALUE = "HASH_VALUE"
        const val VK_TOKEN_VALUE = "VK_TOKEN_VALUE"
        const val GOOGLE_TOKEN_VALUE = "GOOGLE_TOKEN_VALUE"

        fun newInstance(login: String, email: String, password: String, hash: String, vkToken: String?, googleToken: String?) =
            VerifyFragment().apply {
                arguments = Bundle().apply {
                    putString(LOGIN_VALUE, login)
                    putString(EMAIL_VALUE, email)
                    putString(PASSWORD_VALUE, password)
                    putString(HASH_VALUE, hash)
                    // putString with a null value stores null, so the matching getter later
                    // returns null and the presenter receives null for that token.
                    putString(VK_TOKEN_VALUE, vkToken)
                    putString(GOOGLE_TOKEN_VALUE, googleToken)
                }
            }
    }
}
