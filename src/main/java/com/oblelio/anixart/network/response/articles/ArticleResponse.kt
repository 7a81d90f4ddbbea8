/*
 * Single article result; article stays null when the JSON omits it.
 */
package com.oblelio.anixart.network.response.articles

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.network.Response

class ArticleResponse : Response() {
    var article: Article? = null
}
