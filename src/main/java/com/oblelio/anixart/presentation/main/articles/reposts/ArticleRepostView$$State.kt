/*
 * Stands between the repost presenter and its sheet. Each ArticleRepostView call is wrapped in a
 * command object and queued through viewCommands, then forwarded to every attached view. With no
 * view attached the call returns early, and the command stays in the queue so Moxy can apply it to
 * the next view that attaches. Once a view has run it, afterApply lets the one-execution strategy
 * drop it. The inner command classes hold any argument of the call so that a delayed apply can
 * pass the same value.
 */
package com.oblelio.anixart.presentation.main.articles.reposts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Hand-kept view state of ArticleRepostView: every command is delivered once.
 */
open class `ArticleRepostView$$State` : MvpViewState<ArticleRepostView>(), ArticleRepostView {

    /**
     * Each override follows the same order: beforeApply hands the command to the strategy, the
     * live views run the call directly, and afterApply runs only when at least one view was
     * present.
     */
    override fun showProgress() {
        ShowProgressCommand().run {
            viewCommands.beforeApply(this)
            // Because run is inline, this return leaves showProgress itself and not just the
            // block. afterApply is skipped and the command stays queued until a view attaches.
            if (hasNotView()) return
            for (view in views) {
                view.showProgress()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        HideProgressCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.hideProgress()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The id travels inside SetSubmitEnabledCommand, so a view attached later gets the same value,
     * and a null is passed through unchanged.
     */
    override fun setSubmitEnabled(channelId: Long?) {
        SetSubmitEnabledCommand(channelId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.setSubmitEnabled(channelId)
            }
            // With OneExecutionStateStrategy this removes the command, so a view that attaches
            // afterwards does not receive this channel id again.
            viewCommands.afterApply(this)
        }
    }

    override fun showCreateSuccess() {
        ShowCreateSuccessCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showCreateSuccess()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The error methods below differ only in which view method they reach, and none of them
     * carries data.
     */
    override fun showBannedError() {
        ShowBannedErrorCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showBannedError()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showChannelBannedError() {
        ShowChannelBannedErrorCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showChannelBannedError()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showDisabledError() {
        ShowDisabledErrorCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showDisabledError()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showInvalidRepostError() {
        ShowInvalidRepostErrorCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showInvalidRepostError()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        OnFailedCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onFailed()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The string is the command's tag, and the strategy class decides how the queue treats the
     * command; every command in this state uses OneExecutionStateStrategy.
     */
    inner class ShowProgressCommand() :
        ViewCommand<ArticleRepostView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand() :
        ViewCommand<ArticleRepostView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.hideProgress()
        }
    }

    /**
     * channelId is kept as a property so apply can pass it to a view that was not attached when
     * setSubmitEnabled was called.
     */
    inner class SetSubmitEnabledCommand(val channelId: Long?) :
        ViewCommand<ArticleRepostView>("setSubmitEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.setSubmitEnabled(channelId)
        }
    }

    inner class ShowCreateSuccessCommand() :
        ViewCommand<ArticleRepostView>("showCreateSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.showCreateSuccess()
        }
    }

    inner class ShowBannedErrorCommand() :
        ViewCommand<ArticleRepostView>("showBannedError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.showBannedError()
        }
    }

    inner class ShowChannelBannedErrorCommand() :
        ViewCommand<ArticleRepostView>("showChannelBannedError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.showChannelBannedError()
        }
    }

    inner class ShowDisabledErrorCommand() :
        ViewCommand<ArticleRepostView>("showDisabledError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.showDisabledError()
        }
    }

    inner class ShowInvalidRepostErrorCommand() :
        ViewCommand<ArticleRepostView>("showInvalidRepostError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.showInvalidRepostError()
        }
    }

    /**
     * onFailed is queued like the other commands, so a failure reported while the sheet is
     * detached still reaches it once when it reattaches.
     */
    inner class OnFailedCommand() :
        ViewCommand<ArticleRepostView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostView) {
            view.onFailed()
        }
    }

}
