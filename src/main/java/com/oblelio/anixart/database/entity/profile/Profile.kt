/*
 * Jackson model of a user profile with snake_case keys, where unknown keys are skipped. The class
 * is open so that ChannelProfile can add per-channel fields. Primitive counters and flags default
 * to 0 or false and the lists default to empty, so a payload that omits them still leaves usable
 * values.
 */
package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import java.io.Serializable

/**
 * A user's profile; the is* relation fields (friend, blocked) are as seen by the viewer who asked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
open class Profile : Serializable {
    var id: Long = 0L
    var login: String? = null
    var avatar: String? = null
    var status: String? = null
    var privilegeLevel: Int = 0
    var isOnline: Boolean = false
    var isVerified: Boolean = false
    var isBlocked: Boolean = false
    var isMeBlocked: Boolean = false
    var isBanned: Boolean = false
    var isPermBanned: Boolean = false
    var banReason: String? = null
    var banExpires: Long = 0L
    /**
     * The enum is read from its ordinal, so reordering the FriendStatus constants changes which
     * status each incoming number maps to.
     */
    var friendStatus: FriendStatus? = null
    var friendCount: Long = 0L
    var collectionCount: Long = 0L
    var commentCount: Long = 0L
    var videoCount: Long = 0L
    var ratingScore: Int = 0
    var registerDate: Long = 0L
    var lastActivityTime: Long = 0L
    var watchedEpisodeCount: Long = 0L
    var watchedTime: Long = 0L
    var watchingCount: Long = 0L
    var planCount: Long = 0L
    var completedCount: Long = 0L
    var holdOnCount: Long = 0L
    var droppedCount: Long = 0L
    var isStatsHidden: Boolean = false
    var isCountsHidden: Boolean = false
    var isSocialHidden: Boolean = false
    var isFriendRequestsDisallowed: Boolean = false
    var vkPage: String? = null
    var tgPage: String? = null
    var instPage: String? = null
    var ttPage: String? = null
    var discordPage: String? = null
    /**
     * Badge is a nested object here, whereas ChannelProfile carries its badge as flat badge_*
     * keys.
     */
    var badge: Badge? = null
    var blockListAddedDate: Long = 0L
    // What the profile page shows beside the counts
    var roles: MutableList<RoleDto> = ArrayList()
    /**
     * votes and history reuse Release, so each item carries the full release model, including its
     * my* fields.
     */
    var votes: MutableList<Release> = ArrayList()
    var watchDynamics: MutableList<ProfileWatchDynamics> = ArrayList()
    var history: MutableList<Release> = ArrayList()
    var friendsPreview: MutableList<Profile> = ArrayList()
    var collectionsPreview: MutableList<Collection> = ArrayList()
    var commentsPreview: MutableList<Comment<*>> = ArrayList()
    var releaseVideosPreview: MutableList<ReleaseVideo> = ArrayList()
    // In a comment's vote list: 1 down, 2 up.
    var vote: Int = 0

    /** The viewer's tie to this profile; null when there is none. Sent as its ordinal. */
    enum class FriendStatus { FRIEND, OUTGOING_REQUEST, INCOMING_REQUEST }
}
