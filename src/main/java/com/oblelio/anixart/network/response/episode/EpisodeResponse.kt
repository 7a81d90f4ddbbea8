/*
 * Episode list result; episodes defaults to an empty list when the key is absent.
 */
package com.oblelio.anixart.network.response.episode

import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.network.Response

class EpisodeResponse : Response() {
    var episodes: List<Episode> = emptyList()
}
