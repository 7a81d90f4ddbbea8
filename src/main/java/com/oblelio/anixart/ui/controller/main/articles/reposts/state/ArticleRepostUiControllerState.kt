/*
 * Holds a channel list, a nullable channel id, and loading and has-more flags.
 */
package com.oblelio.anixart.ui.controller.main.articles.reposts.state

import com.oblelio.anixart.database.entity.channel.Channel

class ArticleRepostUiControllerState(
    val channels: ArrayList<Channel>,
    val channelId: Long?,
    val isLoading: Boolean,
    val hasMore: Boolean
)
