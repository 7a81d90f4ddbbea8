/*
 * Holds the state of one profile's collection list: the profile id, page counters, a nullable list
 * of loaded collections, and refresh and loading flags.
 */
package com.oblelio.anixart.ui.logic.main.collection.list

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.ui.state.BaseState

/** UI логика списка подборок профиля. */
class CollectionProfileListUiLogic : BaseState() {
    var profileId: Long = 0
    var page: Int = 0
    var totalPages: Int = 0
    var collections: ArrayList<Collection>? = null
    var isRefreshing: Boolean = false

    var isLoading: Boolean = false

    fun removeCollection(collection: Collection) {
        // The !! throws NullPointerException while collections is still null, so removal must only
        // happen after the list is assigned.
        val list = collections!!
        list.count { it.id == collection.id }
        list.removeAll { it.id == collection.id }
    }
}
