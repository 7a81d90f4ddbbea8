/*
 * Routes UI controller events for the custom filter tab to the presenter and its view.
 */
package com.oblelio.anixart.presentation.main.home

import com.oblelio.anixart.ui.controller.main.home.CustomFilterTabUiController
import com.oblelio.anixart.utils.OnBottomSheet
import org.greenrobot.eventbus.EventBus

class CustomFilterTabPresenterListener(val presenter: CustomFilterTabPresenter) : CustomFilterTabUiController.Listener {
    override fun onRefresh() {
        // Redraws with hasMore true, then loads with the default arguments, which show the
        // pagination spinner only when the controller is empty.
        presenter.updateView(true, false)
        presenter.loadReleases()
    }

    override fun onRetry() {
        presenter.viewState.onRetryClick()
    }

    override fun openRelease(id: Long) {
        // The first release with the id is used. An id that is not in the list does nothing.
        val release = presenter.uiLogic.releases.find { it.id == id }
        if (release != null) {
            presenter.viewState.onReleaseClick(release)
        }
    }

    override fun showReleaseSheet(id: Long) {
        presenter.uiLogic.releases.find { it.id == id }
            ?.let { EventBus.getDefault().post(OnBottomSheet(it)) }
    }

    override fun showImportantMessage(impMessageLink: String) {
        presenter.viewState.onImportantMessage(impMessageLink)
    }
}
