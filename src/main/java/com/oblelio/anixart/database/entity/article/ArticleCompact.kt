/*
 * Lighter article record holding only the id, a compact channel, the payload and two timestamps;
 * unknown JSON fields are skipped, and channel and payload must be set before they are read.
 */
package com.oblelio.anixart.database.entity.article

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.articles.models.ArticlePayload
import com.oblelio.anixart.database.entity.channel.ChannelCompact
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ArticleCompact : Serializable {
    var id: Long = 0
    lateinit var channel: ChannelCompact
    lateinit var payload: ArticlePayload
    @get:JsonProperty("creation_date")
    var creationDate: Long = 0
    @get:JsonProperty("last_update_date")
    var lastUpdateDate: Long = 0
}
