package com.oblelio.anixart.ui.logic.main.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.ui.state.BaseState

/**
 * A list of collections page by page, in one sort (1 leaders ... 6 random); for a profile's list
 * also the profile and whether hidden ones are shown.
 */
class CollectionListUiLogic : BaseState() {
    var page = 0
    var sort = 4
    var profileId = 0L
    var showHidden = false
    var hasMore = true
    val collections = ArrayList<Collection>()

    fun reset() {
        page = 0
        hasMore = true
        collections.clear()
    }
}
