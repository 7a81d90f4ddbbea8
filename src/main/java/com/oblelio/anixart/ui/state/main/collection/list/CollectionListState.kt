/*
 * Holds a paged list of collections with the current page, page count, total count, an optional
 * pagination object and a loading flag.
 */
package com.oblelio.anixart.ui.state.main.collection.list

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.ui.state.BaseState
import com.oblelio.anixart.ui.state.Pagination

class CollectionListState : BaseState() {
    var collections = arrayListOf<Collection>()
    var page = 0
    var pageCount = 0
    var pagination: Pagination? = null
    var totalCount = 0
    var isLoading = false
}
