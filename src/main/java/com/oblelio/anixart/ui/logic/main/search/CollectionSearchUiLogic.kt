/*
 * Collection search state: a collection id and the collection list, which reset() clears along
 * with the shared paging.
 */
package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.collection.Collection

class CollectionSearchUiLogic(query: String) : SearchUiLogic(query) {
    var collectionId = 0
    lateinit var collections: ArrayList<Collection>

    override fun reset() {
        super.reset()
        collections.clear()
        isLoaded = false
    }
}
