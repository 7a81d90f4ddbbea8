/*
 * Renders each super menu entry as a tile carrying its title, accent and background colors, icon
 * and new-dot flag, with one listener for every tile.
 */
package com.oblelio.anixart.ui.controller.main.discover

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.SuperMenu
import com.oblelio.anixart.ui.model.main.discover.SuperMenuModel
import com.oblelio.anixart.ui.model.main.discover.SuperMenuModel_

class SuperMenuUiController : Typed2EpoxyController<List<SuperMenu>, SuperMenuUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    interface Listener : SuperMenuModel.Listener

    public override fun buildModels(releases: List<SuperMenu>, listener: Listener) {
        for (item in releases) {
            SuperMenuModel_()
                .id(item.id)
                .itemId(item.id)
                .title(item.title)
                .accentColor(item.color)
                .backgroundColor(item.backgroundColor)
                .icon(item.icon)
                .visible(item.newDot)
                .listener(listener)
                .addTo(this)
        }
    }

    fun isEmpty() = adapter.itemCount == 0
}
