/*
 * Names integer failure codes for editing an article's pinned state, numbered 2 through 5 here.
 */
package com.oblelio.anixart.network.response.articles

import com.oblelio.anixart.network.Response

class ArticleEditPinnedResponse : Response() {
    companion object {
        const val CHANNEL_NOT_FOUND = 2
        const val CHANNEL_NOT_OWNED = 3
        const val ARTICLE_NOT_FOUND = 4
        const val ARTICLE_DELETED = 5
    }
}
