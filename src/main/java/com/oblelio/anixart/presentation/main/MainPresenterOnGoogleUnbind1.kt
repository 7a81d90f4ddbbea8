/*
 * Shows the view's loading state when invoked with a Disposable; any other type throws
 * ClassCastException first.
 */
package com.oblelio.anixart.presentation.main

import io.reactivex.disposables.Disposable

internal class MainPresenterOnGoogleUnbind1(
    private val presenter: MainPresenter
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val disposable = it as Disposable

        presenter.viewState.showLoading()
    }
}
