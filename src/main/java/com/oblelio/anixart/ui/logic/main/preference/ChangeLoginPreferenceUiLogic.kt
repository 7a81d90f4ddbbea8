package com.oblelio.anixart.ui.logic.main.preference

import com.oblelio.anixart.database.entity.profile.LoginChange
import com.oblelio.anixart.ui.state.BaseState

/**
 * The login change screen: the viewer's login, when it may next change (lastTimestamp, seconds),
 * the history pages loaded so far and the login typed in the change dialog.
 */
class ChangeLoginPreferenceUiLogic : BaseState() {
    var isActive = false
    var page = 0
    var currentLogin = ""
    var lastTimestamp = 0L
    var login = ""
    val items = ArrayList<LoginChange>()
}
