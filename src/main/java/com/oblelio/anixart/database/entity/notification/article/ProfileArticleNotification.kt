/*
 * Notification about an article, registered under type "article", which carries the article in a
 * lateinit field that throws if read before it is set.
 */
package com.oblelio.anixart.database.entity.notification.article

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.article.ArticleCompact
import com.oblelio.anixart.database.entity.notification.ProfileNotification

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileArticleNotification : ProfileNotification() {
    lateinit var article: ArticleCompact

    /**
     * Repeats the base rule: equal only for the same class and id, ignoring the article and the
     * flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProfileArticleNotification

        return if (id != other.id) false
        else true
    }

    override fun hashCode(): Int {
        return (id xor (id ushr 32)).toInt()
    }
}
