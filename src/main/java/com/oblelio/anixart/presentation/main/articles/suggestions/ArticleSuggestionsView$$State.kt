/*
 * Forwards every ArticleSuggestionsView call to the attached views and records it as a Moxy
 * ViewCommand, so a view that attaches later gets the recorded commands replayed. Each override
 * builds its command and passes it to viewCommands.beforeApply. It returns early when no view is
 * attached; otherwise it calls the same method on each view in views and then calls afterApply.
 * The four indicator commands use AddToEndSingleTagStrategy, keyed by their tag. Navigation,
 * embed, failure and ban commands use OneExecutionStateStrategy, so they are dropped from the
 * queue once applied.
 */
package com.oblelio.anixart.presentation.main.articles.suggestions

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Records view commands and replays them to the attached views. */
class `ArticleSuggestionsView$$State` : MvpViewState<ArticleSuggestionsView>(), ArticleSuggestionsView {
    /**
     * Tag and strategy come from the caller; showProgressView passes "onShowProgressView" with
     * AddToEndSingleTagStrategy, so only the latest command with that tag stays queued.
     */
    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleSuggestionsView>(tag, strategy) {
        override fun apply(view: ArticleSuggestionsView) {
            view.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleSuggestionsView>(tag, strategy) {
        override fun apply(view: ArticleSuggestionsView) {
            view.hideProgressView()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleSuggestionsView>(tag, strategy) {
        override fun apply(view: ArticleSuggestionsView) {
            view.showRefreshView()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleSuggestionsView>(tag, strategy) {
        override fun apply(view: ArticleSuggestionsView) {
            view.hideRefreshView()
        }
    }

    /**
     * The argument is kept as a field so a replay opens the same profile id; tag and
     * OneExecutionStateStrategy are fixed here rather than passed in by the caller.
     */
    inner class OnProfileCommand(@JvmField val profileId: Long) :
        ViewCommand<ArticleSuggestionsView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleSuggestionsView) {
            view.onProfile(profileId)
        }
    }

    inner class OnChannelCommand(@JvmField val channelId: Long) :
        ViewCommand<ArticleSuggestionsView>("onChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleSuggestionsView) {
            view.onChannel(channelId)
        }
    }

    inner class OnTagCommand(@JvmField val tag: String) :
        ViewCommand<ArticleSuggestionsView>("onTag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleSuggestionsView) {
            view.onTag(tag)
        }
    }

    inner class OnArticleSuggestionCommand(@JvmField val articleId: Long) :
        ViewCommand<ArticleSuggestionsView>("onArticleSuggestion", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleSuggestionsView) {
            view.onArticleSuggestion(articleId)
        }
    }

    /**
     * embedPart3 may be null and is passed through unchanged on replay, just as in the direct call
     * made by onEmbed.
     */
    inner class OnEmbedCommand(
        @JvmField val embedPart1: String,
        @JvmField val embedPart2: String,
        @JvmField val embedPart3: String?,
    ) :
        ViewCommand<ArticleSuggestionsView>("onEmbed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleSuggestionsView) {
            view.onEmbed(embedPart1, embedPart2, embedPart3)
        }
    }

    /**
     * The strategy is supplied by the caller; onChannelCreatorBanned passes
     * OneExecutionStateStrategy instead of the interface-level AddToEndSingleTagStrategy default.
     */
    inner class OnChannelCreatorBannedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleSuggestionsView>(tag, strategy) {
        override fun apply(view: ArticleSuggestionsView) {
            view.onChannelCreatorBanned()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleSuggestionsView>(tag, strategy) {
        override fun apply(view: ArticleSuggestionsView) {
            view.onFailed()
        }
    }

    /**
     * With AddToEndSingleTagStrategy, beforeApply removes an earlier command with the same tag and
     * appends this one. Show and hide use different tags, so both stay queued and their order
     * decides the outcome: after show, hide, show the queue holds hide then show, and a newly
     * attached view ends up showing progress.
     */
    override fun showProgressView() {
        val command: ViewCommand<ArticleSuggestionsView> = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        // The command is queued before the view check so it is still recorded when no view is
        // attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and the queued command is replayed when a view
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressView()
        }
        // afterApply runs only after every attached view got the call; for
        // OneExecutionStateStrategy commands it removes them from the queue so they are not
        // replayed again.
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command: ViewCommand<ArticleSuggestionsView> = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgressView()
        }
        viewCommands.afterApply(command)
    }

    override fun showRefreshView() {
        val command: ViewCommand<ArticleSuggestionsView> = OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRefreshView()
        }
        viewCommands.afterApply(command)
    }

    override fun hideRefreshView() {
        val command: ViewCommand<ArticleSuggestionsView> = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideRefreshView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Profile navigation uses OneExecutionStateStrategy, so once it reaches the attached views it
     * is not repeated on a later attach; if no view is attached, it waits for the next one.
     */
    override fun onProfile(profileId: Long) {
        val command: ViewCommand<ArticleSuggestionsView> = OnProfileCommand(profileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onProfile(profileId)
        }
        viewCommands.afterApply(command)
    }

    override fun onChannel(channelId: Long) {
        val command: ViewCommand<ArticleSuggestionsView> = OnChannelCommand(channelId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onChannel(channelId)
        }
        viewCommands.afterApply(command)
    }

    override fun onTag(tag: String) {
        val command: ViewCommand<ArticleSuggestionsView> = OnTagCommand(tag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onTag(tag)
        }
        viewCommands.afterApply(command)
    }

    override fun onArticleSuggestion(articleId: Long) {
        val command: ViewCommand<ArticleSuggestionsView> = OnArticleSuggestionCommand(articleId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onArticleSuggestion(articleId)
        }
        viewCommands.afterApply(command)
    }

    override fun onEmbed(
        embedPart1: String,
        embedPart2: String,
        embedPart3: String?,
    ) {
        val command: ViewCommand<ArticleSuggestionsView> = OnEmbedCommand(embedPart1, embedPart2, embedPart3)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onEmbed(embedPart1, embedPart2, embedPart3)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A failure issued while no view is attached stays queued until one attaches, is applied there
     * once, and is then removed.
     */
    override fun onFailed() {
        val command: ViewCommand<ArticleSuggestionsView> = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFailed()
        }
        viewCommands.afterApply(command)
    }

    override fun onChannelCreatorBanned() {
        val command: ViewCommand<ArticleSuggestionsView> = OnChannelCreatorBannedCommand("onChannelCreatorBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onChannelCreatorBanned()
        }
        viewCommands.afterApply(command)
    }
}
