package com.oblelio.anixart.presentation.main.collection.list

import com.oblelio.anixart.ui.controller.main.collection.CollectionListUiController

/**
 * Handed to the collections list's rows so a click can reach the presenter that built them.
 */
class CollectionListPresenterListener(val presenter: CollectionListPresenter) : CollectionListUiController.Listener {
    override fun onCollectionClick(collectionId: Long) {
        presenter.viewState.onCollection(collectionId)
    }

    override fun onSortChanged(sort: Int) {
        presenter.uiLogic.sort = sort
        presenter.refresh()
    }
}
