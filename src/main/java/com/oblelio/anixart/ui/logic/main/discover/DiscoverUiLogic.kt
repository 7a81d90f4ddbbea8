package com.oblelio.anixart.ui.logic.main.discover

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * The discover tab's recommendations; initialized once the first load was asked for, so a
 * pull-to-refresh before that loads nothing.
 */
class DiscoverUiLogic : BaseState() {
    var initialized = false
    val recommendations = ArrayList<Release>()
}
