/*
 * Records each view call as a Moxy command and forwards it to every attached ProfileSearchView.
 * Each method builds a command and registers it with viewCommands.beforeApply so the strategy
 * updates the stored queue. It returns early when no view is attached, so the stored command is
 * replayed once one attaches; otherwise it calls all views, then afterApply. Progress and refresh
 * commands keep only their latest instance per tag, while profile, search, loaded and
 * failed-layout commands run once and are then dropped.
 */
package com.oblelio.anixart.presentation.main.search.profile

import com.oblelio.anixart.database.entity.profile.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class ProfileSearchViewState : MvpViewState<ProfileSearchView>(), ProfileSearchView {
    override fun showProgressView() {
        val command: ViewCommand<ProfileSearchView> =
            OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        // beforeApply runs before any view is touched, so a command issued while no view is
        // attached is still kept for later replay.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped and the command waits in the queue until a
        // view attaches.
        if (hasNotView()) return
        for (view: ProfileSearchView in views) {
            view.showProgressView()
        }
        // afterApply lets the strategy finish with the command; for one-execution commands this
        // removes it so it is not replayed.
        viewCommands.afterApply(command)
    }

    inner class OnShowProgressViewCommand(
        tag: String?,
        strategy: Class<out StateStrategy?>?
    ) : ViewCommand<ProfileSearchView>(tag, strategy) {
        override fun apply(view: ProfileSearchView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        val command: ViewCommand<ProfileSearchView> =
            OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ProfileSearchView in views) {
            view.hideProgressView()
        }
        viewCommands.afterApply(command)
    }

    inner class OnHideProgressViewCommand(
        tag: String?,
        strategy: Class<out StateStrategy?>?
    ) : ViewCommand<ProfileSearchView>(tag, strategy) {
        override fun apply(view: ProfileSearchView) {
            view.hideProgressView()
        }
    }

    override fun hideRefreshView() {
        val command: ViewCommand<ProfileSearchView> =
            OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ProfileSearchView in views) {
            view.hideRefreshView()
        }
        viewCommands.afterApply(command)
    }

    inner class OnHideRefreshViewCommand(
        tag: String?,
        strategy: Class<out StateStrategy?>?
    ) : ViewCommand<ProfileSearchView>(tag, strategy) {
        override fun apply(view: ProfileSearchView) {
            view.hideRefreshView()
        }
    }

    override fun showProfile(profile: Profile) {
        // The profile travels inside the command so a replay shows the same profile; its
        // one-execution strategy keeps it from being shown again on a later reattach.
        val command: ViewCommand<ProfileSearchView> = OnProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ProfileSearchView in views) {
            view.showProfile(profile)
        }
        viewCommands.afterApply(command)
    }

    inner class OnProfileCommand(val profile: Profile) :
        ViewCommand<ProfileSearchView>(
            "onProfile",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProfileSearchView) {
            view.showProfile(profile)
        }
    }

    override fun onSearch(query: String?) {
        // The query may be null and is passed to the views unchanged.
        val command: ViewCommand<ProfileSearchView> = OnSearchCommand(query)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ProfileSearchView in views) {
            view.onSearch(query)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSearchCommand(val query: String?) :
        ViewCommand<ProfileSearchView>(
            "onSearch",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProfileSearchView) {
            view.onSearch(query)
        }
    }

    override fun onLoaded() {
        val command: ViewCommand<ProfileSearchView> =
            OnLoadedCommand("onLoaded", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ProfileSearchView in views) {
            view.onLoaded()
        }
        viewCommands.afterApply(command)
    }

    inner class OnLoadedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ProfileSearchView>(tag, strategy) {
        override fun apply(view: ProfileSearchView) {
            view.onLoaded()
        }
    }

    override fun showFailedLayout() {
        // Queued with a one-execution strategy like onLoaded, so a view that attaches after a
        // failure sees the failed layout once.
        val command: ViewCommand<ProfileSearchView> =
            OnShowFailedLayoutCommand("onShowFailedLayout", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ProfileSearchView in views) {
            view.showFailedLayout()
        }
        viewCommands.afterApply(command)
    }

    inner class OnShowFailedLayoutCommand(
        tag: String?,
        strategy: Class<out StateStrategy?>?
    ) : ViewCommand<ProfileSearchView>(tag, strategy) {
        override fun apply(view: ProfileSearchView) {
            view.showFailedLayout()
        }
    }
}
