package com.oblelio.anixart.ui.state.main.preference

import com.oblelio.anixart.ui.state.BaseState

class ProfileSectionPreferenceState : BaseState() {
    var sections: List<Any>? = null

    /**
     * position starts at 0 and profileId at 0L until assigned.
     */
    var position: Int = 0

    var isVisible: Boolean = false

    var profileId: Long = 0L
}
