/*
 * Wraps all the given releases into a single horizontal carousel row, turning each release into a
 * card that shares one listener. The carousel is added on every build, even for an empty list, so
 * after building the controller holds that one row.
 */
package com.oblelio.anixart.ui.controller.main.discover

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel_
import com.oblelio.anixart.ui.model.main.release.carousel.RecommendedCarouselModel_

class RecommendationsUiController : Typed2EpoxyController<List<Release>, RecommendationsUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    interface Listener : ReleaseCardModel.Listener

    public override fun buildModels(releases: List<Release>, listener: Listener) {
        RecommendedCarouselModel_()
            .id("carousel")
            .padding(Carousel.Padding(8, 0))
            .models(releases.map {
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
            })
            .addTo(this)
    }

    /**
     * This is true only before the first build, because the carousel row exists afterwards even
     * when releases is empty.
     */
    fun isEmpty() = adapter.itemCount == 0
}
