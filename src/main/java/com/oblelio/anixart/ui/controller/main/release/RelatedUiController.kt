/*
 * Typed5EpoxyController passes the franchise name, description, image, releases and listener to
 * buildModels as one set. The header comes first, keyed "header", and each release row is keyed by
 * its id and carries the same listener for taps.
 */
package com.oblelio.anixart.ui.controller.main.release

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.epoxy.Typed5EpoxyController
import com.oblelio.anixart.ui.model.main.release.RelatedHeaderModel_
import com.oblelio.anixart.ui.model.main.release.RelatedModel_

/**
 * A franchise page: its header, then one row per release.
 */
class RelatedUiController : Typed5EpoxyController<String?, String?, String?, List<Release>, RelatedUiController.Listener>() {

    interface Listener {
        fun onReleaseClick(id: Long)
    }

    init {
        setDebugLoggingEnabled(false)
        // Duplicate ids are filtered, so two releases with the same id give a single row.
        setFilterDuplicates(true)
    }

    override fun buildModels(nameRu: String?, description: String?, image: String?, releases: List<Release>, listener: Listener) {
        // A null name drops the header even when a description or image is given. A null image is
        // passed on as an empty string.
        if (nameRu != null) {
            RelatedHeaderModel_(R.layout.item_related_header)
                .id("header")
                .title(nameRu)
                .description(description)
                .imageUrl(image ?: "")
                .addTo(this)
        }
        releases.forEach { release ->
            RelatedModel_()
                .id(release.id)
                .releaseId(release.id)
                .title(release.titleRu)
                .year(release.year)
                .rating(release.grade)
                .imageUrl(release.image)
                .listener(listener)
                .addTo(this)
        }
    }
}
