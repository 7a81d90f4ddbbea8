package com.oblelio.anixart.presentation.main.episodes

/**
 * The episode rows' actions; the rows reach the presenter through it.
 */
class EpisodesPresenterListener(val presenter: EpisodesPresenter) {
    fun onWatchedChanged(position: Int, isWatched: Boolean) {
        presenter.setWatched(position, isWatched)
    }

    fun onReport(position: Int) {
        presenter.uiLogic.episodes.firstOrNull { it.position == position }?.let {
            presenter.viewState.onReport(it)
        }
    }
}
