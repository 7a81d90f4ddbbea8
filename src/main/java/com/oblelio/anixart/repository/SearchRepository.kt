/*
 * Combines the network SearchApi, the shared Prefs and a local SearchDao from the database layer,
 * all injected as lateinit fields, with no methods.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.dao.SearchDao
import com.oblelio.anixart.network.api.SearchApi

import javax.inject.Inject

class SearchRepository {
    @Inject
    lateinit var searchApi: SearchApi
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var searchDao: SearchDao
}
