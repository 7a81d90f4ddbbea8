/*
 * Holds a release and its video, upload, appeal and category lists, with a page counter and
 * endReached and loading flags for paging.
 */
package com.oblelio.anixart.ui.state.main.release.video

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class ReleaseVideosState : BaseState() {
    var releaseId: Long = 0
    var page = 0
    lateinit var release: Release
    lateinit var videos: ArrayList<Any>
    lateinit var uploads: ArrayList<Any>
    lateinit var appeals: ArrayList<Any>
    lateinit var categories: ArrayList<Any>
    var endReached = false
    var loading = false
}
