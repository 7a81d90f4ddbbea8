package com.oblelio.anixart.ui.state.main.search

import com.oblelio.anixart.database.entity.release.Related
import com.oblelio.anixart.database.entity.release.Release

class ReleaseSearchState(query: String?) : SearchState(query) {
    var sort = 0
    lateinit var releases: ArrayList<Release>
    var related: Related? = null
    var loaded = false

    /**
     * Keeps sort; releases must be assigned first.
     */
    override fun reset() {
        super.reset()
        releases.clear()
        related = null
        loaded = false
    }

    /**
     * Sets filter before appending; the batch always goes after existing releases, and the first
     * call sets loaded.
     */
    fun addReleases(releases: List<Release>) {
        filter = "ACTION_RELEASES"
        if (!loaded) {
            if (loaded) {
                reset()
            }
            this.releases.addAll(releases)
            loaded = true
        } else {
            this.releases.addAll(releases)
        }
    }
}
