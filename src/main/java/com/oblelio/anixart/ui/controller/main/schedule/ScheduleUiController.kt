/*
 * buildModels turns a list of day lists into carousels, one per non-empty day, each keyed
 * "day_<index>" by the day's position in the input. Skipping an empty day leaves a gap in the ids
 * but not in the rows. Every card in every carousel carries the same listener.
 */
package com.oblelio.anixart.ui.controller.main.schedule

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel_
import com.oblelio.anixart.ui.model.main.schedule.carousel.ScheduleCarouselModel_

/**
 * One horizontal row of release cards per weekday, Monday first; a day without releases adds no
 * row.
 */
class ScheduleUiController : Typed2EpoxyController<List<List<Release>>, ReleaseCardModel.Listener>() {

    override fun buildModels(days: List<List<Release>>, listener: ReleaseCardModel.Listener) {
        days.forEachIndexed { day, releases ->
            if (releases.isEmpty()) return@forEachIndexed
            // Cards are built here but not added to the controller; the carousel holds them as its
            // own models.
            val cards: List<EpoxyModel<*>> = releases.map {
                ReleaseCardModel_()
                    .id(it.id)
                    .title(it.titleRu)
                    .episode(it.episodesReleased)
                    .episodesTotal(it.episodesTotal)
                    .score(it.grade)
                    .imageUrl(it.image)
                    .status(it.profileListStatus)
                    .listener(listener)
            }
            // Carousel.Padding(8, 0) puts 8 pixels of padding around the cards and no spacing
            // between them.
            ScheduleCarouselModel_()
                .setModels(cards)
                .setPadding(Carousel.Padding(8, 0))
                .id("day_$day")
                .addTo(this)
        }
    }
}
