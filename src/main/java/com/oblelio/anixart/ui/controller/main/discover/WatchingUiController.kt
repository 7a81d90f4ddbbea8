/*
 * Places every given release as a card inside one horizontal carousel row, with all cards sharing
 * the listener. The carousel itself is added on every build regardless of list size, and its cards
 * are rebuilt from the list each time.
 */
package com.oblelio.anixart.ui.controller.main.discover

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel_
import com.oblelio.anixart.ui.model.main.release.carousel.RecommendedCarouselModel_

class WatchingUiController : Typed2EpoxyController<List<Release>, WatchingUiController.Listener>() {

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
     * After any build this stays false, since the carousel row is added even when releases is
     * empty.
     */
    fun isEmpty() = adapter.itemCount == 0
}
