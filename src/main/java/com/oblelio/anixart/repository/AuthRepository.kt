package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.dao.EpisodeDao
import com.oblelio.anixart.database.dao.LastWatchedEpisodeDao
import com.oblelio.anixart.database.dao.UserDao
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.api.AuthApi

import javax.inject.Inject

class AuthRepository {
    @Inject
    lateinit var api: AuthApi
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var episodeDao: EpisodeDao
    @Inject
    lateinit var lastWatchedEpisodeDao: LastWatchedEpisodeDao

    /** The signed-in profile as the last sign-in returned it; an empty one while signed out. */
    var profile: Profile = Profile()

    /**
     * Keeps the session: every later request carries this token, and the id and privilege decide
     * what the screens offer.
     */
    fun saveProfile(profile: Profile, profileToken: String) {
        this.profile = profile
        prefs.setToken(profileToken)
        prefs.setProfileId(profile.id)
        prefs.setPrivilegeLevel(profile.privilegeLevel)
        prefs.setAvatar(profile.avatar)
    }
}
