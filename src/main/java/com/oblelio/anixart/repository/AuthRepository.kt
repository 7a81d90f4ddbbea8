package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.dao.EpisodeDao
import com.oblelio.anixart.database.dao.LastWatchedEpisodeDao
import com.oblelio.anixart.database.dao.UserDao
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.api.AuthApi

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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

    /**
     * Forgets the session here at once, so the app is signed out even when the server can't be
     * reached; the signed-in user's stored data goes with it, then the server ends the session.
     */
    fun signOut(): Observable<Response> {
        val token = prefs.getToken()
        profile = Profile()
        prefs.setToken("")
        prefs.setProfileId(0L)
        prefs.setPrivilegeLevel(0)
        prefs.setAvatar(null)
        return Observable.fromCallable {
            userDao.deleteAll()
            episodeDao.deleteAll()
            lastWatchedEpisodeDao.deleteAll()
        }
            .flatMap { api.signOut(token) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
