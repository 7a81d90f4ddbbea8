package com.oblelio.anixart.ui.logic.main.auth

import com.oblelio.anixart.ui.state.BaseState

/**
 * The in-app update mode the server's toggles ask for: type 1 is immediate, 0 flexible after the
 * given delay.
 */
class AuthUiLogic : BaseState() {
    var inAppUpdateType = 0
    var inAppUpdatesFlexibleDelay = 0L
}
