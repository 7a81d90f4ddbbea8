/*
 * Builds one discover row per release, showing episode progress, score, daily comment count and
 * list status. The data and listener arrive together through the controller's data call, which
 * runs buildModels.
 */
package com.oblelio.anixart.ui.controller.main.discover

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.main.discover.DiscussModel_

class DiscussingUiController : Typed2EpoxyController<List<Release>, DiscussingUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    interface Listener

    public override fun buildModels(releases: List<Release>, listener: Listener) {
        for (item in releases) {
            DiscussModel_(R.layout.item_discover_discuss)
                .title("")
                .episode(0)
                .episodesTotal(0)
                .score(0.0)
                .commentsPerDay(0)
                .imageUrl("")
                .id(item.id)
                .title(item.titleRu)
                .episode(item.episodesReleased)
                .episodesTotal(item.episodesTotal)
                .score(item.grade)
                .commentsPerDay(item.commentPerDayCount)
                .imageUrl(item.image)
                .favorite(item.isFavorite)
                .status(item.profileListStatus)
                .popular(item.voteCount > 50)
                .listener(listener)
                .addTo(this)
        }
    }

    fun isEmpty() = adapter.itemCount == 0
}
