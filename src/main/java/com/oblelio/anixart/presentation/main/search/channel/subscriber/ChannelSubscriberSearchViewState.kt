/*
 * Records each command sent to a ChannelSubscriberSearchView and forwards it to the attached
 * views, so Moxy can replay queued commands when a view attaches again. Each method builds a
 * ViewCommand with a tag and strategy, lets viewCommands.beforeApply update the queue, calls the
 * same method on every attached view, then calls afterApply. When no view is attached, the method
 * returns after beforeApply, so the command stays queued. AddToEndSingleTagStrategy commands
 * replace an earlier queued command with the same tag, while OneExecutionStateStrategy commands
 * leave the queue once they have run on a view.
 */
package com.oblelio.anixart.presentation.main.search.channel.subscriber

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class ChannelSubscriberSearchViewState : MvpViewState<ChannelSubscriberSearchView>(), ChannelSubscriberSearchView {

    /**
     * The tag and strategy come from the caller; showLoadingView passes "onShowLoadingView" with
     * AddToEndSingleTagStrategy.
     */
    inner class OnShowLoadingViewCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.showLoadingView()
        }
    }

    inner class OnHideLoadingViewCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.hideLoadingView()
        }
    }
    inner class OnShowEmptyViewCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.showEmptyView()
        }
    }

    /**
     * Sets its own tag and OneExecutionStateStrategy, so a subscriber event is delivered once and
     * is not replayed when a view attaches later.
     */
    inner class OnChannelSubscriberCommand(val profile: ChannelProfile) : ViewCommand<ChannelSubscriberSearchView>("onChannelSubscriber", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.onChannelSubscriber(profile)
        }
    }

    inner class OnLoadedCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.onLoaded()
        }
    }

    /**
     * Holds the channel id and the block, which may be null, so it can replay the call exactly as
     * it was made.
     */
    inner class OnBlockCommand(
        val channelId: Long,
        val block: ChannelBlock?
    ) : ViewCommand<ChannelSubscriberSearchView>("onBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.onBlock(channelId, block)
        }
    }

    /**
     * Keeps the query, which may be null, and passes it to the view unchanged.
     */
    inner class OnSearchCommand(val query: String?) : ViewCommand<ChannelSubscriberSearchView>("onSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.onSearch(query)
        }
    }
    inner class OnHideRefreshViewCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.hideRefreshView()
        }
    }

    inner class OnShowFailedLayoutCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.showFailedLayout()
        }
    }

    inner class OnShowProgressViewCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(tag: String?, strategy: Class<out StateStrategy?>) :
        ViewCommand<ChannelSubscriberSearchView>(tag, strategy) {
        override fun apply(view: ChannelSubscriberSearchView) {
            view.hideProgressView()
        }
    }

    override fun showLoadingView() {
        val viewCommand = OnShowLoadingViewCommand("onShowLoadingView", AddToEndSingleTagStrategy::class.java)
        // beforeApply runs before the early return, so the command enters the queue even when no
        // view is attached yet.
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, which leaves the command queued until a view attaches
        // and Moxy replays it.
        if (hasNotView()) return

        for (v in views) {
            v.showLoadingView()
        }

        // Under AddToEndSingleTagStrategy the command stays in the queue, so a view attached later
        // is also shown the loading state.
        viewCommands.afterApply(viewCommand)
    }

    override fun hideLoadingView() {
        // Its tag differs from the show command's tag, so queuing it does not remove an earlier
        // "onShowLoadingView" command.
        val viewCommand = OnHideLoadingViewCommand("onHideLoadingView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.hideLoadingView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showEmptyView() {
        val viewCommand = OnShowEmptyViewCommand("onShowEmptyView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.showEmptyView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun onLoaded() {
        // One-time command: once a view has received it, afterApply drops it from the queue.
        val viewCommand = OnLoadedCommand("onLoaded", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.onLoaded()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun onBlock(
        channelId: Long,
        block: ChannelBlock?
    ) {
        // Each call builds a new command, so two calls made while no view is attached queue two
        // separate one-time commands.
        val viewCommand = OnBlockCommand(channelId, block)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.onBlock(channelId, block)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun onSearch(query: String?) {
        val viewCommand = OnSearchCommand(query)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.onSearch(query)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showFailedLayout() {
        // Unlike the other show and hide commands here, this uses OneExecutionStateStrategy, so
        // the failed layout is not restored when a view attaches again after it ran.
        val viewCommand = OnShowFailedLayoutCommand("onShowFailedLayout", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.showFailedLayout()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun onChannelSubscriber(profile: ChannelProfile) {
        val command = OnChannelSubscriberCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onChannelSubscriber(profile)
        }

        viewCommands.afterApply(command)
    }

    override fun hideRefreshView() {
        // Tag replacement keeps at most one queued "onHideRefreshView" command, however often it
        // is called.
        val viewCommand = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.hideRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showProgressView() {
        val viewCommand =
            OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.showProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideProgressView() {
        // The show and hide progress commands use different tags, so each replaces only its own
        // earlier command.
        val viewCommand =
            OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (v in views) {
            v.hideProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }
}
