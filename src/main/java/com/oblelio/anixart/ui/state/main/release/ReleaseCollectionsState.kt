/*
 * Holds a release and its collection list, with page, sort, total count and lastId for sorted,
 * paged loading.
 */
package com.oblelio.anixart.ui.state.main.release

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class ReleaseCollectionsState : BaseState() {
    var page = 0
    var releaseId: Long = 0
    lateinit var release: Release
    var totalCount = 0
    var sort = 0
    lateinit var collections: ArrayList<Any>
    var lastId: Long = 0
}
