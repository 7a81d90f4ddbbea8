/*
 * Holds ExportApi and prefs by field injection and declares no calls.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ExportApi
import javax.inject.Inject

class ExportRepository {
    @Inject
    lateinit var exportApi: ExportApi
    @Inject
    lateinit var prefs: Prefs
}
