/*
 * Holds a non-null Article plus two Booleans, fromSheet and showComments, all read-only.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.article.Article

class OnBottomSheetArticle(
    val article: Article,
    val fromSheet: Boolean,
    val showComments: Boolean)
