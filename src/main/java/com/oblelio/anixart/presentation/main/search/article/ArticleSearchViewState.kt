/*
 * Stands between ArticleSearchPresenter and its views. Each view method wraps the call in a
 * command, lets that command's strategy record it, and then forwards the call to every attached
 * view. When no view is attached, the method stops after recording, so the strategy decides what a
 * later view receives. Progress and refresh commands use AddToEndSingleTagStrategy, which keeps
 * the latest command of each tag for replay. The other commands use OneExecutionStateStrategy, so
 * each one reaches a view once.
 */
package com.oblelio.anixart.presentation.main.search.article

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ArticleSearchViewState : MvpViewState<ArticleSearchView>(), ArticleSearchView {

    /**
     * Sent only when search is asked to animate.
     */
    override fun showProgressView() {
        OnShowProgressViewCommand().also {
            // beforeApply runs first so the strategy holds the command even when no view is
            // attached.
            viewCommands.beforeApply(it)

            // Returning here skips afterApply, so a one-shot command stays queued and runs when a
            // view attaches.
            if (hasNotView()) return@showProgressView

            // Attached views get the method call itself, not the command's apply.
            views.forEach { view -> view.showProgressView() }

            // afterApply lets the strategy drop the command once it is delivered; one-shot
            // commands are removed here.
            viewCommands.afterApply(it)
        }
    }

    override fun hideProgressView() {
        OnHideProgressViewCommand().also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@hideProgressView

            views.forEach { view -> view.hideProgressView() }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Called from the search's doFinally, so it runs after every request, whether it succeeded or
     * not.
     */
    override fun hideRefreshView() {
        OnHideRefreshViewCommand().also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@hideRefreshView

            views.forEach { view -> view.hideRefreshView() }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Reached when the listener gets a subscription change with isSubscribed true.
     */
    override fun onProfile(id: Long) {
        OnProfileCommand(id).also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onProfile

            views.forEach { view -> view.onProfile(id) }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Sends the chosen tag or text back to the screen as a new query, and the value may be null.
     */
    override fun onSearch(value: String?) {
        OnSearchCommand(value).also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onSearch

            views.forEach { view -> view.onSearch(value) }

            viewCommands.afterApply(it)
        }
    }

    override fun onArticle(id: Long) {
        OnArticleCommand(id).also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onArticle

            views.forEach { view -> view.onArticle(id) }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Sent to guests on vote or comment taps.
     */
    override fun showNeedAuth() {
        OnShowNeedAuthCommand().also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@showNeedAuth

            views.forEach { view -> view.showNeedAuth() }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Reached for the same listener event with isSubscribed false.
     */
    override fun onChannel(id: Long) {
        OnChannelCommand(id).also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onChannel

            views.forEach { view -> view.onChannel(id) }

            viewCommands.afterApply(it)
        }
    }

    override fun onEmbed(url: String, service: String?, domain: String?) {
        OnEmbedCommand(url, service, domain).also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onEmbed

            views.forEach { view -> view.onEmbed(url, service, domain) }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Carries either the tapped article's id or, for an empty repost, the reposted article's id.
     */
    override fun onRepost(id: Long) {
        OnRepostCommand(id).also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onRepost

            views.forEach { view -> view.onRepost(id) }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Reached from the listener's share click.
     */
    override fun onArticleComments(id: Long) {
        OnArticleCommentsCommand(id).also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onArticleComments

            views.forEach { view -> view.onArticleComments(id) }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Sent when a vote response has code 2.
     */
    override fun onVoteNegativeLimitReached() {
        OnVoteNegativeLimitReachedCommand().also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onVoteNegativeLimitReached

            views.forEach { view -> view.onVoteNegativeLimitReached() }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Sent when a vote response has code 402.
     */
    override fun onVoteBanned() {
        OnVoteBannedCommand().also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onVoteBanned

            views.forEach { view -> view.onVoteBanned() }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Sent after each successful page, following updateState.
     */
    override fun onLoaded() {
        OnLoadedCommand().also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@onLoaded

            views.forEach { view -> view.onLoaded() }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Sent only when a search fails before any page has loaded.
     */
    override fun showFailedLayout() {
        OnShowFailedLayoutCommand().also {
            viewCommands.beforeApply(it)

            if (hasNotView()) return@showFailedLayout

            views.forEach { view -> view.showFailedLayout() }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Navigation commands like this one are one-shot: they are delivered to a view once and then
     * dropped, so a view that re-attaches does not navigate again.
     */
    private inner class OnProfileCommand(val id: Long) : ViewCommand<ArticleSearchView>(
        "onProfile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleSearchView) {
            view.onProfile(id)
        }
    }

    private inner class OnChannelCommand(val id: Long) : ViewCommand<ArticleSearchView>(
        "onChannel",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleSearchView) {
            view.onChannel(id)
        }
    }

    private inner class OnArticleCommand(val id: Long) : ViewCommand<ArticleSearchView>(
        "onArticle",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleSearchView) {
            view.onArticle(id)
        }
    }

    private inner class OnArticleCommentsCommand(val id: Long) :
        ViewCommand<ArticleSearchView>(
            "onArticleComments",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.onArticleComments(id)
        }
    }

    private inner class OnRepostCommand(val id: Long) : ViewCommand<ArticleSearchView>(
        "onRepost",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleSearchView) {
            view.onRepost(id)
        }
    }

    private inner class OnEmbedCommand(
        val url: String,
        val service: String?,
        val domain: String?
    ) :
        ViewCommand<ArticleSearchView>(
            "onEmbed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.onEmbed(url, service, domain)
        }
    }

    /**
     * Vote notices are one-shot, so a re-attached view does not show them a second time.
     */
    private inner class OnVoteNegativeLimitReachedCommand :
        ViewCommand<ArticleSearchView>(
            "onVoteNegativeLimitReached",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.onVoteNegativeLimitReached()
        }
    }

    private inner class OnVoteBannedCommand :
        ViewCommand<ArticleSearchView>(
            "onVoteBanned",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.onVoteBanned()
        }
    }

    /**
     * Each tag keeps only its latest command for replay. Show and hide progress use different
     * tags, so both can stay queued and replay in the order they were sent.
     */
    private inner class OnShowProgressViewCommand :
        ViewCommand<ArticleSearchView>(
            "onShowProgressView",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.showProgressView()
        }
    }

    private inner class OnHideProgressViewCommand :
        ViewCommand<ArticleSearchView>(
            "onHideProgressView",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.hideProgressView()
        }
    }

    /**
     * The latest hide-refresh command is replayed to any view that attaches later.
     */
    private inner class OnHideRefreshViewCommand :
        ViewCommand<ArticleSearchView>(
            "onHideRefreshView",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.hideRefreshView()
        }
    }

    /**
     * One-shot, so the auth prompt is not shown again when a view re-attaches.
     */
    private inner class OnShowNeedAuthCommand :
        ViewCommand<ArticleSearchView>(
            "onShowNeedAuth",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.showNeedAuth()
        }
    }

    /**
     * One-shot, so a view that attaches after this was delivered does not receive it again.
     */
    private inner class OnLoadedCommand :
        ViewCommand<ArticleSearchView>(
            "onLoaded",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.onLoaded()
        }
    }

    /**
     * One-shot, so the tag query reaches a view once even if the view is recreated.
     */
    private inner class OnSearchCommand(val value: String?) : ViewCommand<ArticleSearchView>(
        "onSearch",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleSearchView) {
            view.onSearch(value)
        }
    }

    /**
     * Also one-shot, so a view recreated after delivery does not get the failure layout from the
     * queue.
     */
    private inner class OnShowFailedLayoutCommand :
        ViewCommand<ArticleSearchView>(
            "onShowFailedLayout",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ArticleSearchView) {
            view.showFailedLayout()
        }
    }
}
