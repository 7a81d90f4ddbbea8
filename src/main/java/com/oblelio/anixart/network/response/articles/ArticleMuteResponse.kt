/*
 * Names integer failure codes for muting an article, numbered 2 through 4 here.
 */
package com.oblelio.anixart.network.response.articles

import com.oblelio.anixart.network.Response

class ArticleMuteResponse : Response() {
    companion object {
        const val ARTICLE_NOT_FOUND = 2
        const val CHANNEL_NOT_FOUND = 3
        const val CHANNEL_OWNED = 4
    }
}
