/*
 * Builds the personal feed in one of two layouts chosen by feedMode. Mode 0 shows a
 * few-subscriptions header with subscriptionCount, then channel rows with subscribe buttons or an
 * empty message, and a loading row. Any other mode shows a date filter, a carousel of subscribed
 * channels, then a create or navigate row. The articles follow, with a trailing loading or error
 * row. The selected channel filter, profileId and the inherited expandedArticles decide which rows
 * appear and how.
 */
package com.oblelio.anixart.ui.controller.main.feed.state.my

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.controller.main.feed.state.FeedTabWithChannelsUiControllerState
import com.oblelio.anixart.ui.model.common.EmptyCompactModel_
import com.oblelio.anixart.ui.model.common.ErrorModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel_
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup_
import com.oblelio.anixart.ui.model.main.channels.ChannelModel_
import com.oblelio.anixart.ui.model.main.feed.FeedChannelModel_
import com.oblelio.anixart.ui.model.main.feed.FeedChannelNavigateModel_
import com.oblelio.anixart.ui.model.main.feed.FeedChannelsModelGroup
import com.oblelio.anixart.ui.model.main.feed.FeedFewSubscriptionsModel_
import com.oblelio.anixart.ui.model.main.feed.FeedFilterDateModel_
import com.oblelio.anixart.ui.model.main.feed.carousel.FeedChannelsCarouselModel_
import com.oblelio.anixart.utils.buildArticleModels

class MyFeedUiControllerState(
    title: String?,
    channel: Channel?,
    dateFilter: Int,
    channels: ArrayList<Channel>,
    articles: ArrayList<Article>,
    isGuest: Boolean,
    isOwn: Boolean,
    isArticlesHidden: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
    val profileId: Long,
    val feedMode: Int,
    val subscriptionCount: Int,
) : FeedTabWithChannelsUiControllerState(
    title,
    channel,
    dateFilter,
    channels,
    articles,
    isGuest,
    isOwn,
    isArticlesHidden,
    isLoading,
    hasError
) {
    override fun addModels(controller: FeedTabUiController, listener: FeedTabUiController.Listener) {
        // Only the value 0 selects the subscription layout; every other value falls to the article
        // feed.
        if (feedMode == 0) {
            FeedFewSubscriptionsModel_(R.layout.item_feed_few_subscriptions)
                .id("no_subscriptions")
                .subscriptionCount(subscriptionCount)
                .addTo(controller)

            if (channels.isEmpty()) EmptyCompactModel_()
                .id("empty")
                .messageRes(R.string.empty_channels)
                // the placeholder spans the whole row
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
            else channels.forEach { c ->
                val canEdit = !c.isBlog || c.blogProfileId != profileId

                // canEdit is false only for a blog owned by the current profile. A blog whose
                // blogProfileId equals profileId gets no subscribe button; any channel, or another
                // user's blog, gets one unless the viewer is a guest.
                ChannelModel_()
                    .id("channel_no_subscriptions_${c.id}")
                    .channelId(c.blogOrChannelId)
                    .title(c.title)
                    .imageUrl(c.avatar)
                    .subscriberCount(c.subscriberCount)
                    .isSubscribed(c.isSubscribed)
                    .isBlog(c.isBlog)
                    .isVerified(c.isVerified)
                    .canSubscribe(canEdit && !isGuest)
                    .listener(listener)
                    .addTo(controller)
            }

            // The loading row is dropped when hasError is true, and this branch adds no error row.
            if (isLoading && !hasError) LoadingModel_()
                .id("loading")
                .addTo(controller)
        } else {
            FeedFilterDateModel_(R.layout.item_feed_filter_date)
                .id("filter")
                .selectedIndex(dateFilter)
                .isLatest(isGuest)
                .listener(listener)
                .addTo(controller)

            // The carousel is wrapped in a FeedChannelsModelGroup with its own layout and id, and
            // is left out entirely when there are no subscribed channels.
            if (channels.isNotEmpty()) FeedChannelsCarouselModel_()
                .id("subscriptions")
                .models(channels.map { channel ->
                    FeedChannelModel_(R.layout.item_feed_channel)
                        .id("channel_${channel.id}")
                        .channelId(channel.id)
                        .channelTitle(channel.title)
                        .channelSubtitle(channel.avatar)
                        .inactive(
                            this@MyFeedUiControllerState.channel != null &&
                                this@MyFeedUiControllerState.channel.id != channel.id
                        )
                        .showBadge(isOwn)
                        .listener(listener)
                })
                .let { carousel ->
                    FeedChannelsModelGroup(
                        R.layout.item_feed_channels,
                        listOf(carousel)
                    )
                        .id("channels")
                        .addTo(controller)
                }

            // Signed-in users get the create row when no channel is selected and a row leading to
            // the selected channel otherwise; in the else branch the channel is non-null.
            if (!isGuest) when (channel) {
                null -> ArticleCreateModel_()
                    .id("create")
                    .avatar(title)
                    .titleRes(R.string.blog_create_article)
                    .circularAvatar(isOwn)
                    .listener(listener)
                    .addTo(controller)

                else -> FeedChannelNavigateModel_(R.layout.item_feed_channel_navigate)
                    .id("navigate")
                    .channelId(channel.blogOrChannelId)
                    .isBlog(channel.isBlog)
                    .listener(listener)
                    .addTo(controller)
            }

            // The inner else pairs with the inner if, so when isArticlesHidden is true neither the
            // empty message nor any article is added.
            if (!isArticlesHidden) if (articles.isEmpty() && !isLoading && !hasError) EmptyCompactModel_()
                .id("empty")
                .messageRes(R.string.empty_articles)
                .addTo(controller)
            else articles.forEach { article ->
                val channel = article.channel
                val repostedArticle = article.repostArticle

                // Articles listed in expandedArticles are built in full; all others are built as
                // previews.
                val models = buildArticleModels(
                    article,
                    repostedArticle,
                    isPreview = article !in expandedArticles,
                    isCollapsible = true,
                    listener = listener
                )

                // Here channel is the article's own channel, which shadows the filter property, so
                // the header shows the author rather than the selected filter.
                ArticlePreviewModelGroup_(models)
                    .id("article_${article.id}")
                    .setChannelId(channel.blogOrChannelId)
                    .setArticleId(article.id)
                    .setChannelTitle(channel.title)
                    .setChannelAvatar(channel.avatar)
                    .setChannelBadgeId(channel.badgeId)
                    .setChannelBadgeName(channel.badgeName)
                    .setChannelBadgeType(channel.badgeType)
                    .setChannelBadgeUrl(channel.badgeUrl)
                    .setChannelVerified(channel.isVerified)
                    .setChannelIsBlog(channel.isBlog)
                    .setTimestamp(article.creationDate)
                    .setCommentCount(article.commentCount)
                    .setRepostCount(article.repostCount)
                    .setVoteCount(article.voteCount)
                    .setVote(article.vote)
                    .setApiAlt(isOwn)
                    .setListener(listener)
                    .addTo(controller)
            }

            // Hidden articles count as still loading. With isArticlesHidden true and no error, the
            // loading row stands where the articles would be; with an error, the error row
            // replaces it.
            if ((isArticlesHidden || isLoading) && !hasError) LoadingModel_()
                .id("loading")
                .addTo(controller)
            else if (hasError) ErrorModel_()
                .id("error")
                .listener(listener)
                .addTo(controller)
        }
    }
}
