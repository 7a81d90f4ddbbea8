/*
 * Holds FilterApi, CustomFilterDao and prefs by field injection and declares no calls of its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.dao.CustomFilterDao
import com.oblelio.anixart.network.api.FilterApi
import javax.inject.Inject

class HomeRepository {
    @Inject
    lateinit var filterApi: FilterApi
    @Inject
    lateinit var customFilterDao: CustomFilterDao
    @Inject
    lateinit var prefs: Prefs
}
