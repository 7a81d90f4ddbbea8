/*
 * Holds only an injected ReleaseStreamingPlatformApi; it has no Prefs field and no methods.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.network.api.ReleaseStreamingPlatformApi

import javax.inject.Inject

class ReleaseStreamingPlatformRepository {
    @Inject
    lateinit var releaseStreamingPlatformApi: ReleaseStreamingPlatformApi
}
