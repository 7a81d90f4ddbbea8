/*
 * Builds the feed search result list by adding Epoxy models to a SearchUiController in a fixed
 * order: trending tags, matching channels, matching blogs, then article previews. Each section is
 * added only when its list is non-empty, and it opens with a section header and, except for
 * articles, ends with a full-width separator. All models share the one FeedSearchListener passed
 * in, so every tap goes back to the same presenter-side handler. The state is built once with its
 * lists and totals, and the controller calls addModels to render it; it reports empty only when
 * all four lists are empty, and it never asks for another page.
 */
package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.presentation.main.search.feed.FeedSearchListener
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.common.SectionHeaderModel_
import com.oblelio.anixart.ui.model.common.SeparatorModel_
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup_
import com.oblelio.anixart.ui.model.main.articles.tags.ArticleTagModel_
import com.oblelio.anixart.ui.model.main.channels.ChannelModel_
import com.oblelio.anixart.utils.buildArticleModels

class FeedSearchUiControllerState(
    viewMode: Int,
    action: String,
    searches: ArrayList<Search>,
    selectedTab: String,
    selectedInnerTab: String,
    showAll: Boolean,
    val currentBlogId: Long,
    val userAvatar: String?,
    val tags: ArrayList<String>,
    val channels: ArrayList<Channel>,
    val blogs: ArrayList<Channel>,
    val articles: ArrayList<Article>,
    val channelsTotal: Long,
    val blogsTotal: Long,
    val articlesTotal: Long,
    val expanded: Boolean,
    val authorized: Boolean,
    val feedSearchListener: FeedSearchListener
) : SearchUiControllerState(
    viewMode = viewMode,
    action = action,
    searches = searches,
    selectedTab = selectedTab,
    selectedInnerTab = selectedInnerTab,
    showAll = showAll
) {
    /**
     * Evaluated once, when the state is constructed, so later changes to these ArrayLists do not
     * change the result of isEmptyState.
     */
    private val allEmpty =
        tags.isEmpty() && channels.isEmpty() && blogs.isEmpty() && articles.isEmpty()

    /**
     * Model ids are fixed strings or are prefixed by section, so Epoxy can diff rebuilds and the
     * same id can appear as a channel and as a blog without the model ids clashing.
     */
    override fun addModels(controller: SearchUiController) {
        // The trending tags header has no badge and no button, unlike the channel and blog headers
        // below.
        if (tags.isNotEmpty()) {
            SectionHeaderModel_()
                .setTitleResId(R.string.section_trending_tags)
                .setTextSize(20f)
                .setListener(feedSearchListener)
                .id("section_header_trending_tags")
                .addTo(controller)

            // Each tag gets its id from the raw tag text and is shown with a leading "#", so
            // "anime" becomes id article_tag_anime with the label #anime. Two equal tags would
            // give the same id.
            tags.forEach { tag ->
                ArticleTagModel_()
                    .id("article_tag_$tag")
                    .tag("#$tag")
                    .listener(feedSearchListener)
                    .addTo(controller)
            }

            // Returning totalSpanCount makes the separator fill the whole row in a grid layout, so
            // the next section starts on a new line.
            SeparatorModel_()
                .id("separator_tags")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
        }

        // A count badge appears only when the section has more than three results and the view is
        // expanded; otherwise the badge text is empty. For example, channelsTotal 5 with expanded
        // true gives "5", channelsTotal 5 with expanded false gives "", and channelsTotal 3 gives
        // "" either way.
        val channelsBadge = if (channelsTotal > 3 && expanded) channelsTotal.toString() else ""
        val blogsBadge = if (blogsTotal > 3 && expanded) blogsTotal.toString() else ""
        val articlesBadge = if (articlesTotal > 3 && expanded) articlesTotal.toString() else ""

        // The header button depends only on the total being above three, so it is shown even when
        // collapsed, while the badge also needs expanded.
        if (channels.isNotEmpty()) {
            SectionHeaderModel_()
                .setTitleResId(R.string.section_channels)
                .setBadgeText(channelsBadge)
                .setTextSize(20f)
                .setButtonAction(0)
                .setShowButton(channelsTotal > 3)
                .setListener(feedSearchListener)
                .id("section_header_channels")
                .addTo(controller)

            // Subscribing is offered for any non-blog channel and for any blog whose blogProfileId
            // differs from currentBlogId, and only when the user is authorized. So a user's own
            // blog gets no subscribe control.
            channels.forEach { channel ->
                val canScroll = !channel.isBlog || (channel.blogProfileId != currentBlogId)

                ChannelModel_()
                    .id("channel_${channel.id}")
                    .channelId(channel.blogOrChannelId)
                    .title(channel.title)
                    .imageUrl(channel.avatar)
                    .subscriberCount(channel.subscriberCount)
                    .isVerified(channel.isVerified)
                    .isBlog(channel.isBlog)
                    .isSubscribed(channel.isSubscribed)
                    .canSubscribe(canScroll && authorized)
                    .listener(feedSearchListener)
                    .addTo(controller)
            }

            SeparatorModel_()
                .id("separator_channels")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
        }

        if (blogs.isNotEmpty()) {
            SectionHeaderModel_()
                .setTitleResId(R.string.section_blogs)
                .setBadgeText(blogsBadge)
                .setTextSize(20f)
                .setButtonAction(1)
                .setShowButton(blogsTotal > 3)
                .setListener(feedSearchListener)
                .id("section_header_blogs")
                .addTo(controller)

            blogs.forEach { blog ->
                val canScroll = !blog.isBlog || (blog.blogProfileId != currentBlogId)

                // Built the same way as the channel rows, but ids are prefixed with blog_ and the
                // header passes a different button action, so the listener can tell the two
                // sections apart.
                ChannelModel_()
                    .id("blog_${blog.id}")
                    .channelId(blog.blogOrChannelId)
                    .title(blog.title)
                    .imageUrl(blog.avatar)
                    .subscriberCount(blog.subscriberCount)
                    .isVerified(blog.isVerified)
                    .isBlog(blog.isBlog)
                    .isSubscribed(blog.isSubscribed)
                    .canSubscribe(canScroll && authorized)
                    .listener(feedSearchListener)
                    .addTo(controller)
            }

            SeparatorModel_()
                .id("separator_blogs")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
        }

        // The articles section has no button and no separator after it, because it is the last
        // section.
        if (articles.isNotEmpty()) {
            SectionHeaderModel_()
                .setTitleResId(R.string.section_articles)
                .setBadgeText(articlesBadge)
                .setTextSize(20f)
                .setListener(feedSearchListener)
                .id("section_header_articles")
                .addTo(controller)

            // Each article must have a non-null channel, since its fields are read directly for
            // the group header.
            articles.forEach { article ->
                val channel = article.channel
                val repost = article.repostArticle

                // The article body models are built in preview mode and include the reposted
                // article when there is one, then wrapped in a single group.
                val models = buildArticleModels(
                    article = article,
                    repostArticle = repost,
                    isPreview = true,
                    listener = feedSearchListener
                )

                // The group carries the channel and counters that the preview header needs, and
                // authorized is passed as setApiAlt.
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
                    .setApiAlt(authorized)
                    .setListener(feedSearchListener)
                    .addTo(controller)
            }
        }
    }

    /**
     * Only the four lists decide emptiness; non-zero totals with empty lists still count as empty.
     */
    override fun isEmptyState(): Boolean = allEmpty
    /**
     * Feed search results come as one page, so paging is turned off here, while the base class
     * allows it.
     */
    override fun canLoadMore(): Boolean = false
}
