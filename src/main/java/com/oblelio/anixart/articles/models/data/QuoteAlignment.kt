/*
 * Serializable quote alignment whose JSON form and toString both use the lowercase name, left or
 * center.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

enum class QuoteAlignment(private val jsonName: String) : Serializable {
    @JsonProperty("left")
    LEFT("left"),

    @JsonProperty("center")
    CENTER("center");

    override fun toString(): String = jsonName
}
