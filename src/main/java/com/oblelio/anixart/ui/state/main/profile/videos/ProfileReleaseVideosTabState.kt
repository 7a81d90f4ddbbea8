/*
 * Keeps paging and list state for a profile's videos tab. addVideos appends each fetched batch of
 * uploads and appeals and sets isLoaded, while reset empties every list and clears the flags for a
 * fresh load.
 */
package com.oblelio.anixart.ui.state.main.profile.videos

import com.oblelio.anixart.ui.state.BaseState

class ProfileReleaseVideosTabState : BaseState() {
    var profileId: Long = 0
    lateinit var filter: String
    var page = 0
    var lastVideoId: Long = 0
    var lastAppealId: Long = 0
    lateinit var videos: ArrayList<Any>
    lateinit var uploads: ArrayList<Any>
    lateinit var appeals: ArrayList<Any>
    var loading = false

    /**
     * The three lists must be assigned before this is called, because clearing an unset lateinit
     * list throws.
     */
    fun reset() {
        page = 0
        videos.clear()
        uploads.clear()
        appeals.clear()
        loading = false
        isLoaded = false
    }

    fun addVideos(videoUploads: List<Any>, videoAppeals: List<Any>) {
        if (!isLoaded) {
            if (isLoaded) {
                this.uploads.clear()
                this.appeals.clear()
            }
            this.uploads.addAll(videoUploads)
            this.appeals.addAll(videoAppeals)
            isLoaded = true
        } else {
            this.uploads.addAll(videoUploads)
            this.appeals.addAll(videoAppeals)
        }
    }
}
