/*
 * Holds ProfileBadgeApi and prefs by field injection and declares no calls of its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ProfileBadgeApi
import javax.inject.Inject

class ProfileBadgeRepository {
    @Inject
    lateinit var profileBadgeApi: ProfileBadgeApi
    @Inject
    lateinit var prefs: Prefs
}
