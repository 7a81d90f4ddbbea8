/*
 * Moxy view state for ChannelMutesView: each method wraps its call in a ViewCommand, records it
 * with beforeApply, forwards it to every attached view and removes it with afterApply. Every
 * command uses OneExecutionStateStrategy, so a call made with no view attached stays queued and
 * replays once on the next attach. The presenter can therefore call these from request callbacks
 * whatever state the screen is in.
 */
package com.oblelio.anixart.presentation.main.channels.mutes

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

@Suppress("PMD.LinguisticNaming", "PMD.LiteralsFirstInComparisons")
class `ChannelMutesView$$State` :
    MvpViewState<ChannelMutesView>(),
    ChannelMutesView {
    override fun showProgressView() {
        val command =
            OnShowProgressViewCommand("onShowProgressView", OneExecutionStateStrategy::class.java)
        // The command is queued before the view check, so the call survives while the screen is
        // detached.
        viewCommands.beforeApply(command)
        // Returns without afterApply, which leaves the command queued until a view attaches.
        if (hasNotView()) return

        for (view in views) view.showProgressView()

        // Once delivered, the command is dropped so no later attach repeats it.
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command =
            OnHideProgressViewCommand("onHideProgressView", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.hideProgressView()

        viewCommands.afterApply(command)
    }

    /**
     * With showRefresh true, loadMutes calls showRefreshView and then hideRefreshView; if both
     * land while detached, both replay in that order and the view ends with refresh hidden.
     */
    override fun hideRefreshView() {
        val command =
            OnHideRefreshViewCommand("onHideRefreshView", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.hideRefreshView()

        viewCommands.afterApply(command)
    }

    override fun showRefreshView() {
        val command =
            OnShowRefreshViewCommand("onShowRefreshView", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showRefreshView()

        viewCommands.afterApply(command)
    }

    override fun showProfile(profileId: Long) {
        // The id is stored in the command, so a navigation requested while detached opens the same
        // profile once on attach.
        val command = OnProfileCommand(profileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showProfile(profileId)

        viewCommands.afterApply(command)
    }

    /**
     * Unmute requests drive the loading pair, which is separate from the progress and refresh pair
     * used by page loads.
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

    override fun showChannel(channelId: Long) {
        // As with showProfile, the channel id travels with the queued command.
        val command = OnChannelCommand(channelId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showChannel(channelId)

        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        // An onFailed from a page load or an unmute is shown once, even if it arrives while
        // detached.
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.onFailed()

        viewCommands.afterApply(command)
    }

    /**
     * These commands take their tag and strategy from the caller; OnProfileCommand and
     * OnChannelCommand fix theirs in the class.
     */
    inner class OnShowProgressViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ChannelMutesView>(tag, strategy) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ChannelMutesView>(tag, strategy) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.hideProgressView()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ChannelMutesView>(tag, strategy) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.showRefreshView()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ChannelMutesView>(tag, strategy) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.hideRefreshView()
        }
    }

    inner class OnShowLoadingViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ChannelMutesView>(tag, strategy) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.showLoadingView()
        }
    }

    inner class OnHideLoadingViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ChannelMutesView>(tag, strategy) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.hideLoadingView()
        }
    }

    /**
     * Captures profileId under the tag onProfile for the replay.
     */
    inner class OnProfileCommand(val profileId: Long) :
        ViewCommand<ChannelMutesView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.showProfile(profileId)
        }
    }

    /**
     * Captures channelId under the tag onChannel.
     */
    inner class OnChannelCommand(val channelId: Long) :
        ViewCommand<ChannelMutesView>("onChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.showChannel(channelId)
        }
    }

    /**
     * apply only forwards; the onFailed method above does the queueing and removal.
     */
    inner class OnFailedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ChannelMutesView>(tag, strategy) {
        override fun apply(mvpView: ChannelMutesView) {
            mvpView.onFailed()
        }
    }
}
