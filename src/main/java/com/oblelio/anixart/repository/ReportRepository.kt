/*
 * Holds an injected ReportApi and the shared Prefs, declaring no methods itself.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ReportApi

import javax.inject.Inject

class ReportRepository {
    @Inject
    lateinit var reportApi: ReportApi
    @Inject
    lateinit var prefs: Prefs
}
