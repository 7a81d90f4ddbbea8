/*
 * Shows the view's error state, then prints the stack trace of the Throwable it receives.
 */
package com.oblelio.anixart.presentation.main

internal class MainPresenterOnGoogleUnbind4(
    private val presenter: MainPresenter
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val throwable = it as Throwable

        presenter.viewState.showError()
        throwable.printStackTrace()
    }
}
