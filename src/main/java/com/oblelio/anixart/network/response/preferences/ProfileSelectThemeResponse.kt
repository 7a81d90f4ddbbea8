/*
 * Response to a theme selection request, carrying the selected theme or null, plus two named
 * integer result codes.
 */
package com.oblelio.anixart.network.response.preferences

import com.oblelio.anixart.database.entity.profile.Theme
import com.oblelio.anixart.network.Response

class ProfileSelectThemeResponse : Response() {
    var theme: Theme? = null

    companion object {
        const val THEME_NOT_AVAILABLE: Int = 3
        const val THEME_NOT_FOUND: Int = 2
    }
}
