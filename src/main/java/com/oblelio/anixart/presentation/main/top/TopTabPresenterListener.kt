package com.oblelio.anixart.presentation.main.top

import com.oblelio.anixart.ui.controller.main.top.TopTabUiController
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent

/**
 * The top list's rows; a tap opens the release, a long press or the more button its bottom sheet.
 */
class TopTabPresenterListener(val presenter: TopTabPresenter) : TopTabUiController.Listener {
    override fun onRefresh() {
        presenter.refresh()
    }

    override fun onItemClick(id: Long) {
        presenter.viewState.onReleaseClick(id)
    }

    override fun onItemLongClick(id: Long) {
        onLongClick(id)
    }

    override fun onMoreClick(id: Long) {
        onLongClick(id)
    }

    fun onLongClick(id: Long) {
        presenter.uiLogic.releases.find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
    }
}
