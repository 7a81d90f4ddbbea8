/*
 * Sends and withdraws friend requests for a profile id through the injected ProfileFriendApi,
 * attaching the token read from Prefs at call time. Each call returns the API's stream set to
 * subscribe on the IO scheduler and deliver on the Android main thread. All four fields are
 * lateinit, so injection must finish before either method runs or property access throws.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ProfileApi
import com.oblelio.anixart.network.api.ProfileBlockListApi
import com.oblelio.anixart.network.api.ProfileFriendApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProfileRepository {
    @Inject
    lateinit var profileApi: ProfileApi
    @Inject
    lateinit var profileFriendApi: ProfileFriendApi
    @Inject
    lateinit var profileBlockListApi: ProfileBlockListApi
    @Inject
    lateinit var prefs: Prefs

    fun sendFriendRequest(id: Long) =
        profileFriendApi.requestSend(id, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun removeFriendRequest(id: Long) =
        profileFriendApi.requestRemove(id, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
