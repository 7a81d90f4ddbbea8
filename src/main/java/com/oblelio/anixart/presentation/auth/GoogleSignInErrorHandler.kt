/*
 * Error callback for Google sign-in: any thrown error shows sign-in failure, then prints its stack
 * trace.
 */
package com.oblelio.anixart.presentation.auth

class GoogleSignInErrorHandler(private val presenter: AuthPresenter) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        presenter.viewState.onSignInFailed()
        t.printStackTrace()
    }
}
