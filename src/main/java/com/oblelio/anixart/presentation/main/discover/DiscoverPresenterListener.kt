package com.oblelio.anixart.presentation.main.discover

import com.oblelio.anixart.ui.controller.main.discover.DiscussingUiController
import com.oblelio.anixart.ui.controller.main.discover.RecommendationsUiController
import com.oblelio.anixart.ui.controller.main.discover.SuperMenuUiController
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent

/**
 * The discover rows' clicks; they reach the presenter's view through it.
 */
class DiscoverPresenterListener(val presenter: DiscoverPresenter) :
    RecommendationsUiController.Listener, DiscussingUiController.Listener, SuperMenuUiController.Listener {

    override fun onReleaseClick(id: Long) {
        presenter.viewState.onReleaseClick(id)
    }

    override fun onReleaseLongClick(id: Long) {
        onLongClick(id)
    }

    /**
     * Opens the release's bottom sheet; ids absent from the loaded list are ignored.
     */
    fun onLongClick(id: Long) {
        presenter.uiLogic.recommendations.find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
    }

    override fun onClick(itemId: Long) {
        presenter.viewState.onSuperMenuClick(itemId)
    }
}
