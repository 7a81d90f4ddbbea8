/*
 * Queues and forwards BookmarksTabView calls for the bookmarks tab presenter. Each method builds a
 * command, registers it through viewCommands and calls every attached view, finishing with
 * afterApply only when a view was there. The four progress and refresh commands use
 * AddToEndSingleStrategy: an earlier command of the same class is dropped and the new one stays
 * queued, so a recreated view replays the latest show and hide in order. The release, collection,
 * search and failure commands use OneExecutionStateStrategy and are removed once applied, so
 * navigation is not repeated.
 */
package com.oblelio.anixart.presentation.main.bookmarks

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `BookmarksTabView$$State` : MvpViewState<BookmarksTabView>(), BookmarksTabView {

    override fun showProgressView() {
        ShowProgressViewCommand().run {
            // Under AddToEndSingleStrategy this step removes the previous ShowProgressViewCommand
            // and appends this one. A pending HideProgressViewCommand is a different class and is
            // not touched.
            viewCommands.beforeApply(this)

            // The early return leaves the function, so with no view attached the command simply
            // waits in the queue.
            if (hasNotView()) return

            for (view in views) {
                view.showProgressView()
            }

            // AddToEndSingleStrategy leaves the queue unchanged at this step, which is why these
            // commands survive to be replayed.
            viewCommands.afterApply(this)
        }
    }

    override fun hideProgressView() {
        HideProgressViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgressView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRefreshView() {
        ShowRefreshViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefreshView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefreshView() {
        HideRefreshViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The release id is stored in OnReleaseCommand. If no view is attached, the command is applied
     * when one attaches, and only once.
     */
    override fun onRelease(releaseId: Long) {
        OnReleaseCommand(releaseId).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRelease(releaseId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onCollection(collectionId: Long) {
        OnCollectionCommand(collectionId).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCollection(collectionId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onSearch() {
        OnSearchCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onSearch()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A failure is queued like the navigation commands and shown a single time.
     */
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
     * This class, not the interface annotation, supplies the strategy used when queuing, and it
     * matches the interface's AddToEndSingleStrategy default.
     */
    inner class ShowProgressViewCommand() :
        ViewCommand<BookmarksTabView>("showProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand() :
        ViewCommand<BookmarksTabView>("hideProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() :
        ViewCommand<BookmarksTabView>("showRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<BookmarksTabView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.hideRefreshView()
        }
    }

    /**
     * The navigation commands switch to OneExecutionStateStrategy, matching the per-method
     * annotations in BookmarksTabView.
     */
    inner class OnReleaseCommand(val releaseId: Long) :
        ViewCommand<BookmarksTabView>("onRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.onRelease(releaseId)
        }
    }

    inner class OnCollectionCommand(val collectionId: Long) :
        ViewCommand<BookmarksTabView>("onCollection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.onCollection(collectionId)
        }
    }

    inner class OnSearchCommand() :
        ViewCommand<BookmarksTabView>("onSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.onSearch()
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<BookmarksTabView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BookmarksTabView) {
            view.onFailed()
        }
    }
}
