/*
 * Holds FeedApi and prefs by field injection and declares no calls.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.FeedApi
import javax.inject.Inject

class FeedRepository {
    @Inject
    lateinit var feedApi: FeedApi
    @Inject
    lateinit var prefs: Prefs
}
