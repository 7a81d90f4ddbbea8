/*
 * Base class for profile notifications that Jackson deserializes polymorphically. The JSON "type"
 * value picks the concrete subclass, and each subclass adds its own payload, such as a comment or
 * an article. The base holds the fields every kind shares, and identity rests on the id and the
 * runtime class alone.
 */
package com.oblelio.anixart.database.entity.notification

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.oblelio.anixart.database.entity.notification.article.ProfileArticleCommentNotification
import com.oblelio.anixart.database.entity.notification.article.ProfileArticleNotification
import com.oblelio.anixart.database.entity.notification.article.ProfileMyArticleCommentNotification
import com.oblelio.anixart.database.entity.notification.collection.ProfileCollectionCommentNotification
import com.oblelio.anixart.database.entity.notification.collection.ProfileMyCollectionCommentNotification
import com.oblelio.anixart.database.entity.notification.episode.ProfileEpisodeNotification
import com.oblelio.anixart.database.entity.notification.friend.ProfileFriendNotification
import com.oblelio.anixart.database.entity.notification.related.ProfileRelatedReleaseNotification
import com.oblelio.anixart.database.entity.notification.release.ProfileReleaseCommentNotification
import java.io.Serializable

/**
 * Maps each "type" string to its subclass; a new notification kind needs an entry here or it
 * decodes as the default.
 */
@JsonSubTypes(
    JsonSubTypes.Type(name = "friend", value = ProfileFriendNotification::class),
    JsonSubTypes.Type(name = "episode", value = ProfileEpisodeNotification::class),
    JsonSubTypes.Type(name = "releaseComment", value = ProfileReleaseCommentNotification::class),
    JsonSubTypes.Type(
        name = "collectionComment",
        value = ProfileCollectionCommentNotification::class
    ),
    JsonSubTypes.Type(name = "myCollection", value = ProfileMyCollectionCommentNotification::class),
    JsonSubTypes.Type(name = "article", value = ProfileArticleNotification::class),
    JsonSubTypes.Type(
        name = "articleComment",
        value = ProfileArticleCommentNotification::class
    ),
    JsonSubTypes.Type(
        name = "myArticle",
        value = ProfileMyArticleCommentNotification::class
    ),
    JsonSubTypes.Type(
        name = "relatedRelease",
        value = ProfileRelatedReleaseNotification::class
    ),
)
/**
 * A missing or unlisted "type" value yields UnsupportedProfileNotification instead of failing, so
 * unknown kinds still parse.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    property = "type",
    defaultImpl = UnsupportedProfileNotification::class
)
abstract class ProfileNotification : Serializable {
    var id: Long = 0
    @get:JsonProperty("is_new")
    var isNew: Boolean = false
    @get:JsonProperty("is_pushed")
    var isPushed: Boolean = false
    var timestamp: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match, so a friend notification and an episode notification with
        // the same id stay unequal.
        if (javaClass != other?.javaClass) return false

        other as ProfileNotification

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the id's high and low 32 bits together by xor, which agrees with equals because
        // equal notifications share an id.
        return (id xor (id ushr 32)).toInt()
    }
}
