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
     * This is computed once at construction, so later changes to the lists are not reflected in
     * isEmpty.
     */
    private val allEmpty =
        tags.isEmpty() && channels.isEmpty() && blogs.isEmpty() && articles.isEmpty()

    override fun addModels(controller: SearchUiController) {
        // Tag models are keyed by the tag text, so two identical tags produce the same id.
        if (tags.isNotEmpty()) {
            SectionHeaderModel_()
                .id("section_header_trending_tags")
                .titleRes(R.string.section_trending_tags)
                .textSize(20f)
                .listener(feedSearchListener)
                .addTo(controller)

            tags.forEach { tag ->
                ArticleTagModel_()
                    .id("article_tag_$tag")
                    .item("#$tag")
                    .listener(feedSearchListener)
                    .addTo(controller)
            }

            SeparatorModel_()
                .id("separator")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
        }

        // A count badge shows only when the total exceeds 3 and the view is expanded. For example,
        // channelsTotal 4 while expanded gives "4". A total of 3, or any total while collapsed,
        // gives an empty badge.
        val channelsBadge = if (channelsTotal > 3 && expanded) channelsTotal.toString() else ""
        val blogsBadge = if (blogsTotal > 3 && expanded) blogsTotal.toString() else ""
        val articlesBadge = if (articlesTotal > 3 && expanded) articlesTotal.toString() else ""

        if (channels.isNotEmpty()) {
            // The header button shows whenever the total exceeds 3, even when collapsed.
            // buttonAction 0 marks channels and 1 marks blogs for the shared listener.
            SectionHeaderModel_()
                .id("section_header_channels")
                .titleRes(R.string.section_channels)
                .badgeText(channelsBadge)
                .textSize(20f)
                .buttonAction(0)
                .showButton(channelsTotal > 3)
                .listener(feedSearchListener)
                .addTo(controller)

            // canScroll is false only for a blog whose blogProfileId equals currentBlogId, so
            // non-blog channels are always scrollable. For example, blogProfileId 7 with
            // currentBlogId 7 gives false.
            channels.forEach { channel ->
                val canScroll = !channel.isBlog || (channel.blogProfileId != currentBlogId)

                // The "channel_" prefix keeps these ids apart from blog rows, which use "blog_"
                // for the same channel id.
                ChannelModel_()
                    .id("channel_${channel.id}")
                    .channelId(channel.blogOrChannelId)
                    .title(channel.title)
                    .userAvatar(userAvatar)
                    .avatar(channel.avatar)
                    .subscriberCount(channel.subscriberCount)
                    .isVerified(channel.isVerified)
                    .isBlog(channel.isBlog)
                    .isSubscribed(channel.isSubscribed)
                    .canScroll(canScroll)
                    .authorized(authorized)
                    .listener(feedSearchListener)
                    .addTo(controller)
            }

            SeparatorModel_()
                .id("separator")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
        }

        if (blogs.isNotEmpty()) {
            SectionHeaderModel_()
                .id("section_header_blogs")
                .titleRes(R.string.section_blogs)
                .badgeText(blogsBadge)
                .textSize(20f)
                .buttonAction(1)
                .showButton(blogsTotal > 3)
                .listener(feedSearchListener)
                .addTo(controller)

            blogs.forEach { blog ->
                val canScroll = !blog.isBlog || (blog.blogProfileId != currentBlogId)

                ChannelModel_()
                    .id("blog_${blog.id}")
                    .channelId(blog.blogOrChannelId)
                    .title(blog.title)
                    .userAvatar(userAvatar)
                    .avatar(blog.avatar)
                    .subscriberCount(blog.subscriberCount)
                    .isVerified(blog.isVerified)
                    .isBlog(blog.isBlog)
                    .isSubscribed(blog.isSubscribed)
                    .canScroll(canScroll)
                    .authorized(authorized)
                    .listener(feedSearchListener)
                    .addTo(controller)
            }

            SeparatorModel_()
                .id("separator")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(controller)
        }

        if (articles.isNotEmpty()) {
            // Unlike the channel and blog headers, the articles header has no button.
            SectionHeaderModel_()
                .id("section_header_articles")
                .titleRes(R.string.section_articles)
                .badgeText(articlesBadge)
                .textSize(20f)
                .listener(feedSearchListener)
                .addTo(controller)

            articles.forEach { article ->
                val channel = article.channel
                val repost = article.repostArticle

                val models = buildArticleModels(
                    article = article,
                    repostArticle = repost,
                    isPreview = true,
                    listener = feedSearchListener
                )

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

    override fun isEmptyState(): Boolean = allEmpty
    /**
     * This state never requests more results, so paging is off regardless of the totals.
     */
    override fun canLoadMore(): Boolean = false
}
