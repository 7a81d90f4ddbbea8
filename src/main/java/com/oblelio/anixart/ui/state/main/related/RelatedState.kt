/*
 * Holds one release's id, three titles and release object, plus a related list with a page counter
 * and lastId for paging.
 */
package com.oblelio.anixart.ui.state.main.related

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class RelatedState : BaseState() {
    var releaseId: Long = 0
    lateinit var title: String
    lateinit var englishTitle: String
    lateinit var originalTitle: String
    lateinit var release: Release
    var page = 0
    lateinit var relatedReleases: ArrayList<Any>
    var lastId: Long = 0
}
