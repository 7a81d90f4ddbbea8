/*
 * Profile preference result: the id, login, avatar and status text, the selected theme id, the
 * themes on offer and a pinned section number.
 */
package com.oblelio.anixart.network.response.preferences

import com.oblelio.anixart.database.entity.profile.AvailableTheme
import com.oblelio.anixart.network.Response

class ProfilePreferenceResponse : Response() {
    var id: Long = 0L
    var login: String? = null
    var avatar: String? = null
    var status: String? = null
    var selectedThemeId: Long = 0L
    var availableThemes: List<AvailableTheme> = emptyList()
    var pinnedSection: Int = 0
}
