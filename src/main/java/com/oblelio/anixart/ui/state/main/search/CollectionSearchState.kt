package com.oblelio.anixart.ui.state.main.search

class CollectionSearchState(query: String?) : SearchState(query) {
    var sort = 0
    lateinit var collections: ArrayList<Any>
    var loaded = false

    /**
     * Keeps sort; collections must be assigned before this runs.
     */
    override fun reset() {
        super.reset()
        collections.clear()
        loaded = false
    }
}
