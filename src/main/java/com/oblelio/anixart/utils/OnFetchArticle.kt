/*
 * Wraps a single article so it travels as one message object.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.article.Article

class OnFetchArticle(val article: Article)
