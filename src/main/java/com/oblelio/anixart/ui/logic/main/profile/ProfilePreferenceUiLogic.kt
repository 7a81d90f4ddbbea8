package com.oblelio.anixart.ui.logic.main.profile

import com.oblelio.anixart.ui.state.BaseState

/**
 * The profile settings: the status as typed in the change dialog, saved when the dialog confirms.
 */
class ProfilePreferenceUiLogic : BaseState() {
    var status: String = ""
}
