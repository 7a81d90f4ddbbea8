/*
 * Sorts articles with pinned ones first by delegating to the pinned comparator. Ties within each
 * group are broken by descending creationDate, since b is compared before a.
 */
package com.oblelio.anixart.ui.state.main.profile

import com.oblelio.anixart.database.entity.article.Article

import kotlin.comparisons.compareValues

class PinnedThenCreationDateComparator<T>(
    private val comparator: PinnedArticleComparator<T>
) : Comparator<Any?> {
    override fun compare(
        a: Any?,
        b: Any?
    ): Int {
        val pinned = comparator.compare(a, b)
        if (pinned != 0) return pinned
        return compareValues((b as Article).creationDate, (a as Article).creationDate)
    }
}
