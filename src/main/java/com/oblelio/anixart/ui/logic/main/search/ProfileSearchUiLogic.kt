/*
 * Profile search state; reset() clears the profile list, which must be assigned before that call.
 */
package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.profile.Profile

class ProfileSearchUiLogic(query: String) : SearchUiLogic(query) {
    lateinit var profiles: ArrayList<Profile>

    override fun reset() {
        super.reset()
        profiles.clear()
        isLoaded = false
    }
}
