package com.oblelio.anixart.ui.logic.main.search

class CollectionSearchUiLogic(query: String) : SearchUiLogic(query) {
    var collectionId = 0
    lateinit var collections: ArrayList<Any>

    /**
     * collectionId survives a reset; only the list and the loaded flag are cleared.
     */
    override fun reset() {
        super.reset()
        collections.clear()
        isLoaded = false
    }
}
