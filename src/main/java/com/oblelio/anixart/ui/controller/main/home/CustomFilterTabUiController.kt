/*
 * Shows filtered releases in a grid. setData stores a fresh copy of its inputs and asks for a
 * rebuild, and buildModels reads those fields to lay out an optional hint, then either an empty
 * row or the release cards, then a loading row. Nothing is built until a listener has been set,
 * and card taps are forwarded to that same listener.
 */
package com.oblelio.anixart.ui.controller.main.home

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel_
import com.oblelio.anixart.ui.model.main.home.CustomFilterEmptyModel_
import com.oblelio.anixart.ui.model.main.home.CustomFilterHintBigModel_

/**
 * The custom filter tab: the hint while it is not dismissed, then the filtered releases as cards
 * (or the empty row), and a loading row while more pages may follow.
 */
class CustomFilterTabUiController : EpoxyController() {
    private var releases: List<Release> = emptyList()
    private var hasMore = false
    private var showPaginationLoading = false
    private var spanCount = 1
    private var showHint = false
    private var listener: Listener? = null

    fun setData(
        sortId: Int,
        selectedTab: String,
        lastId: Long,
        releases: List<Release>,
        hasMore: Boolean,
        showPaginationLoading: Boolean,
        spanCount: Int,
        flag: Boolean,
        studio: String?,
        source: String?,
        country: String?,
        season: Int,
        showHint: Boolean,
        listener: Listener
    ) {
        // The list is copied, so later changes to the caller's list don't alter what the next
        // build shows.
        this.releases = ArrayList(releases)
        this.hasMore = hasMore
        this.showPaginationLoading = showPaginationLoading
        // Kept at least 1 because each card's span is the total span count divided by this value;
        // 0 would divide by zero.
        this.spanCount = spanCount.coerceAtLeast(1)
        this.showHint = showHint
        this.listener = listener
        requestModelBuild()
    }

    /**
     * Reflects the rows of the last finished build, not a build just requested by setData.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    override fun buildModels() {
        val listener = listener ?: return
        if (showHint) {
            CustomFilterHintBigModel_().id("hint").listener(listener).addTo(this)
        }
        // The early return also leaves out the loading row. With no releases but hasMore set, only
        // the hint (if shown) and the loading row appear.
        if (releases.isEmpty() && !hasMore) {
            CustomFilterEmptyModel_().id("empty").listener(listener).addTo(this)
            return
        }
        // A tap opens the release; a long press its bottom sheet.
        val cardListener = object : ReleaseCardModel.Listener {
            override fun onReleaseClick(id: Long) = listener.openRelease(id)
            override fun onReleaseLongClick(id: Long) = listener.showReleaseSheet(id)
        }
        releases.forEach {
            // Each card takes totalSpanCount / spanCount spans, so 6 total spans with spanCount 3
            // give 2 each, three cards per row. favorite is true only above 50 votes: 51 gives
            // true and 50 false.
            ReleaseCardModel_()
                .id(it.id)
                .title(it.titleRu)
                .episode(it.episodesReleased)
                .episodesTotal(it.episodesTotal)
                .score(it.grade)
                .subtitle(it.description)
                .imageUrl(it.image)
                .badgeVisible(it.isFavorite)
                .status(it.profileListStatus)
                .favorite(it.voteCount > 50)
                .listener(cardListener)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                .addTo(this)
        }
        if (hasMore || showPaginationLoading) {
            LoadingModel_().id("loading").addTo(this)
        }
    }

    interface Listener {
        fun onRefresh()
        fun onRetry()
        fun openRelease(id: Long)
        fun showReleaseSheet(id: Long)
        fun showImportantMessage(impMessageLink: String)
    }
}
