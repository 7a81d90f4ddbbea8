/*
 * Paging state for a profile's badge list. It keeps the optional loaded Profile alongside its
 * profileId, which defaults to 0L.
 */
package com.oblelio.anixart.ui.state.main.profile

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.state.BaseState

class ProfileBadgeState : BaseState() {
    var badges: ArrayList<Any>? = null

    var page: Int = 0

    var isLoading: Boolean = false

    var profile: Profile? = null

    var profileId: Long = 0L
}
