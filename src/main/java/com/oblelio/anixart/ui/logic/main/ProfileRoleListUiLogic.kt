package com.oblelio.anixart.ui.logic.main

import com.oblelio.anixart.database.entity.profile.ProfileRole
import com.oblelio.anixart.ui.state.BaseState

/**
 * The role list screen: which role it lists, the pages loaded so far and the total the server
 * counts. isEnabled is set once the screen knows its role.
 */
class ProfileRoleListUiLogic : BaseState() {
    var roleId = 0L
    var isEnabled = false
    var page = 0
    var lastId = 0L
    var totalCount = 0L
    val items = ArrayList<ProfileRole>()
}
