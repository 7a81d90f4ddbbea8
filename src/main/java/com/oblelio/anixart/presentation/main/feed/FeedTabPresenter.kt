/*
 * Base presenter for feed tabs: it pages articles into the shared FeedTabUiLogic and reports
 * results to the FeedTabView through viewState. Subclasses supply the page observable, the
 * subscription check, item rendering and the feed load itself. loadArticles subscribes to one page
 * at a time, appends its content and sets isLoading, hasMore and loadFailed. Filter changes and
 * reloads reset the page and the article list before loading again. createBlog calls the channel
 * repository on its own path, maps response codes to view callbacks and posts the created channel
 * as a sticky EventBus event.
 */
package com.oblelio.anixart.presentation.main.feed

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.channels.BlogCreateResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.FeedRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic
import com.oblelio.anixart.utils.OnFetchCreatedBlog

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

@InjectViewState
abstract class FeedTabPresenter<T : FeedTabUiLogic, U : FeedTabView>(logic: T) :
    BasePresenter<T, U>(logic) {

    lateinit var prefs: Prefs

    lateinit var authRepository: AuthRepository

    lateinit var profileRepository: ProfileRepository

    lateinit var feedRepository: FeedRepository

    lateinit var channelRepository: ChannelRepository

    lateinit var articleRepository: ArticleRepository

    /**
     * Keeps the current page subscription so that the next load can dispose it first, which leaves
     * at most one page request running.
     */
    var articlesObserver: LambdaObserver<*>? = null
    val uiController = FeedTabUiController()

    abstract fun isChannelSubscribed(channel: Channel): Boolean
    open fun onChannelSubscribed() {}
    abstract fun createArticlesObservable(page: Int): Observable<PageableResponse<Article>>
    abstract fun updateItems(animate: Boolean)

    fun loadArticles(reset: Boolean) {
        // Disposing the previous observer stops a stale response from appending its articles after
        // a filter change or a reload.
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
                currentLogic.addArticles(content)
                // A page with fewer than 25 items counts as the last one. For example, 25 results
                // leave hasMore true, while 12 results set it false.
                currentLogic.hasMore = response.content.size >= 25
                currentLogic.loadFailed = false
                if (reset) {
                    // Only a reset load clears the endless scroll state, so that paging can start
                    // again from the top.
                    viewState.resetEndlessScrollState()
                }
                updateItems(false)
            },
            Consumer<Throwable> { throwable ->
                throwable.printStackTrace()
                val currentLogic = (uiLogic as FeedTabUiLogic)
                currentLogic.hasMore = false
                currentLogic.loadFailed = true
                // The full failure screen appears only when nothing is shown. Otherwise the items
                // stay and are redrawn with loadFailed set.
                if (uiController.isEmpty()) {
                    viewState.onFailed()
                } else {
                    updateItems(false)
                }
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        )
        (uiLogic as FeedTabUiLogic).isLoading = true
        // doAfterTerminate runs on both success and error, so isLoading drops either way. It does
        // not run when the observer is disposed, but the next load sets isLoading to true again.
        observable.doAfterTerminate { (uiLogic as FeedTabUiLogic).isLoading = false }.subscribe(observer)
        articlesObserver = observer
    }

    fun createBlog() {
        channelRepository.createBlog()
            .doOnSubscribe { viewState.showLoadingView() }
            .doAfterTerminate { viewState.hideLoadingView() }
            .subscribe(
                { response: BlogCreateResponse ->
                    when (response.code) {
                        // Codes 2 and 402 are checked before success. For any other code, the blog
                        // counts as created only when isSuccess is true and a channel is present;
                        // otherwise nothing is shown.
                        2 -> viewState.levelTooLow()
                        402 -> viewState.blogCreationBanned()
                        else -> {
                            response.channel?.takeIf { response.isSuccess }?.let {
                                // The event is posted sticky, so a subscriber that registers later
                                // still receives the new channel.
                                EventBus.getDefault().postSticky(OnFetchCreatedBlog(it))
                                viewState.blogCreated()
                            }
                        }
                    }
                },
                {
                    it.printStackTrace()
                    // An error shows the failure screen only over an empty list; otherwise it only
                    // prints the stack trace.
                    if (uiController.isEmpty()) {
                        viewState.onFailed()
                    }
                },
            )
    }

    val listener = FeedTabPresenterListener(this)

    open fun loadMoreArticles() {
        loadArticles(reset = false)
    }

    fun setChannelFilter(channel: Channel?) {
        val currentLogic = (uiLogic as FeedTabUiLogic)
        // Choosing the channel that is already filtered turns the filter off. With filter id 5,
        // passing id 5 gives null and passing id 7 sets channel 7; passing null clears the filter.
        currentLogic.channelFilter = channel
            ?.takeIf { currentLogic.channelFilter?.id != it.id }
        viewState.filterChannel()
        // Page and list are cleared first, so page 0 is fetched and its results are not added to
        // the old list. updateItems(true) draws the emptied list before the load starts.
        currentLogic.page = 0
        currentLogic.articles.clear()
        updateItems(true)
        loadArticles(reset = true)
    }

    fun reloadFeed() {
        val currentLogic = (uiLogic as FeedTabUiLogic)
        // An inactive tab ignores reload requests.
        if (!currentLogic.isActive) return
        currentLogic.resetState()
        when {
            // The progress view is used only when nothing is shown yet.
            uiController.isEmpty() -> loadFeed(showProgress = true, showRefresh = false)
            else -> loadFeed(showProgress = false, showRefresh = false)
        }
    }

    /**
     * Loads page 0 again. mode 3 is a load over an empty list and shows the progress view; mode 1
     * reloads shown items under the refresh view.
     */
    fun loadFirstArticles(mode: Int) {
        // Any mode above 1 shows the progress view, so mode 2 behaves like mode 3. A mode of 0 or
        // below shows neither view.
        loadFeed(showProgress = mode > 1, showRefresh = mode == 1)
    }

    /**
     * Reloads under the refresh view, as the update and continue buttons do.
     */
    fun refresh() {
        loadFeed(showProgress = false, showRefresh = true)
    }

    /**
     * showProgress defaults to true only while the list is empty.
     */
    abstract fun loadFeed(showProgress: Boolean = uiController.isEmpty(), showRefresh: Boolean = false)
}
