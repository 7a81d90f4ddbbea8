/*
 * Implements DiscoverView as Moxy's view state. Each method wraps its arguments in a command and
 * hands it to viewCommands.beforeApply, so the command's strategy can store it. When no view is
 * attached the method returns early; otherwise it calls every attached view and then afterApply.
 * The loading, refresh, loaded and blocks commands use AddToEndSingleTagStrategy, with the method
 * name as the tag, so a repeated call replaces only an earlier call of the same method. Failure
 * and click commands use OneExecutionStateStrategy: one issued while no view is attached waits for
 * the next attach and is removed once it has run.
 */
package com.oblelio.anixart.presentation.main.discover

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `DiscoverView$$State` : MvpViewState<DiscoverView>(), DiscoverView {
    override fun onLoading() {
        val command = OnLoadingCommand()
        // Storing the command before delivery is what lets a view that attaches later still
        // receive it.
        viewCommands.beforeApply(command)
        // With no view attached, the command stays in viewCommands for the next attach.
        if (hasNotView()) return
        for (view in views) view.onLoading()
        // afterApply lets the strategy drop commands that must not replay, as it does for the
        // one-time ones.
        viewCommands.afterApply(command)
    }

    /**
     * The tag "onLoading" differs from "onLoadingFinished", so both can be saved at once and
     * replay in the order they were last issued.
     */
    inner class OnLoadingCommand() :
        ViewCommand<DiscoverView>("onLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onLoading()
    }

    override fun onLoadingFinished() {
        val command = OnLoadingFinishedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onLoadingFinished()
        viewCommands.afterApply(command)
    }

    /**
     * Because its tag is separate from onLoading's, this command does not replace onLoading in the
     * saved commands; both remain until each is called again.
     */
    inner class OnLoadingFinishedCommand() :
        ViewCommand<DiscoverView>("onLoadingFinished", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onLoadingFinished()
    }

    override fun onRefreshFinished() {
        val command = OnRefreshFinishedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onRefreshFinished()
        viewCommands.afterApply(command)
    }

    inner class OnRefreshFinishedCommand() :
        ViewCommand<DiscoverView>("onRefreshFinished", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onRefreshFinished()
    }

    /**
     * A second onLoaded replaces the first, so a reattached view gets it only once.
     */
    override fun onLoaded() {
        val command = OnLoadedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onLoaded()
        viewCommands.afterApply(command)
    }

    /**
     * Kept for replay under its own tag, so a view that attaches after a successful load is still
     * told the data is there.
     */
    inner class OnLoadedCommand() :
        ViewCommand<DiscoverView>("onLoaded", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onLoaded()
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    /**
     * A one-time command, so a view that reattaches does not show the failure again.
     */
    inner class OnFailedCommand() :
        ViewCommand<DiscoverView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onFailed()
    }

    override fun onReleaseClick(id: Long) {
        val command = OnReleaseClickCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onReleaseClick(id)
        viewCommands.afterApply(command)
    }

    /**
     * Carries the id, so a delivery held until the next attach opens the same release.
     */
    inner class OnReleaseClickCommand(val id: Long) :
        ViewCommand<DiscoverView>("onReleaseClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onReleaseClick(id)
    }

    override fun onSuperMenuClick(itemId: Long) {
        val command = OnSuperMenuClickCommand(itemId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSuperMenuClick(itemId)
        viewCommands.afterApply(command)
    }

    inner class OnSuperMenuClickCommand(val itemId: Long) :
        ViewCommand<DiscoverView>("onSuperMenuClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onSuperMenuClick(itemId)
    }

    /**
     * Up to four blocks can succeed in one load, but only the latest onBlocksLoaded is kept, so a
     * reattached view receives it once.
     */
    override fun onBlocksLoaded() {
        val command = OnBlocksLoadedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onBlocksLoaded()
        viewCommands.afterApply(command)
    }

    inner class OnBlocksLoadedCommand() :
        ViewCommand<DiscoverView>("onBlocksLoaded", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onBlocksLoaded()
    }

    /**
     * One-time like the other clicks: delivered once, or held until a view attaches.
     */
    override fun onCollectionClick(id: Long) {
        val command = OnCollectionClickCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCollectionClick(id)
        viewCommands.afterApply(command)
    }

    inner class OnCollectionClickCommand(val id: Long) :
        ViewCommand<DiscoverView>("onCollectionClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onCollectionClick(id)
    }

    override fun onInterestingClick(type: Int, action: String) {
        val command = OnInterestingClickCommand(type, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onInterestingClick(type, action)
        viewCommands.afterApply(command)
    }

    /**
     * Holds both arguments, so a held click is delivered with the same type and action.
     */
    inner class OnInterestingClickCommand(val type: Int, val action: String) :
        ViewCommand<DiscoverView>("onInterestingClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DiscoverView) = view.onInterestingClick(type, action)
    }
}
