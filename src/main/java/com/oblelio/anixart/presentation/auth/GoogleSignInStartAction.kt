/*
 * Subscribe hook for Google sign-in: shows the loading indicator as soon as the request is
 * subscribed.
 */
package com.oblelio.anixart.presentation.auth

import io.reactivex.disposables.Disposable

class GoogleSignInStartAction(private val presenter: AuthPresenter) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        presenter.viewState.onShowLoading()
    }
}
