/*
 * On a successful history-delete response, marks the captured release as not viewed and posts
 * OnFetchRelease with it; otherwise nothing happens.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.HistoryResponse
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.postEvent

internal class MainPresenterOnDeleteHistory1(
    private val release: Release
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val response = it as HistoryResponse

        if (response.isSuccess) {
            // Changed in place before posting, so the event carries isViewed = false.
            release.isViewed = false
            postEvent(
                OnFetchRelease(release)
            )
        }
    }
}
