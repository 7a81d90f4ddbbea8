package com.oblelio.anixart.ui.logic.main.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * One collection screen: the collection, its status counts and the releases loaded so far.
 */
class CollectionUiLogic : BaseState() {
    var collectionId: Long = 0
    var collection: Collection? = null
    var page: Int = 0
    var totalCount: Long = 0
    var watchingCount: Long = 0
    var planCount: Long = 0
    var completedCount: Long = 0
    var holdOnCount: Long = 0
    var droppedCount: Long = 0
    var releases: ArrayList<Release> = ArrayList()

    /**
     * Throws until the collection has loaded or the opener handed it over.
     */
    fun currentCollection(): Collection = collection!!

    fun reset() {
        isLoaded = false
        clearReleases()
    }

    fun clearReleases() {
        page = 0
        releases.clear()
    }
}
