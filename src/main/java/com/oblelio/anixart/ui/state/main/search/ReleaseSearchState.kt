/*
 * Search state for releases with a sort value and an optional related entry; reset clears both the
 * list and related.
 */
package com.oblelio.anixart.ui.state.main.search

import com.oblelio.anixart.database.entity.release.Related
import com.oblelio.anixart.database.entity.release.Release

class ReleaseSearchState(query: String?) : SearchState(query) {
    var sort = 0
    lateinit var releases: ArrayList<Release>
    var related: Related? = null

    override fun reset() {
        super.reset()
        releases.clear()
        related = null
        isLoaded = false
    }

    /**
     * Sets filter to ACTION_RELEASES on every call, then appends the batch. Only the first call
     * sets isLoaded.
     */
    fun addReleases(releases: List<Release>) {
        filter = "ACTION_RELEASES"
        if (!isLoaded) {
            if (isLoaded) {
                reset()
            }
            this.releases.addAll(releases)
            isLoaded = true
        } else {
            this.releases.addAll(releases)
        }
    }
}
