/*
 * Holds an injected RelatedApi and the shared Prefs, declaring no methods itself.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.RelatedApi

import javax.inject.Inject

class RelatedRepository {
    @Inject
    lateinit var relatedApi: RelatedApi
    @Inject
    lateinit var prefs: Prefs
}
