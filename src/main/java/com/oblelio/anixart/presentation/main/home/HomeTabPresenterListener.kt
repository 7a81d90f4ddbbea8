/*
 * Turns row events into view commands; a long click looks up the release by id in the presenter's
 * items and posts a bottom-sheet event, doing nothing if items is null or no release matches.
 */
package com.oblelio.anixart.presentation.main.home

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.controller.main.home.HomeTabUiController
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent

/**
 * The home tab's rows; they reach the presenter's view through it.
 */
class HomeTabPresenterListener(val presenter: HomeTabPresenter) : HomeTabUiController.Listener {
    override fun onReleaseClick(id: Long) {
        presenter.viewState.onReleaseClick(id)
    }

    override fun onReleaseLongClick(id: Long) {
        presenter.uiLogic.items?.filterIsInstance<Release>()?.find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
    }

    override fun onBetaClick() {
        presenter.viewState.onBetaPrimaryClick()
    }

    override fun onCloseClick() {
        presenter.viewState.onBetaSecondaryClick()
    }
}
