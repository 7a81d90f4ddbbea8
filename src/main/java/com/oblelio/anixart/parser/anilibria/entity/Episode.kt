/*
 * Jackson-mapped episode with an ordinal, three HLS links by resolution and a duration; every
 * field is optional and defaults to null.
 */
package com.oblelio.anixart.parser.anilibria.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Episode(
    @JsonProperty("ordinal") val ordinal: Int? = null,
    @JsonProperty("hls_480") val hls480: String? = null,
    @JsonProperty("hls_720") val hls720: String? = null,
    @JsonProperty("hls_1080") val hls1080: String? = null,
    @JsonProperty("duration") val duration: Int? = null
)
