/*
 * Runs when the search subscribes; the progress view is shown only if refresh is true.
 */
package com.oblelio.anixart.presentation.main.search.feed

import io.reactivex.disposables.Disposable

internal class SearchStart(
    private val refresh: Boolean,
    private val presenter: FeedSearchPresenter
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        t as Disposable
        if (refresh) {
            presenter.viewState.showProgressView()
        }
    }

}
