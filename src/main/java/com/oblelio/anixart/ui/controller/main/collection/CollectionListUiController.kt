/*
 * Builds the collections grid. It starts with a create-collection header and a sort bar that marks
 * the selected sort. Then it adds either an empty-state row or one card per collection, with each
 * card sized by posterCardHeight. The three fixed rows return the total span count, so they
 * stretch across the grid, while collection cards keep their model's own span and fill the
 * columns. Duplicate filtering is on, so any repeated id within one build is dropped.
 */
package com.oblelio.anixart.ui.controller.main.collection

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.epoxy.Typed5EpoxyController
import com.oblelio.anixart.ui.model.main.collections.CollectionModel
import com.oblelio.anixart.ui.model.main.collections.CollectionModel_
import com.oblelio.anixart.ui.model.common.EmptyModel_
import com.oblelio.anixart.ui.model.main.collections.ExtraCollectionModel
import com.oblelio.anixart.ui.model.main.collections.ExtraCollectionModel_
import com.oblelio.anixart.ui.model.main.collections.HeaderCollectionModel_

class CollectionListUiController : Typed5EpoxyController<Int, List<Collection>, Int, Boolean,
        CollectionListUiController.Listener>() {

    interface Listener : CollectionModel.Listener, ExtraCollectionModel.Listener

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    public override fun buildModels(
        posterCardHeight: Int, collections: List<Collection>, selectedSort: Int, isLoadable: Boolean,
        listener: Listener
    ) {
        // Header, sort bar and empty state span the full row
        HeaderCollectionModel_(R.layout.item_header_collection)
            .id("createCollection")
            .listener(listener)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .addTo(this)

        ExtraCollectionModel_(R.layout.item_extra_collections)
            .id("extra")
            .selectedSort(selectedSort)
            .listener(listener)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .addTo(this)

        if (collections.isEmpty()) {
            EmptyModel_()
                .id("empty")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(this)
        } else {
            // Cards follow the order of the given list, and every card gets the same
            // posterCardHeight, so all posters in the grid share one height.
            collections.forEach { collection ->
                CollectionModel_()
                    .collectionId(collection.id)
                    .cardHeight(posterCardHeight)
                    .title(collection.title)
                    .image(collection.image)
                    .commentCount(collection.commentCount)
                    .favoriteCount(collection.favoriteCount)
                    .isPrivate(collection.isPrivate)
                    .isFavorite(collection.isFavorite)
                    .listener(listener)
                    .addTo(this)
            }
        }
    }

    /**
     * Checks the adapter's item count from the last completed build instead of inspecting the
     * collections list.
     */
    fun isEmpty(): Boolean {
        return adapter.itemCount == 0
    }
}
