package com.oblelio.anixart.ui.state.main.preference

import com.oblelio.anixart.database.entity.profile.AvailableTheme
import com.oblelio.anixart.ui.state.BaseState

class ProfileSectionPreferenceState : BaseState() {
    var themes: List<AvailableTheme>? = null

    /**
     * position starts at 0 and selectedThemeId at 0L until assigned.
     */
    var position: Int = 0

    var isVisible: Boolean = false

    var selectedThemeId: Long = 0L
}
