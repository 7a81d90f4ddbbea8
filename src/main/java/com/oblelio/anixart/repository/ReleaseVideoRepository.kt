/*
 * Groups two injected APIs, ReleaseVideoApi and ReleaseVideoFavoriteApi, with the shared Prefs;
 * all three are lateinit fields and no methods are declared here.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ReleaseVideoApi
import com.oblelio.anixart.network.api.ReleaseVideoFavoriteApi

import javax.inject.Inject

class ReleaseVideoRepository {
    @Inject
    lateinit var releaseVideoApi: ReleaseVideoApi
    @Inject
    lateinit var releaseVideoFavoriteApi: ReleaseVideoFavoriteApi
    @Inject
    lateinit var prefs: Prefs
}
