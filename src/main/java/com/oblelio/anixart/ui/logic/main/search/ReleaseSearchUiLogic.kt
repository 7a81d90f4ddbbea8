/*
 * Release search state; reset() empties the release list and the related entry but keeps
 * releaseId.
 */
package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.release.Release

import com.oblelio.anixart.database.entity.release.Related

class ReleaseSearchUiLogic(query: String) : SearchUiLogic(query) {
    var releaseId = 0
    lateinit var releases: ArrayList<Release>
    var related: Related? = null

    override fun reset() {
        super.reset()
        releases.clear()
        related = null
        isLoaded = false
    }

    /**
     * Sets action to ACTION_RELEASES and appends the list. The first call after reset() also sets
     * isLoaded; later calls only append.
     */
    fun addReleases(releases: List<Release>) {
        action = ACTION_RELEASES
        if (!isLoaded) {
            if (isLoaded) reset()
            this.releases.addAll(releases)
            isLoaded = true
        } else {
            this.releases.addAll(releases)
        }
    }
}
