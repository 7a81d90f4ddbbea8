package com.oblelio.anixart.presentation.main.related

import com.oblelio.anixart.ui.controller.main.release.RelatedUiController
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent

/**
 * Handed to the franchise list's rows: a click opens the release, a long press its sheet.
 */
class RelatedPresenterListener(val presenter: RelatedPresenter) : RelatedUiController.Listener {
    override fun onReleaseClick(id: Long) {
        val release = presenter.uiLogic.releases.find { it.id == id } ?: return
        presenter.viewState.onRelease(release)
    }

    fun onLongClick(id: Long) {
        val release = presenter.uiLogic.releases.find { it.id == id } ?: return
        postEvent(OnBottomSheet(release))
    }
}
