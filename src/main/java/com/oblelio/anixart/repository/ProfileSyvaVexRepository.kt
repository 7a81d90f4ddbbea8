/*
 * Holds an injected ProfileSyvaVexApi and the shared Prefs as lateinit fields, with no methods of
 * its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ProfileSyvaVexApi

import javax.inject.Inject

class ProfileSyvaVexRepository {
    @Inject
    lateinit var profileSyvaVexApi: ProfileSyvaVexApi
    @Inject
    lateinit var prefs: Prefs
}
