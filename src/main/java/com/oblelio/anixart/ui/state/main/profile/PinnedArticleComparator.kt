/*
 * Orders articles with pinned ones first by comparing b's isPinned with a's. A null or non-Article
 * argument fails the cast and throws.
 */
package com.oblelio.anixart.ui.state.main.profile

import com.oblelio.anixart.database.entity.article.Article

import kotlin.comparisons.compareValues

class PinnedArticleComparator<T> : Comparator<Any?> {
    override fun compare(
        a: Any?,
        b: Any?
    ): Int = compareValues(
        (b as Article).isPinned,
        (a as Article).isPinned
    )
}
