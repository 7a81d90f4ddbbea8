/*
 * Holds an injected ProfileRoleListApi and the shared Prefs as lateinit fields, with no methods of
 * its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ProfileRoleListApi

import javax.inject.Inject

class ProfileRoleListRepository {
    @Inject
    lateinit var profileRoleListApi: ProfileRoleListApi
    @Inject
    lateinit var prefs: Prefs
}
