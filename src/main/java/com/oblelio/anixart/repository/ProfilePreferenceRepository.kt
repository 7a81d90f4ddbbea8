/*
 * Holds the profile preference API, the channel API and the shared Prefs, all supplied through the
 * constructor.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ChannelApi
import com.oblelio.anixart.network.api.ProfilePreferenceApi

class ProfilePreferenceRepository(
    val profilePreferenceApi: ProfilePreferenceApi,
    val channelApi: ChannelApi,
    val prefs: Prefs
)
