/*
 * Reduced channel record carrying only display fields, flags, permission and blog profile id;
 * unknown JSON fields are skipped when reading.
 */
package com.oblelio.anixart.database.entity.channel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ChannelCompact : Serializable {
    var id: Long = 0
    var title: String = ""
    var description: String = ""
    var cover: String? = null
    var avatar: String? = null
    @get:JsonProperty("is_blog")
    var isBlog: Boolean = false
    @get:JsonProperty("is_commenting_enabled")
    var isCommentingEnabled: Boolean = false
    @get:JsonProperty("is_deleted")
    var isDeleted: Boolean = false
    var permission: Int = 0

    @get:JsonProperty("blog_profile_id")
    var blogProfileId: Long? = null

    /**
     * Declaring only a secondary constructor leaves no default one, so this empty constructor is
     * what lets Jackson create an instance and then set its properties.
     */
    constructor()

    /**
     * Sets every field, but blogProfileId comes before permission here, unlike the field order
     * above, so positional callers must follow this parameter order.
     */
    constructor(
        id: Long,
        title: String,
        description: String,
        cover: String?,
        avatar: String?,
        isBlog: Boolean,
        isCommentingEnabled: Boolean,
        isDeleted: Boolean,
        blogProfileId: Long?,
        permission: Int
    ) {
        this.id = id
        this.title = title
        this.description = description
        this.cover = cover
        this.avatar = avatar
        this.isBlog = isBlog
        this.isCommentingEnabled = isCommentingEnabled
        this.isDeleted = isDeleted
        this.blogProfileId = blogProfileId
        this.permission = permission
    }
}
