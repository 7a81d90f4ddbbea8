/*
 * Release search result: the matching releases, which start as an empty list, plus an optional
 * related entry.
 */
package com.oblelio.anixart.network.response.search

import com.oblelio.anixart.database.entity.release.Related
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.Response

class ReleaseSearchResponse : Response() {
    var related: Related? = null

    var releases: List<Release> = emptyList()
}
