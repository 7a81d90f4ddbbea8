/*
 * Records each ChannelBlocksView call from a presenter as a Moxy view command and forwards it to
 * every attached view. Each method builds a command and hands it to viewCommands.beforeApply so
 * its strategy can update the stored queue. It then returns early when no view is attached, or
 * calls the same method on each view and finishes with afterApply. Moxy replays that queue onto a
 * view that attaches later, so calls made while the screen is detached are kept. Indicator
 * commands keep only the latest entry per tag, while failure, add, profile and block commands are
 * delivered once and then dropped.
 */
package com.oblelio.anixart.presentation.main.channels.blocks

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Every override keeps the same order: queue, then deliver, then let the strategy prune. Checking
 * hasNotView before beforeApply would lose calls made while detached.
 */
open class `ChannelBlocksView$$State` : MvpViewState<ChannelBlocksView>(), ChannelBlocksView {
    final override fun showProgressView() {
        // The onShowProgressView tag differs from the hide tag, so both commands can sit in the
        // queue. AddToEndSingleTagStrategy removes an older entry with the same tag and appends
        // the new one. For example, show, hide, show leaves hide then show, so replay ends with
        // progress shown.
        val viewCommand =
            OnShowProgressViewCommand(
                "onShowProgressView", AddToEndSingleTagStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        // Returning here skips afterApply, so the command stays queued and is replayed when a view
        // attaches.
        if (hasNotView()) return

        // views can hold more than one attached view, and each gets the call directly rather than
        // through the queue.
        for (view in views) {
            view.showProgressView()
        }

        // afterApply lets the strategy drop commands already delivered; for
        // AddToEndSingleTagStrategy it leaves the queue as is.
        viewCommands.afterApply(viewCommand)
    }

    final override fun hideProgressView() {
        val viewCommand =
            OnHideProgressViewCommand(
                "onHideProgressView", AddToEndSingleTagStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun hideRefreshView() {
        // Refresh uses the same separate show and hide tags as progress, so the later of the two
        // decides what is replayed.
        val viewCommand =
            OnHideRefreshViewCommand(
                "onHideRefreshView", AddToEndSingleTagStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.hideRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun showRefreshView() {
        val viewCommand =
            OnShowRefreshViewCommand(
                "onShowRefreshView", AddToEndSingleTagStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun showProfile(profileId: Long) {
        // OnProfileCommand fixes its own tag and OneExecutionStateStrategy, so two calls made
        // while detached are both queued and both replayed in call order.
        val viewCommand = OnProfileCommand(profileId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showProfile(profileId)
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun showLoadingView() {
        val viewCommand =
            OnShowLoadingViewCommand(
                "onShowLoadingView", AddToEndSingleTagStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showLoadingView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun hideLoadingView() {
        val viewCommand =
            OnHideLoadingViewCommand(
                "onHideLoadingView", AddToEndSingleTagStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onFailed() {
        // onFailed is one-shot: it is queued, delivered once, then removed in afterApply, so a
        // view that attaches later does not see it again.
        val viewCommand = OnFailedCommand(
            "onFailed", OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onBlockAdd() {
        val viewCommand =
            OnBlockAddCommand(
                "onBlockAdd", OneExecutionStateStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onBlockAdd()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun showBlock(channelId: Long, block: ChannelBlock?) {
        // The block, null or not, is stored in the command. Because the command is one-shot, a
        // view recreated after delivery does not get it replayed.
        val viewCommand = OnBlockCommand(channelId, block)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showBlock(channelId, block)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Each nested command only calls the matching view method with its stored arguments in apply.
     * Being inner classes, they keep a reference to this state object.
     */
    open inner class OnShowProgressViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.showProgressView()
        }
    }

    open inner class OnHideProgressViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.hideProgressView()
        }
    }

    open inner class OnShowRefreshViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.showRefreshView()
        }
    }

    open inner class OnHideRefreshViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.hideRefreshView()
        }
    }

    open inner class OnShowLoadingViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.showLoadingView()
        }
    }

    open inner class OnHideLoadingViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.hideLoadingView()
        }
    }

    open inner class OnBlockAddCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.onBlockAdd()
        }
    }

    /**
     * The tag and strategy are fixed in the constructor rather than passed in, unlike the
     * tag-parameterised commands above.
     */
    open inner class OnProfileCommand(val profileId: Long) : ViewCommand<ChannelBlocksView>(
        "onProfile", OneExecutionStateStrategy::class.java
    ) {
        final override fun apply(view: ChannelBlocksView) {
            view.showProfile(profileId)
        }
    }

    /**
     * channelId and block are kept as properties, so a queued command replays exactly the
     * arguments given at call time.
     */
    open inner class OnBlockCommand(
        val channelId: Long,
        val block: ChannelBlock?
    ) : ViewCommand<ChannelBlocksView>("onBlock", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: ChannelBlocksView) {
            view.showBlock(channelId, block)
        }
    }

    open inner class OnFailedCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelBlocksView>(tag, strategyType) {
        final override fun apply(view: ChannelBlocksView) {
            view.onFailed()
        }
    }
}
