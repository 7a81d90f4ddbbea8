/*
 * Search state for collections with a sort value; reset also empties the collection list.
 */
package com.oblelio.anixart.ui.state.main.search

class CollectionSearchState(query: String?) : SearchState(query) {
    var sort = 0
    lateinit var collections: ArrayList<Any>

    override fun reset() {
        super.reset()
        collections.clear()
        isLoaded = false
    }
}
