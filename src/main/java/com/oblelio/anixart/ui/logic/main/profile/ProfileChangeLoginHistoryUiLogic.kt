package com.oblelio.anixart.ui.logic.main.profile

import com.oblelio.anixart.database.entity.profile.LoginChange
import com.oblelio.anixart.ui.state.BaseState

/**
 * Whose login history the screen shows and the pages loaded so far.
 */
class ProfileChangeLoginHistoryUiLogic : BaseState() {
    var profileId = 0L
    var isInitialized = false
    var page = 0
    val loginChanges = ArrayList<LoginChange>()
}
