/*
 * Wraps a nullable Article, read-only once the object is constructed.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.article.Article

class OnArticleCreated(val article: Article?)
