/*
 * Read-only type whose name comes only through the constructor.
 */
package com.oblelio.anixart.database.entity.episode.type

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TypeCompact(
    val name: String
)
