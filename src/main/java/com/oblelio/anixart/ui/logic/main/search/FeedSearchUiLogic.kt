/*
 * Feed search state: four lateinit lists, the id bounds minId and maxId, and a last timestamp.
 * reset() clears all four lists, so each must be assigned first; the ids and timestamp keep their
 * values.
 */
package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel

class FeedSearchUiLogic(query: String = "") : SearchUiLogic(query) {
    // tags, channels, blogs and articles of the reply, in that order
    lateinit var posts: ArrayList<String>
    lateinit var reposts: ArrayList<Channel>
    lateinit var likes: ArrayList<Channel>
    lateinit var comments: ArrayList<Article>
    var minId = 0L
    var maxId = 0L
    var lastTimestamp = 0L

    override fun reset() {
        super.reset()
        posts.clear()
        reposts.clear()
        likes.clear()
        comments.clear()
        isLoaded = false
    }
}
