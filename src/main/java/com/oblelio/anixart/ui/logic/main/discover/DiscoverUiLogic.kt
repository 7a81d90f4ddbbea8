package com.oblelio.anixart.ui.logic.main.discover

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Interesting
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * The discover tab's blocks; initialized once the first load was asked for, so a pull-to-refresh
 * before that loads nothing.
 */
class DiscoverUiLogic : BaseState() {
    var initialized = false
    val recommendations = ArrayList<Release>()
    val interesting = ArrayList<Interesting>()
    val discussing = ArrayList<Release>()
    val comments = ArrayList<ReleaseComment>()
    val collections = ArrayList<Collection>()
}
