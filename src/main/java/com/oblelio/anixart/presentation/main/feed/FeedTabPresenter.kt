package com.oblelio.anixart.presentation.main.feed

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.channels.BlogCreateResponse
import com.oblelio.anixart.network.response.channels.ChannelSubscribeResponse
import com.oblelio.anixart.network.response.channels.ChannelUnsubscribeResponse
import com.oblelio.anixart.network.response.profile.RemoveFriendRequestResponse
import com.oblelio.anixart.network.response.profile.SendFriendRequestResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.FeedRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.OnFetchCreatedBlog
import com.oblelio.anixart.utils.postEvent

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableObserveOn

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

/**
 * This is the shared presenter for feed tabs. Subclasses supply the article source, the
 * subscription check and how items are redrawn.
 */
@InjectViewState
abstract class FeedTabPresenter<T : FeedTabUiLogic, U : FeedTabView>(logic: FeedTabUiLogic) :
    BasePresenter<T, U>(logic as T) {

    lateinit var prefs: Prefs

    lateinit var authRepository: AuthRepository

    lateinit var profileRepository: ProfileRepository

    lateinit var feedRepository: FeedRepository

    lateinit var channelRepository: ChannelRepository

    lateinit var articleRepository: ArticleRepository

    /**
     * This is the in-flight article page request, or null before the first load.
     */
    var articlesObserver: LambdaObserver<*>? = null
    val uiController = FeedTabUiController()

    abstract fun isChannelSubscribed(channel: Channel): Boolean
    open fun onChannelSubscribed() {}
    abstract fun createArticlesObservable(page: Int): ObservableObserveOn<PageableResponse<Article>>
    abstract fun updateItems(scrollToTop: Boolean)

    fun loadArticles(reset: Boolean) {
        // The previous request is disposed first, so a late response for an old page or filter
        // cannot append into the list being rebuilt.
        articlesObserver?.let {
            if (!it.isDisposed) it.dispose()
        }
        val observable = createArticlesObservable(
            (uiLogic as FeedTabUiLogic).page,
        )
        val observer = LambdaObserver<PageableResponse<Article>>(
            Consumer<PageableResponse<Article>> { response ->
                val currentLogic = (uiLogic as FeedTabUiLogic)
                val content = response.content
                // appendDirectly skips addArticles and pushes the page straight onto articles.
                if (!currentLogic.appendDirectly) {
                    currentLogic.addArticles(content)
                } else {
                    currentLogic.articles.addAll(content)
                }
                // A page shorter than 25 items is taken as the last one. For example, 25 items
                // keeps paging and 12 items stops it.
                currentLogic.hasMore = response.content.size >= 25
                currentLogic.hasError = false
                if (reset) {
                    viewState.onArticlesLoaded()
                }
                updateItems(false)
            },
            Consumer<Throwable> { throwable ->
                throwable.printStackTrace()
                val currentLogic = (uiLogic as FeedTabUiLogic)
                currentLogic.hasMore = false
                currentLogic.hasError = true
                // The full failure screen appears only when nothing is shown. Otherwise the items
                // stay and are redrawn with hasError set.
                if (uiController.isEmpty()) {
                    viewState.onFailed()
                } else {
                    updateItems(false)
                }
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        )
        observable.subscribe(observer)
        // This is kept so the next loadArticles call can cancel this request.
        articlesObserver = observer
    }

    fun createBlog() {
        channelRepository.createBlog()
            .doOnSubscribe { viewState.showBlogCreating() }
            .doAfterTerminate { viewState.hideBlogCreating() }
            .subscribe(
                { response: BlogCreateResponse ->
                    when (response.code) {
                        2 -> viewState.showBlogNameTaken()
                        402 -> viewState.showBlogLimitReached()
                        else -> {
                            // Only a successful response that carries a channel reaches the event
                            // and onBlogCreated. Other codes are dropped silently.
                            response.channel?.takeIf { response.isSuccess }?.let {
                                EventBus.getDefault().e(OnFetchCreatedBlog(it))
                                viewState.onBlogCreated()
                            }
                        }
                    }
                },
                {
                    it.printStackTrace()
                    // A failed create shows the failure screen only when the feed is empty.
                    if (uiController.isEmpty()) {
                        viewState.onFailed()
                    }
                },
            )
    }

    val listener = object : FeedTabUiController.Listener {
        override fun onTabSelected(tab: Int) {
            val currentLogic = (uiLogic as FeedTabUiLogic)
            currentLogic.selectedTab = tab
            // State is reset before loading, so the new tab does not keep the previous tab's
            // pages.
            currentLogic.resetState()
            loadFeed()
        }

        override fun onChannelHeaderClick() {
            val currentLogic = (uiLogic as FeedTabUiLogic)
            val headerChannel = currentLogic.headerChannel
            // Without a header channel, the channel list opens instead.
            if (headerChannel == null) {
                viewState.openChannelList()
                return
            }
            viewState.openChannel(
                headerChannel.id,
                headerChannel.title,
                headerChannel.avatar
            )
        }

        override fun onLinkClick(url: String, service: String, title: String?) {
            viewState.openLink(url, service, title)
        }

        override fun onTagClick(tag: String) {
            viewState.openTag(tag)
        }

        override fun onArticleClick(articleId: Long) {
            // Guests get the auth prompt before any lookup or request.
            if (prefs.isGuest) {
                viewState.showAuthRequired()
                return
            }
            val articles = (uiLogic as FeedTabUiLogic).articles
            val article = articles.find { it.id == articleId } ?: return
            val repost = article.repostArticle
            // A repost with no payload of its own opens the reposted article instead.
            if (article.payload.isEmpty() && repost != null) {
                viewState.openArticle(repost.id)
                return
            }
            viewState.openArticle(articleId)
        }

        override fun onArticleAppeared(articleId: Long) {
            onArticleVisible(articleId)
        }

        override fun onArticleReached(articleId: Long) {
            val articles = (uiLogic as FeedTabUiLogic).articles
            // Ids not in the loaded list are ignored.
            val article = articles.find { it.id == articleId } ?: return
            viewState.highlightArticle(articleId)
        }

        override fun onArticleVisible(articleId: Long) {
            val articles = (uiLogic as FeedTabUiLogic).articles
            var article = articles.find { it.id == articleId }
            if (article == null) {
                // When no article has this id, a repost of it counts as a match. The scroll still
                // targets the given id.
                for (item in articles) {
                    if (item.repostArticle?.id == articleId) {
                        article = item
                        break
                    }
                }
            }
            if (article != null) {
                viewState.scrollToArticle(articleId)
            }
        }

        override fun onLoadMore() {
            val currentLogic = (uiLogic as FeedTabUiLogic)
            // hasMore is raised before redrawing, so the footer shows loading while the request
            // runs.
            currentLogic.hasMore = true
            updateItems(false)
            when {
                // With at most one article, the whole feed is reloaded rather than paged.
                currentLogic.articles.size <= 1 -> {
                    loadFeed()
                }

                currentLogic.canLoadMore -> {
                    loadArticles(reset = false)
                }

                else -> {
                    loadFeed()
                }
            }
        }

        override fun onBlogClick(id: Long) = Unit

        override fun onChannelSubscribe(channelId: Long, isBlog: Boolean) {
            if (prefs.isGuest) {
                viewState.showAuthRequired()
                return
            }
            val channel = (uiLogic as FeedTabUiLogic).channels.find {
                it.isBlogOrChannelIdEqual(channelId, isBlog)
            } ?: return
            // Subscribing to a blog is a friend request to its blogProfileId. A blog without one
            // is ignored.
            if (channel.isBlog) {
                val blogProfileId = channel.blogProfileId ?: return
                profileRepository.sendFriendRequest(blogProfileId)
                    .subscribe(
                        { response: SendFriendRequestResponse ->
                            if (response.isFailed) {
                                viewState.onFailed()
                            } else {
                                when (response.code) {
                                    3 -> updateItems(false)
                                    6, 9 -> viewState.showFriendRequestError()
                                    7 -> viewState.showFriendLimitReached()
                                    8 -> viewState.showFriendBlocked()
                                }
                                // State and count change only on success, even when a code above
                                // was also handled.
                                if (response.isSuccess) {
                                    channel.isSubscribed = true
                                    channel.subscriberCount += 1
                                    EventBus.getDefault().e(OnFetchChannel(channel))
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
            channelRepository.subscribe(channel.id)
                .subscribe(
                    { response: ChannelSubscribeResponse ->
                        if (response.code == 3) {
                            viewState.showChannelSubscribeError()
                        } else if (response.isSuccess) {
                            // The hook runs before isSubscribed and subscriberCount change, so
                            // overrides see the old state.
                            onChannelSubscribed()
                            channel.isSubscribed = true
                            channel.subscriberCount += 1
                            EventBus.getDefault().e(OnFetchChannel(channel))
                        }
                    },
                    {
                        it.printStackTrace()
                        viewState.onFailed()
                    },
                )
        }

        override fun onChannelUnsubscribe(channelId: Long, isBlog: Boolean) {
            if (prefs.isGuest) {
                viewState.showAuthRequired()
                return
            }
            val channel = (uiLogic as FeedTabUiLogic).channels.find {
                it.isBlogOrChannelIdEqual(channelId, isBlog)
            } ?: return
            if (channel.isBlog) {
                val blogProfileId = channel.blogProfileId ?: return
                profileRepository.removeFriendRequest(blogProfileId)
                    .subscribe(
                        { response: RemoveFriendRequestResponse ->
                            if (response.isFailed) {
                                viewState.onFailed()
                            } else {
                                // Any response not marked failed unsubscribes locally, whatever
                                // its code.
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
            channelRepository.unsubscribe(channel.id)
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

        override fun onArticleVote(vote: Int, articleId: Long) {
            if (prefs.isGuest) {
                viewState.showAuthRequired()
                return
            }
            val article = (uiLogic as FeedTabUiLogic).articles.find {
                it.id == articleId
            } ?: return
            articleRepository.vote(vote, article.id)
                .subscribe(
                    { response: Response ->
                        when (response.code) {
                            2 -> viewState.showVoteAuthRequired()
                            402 -> viewState.showVoteLimitReached()
                            else -> if (response.isSuccess) {
                                // Voting the same way again clears the vote; the count follows the change
                                var newVote = vote
                                // The count moves by the difference between the old and new vote.
                                // Stored 1 then vote 2 adds 2. Stored 2 then vote 1 subtracts 2.
                                // Repeating the stored vote clears it, so stored 1 then vote 1
                                // adds 1 and stores 0. Any other stored value leaves the count
                                // unchanged.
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
                                article.voteCount += delta
                                article.vote = newVote
                                updateItems(false)
                            }
                        }
                    },
                    {
                        it.printStackTrace()
                    },
                )
        }

        override fun onSubscribersClick(id: Long, isBlog: Boolean) {
            if (isBlog) {
                viewState.openBlogSubscribers(id)
            } else {
                viewState.openChannelSubscribers(id)
            }
        }
    }

    open fun loadMoreArticles() {
        loadArticles(reset = false)
    }

    fun setChannelFilter(channel: Channel?) {
        val currentLogic = (uiLogic as FeedTabUiLogic)
        currentLogic.channelFilter = channel
            ?.takeIf { currentLogic.channelFilter?.id != it.id }
        // The list is emptied and the page set to 0 before loading, so the first response fills an
        // empty list scrolled to the top.
        viewState.clearFeed()
        currentLogic.page = 0
        currentLogic.articles.clear()
        updateItems(true)
        loadArticles(reset = true)
    }

    fun reloadFeed() {
        val currentLogic = (uiLogic as FeedTabUiLogic)
        // Inactive tabs do not reload.
        if (!currentLogic.isActive) return
        currentLogic.resetState()
        when {
            // A full reset is used only when nothing is shown yet.
            uiController.isEmpty() -> loadFeed(reset = true, refresh = false)
            else -> loadFeed(reset = false, refresh = false)
        }
    }

    /**
     * reset defaults to true only while the list is empty.
     */
    abstract fun loadFeed(reset: Boolean = uiController.isEmpty(), refresh: Boolean = false)
}
