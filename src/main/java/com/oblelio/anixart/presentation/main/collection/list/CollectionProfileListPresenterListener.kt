package com.oblelio.anixart.presentation.main.collection.list

import com.oblelio.anixart.ui.model.main.collections.CollectionModel

/**
 * Handed to a profile's collections rows so a click can reach the presenter that built them.
 */
class CollectionProfileListPresenterListener(val presenter: CollectionProfileListPresenter) : CollectionModel.Listener {
    override fun onCollectionClick(collectionId: Long) {
        presenter.viewState.onCollection(collectionId)
    }
}
