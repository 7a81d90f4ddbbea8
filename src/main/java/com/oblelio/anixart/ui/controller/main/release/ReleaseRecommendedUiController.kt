package com.oblelio.anixart.ui.controller.main.release

import com.airbnb.epoxy.TypedEpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.model.main.release.RecommendedModel_

/**
 * The release page's row of recommended releases.
 */
class ReleaseRecommendedUiController(private val listener: Listener) : TypedEpoxyController<List<Release>>() {

    /** Implemented by the release page's presenter listener, which the rows click through. */
    interface Listener

    override fun buildModels(releases: List<Release>) {
        releases.forEach { release ->
            RecommendedModel_()
                .id(release.id)
                .title(release.titleRu)
                .imageUrl(release.image)
                .listener(listener)
                .addTo(this)
        }
    }
}
