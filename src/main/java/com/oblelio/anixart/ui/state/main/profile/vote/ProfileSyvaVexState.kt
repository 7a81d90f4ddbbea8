/*
 * Holds paging state for a profile's release list, with cursor, total and end flags; addReleases
 * appends each fetched batch.
 */
package com.oblelio.anixart.ui.state.main.profile.vote

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class ProfileSyvaVexState : BaseState() {
    var profileId: Long = 0
    var page = 0
    var cursor: Long = 0
    var total = 0
    lateinit var releases: ArrayList<Release>
    var endReached = false
    var loading = false

    /**
     * Both branches append. The first call also sets isLoaded, so later calls only grow the list.
     */
    fun addReleases(releases: List<Release>) {
        if (!isLoaded) {
            if (isLoaded) {
                this.releases.clear()
            }
            this.releases.addAll(releases)
            isLoaded = true
        } else {
            this.releases.addAll(releases)
        }
    }
}
