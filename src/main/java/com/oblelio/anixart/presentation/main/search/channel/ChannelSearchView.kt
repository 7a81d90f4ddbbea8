/*
 * Defines the screen contract for searching channels and a Moxy view state that sits between the
 * presenter and the screen. The presenter calls methods on the state object. Each call wraps its
 * arguments in a command, queues it through viewCommands, and then forwards it to every attached
 * view. A command that is queued while no view is attached stays in the queue and is replayed when
 * a view attaches, so the presenter can call these methods without checking whether the screen
 * exists. The strategy given with each command decides which queued commands remain for views that
 * attach later.
 */
package com.oblelio.anixart.presentation.main.search.channel

import com.oblelio.anixart.presentation.main.search.SearchView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This annotation only sets the default for interface methods that lack their own strategy. The
 * state class below chooses a strategy for each command, and most of them use
 * OneExecutionStateStrategy.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ChannelSearchView : SearchView {
    /**
     * These four calls report a refused friend or subscribe action. The state sends each one once,
     * so a view that attaches later is not shown an old notice.
     */
    fun showFriendLimitReached()
    fun showTargetFriendLimitReached()
    fun showSubscribeLimitReached()
    fun showTargetFriendRequestsDisallowed()
    /**
     * Navigation requests are also one-shot: after a view handles one, it is dropped, so coming
     * back to the screen does not reopen the target.
     */
    fun openProfile(loginProfileId: Long)
    fun openChannel(channelId: Long)

    fun showNeedAuth()
}

// Moxy view state: records each command and forwards it to the attached views.
class `ChannelSearchView$$State` : MvpViewState<ChannelSearchView>(), ChannelSearchView {
    override fun showProgressView() {
        // The tag differs from onHideProgressView, so AddToEndSingleTagStrategy replaces only an
        // earlier show. After show, hide, show, the queue holds hide then show, and a reattached
        // view ends with progress visible.
        val command = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        // This runs before the view check so the command is queued even when no view is attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. That keeps a one-shot command queued until a view
        // arrives to receive it.
        if (hasNotView()) return
        for (view in views) view.showProgressView()
        // afterApply lets the strategy trim the queue once views have the command.
        // OneExecutionStateStrategy removes it here, while the tag strategy keeps it for later
        // views.
        viewCommands.afterApply(command)
    }

    override fun showFailedLayout() {
        // The failure layout is one-shot, unlike progress, so once a view has received it, views
        // that attach later do not see it again.
        val command = OnShowFailedLayoutCommand("onShowFailedLayout", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showFailedLayout()
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgressView()
        viewCommands.afterApply(command)
    }

    override fun hideRefreshView() {
        // Kept with AddToEndSingleTagStrategy, so the latest hide is replayed to each view that
        // attaches later.
        val command = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideRefreshView()
        viewCommands.afterApply(command)
    }

    override fun showNeedAuth() {
        val command = OnShowNeedAuthCommand("onShowNeedAuth", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNeedAuth()
        viewCommands.afterApply(command)
    }

    override fun onLoaded() {
        val command = OnLoadedCommand("onLoaded", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onLoaded()
        viewCommands.afterApply(command)
    }

    override fun showFriendLimitReached() {
        val command = OnFriendLimitReachedCommand("onFriendLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showFriendLimitReached()
        viewCommands.afterApply(command)
    }

    override fun showTargetFriendLimitReached() {
        val command = OnTargetFriendLimitReachedCommand("onTargetFriendLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTargetFriendLimitReached()
        viewCommands.afterApply(command)
    }

    override fun showSubscribeLimitReached() {
        val command = OnSubscribeLimitReachedCommand("onSubscribeLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSubscribeLimitReached()
        viewCommands.afterApply(command)
    }

    override fun showTargetFriendRequestsDisallowed() {
        val command = OnTargetFriendRequestsDisallowedCommand("onTargetFriendRequestsDisallowed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTargetFriendRequestsDisallowed()
        viewCommands.afterApply(command)
    }

    override fun openChannel(channelId: Long) {
        // The tag and strategy are fixed inside this command's constructor, unlike the status
        // commands above, which receive them as arguments.
        val command = OnChannelCommand(channelId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openChannel(channelId)
        viewCommands.afterApply(command)
    }

    override fun onSearch(query: String?) {
        // The query may be null and is passed unchanged to every view and to the queued command.
        val command = OnSearchCommand(query)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSearch(query)
        viewCommands.afterApply(command)
    }

    /**
     * The argument is named profileId here, unlike loginProfileId in the interface. It is the same
     * value, carried into OnProfileCommand.
     */
    override fun openProfile(profileId: Long) {
        val command = OnProfileCommand(profileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openProfile(profileId)
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command replays one call on a single view. The queue calls apply when it restores
     * state to a newly attached view.
     */
    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.showProgressView() }
    }

    inner class OnShowFailedLayoutCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.showFailedLayout() }
    }

    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.hideProgressView() }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.hideRefreshView() }
    }

    inner class OnShowNeedAuthCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.showNeedAuth() }
    }

    inner class OnLoadedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.onLoaded() }
    }

    inner class OnFriendLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.showFriendLimitReached() }
    }

    inner class OnTargetFriendLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.showTargetFriendLimitReached() }
    }

    inner class OnSubscribeLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.showSubscribeLimitReached() }
    }

    inner class OnTargetFriendRequestsDisallowedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChannelSearchView>(tag, strategy) {
        override fun apply(view: ChannelSearchView) { view.showTargetFriendRequestsDisallowed() }
    }

    /**
     * channelId is stored in the command, so a delayed replay opens the channel that was requested
     * rather than a later one.
     */
    inner class OnChannelCommand(@JvmField val channelId: Long) :
        ViewCommand<ChannelSearchView>("onChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelSearchView) { view.openChannel(channelId) }
    }

    /**
     * Holds profileId for replay, with a fixed one-shot strategy like OnChannelCommand.
     */
    inner class OnProfileCommand(@JvmField val profileId: Long) :
        ViewCommand<ChannelSearchView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelSearchView) { view.openProfile(profileId) }
    }

    /**
     * Stores the query, null included, so a replay to a view that attaches later repeats the same
     * search.
     */
    inner class OnSearchCommand(@JvmField val query: String?) :
        ViewCommand<ChannelSearchView>("onSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelSearchView) { view.onSearch(query) }
    }
}
