/*
 * Holds the state of a paged collection list: page counters, a total count, the loaded collections
 * and a pagination object. The last two are lateinit and must be assigned before use.
 */
package com.oblelio.anixart.ui.logic.main.collection.list

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.ui.state.BaseState
import com.oblelio.anixart.ui.state.Pagination

/** UI логика списка подборок. */
class CollectionListUiLogic : BaseState() {
    var page: Int = 0
    var totalPages: Int = 0
    var totalCount: Int = 0
    lateinit var collections: ArrayList<Collection>
    lateinit var pagination: Pagination

    var isLoading: Boolean = false

    /**
     * Removes every collection with a matching id; totalCount is not changed here.
     */
    fun removeCollection(collection: Collection) {
        collections.removeAll { it.id == collection.id }
    }
}
