/*
 * Records each ArticleVotesView call as a Moxy ViewCommand and forwards it to the attached views,
 * so views that attach later receive the queued commands. Every override follows the same order:
 * build the command, call beforeApply, return if no view is attached, call each view, then call
 * afterApply. The indicator and refreshAfterSort commands use AddToEndSingleTagStrategy, which
 * keeps only the latest command per tag. onProfile and onFailed use OneExecutionStateStrategy.
 */
package com.oblelio.anixart.presentation.main.articles.votes

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Records view commands and replays them to the attached views. */
class `ArticleVotesView$$State` : MvpViewState<ArticleVotesView>(), ArticleVotesView {
    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleVotesView>(tag, strategy) {
        override fun apply(view: ArticleVotesView) {
            view.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleVotesView>(tag, strategy) {
        override fun apply(view: ArticleVotesView) {
            view.hideProgressView()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleVotesView>(tag, strategy) {
        override fun apply(view: ArticleVotesView) {
            view.showRefreshView()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleVotesView>(tag, strategy) {
        override fun apply(view: ArticleVotesView) {
            view.hideRefreshView()
        }
    }

    /**
     * The profile id is kept as a field so a replay opens the same profile.
     */
    inner class OnProfileCommand(@JvmField val profileId: Long) :
        ViewCommand<ArticleVotesView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleVotesView) {
            view.onProfile(profileId)
        }
    }

    /**
     * The caller passes the tag "onRefreshAfterSort" with AddToEndSingleTagStrategy, so repeated
     * sort changes leave only one refresh queued.
     */
    inner class OnRefreshAfterSortCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleVotesView>(tag, strategy) {
        override fun apply(view: ArticleVotesView) {
            view.refreshAfterSort()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleVotesView>(tag, strategy) {
        override fun apply(view: ArticleVotesView) {
            view.onFailed()
        }
    }

    override fun showProgressView() {
        val command: ViewCommand<ArticleVotesView> = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        // The command is recorded before the view check so it is kept even when no view is
        // attached.
        viewCommands.beforeApply(command)
        // Returning early skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressView()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command: ViewCommand<ArticleVotesView> = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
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
        val command: ViewCommand<ArticleVotesView> = OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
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
        val command: ViewCommand<ArticleVotesView> = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideRefreshView()
        }
        viewCommands.afterApply(command)
    }

    override fun onProfile(profileId: Long) {
        val command: ViewCommand<ArticleVotesView> = OnProfileCommand(profileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onProfile(profileId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ArticleVotesListener issues this only after it has stored the new sort in uiLogic.
     */
    override fun refreshAfterSort() {
        val command: ViewCommand<ArticleVotesView> = OnRefreshAfterSortCommand("onRefreshAfterSort", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.refreshAfterSort()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, afterApply removes the command once the attached views have
     * received it, so the failure is not repeated when a view reattaches.
     */
    override fun onFailed() {
        val command: ViewCommand<ArticleVotesView> = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFailed()
        }
        viewCommands.afterApply(command)
    }
}
