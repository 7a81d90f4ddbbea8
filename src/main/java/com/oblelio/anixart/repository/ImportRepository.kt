/*
 * Holds ImportApi and prefs by field injection and declares no calls.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ImportApi
import javax.inject.Inject

class ImportRepository {
    @Inject
    lateinit var importApi: ImportApi
    @Inject
    lateinit var prefs: Prefs
}
