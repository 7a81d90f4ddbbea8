/*
 * Adds to the base feed state the selected channel filter, the date filter index, the subscribed
 * channels and a flag that hides the article list.
 */
package com.oblelio.anixart.ui.controller.main.feed.state

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel

abstract class FeedTabWithChannelsUiControllerState(
    title: String?,
    val channel: Channel?,
    val dateFilter: Int,
    val channels: ArrayList<Channel>,
    articles: ArrayList<Article>,
    isGuest: Boolean,
    isOwn: Boolean,
    val isArticlesHidden: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
) : FeedTabUiControllerState(title, articles, isGuest, isOwn, isLoading, hasError)
