/*
 * Records every CollectionProfileListView call as a command in Moxy's view-state queue and
 * forwards it to each attached view. Each public method builds its command, lets the command's
 * strategy edit the queue, calls the views directly, then lets the strategy clean up. The inner
 * command classes are what Moxy replays to a view that attaches later. Indicator commands keep
 * only the latest of each kind, while click and failure commands are one-shot.
 */
package com.oblelio.anixart.presentation.main.collection.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `CollectionProfileListView$$State` : MvpViewState<CollectionProfileListView>(), CollectionProfileListView {

    override fun showProgressView() {
        ShowProgressViewCommand().run {
            // The strategy edits the queue first: AddToEndSingleStrategy drops an earlier command
            // of the same class and appends this one, while OneExecutionStateStrategy only
            // appends.
            viewCommands.beforeApply(this)

            // With no view attached, the method returns before afterApply, so even a one-shot
            // command stays queued and reaches the next view that attaches.
            if (hasNotView()) return

            for (view in views) {
                view.showProgressView()
            }

            // For OneExecutionStateStrategy this removes the command just delivered, so a view
            // attaching later does not receive the click again.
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

    /**
     * Like onCollection, this is one-shot: it is delivered to the attached views and then dropped.
     */
    override fun onHeaderClick() {
        OnHeaderClickCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onHeaderClick()
            }

            viewCommands.afterApply(this)
        }
    }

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
     * Each command passes its method name as tag and its strategy class; apply repeats the call on
     * a view during replay.
     */
    inner class ShowProgressViewCommand() :
        ViewCommand<CollectionProfileListView>("showProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionProfileListView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand() :
        ViewCommand<CollectionProfileListView>("hideProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionProfileListView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() :
        ViewCommand<CollectionProfileListView>("showRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionProfileListView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<CollectionProfileListView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionProfileListView) {
            view.hideRefreshView()
        }
    }

    /**
     * Keeps the clicked id so that a replayed command opens the same collection.
     */
    inner class OnCollectionCommand(val collectionId: Long) :
        ViewCommand<CollectionProfileListView>("onCollection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionProfileListView) {
            view.onCollection(collectionId)
        }
    }

    inner class OnHeaderClickCommand() :
        ViewCommand<CollectionProfileListView>("onHeaderClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionProfileListView) {
            view.onHeaderClick()
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<CollectionProfileListView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionProfileListView) {
            view.onFailed()
        }
    }
}
