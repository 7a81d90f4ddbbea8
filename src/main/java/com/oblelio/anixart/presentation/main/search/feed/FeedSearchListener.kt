/*
 * Routes taps from the feed search list to the presenter. Navigation taps go straight to its view
 * state. Votes and subscription changes first stop guests, then look the item up in the
 * presenter's loaded lists. They then start a repository call whose reply is handled by one of the
 * small result or failure function classes. The listener keeps no state of its own, and every
 * lookup reads presenter.uiLogic.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.ui.model.common.SectionHeaderModel
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup
import com.oblelio.anixart.ui.model.main.articles.tags.ArticleTagModel
import com.oblelio.anixart.ui.model.main.channels.ChannelModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener

class FeedSearchListener(private val presenter: FeedSearchPresenter) : SectionHeaderModel.Listener, ArticleTagModel.Listener, ChannelModel.Listener, ArticlePreviewModelGroup.Listener, ArticleBlockModelsListener {

    /**
     * A tag tap runs a new search with the tag text as the query; onTextClick reuses this path.
     */
    override fun onTagClick(tag: String) {
        presenter.viewState.onSearch(tag)
    }

    override fun onEmbedClick(url: String, service: String, extra: String?) {
        presenter.viewState.embed(url, service, extra)
    }

    /**
     * There is no guest check here: isBlog alone picks the profile screen or the channel screen
     * for the id.
     */
    override fun onSubscriptionChanged(id: Long, isBlog: Boolean) {
        if (isBlog) {
            presenter.viewState.profile(id)
            return
        }
        presenter.viewState.channel(id)
    }

    override fun onArticleAction(action: Int, id: Long) {
        if (presenter.prefs.isGuest()) {
            presenter.viewState.showNeedAuth()
            return
        }
        // The article is looked up by id in the loaded article list; an id not found there ends
        // the call with no request and no message.
        val article = presenter.uiLogic.comments.find { it.id == id } ?: return
        presenter.articleRepository.vote(action, article.id).subscribe({
            VoteArticleResult(presenter, article, action)(it)
        }, {
            VoteArticleFailure(presenter)(it)
        })
    }

    /**
     * A found item is unsubscribed here: a blog by removing its friend request, a channel through
     * channelRepository.unsubscribe. onBlockChanged is the subscribing counterpart.
     */
    override fun onNotificationsChanged(id: Long, isBlog: Boolean) {
        if (presenter.prefs.isGuest()) {
            presenter.viewState.showNeedAuth()
            return
        }
        // The isBlog argument only chooses where to look: non-blog ids are matched by id in
        // reposts, blog ids by blogProfileId in likes.
        val channel = if (!isBlog)
            presenter.uiLogic.reposts.find { it.id == id }
        else
            presenter.uiLogic.likes.find { it.blogProfileId == id }
        if (channel == null) {
            return
        }
        // The branch follows the found item's own isBlog, not the argument; a blog item with a
        // null blogProfileId returns without sending anything.
        if (channel.isBlog) {
            presenter.profileRepository.removeFriendRequest(channel.blogProfileId ?: return).subscribe({
                UnsubscribeFriendRequestResult(presenter, channel)(it)
            }, {
                UnsubscribeFriendRequestFailure(presenter)(it)
            })
            return
        }
        presenter.channelRepository.unsubscribe(channel.id).subscribe({
            UnsubscribeChannelResult(channel)(it)
        }, {
            UnsubscribeChannelFailure(presenter)(it)
        })
    }

    /**
     * Mirrors onNotificationsChanged but calls sendFriendRequest or subscribe; the replies set the
     * item's subscribed flag and raise its subscriber count.
     */
    override fun onBlockChanged(id: Long, isBlog: Boolean) {
        if (presenter.prefs.isGuest()) {
            presenter.viewState.showNeedAuth()
            return
        }
        val channel = if (!isBlog)
            presenter.uiLogic.reposts.find { it.id == id }
        else
            presenter.uiLogic.likes.find { it.blogProfileId == id }
        if (channel == null) {
            return
        }
        if (channel.isBlog) {
            presenter.profileRepository.sendFriendRequest(channel.blogProfileId ?: return).subscribe({
                SubscribeFriendRequestResult(presenter, channel)(it)
            }, {
                SubscribeFriendRequestFailure(presenter)(it)
            })
            return
        }
        presenter.channelRepository.subscribe(channel.id).subscribe({
            SubscribeChannelResult(presenter, channel)(it)
        }, {
            SubscribeChannelFailure(presenter)(it)
        })
    }

    /**
     * A block reports its article's id, which opens like a tap on the article.
     */
    override fun onBlockClick(id: Long) = onArticleClick(id)

    /**
     * Action 0 calls channelsMore(false) and 1 calls channelsMore(true). Any other value, including
     * null, does nothing.
     */
    override fun onAction(action: Int?) {
        when (action) {
            0 -> presenter.viewState.channelsMore(false)
            1 -> presenter.viewState.channelsMore(true)
        }
    }

    override fun onArticleClick(id: Long) {
        presenter.viewState.article(id)
    }

    override fun onTextClick(text: String) = onTagClick(text)

    override fun onDeletedClick(articleId: Long) {}

    override fun onCollapse(articleId: Long) {}

    /**
     * Expanding a preview opens the same article screen as a tap on the article.
     */
    override fun onExpand(id: Long) {
        onArticleClick(id)
    }

    override fun onCommentClick(id: Long) {
        with(presenter.uiLogic) {
            if (presenter.prefs.isGuest()) {
                presenter.viewState.showNeedAuth()
                return
            }
            val comment = comments.find { it.id == id } ?: return
            val repostArticle = comment.repostArticle
            // An item with an empty payload that wraps another article reposts the wrapped one,
            // e.g. an empty item 5 wrapping article 9 calls repost(9); any other item reposts its
            // own id.
            if (comment.payload.isEmpty() && repostArticle != null) {
                presenter.viewState.repost(repostArticle.id)
                return
            }
            presenter.viewState.repost(id)
        }
    }

    /**
     * A share tap opens the comments screen of the article with this id.
     */
    override fun onShareClick(id: Long) {
        presenter.viewState.articleComments(id)
    }

}
