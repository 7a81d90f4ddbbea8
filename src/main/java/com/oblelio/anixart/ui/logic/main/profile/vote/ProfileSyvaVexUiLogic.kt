package com.oblelio.anixart.ui.logic.main.profile.vote

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * A profile's rated releases: the sort picked (1 to 7, as the sort menu orders them), the pages
 * loaded so far and the total the server counts.
 */
class ProfileSyvaVexUiLogic : BaseState() {
    var profileId = 0L
    var isOwnProfile = false
    var isInitialized = false
    var sort = 1
    var page = 0
    var totalCount = 0L
    var endReached = false
    val releases = ArrayList<Release>()
}
