/*
 * Handles a failed feed search by printing it. Only when nothing was loaded yet does it reset and
 * redraw the state and show the failed layout.
 */
package com.oblelio.anixart.presentation.main.search.feed

internal class SearchFailure(
    private val presenter: FeedSearchPresenter
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        (t as Throwable).printStackTrace()
        if (!presenter.uiLogic.isLoaded) {
            with(presenter.uiLogic) {
                reset()
            }
            presenter.updateState()
            presenter.viewState.showFailedLayout()
        }
    }

}
