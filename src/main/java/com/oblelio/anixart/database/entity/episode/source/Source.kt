/*
 * Holds one episode source read from JSON: its id, name, episode count and owning Type. Unknown
 * keys are ignored, and repeat references to one instance are written as an "@id" integer.
 * Equality compares id, name, type and episode count, while the hash uses only the id, so equal
 * sources always hash alike.
 */
package com.oblelio.anixart.database.entity.episode.source

import com.fasterxml.jackson.annotation.JsonIdentityInfo
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.ObjectIdGenerators
import com.oblelio.anixart.database.entity.episode.type.Type
import com.oblelio.anixart.database.util.Identifiable
import java.io.Serializable

@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator::class, property = "@id")
@JsonIgnoreProperties(ignoreUnknown = true)
class Source : Identifiable<Long>, Serializable {
    @get:JsonProperty("episodes_count")
    var episodesCount: Long = 0
    override var id: Long = 0
    /**
     * Throws if read while unset, including from equals once id and name already match.
     */
    lateinit var type: Type
    @get:JsonProperty("name")
    var name: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Source

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return if (episodesCount != other.episodesCount) false
        else true
    }

    override fun hashCode(): Int {
        return (id xor (id ushr 32)).toInt()
    }
}
