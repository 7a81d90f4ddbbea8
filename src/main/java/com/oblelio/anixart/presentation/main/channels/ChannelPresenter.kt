/*
 * Drives a channel screen: onChannel loads the channel together with its first page of articles,
 * onArticles appends further pages, and both keep their results in uiLogic. push turns uiLogic
 * into a ChannelUiControllerState and hands it to uiController together with the listener. The
 * listener sends each UI event either to viewState for navigation or into this presenter, for
 * voting, expanding and comments. onChannel and onArticles read uiLogic.channelId, so it must be
 * set before either runs, and push draws nothing until a channel has been loaded.
 */
package com.oblelio.anixart.presentation.main.channels

import android.annotation.SuppressLint
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.channels.ChannelUiController
import com.oblelio.anixart.ui.controller.main.channels.state.ChannelUiControllerState
import com.oblelio.anixart.ui.logic.main.channels.ChannelUiLogic
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.toggleArticle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
@SuppressLint("CheckResult")
class ChannelPresenter @Inject constructor(
    val authRepository: AuthRepository,
    profileRepository: ProfileRepository,
    val channelRepository: ChannelRepository,
    val articleRepository: ArticleRepository,
    val prefs: Prefs
) : BasePresenter<ChannelUiLogic, ChannelView>(ChannelUiLogic().apply {
    /**
     * articles starts as an empty ArrayList so the loaders can call clear and addAll on it before
     * anything has been loaded.
     */
    articles = ArrayList()
}) {

    // The same listener goes with every push, so every controller callback reads and changes this
    // presenter's uiLogic.
    private val listener = object : ChannelUiController.Listener {
        // If no channel is loaded yet, the click does nothing
        override fun onSuggestionsClick() {
            uiLogic.channel?.let { viewState.showSuggestions(it.id) }
        }

        override fun onRefresh() {
            // hasMore is reset so the load-more row shows again, and push redraws at once with the
            // current data.
            uiLogic.hasMore = true
            push()

            // With one article or fewer, or with isInitial false, the whole channel is reloaded;
            // otherwise only another page is fetched, e.g. 4 articles with isInitial true go to
            // onArticles.
            when {
                uiLogic.articles.size <= 1 -> onChannel()
                !uiLogic.isInitial -> onChannel()
                else -> onArticles()
            }
        }

        override fun onCreateClick() {
            val channel = uiLogic.channel ?: return
            // Users below administrator send the new article as a suggestion rather than as a
            // post.
            viewState.createArticle(
                channelId = channel.id,
                channelTitle = channel.title,
                channelAvatar = channel.avatar,
                isSuggestion = !channel.isAdministratorOrHigher()
            )
        }

        override fun onArticleClick(articleId: Long) {
            viewState.showArticle(articleId)
        }

        override fun onArticleAction(vote: Int, articleId: Long) {
            if (!prefs.isAuthorized()) {
                viewState.showNeedAuth()
                return
            }

            // An id that is not in the loaded list is ignored.
            val article = uiLogic.articles.find { it.id == articleId } ?: return

            onVoteArticle(vote, article)
        }

        override fun onShareClick(articleId: Long) {
            viewState.showArticleComments(articleId)
        }

        override fun onEmbedClick(url: String, service: String, file: String?) {
            viewState.showEmbed(url, service, file)
        }

        override fun onSubscriptionChanged(
            profileId: Long,
            isBlog: Boolean
        ) {
            // profileId is opened as a profile for blogs and as a channel otherwise.
            if (isBlog) viewState.showProfile(profileId) else viewState.openChannel(profileId)
        }

        override fun onTagClick(tag: String) {
            viewState.showTag(tag)
        }

        // A block reports its article's id
        override fun onBlockClick(blockId: Long) = onArticleClick(blockId)
        override fun onTextClick(text: String) = viewState.showTag(text)
        override fun onDeletedClick(articleId: Long) {}
        override fun onExpand(articleId: Long) = toggleArticle(articleId, true)
        override fun onCollapse(articleId: Long) = toggleArticle(articleId, false)

        override fun onCommentClick(articleId: Long) {
            if (!prefs.isAuthorized()) {
                viewState.showNeedAuth()
                return
            }

            val article = uiLogic.articles.find { it.id == articleId } ?: return
            val repostArticle = article.repostArticle

            // A pure repost, with an empty payload and a reposted article, opens the reposted
            // article's id; anything else opens its own id.
            if (article.payload.isEmpty() && repostArticle != null) {
                viewState.showRepost(repostArticle.id)
            } else {
                viewState.showRepost(articleId)
            }
        }
    }

    // Receives every state from push; its isEmpty decides whether a load error shows the full
    // failure screen or only an error inside the list.
    val uiController = ChannelUiController()

    // A listed preview is expanded in place; a repost's article opens on its own screen
    private fun toggleArticle(articleId: Long, expand: Boolean) {
        // push is passed as the redraw callback; when the repository call returns false, the
        // article opens on its own screen instead.
        if (!articleRepository.toggleArticle(uiLogic.articles, uiLogic.expandedArticles, articleId, expand, ::push)) {
            viewState.showArticle(articleId)
        }
    }

    private fun onVoteArticle(vote: Int, article: Article) {
        if (!prefs.isAuthorized()) {
            viewState.showNeedAuth()
            return
        }

        if (!prefs.isAuthorized()) {
            viewState.showNeedAuth()
            return
        }

        articleRepository
            .vote(vote, article.id)
            .subscribe(
                {
                    // Code 2 means the negative-vote limit and 402 a voting ban; neither touches
                    // the article.
                    when (it.code) {
                        2 -> {
                            viewState.showVoteNegativeLimitReached()
                        }

                        402 -> {
                            viewState.showVoteBanned()
                        }

                        else -> {
                            // A failed response leaves the article unchanged and returns from this
                            // lambda only.
                            if (!it.isSuccess) return@subscribe

                            var change = 0
                            var newVote = vote

                            // 0 - no vote, 1 - negative, 2 - positive; repeating the same vote removes it
                            when (article.vote) {
                                0 -> change = when (vote) {
                                    1 -> -1
                                    2 -> 1
                                    else -> 0
                                }

                                1 -> change = when (vote) {
                                    1 -> {
                                        newVote = 0
                                        1
                                    }
                                    2 -> 2
                                    else -> 0
                                }

                                2 -> change = when (vote) {
                                    1 -> -2
                                    2 -> {
                                        newVote = 0
                                        -1
                                    }
                                    else -> 0
                                }
                            }

                            // Example: with vote 2 and voteCount 10, voting 1 gives change -2, so
                            // the count is 8 and the vote 1; voting 2 instead gives change -1,
                            // count 9 and vote 0.
                            article.voteCount = article.voteCount + change
                            article.vote = newVote

                            // article is the element found in uiLogic.articles, so the change
                            // shows in the list that push sends.
                            push()
                        }
                    }
                },
                {
                    // Network errors are only printed, and the article keeps its old vote.
                    it.printStackTrace()
                }
            )
    }

    fun push() {
        // Each call rebuilds the whole state from uiLogic; before a channel is loaded it returns
        // without drawing.
        val channel = uiLogic.channel ?: return

        // Administrators see the channel avatar, or an empty string if it has none; everyone else
        // sees their own profile avatar or a fixed default image.
        val avatar = if (channel.isAdministratorOrHigher()) {
            channel.avatar ?: ""
        } else {
            authRepository.profile.avatar
                ?: "https://cdn.example/avatars/no_avatar.jpg"
        }

        // isLoadable follows hasMore and isError follows failedLoading, so the list footer shows
        // loading, the end or an error.
        val state = ChannelUiControllerState(
            avatar = avatar,
            channel = channel,
            articles = uiLogic.articles,
            suggestionCount = uiLogic.suggestionCount,
            isGuest = !prefs.isAuthorized(),
            isApiAlt = prefs.isApiAltEnabled(),
            isLoadable = uiLogic.hasMore,
            isError = uiLogic.failedLoading,
            expandedArticles = uiLogic.expandedArticles
        )

        uiController.setData(state, listener)
    }

    fun onArticles() {
        // Requests 6 articles at uiLogic.offset; isLoading is true only while the request runs.
        articleRepository
            .getChannelArticles(uiLogic.offset, 6, uiLogic.channelId)
            .doOnSubscribe { uiLogic.isLoading = true }
            .doOnTerminate { uiLogic.isLoading = false }
            .subscribe({ pageable ->
                val articles = pageable.content

                uiLogic.apply {
                    // The first successful page marks the list as loaded; later pages are
                    // appended.
                    if (!isLoaded) {
                        if (isLoaded) this.articles.clear()
                        this.articles.addAll(articles.map { it.copyForPreview() })
                        isLoaded = true
                    } else {
                        this.articles.addAll(articles.map { it.copyForPreview() })
                    }

                    // hasMore stays true only when the page held at least 25 articles.
                    hasMore = pageable.content.size >= 25
                    failedLoading = false
                }

                push()
            }, {
                it.printStackTrace()
                // A failure stops further paging; with nothing shown yet the failure screen
                // appears, otherwise push draws the error into the list.
                uiLogic.hasMore = false
                uiLogic.failedLoading = true

                if (uiController.isEmpty) {
                    viewState.onFailed()
                } else {
                    push()
                }
            })
    }

    // By default the full progress view shows only while the controller is still empty, and the
    // refresh indicator only when the caller asks for it.
    fun onChannel(
        firstLoading: Boolean = uiController.isEmpty,
        isRefreshing: Boolean = false
    ) {
        // combineLatest pairs the channel response with the first page of 6, so the handler gets
        // both together, and an error from either goes to the error handler.
        Observables.combineLatest(
            channelRepository.channelApi
                .channel(uiLogic.channelId, channelRepository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            articleRepository
                .getChannelArticles(0, 6, uiLogic.channelId)
        )
            .doOnSubscribe {
                if (firstLoading) viewState.showProgressView()
                if (isRefreshing) viewState.showRefreshView()
            }
            .doOnTerminate {
                if (firstLoading) viewState.hideProgressView()
                if (isRefreshing) viewState.hideRefreshView()
            }
            .subscribe({
                val response = it.first
                val pageable = it.second

                when {
                    // Code 2 shows the invalid screen; any other pair with a failed part matches
                    // no branch, and the screen is left as it is.
                    response.code == 2 -> {
                        viewState.showInvalidArticle()
                    }

                    response.isSuccess && pageable.isSuccess -> {
                        val result = response.channel

                        // A successful response without a channel is treated as a failure.
                        if (result == null) {
                            viewState.onFailed()
                            return@subscribe
                        }

                        val suggestionCount = response.suggestionCount
                        val pageableContent = pageable.content

                        // The endless-scroll state is reset before the list is replaced, so
                        // scrolling can page again from the start.
                        viewState.resetEndlessScrollState()

                        uiLogic.apply {
                            // isInitial is set at the end of every successful load, so a reload
                            // clears the offset, the channel and the list before the new data goes
                            // in.
                            if (isInitial) {
                                offset = 0
                                channel = null
                                articles.clear()
                                isLoaded = false
                                isInitial = false
                            }

                            channel = result
                            if (isLoaded) articles.clear()
                            // The list holds previews, as the expand row and the sticky updates expect
                            articles.addAll(pageableContent.map { it.copyForPreview() })
                            isLoaded = true
                            this.suggestionCount = suggestionCount
                            isInitial = true
                            hasMore = pageable.content.size >= 25
                            failedLoading = false
                        }

                        push()

                        // Sent after push, so the list is already drawn when the view gets the
                        // loaded channel.
                        viewState.showChannelLoaded(result)
                    }
                }
            }, {
                it.printStackTrace()
                uiLogic.hasMore = false
                uiLogic.failedLoading = true

                when {
                    // Same fallback as in onArticles: the failure screen while empty, otherwise an
                    // error inside the list.
                    uiController.isEmpty ->
                        viewState.onFailed()
                    else ->
                        push()
                }
            })
    }

    fun onSubscribe() {
        val channel = uiLogic.channel ?: return

        // Guests get the sign-in prompt, and the unchanged channel is passed back so the view
        // returns to the current subscription state.
        if (!prefs.isAuthorized()) {
            viewState.showNeedAuth()
            viewState.toggleSubscription(channel)
            return
        }

        channelRepository
            .subscribe(channel.id)
            .subscribe({
                // Code 3 means the subscription limit, and the channel stays unchanged.
                if (it.code == 3) {
                    viewState.showSubscribeLimitReached()
                    return@subscribe
                }

                if (!it.isSuccess) return@subscribe

                // The loaded channel is changed in place, and OnFetchChannel carries that object
                // to whatever handles the event.
                channel.isSubscribed = true
                channel.subscriberCount += 1

                postEvent(OnFetchChannel(channel))

                viewState.toggleSubscription(channel)
            }, {
                it.printStackTrace()
                // A network error shows the failure screen, and the channel keeps its old
                // subscription state.
                viewState.onFailed()
            })
    }

    fun onUnsubscribe() {
        // Same as onSubscribe, but without a limit code, and the subscriber count goes down by
        // one.
        val channel = uiLogic.channel ?: return

        if (!prefs.isAuthorized()) {
            viewState.showNeedAuth()
            viewState.toggleSubscription(channel)
            return
        }

        channelRepository
            .unsubscribe(channel.id)
            .subscribe({
                if (!it.isSuccess) return@subscribe

                channel.isSubscribed = false
                channel.subscriberCount -= 1

                postEvent(OnFetchChannel(channel))

                viewState.toggleSubscription(channel)
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
