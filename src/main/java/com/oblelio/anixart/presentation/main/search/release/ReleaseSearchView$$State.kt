/*
 * Holds the Moxy view state for the release search screen, queuing commands so views that attach
 * later still receive them. Each method builds a command, hands it to viewCommands.beforeApply,
 * and then calls every attached view before calling afterApply. With no view attached it stops
 * after queuing. The command's strategy decides what stays queued. Progress and refresh commands
 * use AddToEndSingleTagStrategy, while onLoaded, onSearch, onRelease, onRelated and
 * showFailedLayout use OneExecutionStateStrategy.
 */
package com.oblelio.anixart.presentation.main.search.release

import com.oblelio.anixart.database.entity.release.Release
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class `ReleaseSearchView$$State` : MvpViewState<ReleaseSearchView>(), ReleaseSearchView {
    override fun onRelated(release_name: String, id: Long, description: String?, image: String) {
        val viewCommand = OnRelatedCommand(release_name, id, description, image)

        // Queuing happens before the view check, so a command issued while detached is still
        // replayed when a view attaches.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onRelated(release_name, id, description, image)
        }

        // afterApply runs only once the command has reached the views, which is the point where a
        // one-execution command can leave the queue.
        viewCommands.afterApply(viewCommand)
    }

    override fun showProgressView() {
        // Show and hide use different tags, so each keeps its own latest entry. For example, calls
        // to show, then hide, then show again leave the queue as hide followed by show, and a
        // reattaching view ends with progress visible.
        val viewCommand = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideProgressView() {
        // Its tag differs from showProgressView's, so a hide does not remove a queued show. Replay
        // order alone decides the final state.
        val viewCommand = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun hideRefreshView() {
        // A new hideRefreshView replaces any earlier one with the same tag, so at most one is kept
        // for replay.
        val viewCommand = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun onSearch(query: String?) {
        val viewCommand = OnSearchCommand(query)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSearch(query)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun onRelease(release: Release?) {
        // The release is passed as given, null included, and the command holds it for a view that
        // attaches later.
        val viewCommand = OnReleaseCommand(release)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onRelease(release)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun onLoaded() {
        // One-execution, so a view that attaches later gets at most one pending onLoaded, not a
        // record of every page.
        val viewCommand = OnLoadedCommand("onLoaded", OneExecutionStateStrategy::class.java)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLoaded()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showFailedLayout() {
        // Also one-execution, so the failed layout is shown once rather than again on each
        // reattach.
        val viewCommand = OnShowFailedLayoutCommand("onShowFailedLayout", OneExecutionStateStrategy::class.java)

        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFailedLayout()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Captures all four arguments so the same call can be replayed on a view that attaches after
     * it was issued.
     */
    inner class OnRelatedCommand(
        private val release_name: String,
        private val id: Long,
        private val description: String?,
        private val image: String,
    ) : ViewCommand<ReleaseSearchView>("onRelated", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.onRelated(release_name, id, description, image)
        }
    }

    /**
     * Tag and strategy come from showProgressView rather than being fixed here.
     */
    inner class OnShowProgressViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy?>?,
    ) : ViewCommand<ReleaseSearchView>(tag, strategyType) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy?>?,
    ) : ViewCommand<ReleaseSearchView>(tag, strategyType) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.hideProgressView()
        }
    }

    inner class OnHideRefreshViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy?>?,
    ) : ViewCommand<ReleaseSearchView>(tag, strategyType) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.hideRefreshView()
        }
    }

    /**
     * The query, which may be null, is stored for delivery if no view is attached when it is
     * issued.
     */
    inner class OnSearchCommand(private val query: String?) : ViewCommand<ReleaseSearchView>("onSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.onSearch(query)
        }
    }

    inner class OnReleaseCommand(private val release: Release?) : ViewCommand<ReleaseSearchView>("onRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.onRelease(release)
        }
    }

    inner class OnLoadedCommand(
        tag: String,
        strategyType: Class<out StateStrategy?>?,
    ) : ViewCommand<ReleaseSearchView>(tag, strategyType) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.onLoaded()
        }
    }

    inner class OnShowFailedLayoutCommand(
        tag: String,
        strategyType: Class<out StateStrategy?>?,
    ) : ViewCommand<ReleaseSearchView>(tag, strategyType) {
        override fun apply(mvpView: ReleaseSearchView) {
            mvpView.showFailedLayout()
        }
    }
}
