/*
 * Describes one episode type with its counts, flags, icon and workers. It is read from JSON with
 * unknown keys ignored, and repeat instances are written as an "@id" integer. Equality checks id,
 * name, workers, episode count and view count but not isSub, pinned or icon, so types that differ
 * only there compare equal.
 */
package com.oblelio.anixart.database.entity.episode.type

import com.fasterxml.jackson.annotation.JsonIdentityInfo
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.ObjectIdGenerators
import com.oblelio.anixart.database.util.Identifiable
import java.io.Serializable

@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator::class, property = "@id")
@JsonIgnoreProperties(ignoreUnknown = true)
class Type : Identifiable<Long>, Serializable {
    @get:JsonProperty("episodes_count")
    var episodesCount: Long = 0
    override var id: Long = 0
    @get:JsonProperty("is_sub")
    var isSub: Boolean = false
    var name: String = ""
    @get:JsonProperty("pinned")
    var pinned: Boolean = false
    var icon: String? = ""
    var workers: String? = ""
    @get:JsonProperty("view_count")
    var viewCount: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Type

        if (id != other.id) return false
        if (name != other.name) return false
        if (workers != other.workers) return false
        if (episodesCount != other.episodesCount) return false
        return if (viewCount != other.viewCount) false else true
    }

    override fun hashCode(): Int {
        // Xors the id's two 32-bit halves, so id 0x1_00000005 gives 5 xor 1 = 4.
        return (id xor (id ushr 32)).toInt()
    }

    override fun toString(): String {
        // Prints only id, name and isSub.
        return "Type(id=$id, name='$name', isSub=$isSub)"
    }
}
