/*
 * Carries one article id, which stays 0 when it is not sent.
 */
package com.oblelio.anixart.network.response.articles

import com.oblelio.anixart.network.Response

class LatestArticleResponse : Response() {
    var articleId: Long = 0L
}
