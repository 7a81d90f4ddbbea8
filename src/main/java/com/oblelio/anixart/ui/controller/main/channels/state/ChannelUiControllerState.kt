package com.oblelio.anixart.ui.controller.main.channels.state

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.article.Article
import java.util.ArrayList

/**
 * Channel screen snapshot.
 */
data class ChannelUiControllerState(
    val avatar: String,
    val channel: Channel,
    val articles: ArrayList<Article>,
    val suggestionCount: Long,
    val isGuest: Boolean,
    val isApiAlt: Boolean,
    val isLoadable: Boolean,
    val isError: Boolean,
    val expandedArticles: Set<Article> = emptySet()
)
