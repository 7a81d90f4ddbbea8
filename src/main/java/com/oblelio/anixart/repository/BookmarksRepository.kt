/*
 * Holds the history, favorite and profile list APIs with prefs, all set by field injection, and
 * declares no calls of its own. Reading a lateinit field before injection throws.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.FavoriteApi
import com.oblelio.anixart.network.api.HistoryApi
import com.oblelio.anixart.network.api.ProfileListApi
import javax.inject.Inject

class BookmarksRepository {
    @Inject
    lateinit var historyApi: HistoryApi
    @Inject
    lateinit var favoriteApi: FavoriteApi
    @Inject
    lateinit var profileListApi: ProfileListApi
    @Inject
    lateinit var prefs: Prefs
}
