/*
 * Builds the watching list from a release list in one of two layouts, chosen by the view type
 * passed with each data set, and appends a loading row when more can be loaded. Every row is keyed
 * by its release id and forwards clicks to the shared listener. The poster height only affects the
 * card layout.
 */
package com.oblelio.anixart.ui.controller.main.watching

import com.oblelio.anixart.epoxy.Typed6EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.common.ReleaseCardModel_
import com.oblelio.anixart.ui.model.common.ReleaseModel
import com.oblelio.anixart.ui.model.common.ReleaseModel_

class WatchingUiController : Typed6EpoxyController<Int, Int, List<Release>, Long, Boolean, WatchingUiController.Listener>() {
    interface Listener : ReleaseModel.Listener

    /**
     * Reads the adapter, so it is true only when the last build added no models at all, not even a
     * loading row.
     */
    val isEmpty: Boolean get() = adapter.itemCount == 0

    init {
        setDebugLoggingEnabled(false)
    }

    override fun buildModels(viewType: Int, posterCardHeight: Int, releases: List<Release>, totalCount: Long, isLoadable: Boolean, listener: Listener) {
        // View type 1 selects poster cards. Any other value, such as 0 or 2, falls back to the
        // plain list rows.
        if (viewType == 1) {
            releases.forEach { release ->
                ReleaseCardModel_()
                    .id(release.id)
                    .posterCardHeight(posterCardHeight)
                    .title(release.titleRu)
                    .episodesReleased(release.episodesReleased)
                    .episodesTotal(release.episodesTotal)
                    .grade(release.grade)
                    .description(release.description)
                    .image(release.image)
                    .year(release.year)
                    .season(release.season)
                    .statusId(release.status?.id)
                    .airedOnDate(release.airedOnDate)
                    .favorite(release.isFavorite)
                    .profileListStatus(release.profileListStatus)
                    .popular(release.voteCount > 50)
                    .listener(listener)
                    .addTo(this)
            }
        } else {
            // List rows take a non-null season, so a missing season is passed as 0. The status id
            // may stay null in both layouts, and the rating shows only above 50 votes.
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
                    .season(release.season ?: 0)
                    .status(release.status?.id)
                    .airedOnDate(release.airedOnDate)
                    .favorite(release.isFavorite)
                    .profileListStatus(release.profileListStatus)
                    .ratingAvailable(release.voteCount > 50)
                    .listener(listener)
                    .addTo(this)
            }
        }

        // The loading row goes after all releases with a fixed string id, so it keeps one identity
        // across rebuilds while paging.
        if (isLoadable) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }
}
