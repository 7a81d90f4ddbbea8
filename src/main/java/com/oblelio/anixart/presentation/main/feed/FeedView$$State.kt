/*
 * Relays the two FeedView events to every attached view and queues them through Moxy's view
 * commands. Each call builds a command with the one-execution strategy and lets beforeApply queue
 * it. If views are attached, it calls each view and then afterApply, which drops the command. With
 * no view attached the method returns early, so the command stays queued and runs once for the
 * next view that attaches.
 */
package com.oblelio.anixart.presentation.main.feed

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `FeedView$$State` : MvpViewState<FeedView>(), FeedView {

    override fun onCreateBlog() {
        OnCreateBlogCommand("onCreateBlog", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCreateBlog()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onChannelEditor() {
        OnChannelEditorCommand("onChannelEditor", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onChannelEditor()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OnCreateBlogCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<FeedView>(tag, strategy) {
        override fun apply(view: FeedView) {
            view.onCreateBlog()
        }
    }

    inner class OnChannelEditorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<FeedView>(tag, strategy) {
        override fun apply(view: FeedView) {
            view.onChannelEditor()
        }
    }
}
