/*
 * Turns a list of releases into a ranked top list. Each release becomes one top-release row
 * numbered by its place in the list, and clicks go to the listener passed in with the data.
 */
package com.oblelio.anixart.ui.controller.main.top

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.common.ErrorModel
import com.oblelio.anixart.ui.model.common.TopReleaseModel_

class TopTabUiController : Typed2EpoxyController<List<Release>, TopTabUiController.Listener>() {
    interface Listener : ErrorModel.Listener {
        fun onItemClick(id: Long)
        fun onItemLongClick(id: Long)
        fun onMoreClick(id: Long)
    }

    /**
     * True when the adapter holds no models, which after a build means the last release list was
     * empty.
     */
    val isEmpty: Boolean get() = adapter.itemCount == 0

    init {
        setDebugLoggingEnabled(false)
    }

    override fun buildModels(releases: List<Release>, listener: Listener) {
        // Rank is the 1-based index, so the third release shows "3". Rows are keyed by release id,
        // and a release counts as popular only with more than 50 votes.
        releases.forEachIndexed { index, release ->
            TopReleaseModel_(R.layout.item_release_top)
                .id(release.id)
                .title(release.titleRu)
                .episodesReleased(release.episodesReleased)
                .episodesTotal(release.episodesTotal)
                .grade(release.grade)
                .description(release.description)
                .image(release.image)
                .favorite(release.isFavorite)
                .profileListStatus(release.profileListStatus)
                .position((index + 1).toString())
                .popular(release.voteCount > 50)
                .listener(listener)
                .addTo(this)
        }
    }
}
