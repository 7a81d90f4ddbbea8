/*
 * Turns a list of collections into one compact card per collection in an Epoxy list, all cards
 * sharing one listener. Passing the list and listener to the controller's data call runs
 * buildModels, and isEmpty then checks what that build produced.
 */
package com.oblelio.anixart.ui.controller.main.discover

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.ui.model.main.collections.CollectionCompactModel
import com.oblelio.anixart.ui.model.main.collections.CollectionCompactModel_

class CollectionWeekUiController : Typed2EpoxyController<List<Collection>, CollectionWeekUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    interface Listener : CollectionCompactModel.Listener

    public override fun buildModels(collections: List<Collection>, listener: Listener) {
        for (item in collections) {
            CollectionCompactModel_()
                .id(item.id)
                .title(item.title)
                .imageUrl(item.image)
                .commentCount(item.commentCount)
                .favoriteCount(item.favoriteCount)
                .isPrivate(item.isPrivate)
                .favorite(item.isFavorite)
                .listener(listener)
                .addTo(this)
        }
    }

    /**
     * This is true before the first build and after an empty list, since no card is added in
     * either case.
     */
    fun isEmpty() = adapter.itemCount == 0
}
