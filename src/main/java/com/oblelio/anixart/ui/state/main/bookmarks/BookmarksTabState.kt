package com.oblelio.anixart.ui.state.main.bookmarks

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * One inner tab of the bookmarks page: its name (INNER_TAB_BOOKMARKS_*), the page loaded last and
 * the rows so far; sort is the ExtraBookmarksModel code (1 newest added first).
 */
class BookmarksTabState : BaseState() {
    var innerTab: String = "INNER_TAB_BOOKMARKS_WATCHING"
    var page: Int = 0
    var sort: Int = 1
    var totalCount: Long = 0
    var hasMore: Boolean = false
    var releases: ArrayList<Release> = ArrayList()
    var collections: ArrayList<Collection> = ArrayList()
}
