package com.oblelio.anixart.ui.logic.main.profile

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.state.BaseState

/**
 * The viewer's block list: the pages loaded so far, the total the server counts and whether the
 * last page has come.
 */
class ProfileBlockListUiLogic : BaseState() {
    var isInitialized = false
    var page = 0
    var totalCount = 0L
    var endReached = false
    val profiles = ArrayList<Profile>()
}
