/*
 * Prints a failed channel unsubscribe request and shows the failed layout rather than calling
 * onFailed.
 */
package com.oblelio.anixart.presentation.main.search.feed

internal class UnsubscribeChannelFailure(
    private val presenter: FeedSearchPresenter
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        (t as Throwable).printStackTrace()
        presenter.viewState.showFailedLayout()
    }

}
