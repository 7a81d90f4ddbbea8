package com.oblelio.anixart.ui.logic.main.search

class FeedSearchUiLogic(query: String) : SearchUiLogic(query) {
    lateinit var posts: ArrayList<Any>
    lateinit var reposts: ArrayList<Any>
    lateinit var likes: ArrayList<Any>
    lateinit var comments: ArrayList<Any>
    var minId = 0L
    var maxId = 0L
    var lastTimestamp = 0L

    /**
     * minId, maxId and lastTimestamp are kept across a reset; all four lists must already be
     * assigned.
     */
    override fun reset() {
        super.reset()
        posts.clear()
        reposts.clear()
        likes.clear()
        comments.clear()
        isLoaded = false
    }
}
