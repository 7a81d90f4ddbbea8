/*
 * Epoxy controller for a collection page. setData stores a snapshot of the page's state and asks
 * for a rebuild. buildModels turns that snapshot into rows in a fixed order: header, status
 * counts, one row per release, then either a retry row or a loading row. Nothing is built before
 * the first setData, and clicks go back through Listener.
 */
package com.oblelio.anixart.ui.controller.main.collection

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.common.ErrorModel
import com.oblelio.anixart.ui.model.common.ErrorModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.common.ReleaseModel
import com.oblelio.anixart.ui.model.common.ReleaseModel_
import com.oblelio.anixart.ui.model.main.collections.CollectionCountReleaseModel_
import com.oblelio.anixart.ui.model.main.collections.CollectionHeaderModel_
import com.oblelio.anixart.utils.Time

/**
 * One collection's page: the header, the status counts, its releases, then a loading or retry row.
 */
class CollectionUiController : EpoxyController() {

    /**
     * Implemented by the host; the header and counts rows also receive it directly.
     */
    interface Listener {
        fun openRelease(id: Long)

        fun openReleaseSheet(id: Long)

        fun onRefresh()
    }

    /**
     * Null until the first setData, and buildModels draws nothing while it is.
     */
    private var collection: Collection? = null
    private var isMine = false
    private var releases: List<Release> = emptyList()
    private var totalCount: Long = 0
    private var watchingCount: Long = 0
    private var plannedCount: Long = 0
    private var completedCount: Long = 0
    private var holdOnCount: Long = 0
    private var droppedCount: Long = 0
    private var isLoading = false
    private var isRefreshing = false
    private var listener: Listener? = null

    init {
        setDebugLoggingEnabled(false)
        // Rows whose id was already added are dropped, so a release listed twice shows once.
        setFilterDuplicates(true)
    }

    /**
     * avatar and isEmpty are the page's; the fragment shows them, so the list keeps the rest.
     * isRefreshing asks for the retry row after a failed page.
     */
    fun setData(
        collection: Collection,
        avatar: String,
        isMine: Boolean,
        releases: List<Release>,
        totalCount: Long,
        watchingCount: Long,
        plannedCount: Long,
        completedCount: Long,
        holdOnCount: Long,
        droppedCount: Long,
        isEmpty: Boolean,
        isLoading: Boolean,
        isRefreshing: Boolean,
        listener: Listener
    ) {
        this.collection = collection
        this.isMine = isMine
        // Copied so that later changes to the caller's list don't reach the rows until the next
        // setData.
        this.releases = ArrayList(releases)
        this.totalCount = totalCount
        this.watchingCount = watchingCount
        this.plannedCount = plannedCount
        this.completedCount = completedCount
        this.holdOnCount = holdOnCount
        this.droppedCount = droppedCount
        this.isLoading = isLoading
        this.isRefreshing = isRefreshing
        this.listener = listener
        requestModelBuild()
    }

    /**
     * True only until the first setData, whatever the page holds; an empty release list still
     * counts as not empty.
     */
    fun isEmpty(): Boolean = collection == null

    override fun buildModels() {
        // Both checks end the build with no rows before setData has run.
        val listener = listener ?: return
        val collection = collection ?: return

        CollectionHeaderModel_()
            .id("header")
            .description(collection.description)
            .lastUpdateDate(Time.formatDate(collection.lastUpdateDate))
            .isMine(isMine)
            .isFavorite(collection.isFavorite)
            .listener(listener)
            .addTo(this)

        CollectionCountReleaseModel_()
            .id("stats")
            .releaseCount(totalCount)
            .watchingCount(watchingCount)
            .plannedCount(plannedCount)
            .completedCount(completedCount)
            .onHoldCount(holdOnCount)
            .droppedCount(droppedCount)
            .listener(listener)
            .addTo(this)

        // Adapts release-row clicks: a tap on the row opens the release, and its button opens the
        // release sheet.
        val releaseListener = object : ReleaseModel.Listener {
            override fun onItemClick(id: Long) = listener.openRelease(id)

            override fun onButtonClick(id: Long) = listener.openReleaseSheet(id)
        }
        // Release ids serve as model ids, so each row keeps its identity across rebuilds.
        releases.forEach { release ->
            ReleaseModel_()
                .id(release.id)
                .titleRussian(release.titleRu)
                .episodesReleased(release.episodesReleased)
                .episodesTotal(release.episodesTotal)
                .grade(release.grade)
                .description(release.description)
                .image(release.image)
                .year(release.year)
                .airedOnDate(release.airedOnDate)
                .favorite(release.isFavorite)
                .profileListStatus(release.profileListStatus)
                .listener(releaseListener)
                .addTo(this)
        }

        // The retry row wins. With isRefreshing and isLoading both true only the error row is
        // added, and with both false neither is.
        if (isRefreshing) {
            ErrorModel_()
                .id("error")
                .listener(object : ErrorModel.Listener {
                    override fun onRefresh() = listener.onRefresh()
                })
                .addTo(this)
        } else if (isLoading) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }
}
