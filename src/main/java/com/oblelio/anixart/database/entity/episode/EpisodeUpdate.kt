/*
 * Jackson model read with snake_case keys, so sourceName maps to source_name and
 * lastEpisodeUpdateName maps to last_episode_update_name; unknown keys are skipped.
 * Release.lastEpisodeUpdate holds one of these.
 */
package com.oblelio.anixart.database.entity.episode

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.oblelio.anixart.database.entity.release.Release
import java.io.Serializable

/**
 * A new episode of a release in one source.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class EpisodeUpdate : Serializable {
    var id: Long = 0L
    var release: Release? = null
    var sourceName: String? = null
    var typeName: String? = null
    var lastEpisodeUpdateName: String? = null
    var timestamp: Long = 0L
}
