/*
 * Fills the shared search controller with one full-width row per collection. Every row receives
 * the same selectedCollectionId and listener. The state counts as empty whenever the list has no
 * items. History mode comes from the base state, because it is not overridden here.
 */
package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.presentation.main.search.collection.CollectionSearchListener
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.main.collections.CollectionModel_

class CollectionSearchUiControllerState(
    mode: Int,
    action: String,
    searches: ArrayList<Search>,
    selectedTab: String,
    selectedInnerTab: String,
    isLoading: Boolean,
    val selectedCollectionId: Int,
    val collections: ArrayList<Collection>,
    val collectionSearchListener: CollectionSearchListener
) : SearchUiControllerState(mode, action, searches, selectedTab, selectedInnerTab, isLoading) {

    /**
     * Unlike the article and channel states, no query is checked, so an empty list before any
     * search also counts as empty.
     */
    override fun isEmptyState(): Boolean = collections.isEmpty()

    override fun addModels(controller: SearchUiController) {
        for (collection in collections) {
            controller.add(
                CollectionModel_().apply {
                    collectionId(collection.id)
                    // The same selected id is passed to every row, so each row can compare it with
                    // its own collection id.
                    selectedCollectionId(selectedCollectionId)
                    title(collection.title)
                    image(collection.image)
                    commentCount(collection.commentCount)
                    favoriteCount(collection.favoriteCount)
                    isPrivate(collection.isPrivate)
                    isFavorite(collection.isFavorite)
                    listener(collectionSearchListener)
                    // Makes each collection row fill the whole width of the grid.
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                }
            )
        }
    }
}
