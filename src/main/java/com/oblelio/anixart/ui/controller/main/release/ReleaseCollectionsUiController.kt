/*
 * setData stores a copy of the page's state and requests a build. buildModels then adds the header
 * keyed "extra" with the total and sort, one compact row per collection keyed by its id, and at
 * most one trailing row. The same listener object is handed to every row, including the header,
 * and nothing is built until a listener has been set.
 */
package com.oblelio.anixart.ui.controller.main.release

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.ui.model.common.ErrorModel
import com.oblelio.anixart.ui.model.common.ErrorModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.collections.CollectionCompactModel
import com.oblelio.anixart.ui.model.main.collections.CollectionCompactModel_
import com.oblelio.anixart.ui.model.main.collections.ExtraReleaseCollectionModel_

/**
 * The total and sort header, one row per collection holding the release, then a loading or
 * retry row.
 */
class ReleaseCollectionsUiController : EpoxyController() {

    /**
     * One object must answer both the collection rows' callbacks and the retry row's.
     */
    interface Listener : CollectionCompactModel.Listener, ErrorModel.Listener

    private var collections: List<Collection> = emptyList()
    private var totalCount: Long = 0
    private var sort: Int = 1
    private var isLoadable = false
    private var isError = false
    private var listener: Listener? = null

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    fun setData(collections: List<Collection>, totalCount: Long, sort: Int, isLoadable: Boolean, isError: Boolean, listener: Listener) {
        this.collections = ArrayList(collections)
        this.totalCount = totalCount
        this.sort = sort
        this.isLoadable = isLoadable
        this.isError = isError
        this.listener = listener
        requestModelBuild()
    }

    /**
     * Counts adapter items, and every build with a listener adds the header, so after one build
     * this stays false even with no collections.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    override fun buildModels() {
        val listener = listener ?: return
        ExtraReleaseCollectionModel_()
            .id("extra")
            .count(totalCount)
            .sort(sort)
            .listener(listener)
            .addTo(this)
        // A collection with no creator gets a null subtitle.
        collections.forEach { collection ->
            CollectionCompactModel_()
                .id(collection.id)
                .title(collection.title)
                .subtitle(collection.creator?.login)
                .imageUrl(collection.image)
                .commentCount(collection.commentCount)
                .favoriteCount(collection.favoriteCount)
                .isPrivate(collection.isPrivate)
                .favorite(collection.isFavorite)
                .listener(listener)
                .addTo(this)
        }
        // The error row takes the loading row's place: with both flags set only retry shows, and
        // with neither flag set the list ends after the last collection.
        if (isError) {
            ErrorModel_()
                .id("error")
                .listener(listener)
                .addTo(this)
        } else if (isLoadable) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }
}
