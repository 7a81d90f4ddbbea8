/*
 * Holds an injected ReleaseApi and the shared Prefs, declaring no methods itself.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ReleaseApi

import javax.inject.Inject

class ReleaseRepository {
    @Inject
    lateinit var releaseApi: ReleaseApi
    @Inject
    lateinit var prefs: Prefs
}
