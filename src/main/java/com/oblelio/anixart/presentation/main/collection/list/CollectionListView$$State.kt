/*
 * Forwards CollectionListView calls to the attached views and keeps a queue for views that attach
 * later. Here each command fixes its own tag and strategy in its class, so the overrides build
 * commands with no arguments. The four indicator commands use AddToEndSingleStrategy, while
 * navigation, header clicks, auth and failure are one-shot.
 */
package com.oblelio.anixart.presentation.main.collection.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `CollectionListView$$State` : MvpViewState<CollectionListView>(), CollectionListView {

    /**
     * AddToEndSingleStrategy removes an earlier command of the same class, not one with the same
     * tag. A queued show and a queued hide of the progress view can therefore both stay, in call
     * order.
     */
    override fun showProgressView() {
        ShowProgressViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showProgressView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: show, hide, show leaves [hide, show] queued, because the second show removes the
     * first. Replay ends on show, so a new view displays progress.
     */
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

    /**
     * The refresh indicator follows the same rule: show and hide each keep one queued command, and
     * the one called last is replayed last.
     */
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
     * The collection id travels in the one-shot command. If no view is attached, the navigation
     * waits and happens once on attach.
     */
    override fun onCollection(collectionId: Long) {
        OnCollectionCommand(collectionId).run {
            viewCommands.beforeApply(this)

            // Because run is inline, this returns from onCollection itself, so afterApply does not
            // remove the command while no view has received it.
            if (hasNotView()) return

            for (view in views) {
                view.onCollection(collectionId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onHeaderFirstButtonClick() {
        OnHeaderFirstButtonClickCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onHeaderFirstButtonClick()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onHeaderSecondButtonClick() {
        OnHeaderSecondButtonClickCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onHeaderSecondButtonClick()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onAuthRequired() {
        OnAuthRequiredCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onAuthRequired()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-shot, so each failure is shown once, and failures raised while detached are queued in
     * order.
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
     * Tag and strategy are fixed here rather than passed in, so every instance of a command is
     * queued the same way.
     */
    inner class ShowProgressViewCommand() :
        ViewCommand<CollectionListView>("showProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand() :
        ViewCommand<CollectionListView>("hideProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() :
        ViewCommand<CollectionListView>("showRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<CollectionListView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.hideRefreshView()
        }
    }

    /**
     * Keeps the id so that replay to a view that attaches later opens the same collection.
     */
    inner class OnCollectionCommand(val collectionId: Long) :
        ViewCommand<CollectionListView>("onCollection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.onCollection(collectionId)
        }
    }

    inner class OnHeaderFirstButtonClickCommand() :
        ViewCommand<CollectionListView>("onHeaderFirstButtonClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.onHeaderFirstButtonClick()
        }
    }

    inner class OnHeaderSecondButtonClickCommand() :
        ViewCommand<CollectionListView>("onHeaderSecondButtonClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.onHeaderSecondButtonClick()
        }
    }

    inner class OnAuthRequiredCommand() :
        ViewCommand<CollectionListView>("onAuthRequired", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.onAuthRequired()
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<CollectionListView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionListView) {
            view.onFailed()
        }
    }
}
