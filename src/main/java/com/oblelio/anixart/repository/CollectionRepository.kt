/*
 * Holds CollectionApi, CollectionMyApi and CollectionFavoriteApi with prefs, all field-injected,
 * and declares no calls of its own. Reading a lateinit field before injection throws.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.CollectionApi
import com.oblelio.anixart.network.api.CollectionFavoriteApi
import com.oblelio.anixart.network.api.CollectionMyApi
import javax.inject.Inject

class CollectionRepository {
    @Inject
    lateinit var collectionApi: CollectionApi
    @Inject
    lateinit var collectionMyApi: CollectionMyApi
    @Inject
    lateinit var collectionFavoriteApi: CollectionFavoriteApi
    @Inject
    lateinit var prefs: Prefs
}
