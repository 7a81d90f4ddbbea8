/*
 * Turns a list of releases into cards for one home tab, with no empty, hint or loading rows. The
 * listener extends the card listener, so it is handed straight to each card.
 */
package com.oblelio.anixart.ui.controller.main.home

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel_

/**
 * A home tab: its releases as cards.
 */
class HomeTabUiController : Typed2EpoxyController<List<Release>, HomeTabUiController.Listener>() {

    interface Listener : ReleaseCardModel.Listener {
        fun onCloseClick()
        fun onBetaClick()
    }

    /**
     * Counts the rows of the last finished build.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    override fun buildModels(releases: List<Release>, listener: Listener) {
        // Row ids are release ids; favorite is true only above 50 votes, for example 51 but not
        // 50.
        releases.forEach {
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
                .addTo(this)
        }
    }
}
