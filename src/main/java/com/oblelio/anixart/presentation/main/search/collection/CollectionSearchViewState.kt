/*
 * Records each CollectionSearchView call as a Moxy command so that views attaching later can still
 * receive it. Every override builds a command and passes it to viewCommands.beforeApply. It
 * returns if no view is attached; otherwise it calls the same method on each attached view and
 * then runs afterApply. Progress and refresh commands use AddToEndSingleTagStrategy and stay
 * queued, one entry per tag. Search, collection, loaded and failure commands use
 * OneExecutionStateStrategy and leave the queue once a view has run them.
 */
package com.oblelio.anixart.presentation.main.search.collection

import com.oblelio.anixart.database.entity.collection.Collection
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Acts as the view for its callers and decides whether each call reaches a view now or waits in
 * the queue.
 */
class `CollectionSearchView$$State` : MvpViewState<CollectionSearchView>(), CollectionSearchView {
    override fun showProgressView() {
        val command: OnShowProgressViewCommand = OnShowProgressViewCommand(
            "onShowProgressView", AddToEndSingleTagStrategy::class.java
        )
        // The command is queued before the attach check, so a call made while detached is replayed
        // on the next attach; checking first would lose it.
        this.viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped and the command stays queued.
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.showProgressView()
        }

        // This runs only after every attached view has run the call; the one-shot strategy removes
        // the command here, while the tag strategy keeps it.
        this.viewCommands.afterApply(command)
    }

    inner class OnShowProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<CollectionSearchView>(tag, strategy) {
        override fun apply(view: CollectionSearchView) {
            view.showProgressView()
        }
    }


    override fun hideProgressView() {
        // The tag differs from the show command's tag: show, hide, show while detached leaves hide
        // then show queued, so the replay ends with showProgressView.
        val command: OnHideProgressViewCommand = OnHideProgressViewCommand(
            "onHideProgressView", AddToEndSingleTagStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.hideProgressView()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnHideProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<CollectionSearchView>(tag, strategy) {
        override fun apply(view: CollectionSearchView) {
            view.hideProgressView()
        }
    }


    override fun hideRefreshView() {
        val command: OnHideRefreshViewCommand = OnHideRefreshViewCommand(
            "onHideRefreshView", AddToEndSingleTagStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.hideRefreshView()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnHideRefreshViewCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<CollectionSearchView>(tag, strategy) {
        override fun apply(view: CollectionSearchView) {
            view.hideRefreshView()
        }
    }


    override fun onSearch(query: String?) {
        val command: OnSearchCommand = OnSearchCommand(query)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.onSearch(query)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * onSearch("a") made while detached waits in the queue, reaches the next attaching view once
     * and is then removed; a null query is forwarded as null.
     */
    inner class OnSearchCommand(val query: String?) :
        ViewCommand<CollectionSearchView>("onSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionSearchView) {
            view.onSearch(query)
        }
    }


    override fun collection(collection: Collection) {
        val command: OnCollectionCommand = OnCollectionCommand(collection)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.collection(collection)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * All entries share the onCollection tag, but this strategy adds each call separately, so two
     * calls made while detached replay both, in order.
     */
    inner class OnCollectionCommand(val collection: Collection) :
        ViewCommand<CollectionSearchView>(
            "onCollection", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CollectionSearchView) {
            view.collection(collection)
        }
    }


    override fun onLoaded() {
        val command: OnLoadedCommand = OnLoadedCommand(
            "onLoaded", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.onLoaded()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnLoadedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<CollectionSearchView>(tag, strategy) {
        override fun apply(view: CollectionSearchView) {
            view.onLoaded()
        }
    }


    /**
     * This is also one-shot, so a view that reattaches after delivery is not shown the failed
     * layout again from this queue.
     */
    override fun showFailedLayout() {
        val command: OnShowFailedLayoutCommand = OnShowFailedLayoutCommand(
            "onShowFailedLayout", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.showFailedLayout()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnShowFailedLayoutCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<CollectionSearchView>(tag, strategy) {
        override fun apply(view: CollectionSearchView) {
            view.showFailedLayout()
        }
    }
}
