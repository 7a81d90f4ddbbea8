package com.oblelio.anixart.ui.logic.main.home

import com.oblelio.anixart.database.entity.CustomFilter
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * The custom tab's saved filter (none: the default request), its page and the loaded releases.
 */
class CustomFilterTabUiLogic : BaseState() {
    var page = 0
    var filter: CustomFilter? = null
    var selectedTab = "TAB_HOME"
    val releases = ArrayList<Release>()
}
