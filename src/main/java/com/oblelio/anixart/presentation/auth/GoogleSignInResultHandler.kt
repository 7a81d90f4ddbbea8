/*
 * Success callback for Google sign-in. A successful response saves the profile and token only when
 * both are present, and otherwise nothing happens. A failed response maps code 2 to sign-in
 * failure and code 3 to a Google sign-up request carrying email and password. Other codes make no
 * view call.
 */
package com.oblelio.anixart.presentation.auth

import com.oblelio.anixart.network.response.auth.GoogleResponse

class GoogleSignInResultHandler(
    private val presenter: AuthPresenter,
    val email: String,
    val password: String
) : (GoogleResponse) -> Unit {

    override fun invoke(response: GoogleResponse) {
        if (response.isSuccess) {
            val profile = response.profile
            val profileToken = response.profileToken
            if (profile != null && profileToken != null) {
                presenter.authRepository.saveProfile(profile, profileToken)
                presenter.viewState.onSignInSuccess()
            }
        } else {
            when (response.code) {
                2 -> presenter.viewState.onSignInFailed()
                3 -> presenter.viewState.onGoogleSignUpRequired(email, password)
            }
        }
    }
}
