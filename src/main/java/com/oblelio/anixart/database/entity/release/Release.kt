package com.oblelio.anixart.database.entity.release

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.EpisodeUpdate
import java.io.Serializable

/**
 * A title of the catalogue, as lists and the release screen show it; the my* and profile* fields are the signed-in viewer's own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class Release : Serializable, Commentable {
    override var id: Long = 0L
    var titleRu: String? = null
    var titleOriginal: String? = null
    var titleAlt: String? = null
    var description: String? = null
    var image: String? = null
    var year: String? = null
    var season: Int? = null
    var airedOnDate: Long = 0L
    var episodesReleased: Int? = null
    var episodesTotal: Int? = null
    var grade: Double? = null
    var voteCount: Int = 0
    var commentPerDayCount: Int = 0
    var myVote: Int? = null
    var votedAt: Long = 0L
    override var commentCount: Long = 0L
    var isFavorite: Boolean = false
    var profileListStatus: Int = 0
    var isViewed: Boolean = false
    var lastViewTimestamp: Long = 0L
    /** The episode the viewer last played, with its source and type. */
    var lastViewEpisode: Episode? = null
    /** The latest episode of its source that opens the source's updates. */
    var lastEpisodeUpdate: EpisodeUpdate? = null
    var isThirdPartyPlatformsDisabled: Boolean = false
    var related: Related? = null
    var status: ReleaseStatus? = null
}
