package com.oblelio.anixart.ui.logic.main.profile

import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.ui.state.BaseState

/**
 * The viewer's badges: the pages loaded so far, the last page's answer and the viewer's profile
 * with the badge it wears.
 */
class ProfileBadgeUiLogic : BaseState() {
    var isInitialized = false
    var page = 0
    var timestamp = 0L
    var lastResult: PageableResponse<Badge>? = null
    val badges = ArrayList<Badge>()
    var profile: Profile? = null
}
