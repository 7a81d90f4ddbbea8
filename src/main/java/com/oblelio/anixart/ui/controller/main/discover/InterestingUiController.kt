/*
 * Builds one row per entry of the interesting list, giving each row the entry's title,
 * description, image, type and action, plus a shared listener.
 */
package com.oblelio.anixart.ui.controller.main.discover

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.release.Interesting
import com.oblelio.anixart.ui.model.main.discover.InterestingModel_

class InterestingUiController : Typed2EpoxyController<List<Interesting>, InterestingUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    interface Listener {
        /**
         * The type, id and action parameters match the values each row is given in buildModels.
         */
        fun onInterestingClick(type: Int, id: Long, action: String)
    }

    public override fun buildModels(interesting: List<Interesting>, listener: Listener) {
        for (item in interesting) {
            InterestingModel_()
                .title("")
                .subtitle("")
                .imageUrl("")
                .action("")
                .id(item.id)
                .title(item.title)
                .subtitle(item.description)
                .imageUrl(item.image)
                .type(item.type)
                .action(item.action)
                .listener(listener)
                .addTo(this)
        }
    }

    fun isEmpty() = adapter.itemCount == 0
}
