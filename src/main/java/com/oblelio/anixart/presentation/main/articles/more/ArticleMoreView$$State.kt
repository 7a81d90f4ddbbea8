/*
 * Moxy view state for ArticleMoreView: every method wraps its call in a ViewCommand, records it in
 * viewCommands, forwards it to each attached view, then drops it. All commands use
 * OneExecutionStateStrategy, whose beforeApply queues the command and whose afterApply removes it.
 * A call made while no view is attached therefore stays queued and is replayed once when a view
 * attaches. Commands that carry an argument store it in a field, so the replay uses the same
 * value.
 */
package com.oblelio.anixart.presentation.main.articles.more

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

@Suppress("PMD.LinguisticNaming")
class `ArticleMoreView$$State` : MvpViewState<ArticleMoreView>(), ArticleMoreView {
    override fun showInvalidArticle() {
        val command = OnInvalidArticleCommand("onInvalidArticle", OneExecutionStateStrategy::class.java)
        // The command is queued before the view check; this is what lets a call survive while the
        // screen is detached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command queued for the next attach.
        if (hasNotView()) return

        for (view in views) view.showInvalidArticle()

        // Removes the command after delivery so a later attach does not show it again.
        viewCommands.afterApply(command)
    }

    /**
     * If showLoadingView and hideLoadingView both arrive while detached, both stay queued and
     * replay in order on attach, so the view ends with the indicator hidden.
     */
    override fun showLoadingView() {
        val command =
            OnShowLoadingViewCommand("onShowLoadingView", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showLoadingView()

        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command =
            OnHideLoadingViewCommand("onHideLoadingView", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.hideLoadingView()

        viewCommands.afterApply(command)
    }

    override fun showArticleDeleted() {
        val command =
            OnArticleDeleteCommand("onArticleDelete", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showArticleDeleted()

        viewCommands.afterApply(command)
    }

    override fun showBanned() {
        val command = OnBannedCommand("onBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showBanned()

        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.onFailed()

        viewCommands.afterApply(command)
    }

    override fun showIsPinnedEdited(isPinned: Boolean) {
        // The Boolean is captured in the command: showIsPinnedEdited(true) called while detached
        // replays true, not some later value.
        val command = OnIsPinnedEditedCommand(isPinned)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showIsPinnedEdited(isPinned)

        viewCommands.afterApply(command)
    }

    override fun showMutedOrUnmuted(isMuted: Boolean) {
        val command = OnMutedOrUnmutedCommand(isMuted)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showMutedOrUnmuted(isMuted)

        viewCommands.afterApply(command)
    }

    /**
     * Here the caller passes in the tag and strategy, while the pin and mute commands below fix
     * theirs in the class.
     */
    inner class OnShowLoadingViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleMoreView>(tag, strategy) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.showLoadingView()
        }
    }

    inner class OnHideLoadingViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleMoreView>(tag, strategy) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.hideLoadingView()
        }
    }

    /**
     * Holds isPinned so that a queued replay repeats the same result.
     */
    inner class OnIsPinnedEditedCommand(val isPinned: Boolean) :
        ViewCommand<ArticleMoreView>("onIsPinnedEdited", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.showIsPinnedEdited(isPinned)
        }
    }

    inner class OnMutedOrUnmutedCommand(val isMuted: Boolean) :
        ViewCommand<ArticleMoreView>("onMutedOrUnmuted", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.showMutedOrUnmuted(isMuted)
        }
    }

    /**
     * As with the commands above, apply only forwards to the view; the state methods do the
     * queueing and removal.
     */
    inner class OnInvalidArticleCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleMoreView>(tag, strategy) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.showInvalidArticle()
        }
    }

    inner class OnArticleDeleteCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleMoreView>(tag, strategy) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.showArticleDeleted()
        }
    }

    inner class OnBannedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleMoreView>(tag, strategy) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.showBanned()
        }
    }

    /**
     * Used by onFailed: a failure reported while detached is shown once after attach.
     */
    inner class OnFailedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleMoreView>(tag, strategy) {
        override fun apply(mvpView: ArticleMoreView) {
            mvpView.onFailed()
        }
    }
}
