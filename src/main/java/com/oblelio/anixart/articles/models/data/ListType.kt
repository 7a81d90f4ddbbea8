/*
 * Serializable list style whose JSON form and toString both use the lowercase name, unordered or
 * ordered.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

enum class ListType(private val jsonName: String) : Serializable {
    @JsonProperty("unordered")
    UNORDERED("unordered"),

    @JsonProperty("ordered")
    ORDERED("ordered");

    override fun toString(): String = jsonName
}
