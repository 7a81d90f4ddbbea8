/*
 * Moxy view state for BlogCreateView that records every view call as a command before forwarding
 * it to the attached views. Each of the six methods follows the same steps: build a command tagged
 * with the method name under OneExecutionStateStrategy, pass it to viewCommands.beforeApply,
 * return early if no view is attached, call the method on every attached view, then pass it to
 * afterApply. The inner command classes repeat the same call on a view that attaches while the
 * command is still queued.
 */
package com.oblelio.anixart.presentation.main.articles.blog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class `BlogCreateView$$State` : MvpViewState<BlogCreateView>(), BlogCreateView {
    override fun onShowLoadingView() {
        // The tag is the method name, and the strategy decides how beforeApply and afterApply
        // treat this command in the queue.
        val command = OnShowLoadingViewCommand("onShowLoadingView", OneExecutionStateStrategy::class.java)
        // Queuing happens before the view check, so a call made while no view is attached is kept
        // for the next view that attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // Returning here skips afterApply, so the command stays in the queue.
            return
        }

        for (view in views) {
            view.onShowLoadingView()
        }

        // Under the one-execution strategy this removes the command once every attached view has
        // run it, so it is not replayed when a view reattaches.
        viewCommands.afterApply(command)
    }

    override fun onHideLoadingView() {
        val command = OnHideLoadingViewCommand("onHideLoadingView", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onHideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    override fun onLevelTooLow() {
        val command = OnLevelTooLowCommand("onLevelTooLow", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLevelTooLow()
        }

        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    override fun onBlogCreationBanned() {
        val command = OnBlogCreationBannedCommand("onBlogCreationBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onBlogCreationBanned()
        }

        viewCommands.afterApply(command)
    }

    override fun onBlogCreated() {
        val command = OnBlogCreatedCommand("onBlogCreated", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onBlogCreated()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command wraps one view method; apply is what the queue calls on a view that attaches
     * after the original call.
     */
    inner class OnShowLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<BlogCreateView>(tag, strategy) {
        override fun apply(mvpView: BlogCreateView) {
            mvpView.onShowLoadingView()
        }
    }

    inner class OnHideLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<BlogCreateView>(tag, strategy) {
        override fun apply(mvpView: BlogCreateView) {
            mvpView.onHideLoadingView()
        }
    }

    inner class OnBlogCreationBannedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<BlogCreateView>(tag, strategy) {
        override fun apply(mvpView: BlogCreateView) {
            mvpView.onBlogCreationBanned()
        }
    }

    inner class OnLevelTooLowCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<BlogCreateView>(tag, strategy) {
        override fun apply(mvpView: BlogCreateView) {
            mvpView.onLevelTooLow()
        }
    }

    inner class OnBlogCreatedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<BlogCreateView>(tag, strategy) {
        override fun apply(mvpView: BlogCreateView) {
            mvpView.onBlogCreated()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<BlogCreateView>(tag, strategy) {
        override fun apply(mvpView: BlogCreateView) {
            mvpView.onFailed()
        }
    }
}
