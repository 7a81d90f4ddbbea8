package com.oblelio.anixart.presentation.main.search.profile

/**
 * Taps on a found profile.
 */
interface ProfileSearchListener {
    fun onProfileClick(profileId: Long)
}
