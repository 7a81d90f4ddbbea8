package com.oblelio.anixart.database.entity.comment

/**
 * What comments can be left on (an article, a release, a collection).
 */
interface Commentable {
    var id: Long
    var commentCount: Long
}
