/*
 * Read-only name-and-type pair for an episode source; unknown JSON keys are ignored when it is
 * read.
 */
package com.oblelio.anixart.database.entity.episode.source

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.episode.type.TypeCompact

@JsonIgnoreProperties(ignoreUnknown = true)
class SourceCompact(
    val name: String,
    val type: TypeCompact
)
