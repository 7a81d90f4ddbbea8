/*
 * Holds DiscoverApi and prefs by field injection and declares no calls of its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.DiscoverApi
import javax.inject.Inject

class DiscoverRepository {
    @Inject
    lateinit var discoverApi: DiscoverApi
    @Inject
    lateinit var prefs: Prefs
}
