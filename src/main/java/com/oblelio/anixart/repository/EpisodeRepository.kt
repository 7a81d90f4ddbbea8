/*
 * Takes two APIs, prefs and two DAOs through its constructor and keeps each one as a public
 * read-only property. It declares no calls of its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.dao.EpisodeDao
import com.oblelio.anixart.database.dao.LastWatchedEpisodeDao
import com.oblelio.anixart.network.api.EpisodeApi
import com.oblelio.anixart.network.api.HistoryApi

class EpisodeRepository(
    val historyApi: HistoryApi,
    val episodeApi: EpisodeApi,
    val prefs: Prefs,
    val episodeDao: EpisodeDao,
    val lastWatchedEpisodeDao: LastWatchedEpisodeDao
)
