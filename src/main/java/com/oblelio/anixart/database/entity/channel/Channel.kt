/*
 * Holds a channel as Jackson maps it, including blog linkage, block state, badge data and the
 * viewer's permission. A blog channel can be identified by its blogProfileId instead of its own
 * id: blogOrChannelId picks one, and isBlogOrChannelIdEqual matches against one. Repeated
 * references to the same instance serialize as an integer "@id", and unknown fields are ignored
 * when reading.
 */
package com.oblelio.anixart.database.entity.channel

import com.fasterxml.jackson.annotation.JsonIdentityInfo
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.ObjectIdGenerators
import java.io.Serializable

@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator::class, property = "@id")
@JsonIgnoreProperties(ignoreUnknown = true)
class Channel : Serializable {
    var id: Long = 0
    var title: String = ""
    var description: String = ""
    var cover: String? = null
    var avatar: String? = null
    /**
     * Read by isAdministratorOrHigher (true for 1 and above) and isCreator (true only for 2), so a
     * value of 2 satisfies both.
     */
    var permission: Int = 0
    @get:JsonProperty("is_blog")
    var isBlog: Boolean = false
    @get:JsonProperty("blog_profile_id")
    var blogProfileId: Long? = null
    @get:JsonProperty("is_commenting_enabled")
    var isCommentingEnabled: Boolean = false
    @get:JsonProperty("is_article_suggestion_enabled")
    var isArticleSuggestionEnabled: Boolean = false
    @get:JsonProperty("subscriber_count")
    var subscriberCount: Int = 0
    @get:JsonProperty("article_count")
    var articleCount: Int = 0
    @get:JsonProperty("is_subscribed")
    var isSubscribed: Boolean = false
    @get:JsonProperty("is_deleted")
    var isDeleted: Boolean = false
    @get:JsonProperty("is_blocked")
    var isBlocked: Boolean = false
    @get:JsonProperty("block_expire_date")
    var blockExpireDate: Long? = null
    @get:JsonProperty("is_perm_blocked")
    var isPermBlocked: Boolean = false
    @get:JsonProperty("block_reason")
    var blockReason: String? = null
    @get:JsonProperty("badge_url")
    var badgeUrl: String? = null
    @get:JsonProperty("badge_type")
    var badgeType: Int? = null
    @get:JsonProperty("badge_id")
    var badgeId: Long? = null
    @get:JsonProperty("badge_name")
    var badgeName: String? = null
    @get:JsonProperty("creation_date")
    var creationDate: Long = 0
    @get:JsonProperty("last_update_date")
    var lastUpdateDate: Long = 0
    @get:JsonProperty("is_verified")
    var isVerified: Boolean = false

    val blogOrChannelId: Long
        get() {
            // Copying the mutable property into a local lets Kotlin smart-cast it to non-null Long
            // in the check below.
            val blogProfileId = blogProfileId
            // A blog whose blogProfileId is null falls back to id.
            if (isBlog && blogProfileId != null) return blogProfileId
            return id
        }

    /**
     * Uses the isBlog argument, not the field. Example with id 3 and blogProfileId 7: (7, true)
     * and (3, false) are true, and (7, false) is false.
     */
    fun isBlogOrChannelIdEqual(blogOrChannelId: Long, isBlog: Boolean): Boolean {
        if (isBlog) return blogProfileId != null && blogProfileId == blogOrChannelId
        return id == blogOrChannelId
    }

    @JsonProperty("is_administrator_or_higher")
    fun isAdministratorOrHigher(): Boolean = permission >= 1

    @JsonProperty("is_creator")
    fun isCreator(): Boolean = permission == 2
}
