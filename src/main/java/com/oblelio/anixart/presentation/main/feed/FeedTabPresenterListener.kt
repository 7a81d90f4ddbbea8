/*
 * Routes taps on the feed list either to view commands or to repository calls made through the
 * presenter. Channel and article changes patch the cached Channel and Article objects in uiLogic
 * in place and redraw the list without animation. Subscribe and unsubscribe changes are also
 * published as OnFetchChannel events. The listener keeps no state of its own: viewState, uiLogic
 * and prefs are read from the presenter on every access. Guests are stopped with showNeedAuth
 * before any subscribe, unsubscribe, vote or article request is made.
 */
package com.oblelio.anixart.presentation.main.feed

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.channels.ChannelSubscribeResponse
import com.oblelio.anixart.network.response.channels.ChannelUnsubscribeResponse
import com.oblelio.anixart.network.response.profile.RemoveFriendRequestResponse
import com.oblelio.anixart.network.response.profile.SendFriendRequestResponse
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.toggleArticle
import org.greenrobot.eventbus.EventBus

/**
 * Taps on the feed list's rows, sent to the view or to repository calls through the presenter.
 */
class FeedTabPresenterListener(val presenter: FeedTabPresenter<*, *>) : FeedTabUiController.Listener {
    private val viewState get() = presenter.viewState
    private val uiLogic: FeedTabUiLogic get() = presenter.uiLogic
    private val prefs get() = presenter.prefs

    private fun updateItems(animate: Boolean) = presenter.updateItems(animate)

    // Channel rows and the channels of loaded articles both carry subscribe buttons
    private fun findChannel(channelId: Long, isBlog: Boolean): Channel? =
        uiLogic.channels.find { it.isBlogOrChannelIdEqual(channelId, isBlog) }
            ?: uiLogic.articles.find { it.channel.isBlogOrChannelIdEqual(channelId, isBlog) }?.channel

    /**
     * period is the date filter, 1 (today) to 6 (whole time).
     */
    fun onTabSelected(period: Int) {
        uiLogic.currentFilter = period
        // State is reset before loading, so the new period does not keep the previous pages.
        uiLogic.resetState()
        presenter.loadFeed()
    }

    override fun onDateFilterSelected(itemId: Int) {
        // Each menu item id maps to a period from 1 to 6; for example, R.id.week selects period 3,
        // resets the state and loads the feed again. An id outside the six leaves the filter and
        // the loaded pages as they are.
        when (itemId) {
            R.id.today -> onTabSelected(1)
            R.id.day -> onTabSelected(2)
            R.id.week -> onTabSelected(3)
            R.id.month -> onTabSelected(4)
            R.id.year -> onTabSelected(5)
            R.id.whole_time -> onTabSelected(6)
        }
    }

    override fun onShowAllClick() {
        viewState.showAll()
    }

    override fun onCreateClick() {
        // Without a channel or blog of one's own, the blog is created first.
        val blog = uiLogic.blog
        // The blog is read from uiLogic at tap time, so it is null until the presenter has stored
        // one.
        if (blog == null) {
            viewState.createBlog()
            return
        }
        viewState.createArticle(blog.id, blog.title, blog.avatar)
    }

    override fun onChannelClick(channelId: Long) {
        // An id that is not among the loaded channels passes null to setChannelFilter.
        presenter.setChannelFilter(uiLogic.channels.firstOrNull { it.id == channelId })
    }

    override fun onChannelNavigate(channelId: Long, isBlog: Boolean) {
        // The same id is used as a profile id for a blog and as a channel id otherwise.
        if (isBlog) viewState.profile(channelId) else viewState.channel(channelId)
    }

