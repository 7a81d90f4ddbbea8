/*
 * Holds a release and category id pair with a paged video list and an end flag.
 */
package com.oblelio.anixart.ui.state.main.release.video.category

import com.oblelio.anixart.ui.state.BaseState

class ReleaseVideoCategoryState : BaseState() {
    var releaseId: Long = 0
    var categoryId: Long = 0
    var page = 0
    lateinit var videos: ArrayList<Any>
    var endReached = false
}
