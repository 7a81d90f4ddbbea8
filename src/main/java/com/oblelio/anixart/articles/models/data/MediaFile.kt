/*
 * Immutable, serializable description of a media file: id, hash, URL, width and height.
 */
package com.oblelio.anixart.articles.models.data

import java.io.Serializable
import java.util.UUID

data class MediaFile(
    val id: UUID,
    val hash: String,
    val url: String,
    val width: Int,
    val height: Int
) : Serializable
