package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ConfigApi
import com.oblelio.anixart.utils.anixnet.DeviceInfoProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ConfigRepository {
    @Inject
    lateinit var configApi: ConfigApi
    @Inject
    lateinit var prefs: Prefs

    val deviceInfoProvider = DeviceInfoProvider

    /** The server's toggles for this build, delivered on the main thread. */
    val togglesAsync
        get() = configApi.toggles(BUILD_NUMBER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        /** This build's number, as the user agent and the update checks give it. */
        const val BUILD_NUMBER = 25062213
    }
}
