/*
 * Queues every CollectionView call as a Moxy command and forwards it to each attached view, so a
 * view that attaches later has the state replayed to it. Each override builds one command, lets
 * viewCommands apply the command's strategy in beforeApply, calls the same method on every
 * attached view, then calls afterApply. Indicator calls share the "progress" tag and content calls
 * share the "collection" tag, so only the newest call in each tag is kept. The other calls are
 * one-shot: if no view is attached they wait in the queue and run once on the next attach. The
 * inner command classes carry the arguments that replay needs.
 */
package com.oblelio.anixart.presentation.main.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The class implements CollectionView itself, so the presenter calls these methods on the view
 * state rather than on a screen, and screens come and go through attach and detach in
 * MvpViewState.
 */
open class `CollectionView$$State` : MvpViewState<CollectionView>(), CollectionView {

    /**
     * Seven methods are tagged "progress": this one, showRefresh, showDeleting, hideCallback,
     * hideProgressView, hideRefreshView and onLoadingFinished. The queue therefore holds at most
     * one of them at a time, and a reattached view sees only the newest.
     */
    override fun showLoading() {
        ShowLoadingCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            // This runs before the view check so the command is recorded even with no screen
            // attached. For this tag it first drops any earlier "progress" command and then
            // appends this one.
            viewCommands.beforeApply(this)

            // Because run is inline, this return leaves showLoading itself and skips both the loop
            // and afterApply. The command stays queued for the next attach.
            if (hasNotView()) return

            // Every attached view gets the call directly; the queued copy only matters for views
            // that attach later.
            for (view in views) {
                view.showLoading()
            }

            // For tagged commands the strategy keeps the command here. For one-shot strategies
            // this is the step that removes the command from the queue again.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: showLoading followed by showRefresh leaves only the refresh command queued, so a
     * view attached afterwards shows the refresh indicator and not the loading one.
     */
    override fun showRefresh() {
        ShowRefreshCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * This shares the "progress" slot, so a later hideCallback or onLoadingFinished replaces it
     * and a view attached after that does not show the deleting state.
     */
    override fun showDeleting() {
        ShowDeletingCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showDeleting()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * hideCallback is also in the "progress" slot, so it replaces whichever indicator command came
     * before it.
     */
    override fun hideCallback() {
        HideCallbackCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideCallback()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The "collection" tag is shared with showPrivate and showHidden, so a reattached view replays
     * whichever of the three ran last. The command holds the collection object for that replay.
     */
    override fun showCollection(collection: Collection) {
        ShowCollectionCommand(collection, "collection", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showCollection(collection)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: showCollection followed by showPrivate drops the queued collection, so a view that
     * attaches afterwards receives only showPrivate.
     */
    override fun showPrivate() {
        ShowPrivateCommand("collection", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showPrivate()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showHidden() {
        ShowHiddenCommand("collection", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showHidden()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * This is one-shot: with a view attached it is shown and then removed in afterApply, and with
     * none it waits and is delivered once on the next attach. Two failures while detached both
     * stay queued and replay in order.
     */
    override fun onFailed() {
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onDeleted() {
        OnDeletedCommand("onDeleted", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onDeleted()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onDeleteFailed() {
        OnDeleteFailedCommand("onDeleteFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onDeleteFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Like onFailed this is one-shot, so the release reaches the receiving views once and is not
     * sent again on a later reattach.
     */
    override fun showRelease(release: Release) {
        ShowReleaseCommand(release, "showRelease", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRelease(release)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onCreateShortcut() {
        OnCreateShortcutCommand("onCreateShortcut", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCreateShortcut()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The queue calls each command's apply while replaying to an attaching view, and apply repeats
     * the forwarding done in the matching override.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.showLoading()
        }
    }

    inner class ShowRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.showRefresh()
        }
    }

    inner class ShowDeletingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.showDeleting()
        }
    }

    inner class HideCallbackCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.hideCallback()
        }
    }

    /**
     * The collection passed in is held as a property, so replay hands the view the same object the
     * presenter sent.
     */
    inner class ShowCollectionCommand(val collection: Collection, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.showCollection(collection)
        }
    }

    inner class ShowPrivateCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.showPrivate()
        }
    }

    inner class ShowHiddenCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.showHidden()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onFailed()
        }
    }

    inner class OnDeletedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onDeleted()
        }
    }

    inner class OnDeleteFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onDeleteFailed()
        }
    }

    /**
     * The release is reachable from the queue only until this one-shot command has been applied
     * and removed.
     */
    inner class ShowReleaseCommand(val release: Release, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.showRelease(release)
        }
    }

    inner class OnCreateShortcutCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onCreateShortcut()
        }
    }

    /**
     * This is back in the "progress" slot. After hideProgressView the queue no longer holds a show
     * command, so a reattached view gets only the hide call.
     */
    override fun hideProgressView() {
        HideProgressViewCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgressView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefreshView() {
        HideRefreshViewCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: after showLoading and then onLoadingFinished, the queue keeps only
     * onLoadingFinished, and a screen that attaches later receives just that call.
     */
    override fun onLoadingFinished() {
        OnLoadingFinishedCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onLoadingFinished()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The action calls from here on (report, share, auth, release count and both header buttons)
     * are all one-shot, each under its own method-name tag.
     */
    override fun onReport() {
        OnReportCommand("onReport", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onReport()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onShare() {
        OnShareCommand("onShare", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onShare()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onAuthRequired() {
        OnAuthRequiredCommand("onAuthRequired", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onAuthRequired()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onReleaseCountClick() {
        OnReleaseCountClickCommand("onReleaseCountClick", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onReleaseCountClick()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onHeaderFirstButtonClick() {
        OnHeaderFirstButtonClickCommand("onHeaderFirstButtonClick", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onHeaderFirstButtonClick()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onHeaderLastButtonClick() {
        OnHeaderLastButtonClickCommand("onHeaderLastButtonClick", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onHeaderLastButtonClick()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class HideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.hideProgressView()
        }
    }

    inner class HideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.hideRefreshView()
        }
    }

    inner class OnLoadingFinishedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onLoadingFinished()
        }
    }

    inner class OnReportCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onReport()
        }
    }

    inner class OnShareCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onShare()
        }
    }

    inner class OnAuthRequiredCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onAuthRequired()
        }
    }

    inner class OnReleaseCountClickCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onReleaseCountClick()
        }
    }

    inner class OnHeaderFirstButtonClickCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onHeaderFirstButtonClick()
        }
    }

    inner class OnHeaderLastButtonClickCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionView>(tag, strategy) {
        override fun apply(view: CollectionView) {
            view.onHeaderLastButtonClick()
        }
    }
}
