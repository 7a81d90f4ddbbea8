/*
 * Source list result; sources defaults to an empty list when the key is absent.
 */
package com.oblelio.anixart.network.response.episode

import com.oblelio.anixart.database.entity.episode.source.Source
import com.oblelio.anixart.network.Response

class SourceResponse : Response() {
    var sources: List<Source> = emptyList()
}
