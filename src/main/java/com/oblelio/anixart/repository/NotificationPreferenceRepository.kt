/*
 * Sends a release's chosen notification types with the stored session token, on the IO scheduler,
 * and delivers the result on the main thread.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.NotificationPreferenceApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationPreferenceRepository(
    val notificationPreferenceApi: NotificationPreferenceApi,
    val prefs: Prefs
) {

    /**
     * types is a Set, so one request cannot send a type id twice.
     */
    fun setUserReleaseTypes(releaseId: Long, types: Set<Long>) =
        notificationPreferenceApi.setReleaseTypes(releaseId, types, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