    override fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean) {
        // The channel rows pass whether the channel is a blog: a blog opens its profile
        onChannelNavigate(channelId, isSubscribed)
    }

    override fun onTagClick(tag: String) {
        viewState.tag(tag)
    }

    override fun onTextClick(text: String) {
        viewState.tag(text)
    }

    override fun onEmbedClick(url: String, service: String, videoUrl: String?) {
        viewState.embed(url, service, videoUrl)
    }

    override fun onArticleClick(articleId: Long) {
        // The guest check comes before the lookup, so a guest gets the sign-in prompt even for an
        // article that is no longer listed.
        if (prefs.isGuest) {
            viewState.showNeedAuth()
            return
        }
        // An id missing from the loaded articles, for example after a reload, is ignored without
        // any message.
        val article = uiLogic.articles.find { it.id == articleId } ?: return
        val repost = article.repostArticle
        // A repost with no payload of its own opens the reposted article, while a repost that adds
        // content opens itself.
        if (article.payload.isEmpty() && repost != null) {
            viewState.article(repost.id)
            return
        }
        viewState.article(articleId)
    }

    override fun onShareClick(articleId: Long) {
        viewState.articleComments(articleId)
    }

    override fun onCommentClick(articleId: Long) {
        viewState.repost(articleId)
    }

    override fun onArticleAction(type: Int, articleId: Long) {
        onArticleVote(type, articleId)
    }

    override fun onBlockChanged(channelId: Long, isBlocked: Boolean) {
        onChannelSubscribe(channelId, isBlocked)
    }

    override fun onNotificationsChanged(channelId: Long, isNotificationsEnabled: Boolean) {
        onChannelUnsubscribe(channelId, isNotificationsEnabled)
    }

    // A block reports its article's id: a tap on a preview's text opens the article
    override fun onBlockClick(blockId: Long) = onArticleClick(blockId)

    override fun onDeletedClick(articleId: Long) = Unit

    override fun onExpand(articleId: Long) = toggleArticle(articleId, true)

    override fun onCollapse(articleId: Long) = toggleArticle(articleId, false)

    // A listed preview is expanded in place; a repost's article opens on its own screen
    private fun toggleArticle(articleId: Long, expand: Boolean) {
        if (!presenter.articleRepository.toggleArticle(uiLogic.articles, uiLogic.expandedArticles, articleId, expand) { updateItems(false) }) {
            viewState.article(articleId)
        }
    }

    override fun onRefresh() {
        // Retry after a failed page: the footer shows loading again while the request runs.
        uiLogic.hasMore = true
        uiLogic.loadFailed = false
        updateItems(false)
        // With no article yet, the whole feed is reloaded rather than paged.
        if (uiLogic.articles.isEmpty()) {
            presenter.loadFeed()
        } else {
            presenter.loadMoreArticles()
        }
    }

    fun onChannelSubscribe(channelId: Long, isBlog: Boolean) {
        if (prefs.isGuest) {
            viewState.showNeedAuth()
            return
        }
        // An unknown channel ends the tap silently; the lookup also covers channels reached only
        // through the loaded articles.
        val channel = findChannel(channelId, isBlog) ?: return
        if (channel.isBlog) {
            // Subscribing to a blog is a friend request to its profile, so a blog without a
            // profile id can't be followed.
            val blogProfileId = channel.blogProfileId ?: return
            presenter.profileRepository.sendFriendRequest(blogProfileId)
                .subscribe(
                    { response: SendFriendRequestResponse ->
                        if (response.isFailed) {
                            viewState.onFailed()
                        } else {
                            // The codes are checked before isSuccess and apart from it, so a
                            // code-3 response redraws the list and can still take the success
                            // branch below.
                            when (response.code) {
                                3 -> updateItems(false)
                                6, 9 -> viewState.friendLimitReached()
                                7 -> viewState.targetFriendLimitReached()
                                8 -> viewState.targetFriendRequestsDisallowed()
                            }
                            if (response.isSuccess) {
                                // The counter is patched locally, so 10 becomes 11 without a
                                // reload. The sticky post keeps the latest OnFetchChannel for
                                // subscribers that register later.
                                channel.isSubscribed = true
                                channel.subscriberCount += 1
                                EventBus.getDefault().postSticky(OnFetchChannel(channel))
                            }
                        }
                    },
                    {
                        it.printStackTrace()
                        viewState.onFailed()
                    },
                )
            return
        }
        presenter.channelRepository.subscribe(channel.id)
            .subscribe(
                { response: ChannelSubscribeResponse ->
                    if (response.code == 3) {
                        viewState.subscribeLimitReached()
                    } else if (response.isSuccess) {
                        // The presenter is told before the channel object is patched and the event
                        // is posted.
                        presenter.onChannelSubscribed()
                        channel.isSubscribed = true
                        channel.subscriberCount += 1
                        EventBus.getDefault().postSticky(OnFetchChannel(channel))
                    }
                },
                {
                    it.printStackTrace()
                    viewState.onFailed()
                },
            )
    }

    fun onChannelUnsubscribe(channelId: Long, isBlog: Boolean) {
        if (prefs.isGuest) {
            viewState.showNeedAuth()
            return
        }
        val channel = findChannel(channelId, isBlog) ?: return
        if (channel.isBlog) {
            val blogProfileId = channel.blogProfileId ?: return
            presenter.profileRepository.removeFriendRequest(blogProfileId)
                .subscribe(
                    { response: RemoveFriendRequestResponse ->
                        if (response.isFailed) {
                            viewState.onFailed()
                        } else {
                            // Unlike the channel branch, which requires isSuccess, any reply that
                            // is not isFailed clears the blog subscription.
                            channel.isSubscribed = false
                            channel.subscriberCount -= 1
                            postEvent(OnFetchChannel(channel))
                        }
                    },
                    {
                        it.printStackTrace()
                        viewState.onFailed()
                    },
                )
            return
        }
        presenter.channelRepository.unsubscribe(channel.id)
            .subscribe(
                { response: ChannelUnsubscribeResponse ->
                    if (response.isSuccess) {
                        channel.isSubscribed = false
                        channel.subscriberCount -= 1
                        postEvent(OnFetchChannel(channel))
                    }
                },
                {
                    it.printStackTrace()
                    viewState.onFailed()
                },
            )
    }

    fun onArticleVote(vote: Int, articleId: Long) {
        if (prefs.isGuest) {
            viewState.showNeedAuth()
            return
        }
        val article = uiLogic.articles.find {
            it.id == articleId
        } ?: return
        // The requested vote is sent as is; the local vote and count change only after a
        // successful reply.
        presenter.articleRepository.vote(vote, article.id)
            .subscribe(
                { response: Response ->
                    when (response.code) {
                        // A reply with code 2 or 402 shows its message and leaves the article's
                        // vote and count untouched.
                        2 -> viewState.voteNegativeLimitReached()
                        402 -> viewState.voteBanned()
                        else -> if (response.isSuccess) {
                            // Voting the same way again clears the vote; the count follows the change
                            var newVote = vote
                            // The delta moves voteCount from the old vote to the new one. Worked
                            // example: voteCount 5 with vote 2 and a tap of 1 gives 3 and vote 1.
                            // A tap of 2 instead clears the vote, giving 4 and vote 0. From vote
                            // 0, a tap of 1 gives 4 and a tap of 2 gives 6.
                            val delta = when (article.vote) {
                                0 -> when (newVote) {
                                    1 -> -1
                                    2 -> 1
                                    else -> 0
                                }

                                1 -> when (newVote) {
                                    1 -> {
                                        newVote = 0
                                        1
                                    }

                                    2 -> 2
                                    else -> 0
                                }

                                2 -> when (newVote) {
                                    1 -> -2
                                    2 -> {
                                        newVote = 0
                                        -1
                                    }

                                    else -> 0
                                }

                                else -> 0
                            }
                            // The count is changed before the vote is overwritten, because the
                            // delta was chosen from the old vote.
                            article.voteCount += delta
                            article.vote = newVote
                            updateItems(false)
                        }
                    }
                },
                {
                    // A failed vote request is only logged; the view gets no failure message,
                    // unlike the subscribe paths.
                    it.printStackTrace()
                },
            )
    }
}
