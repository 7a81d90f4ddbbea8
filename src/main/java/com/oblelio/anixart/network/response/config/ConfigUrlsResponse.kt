/*
 * Jackson maps the named JSON keys to these fields; the LinkedHashSet keeps API URLs in order
 * without duplicates, and editor and static values may be null.
 */
package com.oblelio.anixart.network.response.config

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.LinkedHashSet

class ConfigUrlsResponse(
    @JsonProperty("api_urls") val apiUrls: LinkedHashSet<String>,
    @JsonProperty("editor_url") val editorUrl: String?,
    @JsonProperty("static_domain") val staticDomain: String?,
    @JsonProperty("should_use_mirror_urls") val shouldUseMirrorUrls: Boolean
)
