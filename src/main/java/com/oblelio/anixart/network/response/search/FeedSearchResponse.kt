/*
 * Feed search result split into four separately paged sections: articles, blogs, channels and
 * tags. Each section stays null until it is filled, and none can be reassigned from outside the
 * class.
 */
package com.oblelio.anixart.network.response.search

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse

class FeedSearchResponse : Response() {
    var articles: PageableResponse<Article>? = null
        private set

    var blogs: PageableResponse<Channel>? = null
        private set

    var channels: PageableResponse<Channel>? = null
        private set

    var tags: PageableResponse<String>? = null
        private set
}
