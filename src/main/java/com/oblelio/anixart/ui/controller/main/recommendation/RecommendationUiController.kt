/*
 * Keeps the last data given to setData and turns it into Epoxy models: one release card per
 * release, in order and keyed by release id, then a loading row keyed "loading" when hasMore is
 * set. setData replaces all state and requests a build, and buildModels draws nothing until a
 * listener has been given. Card width comes from the span override, which reads viewMode and
 * spanCount from the controller when the grid asks for sizes.
 */
package com.oblelio.anixart.ui.controller.main.recommendation

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel_

/**
 * The recommended releases as cards, the grid's span count wide, with a loading row while more
 * pages may follow.
 */
class RecommendationUiController : EpoxyController() {
    private var viewMode = 0
    private var spanCount = 1
    private var releases: List<Release> = emptyList()
    private var totalCount = 0L
    var hasMore = false
        private set
    private var listener: ReleaseCardModel.Listener? = null

    fun setData(viewMode: Int, spanCount: Int, releases: List<Release>, totalCount: Long, hasMore: Boolean, listener: ReleaseCardModel.Listener) {
        this.viewMode = viewMode
        this.spanCount = spanCount
        // Copied, so changes the caller makes to its list afterwards do not reach a build.
        this.releases = ArrayList(releases)
        this.totalCount = totalCount
        this.hasMore = hasMore
        this.listener = listener
        requestModelBuild()
    }

    /**
     * Counts the adapter's items, so a loading row makes this false even when there are no
     * releases.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    override fun buildModels() {
        val listener = listener ?: return
        // In card mode (1), a grid of 6 spans with spanCount 3 gives each card 6 / 3 = 2 spans,
        // three to a row. Integer division rounds down, so 5 spans over 2 gives 2 each. A
        // spanCount of 0 is raised to 1, so the card fills the row.
        releases.forEach {
            // Rows span the whole width in list mode (0); cards share it in card mode.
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
                .listener(listener)
                .spanSizeOverride { totalSpanCount, _, _ -> if (viewMode == 1) totalSpanCount / spanCount.coerceAtLeast(1) else totalSpanCount }
                .addTo(this)
        }
        if (hasMore) {
            LoadingModel_().id("loading").addTo(this)
        }
    }
}
