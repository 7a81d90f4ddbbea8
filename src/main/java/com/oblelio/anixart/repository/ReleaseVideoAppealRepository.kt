/*
 * Holds an injected ReleaseVideoAppealApi and the shared Prefs as lateinit fields, with no
 * methods.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ReleaseVideoAppealApi

import javax.inject.Inject

class ReleaseVideoAppealRepository {
    @Inject
    lateinit var releaseVideoAppealApi: ReleaseVideoAppealApi
    @Inject
    lateinit var prefs: Prefs
}
