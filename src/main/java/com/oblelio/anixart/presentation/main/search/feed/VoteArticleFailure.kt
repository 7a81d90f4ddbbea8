/*
 * Prints a failed vote request and calls the view's onFailed; the article's vote is not changed.
 */
package com.oblelio.anixart.presentation.main.search.feed

internal class VoteArticleFailure(
    private val presenter: FeedSearchPresenter
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        (t as Throwable).printStackTrace()
        presenter.viewState.onFailed()
    }

}
