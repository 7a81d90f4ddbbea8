/*
 * Records each ChannelEditorView call from a presenter as a Moxy view command and forwards it to
 * every attached view. Every method builds its command and passes it to viewCommands.beforeApply
 * so the strategy updates the stored queue. It then stops if no view is attached, or calls each
 * view and then afterApply. Progress and loading show and hide use AddToEndSingleTagStrategy with
 * separate show and hide tags, so the queue keeps the latest of each and replay restores the last
 * state. All other commands, onLoaded included, use OneExecutionStateStrategy and leave the queue
 * once delivered.
 */
package com.oblelio.anixart.presentation.main.channels.editor

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The methods here are in a different order from the interface, but each override stands alone;
 * only the order of calls at runtime decides queue order.
 */
open class `ChannelEditorView$$State` : MvpViewState<ChannelEditorView>(), ChannelEditorView {
    final override fun onChannelCreationOrEditingBanned() {
        // The ban notice is one-shot: while the screen is detached it waits in the queue, then it
        // is shown once on attach and removed.
        val viewCommand = OnChannelCreationOrEditingBannedCommand(
            "onChannelCreationOrEditingBanned", OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(viewCommand)
        // Returning before afterApply keeps the command queued, which is how calls made while
        // detached reach a view later.
        if (hasNotView()) return

        for (view in views) {
            view.onChannelCreationOrEditingBanned()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onLoaded(loaded: Boolean) {
        // onLoaded carries its flag but is one-shot, so a view recreated after delivery does not
        // receive the last loaded value again.
        val viewCommand = OnLoadedCommand(loaded)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onLoaded(loaded)
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun showProgressView() {
        // Show and hide use distinct tags, and AddToEndSingleTagStrategy drops an older entry with
        // the same tag before appending the new one. For example, show, hide, show leaves the
        // queue as hide then show, so replay ends with progress visible.
        val viewCommand =
            OnShowProgressViewCommand(
                "onShowProgressView", AddToEndSingleTagStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        // Calls reach attached views directly; the queue is used when a view attaches later.
        for (view in views) {
            view.showProgressView()
        }

        // For AddToEndSingleTagStrategy, afterApply changes nothing, so the entry stays for
        // replay.
        viewCommands.afterApply(viewCommand)
    }

    final override fun onChannelLimitReached() {
        // The limit notice is one-shot, like the ban notices: two calls made while detached are
        // both queued and both delivered in order.
        val viewCommand =
            OnChannelLimitReachedCommand(
                "onChannelLimitReached", OneExecutionStateStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onChannelLimitReached()
        }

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

    final override fun onTitleInvalid() {
        // Title and description errors are separate one-shot events, so each call shows its error
        // once and does not persist across view recreation.
        val viewCommand =
            OnTitleInvalidCommand(
                "onTitleInvalid", OneExecutionStateStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onTitleInvalid()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun showLoadingView() {
        // Loading show and hide use the same tag pairing as progress but with their own tags, so
        // the two indicators are restored independently.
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

    final override fun onChannelCreate() {
        // Create and edit success are one-shot, so a recreated view does not repeat them.
        val viewCommand =
            OnChannelCreateCommand(
                "onChannelCreate", OneExecutionStateStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onChannelCreate()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onFailed() {
        // Like the other one-shot events, onFailed is queued and then removed after its single
        // delivery.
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

    final override fun onDescriptionInvalid() {
        val viewCommand =
            OnDescriptionInvalidCommand(
                "onDescriptionInvalid", OneExecutionStateStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onDescriptionInvalid()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onChannelCreatorBanned() {
        val viewCommand =
            OnChannelCreatorBannedCommand(
                "onChannelCreatorBanned", OneExecutionStateStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onChannelCreatorBanned()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onChannelEdit() {
        val viewCommand =
            OnChannelEditCommand(
                "onChannelEdit", OneExecutionStateStrategy::class.java
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onChannelEdit()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Nested commands only call the matching view method with their stored arguments in apply; as
     * inner classes, each keeps a reference to this state object.
     */
    open inner class OnShowProgressViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.showProgressView()
        }
    }

    open inner class OnHideProgressViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.hideProgressView()
        }
    }

    open inner class OnShowLoadingViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.showLoadingView()
        }
    }

    open inner class OnHideLoadingViewCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.hideLoadingView()
        }
    }

    /**
     * The tag and strategy are fixed here instead of passed in. The flag is stored so a queued
     * command replays the value given at call time.
     */
    open inner class OnLoadedCommand(val loaded: Boolean) : ViewCommand<ChannelEditorView>(
        "onLoaded", OneExecutionStateStrategy::class.java
    ) {
        final override fun apply(view: ChannelEditorView) {
            view.onLoaded(loaded)
        }
    }

    open inner class OnChannelCreateCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onChannelCreate()
        }
    }

    open inner class OnChannelEditCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onChannelEdit()
        }
    }

    open inner class OnChannelCreationOrEditingBannedCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onChannelCreationOrEditingBanned()
        }
    }

    open inner class OnTitleInvalidCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onTitleInvalid()
        }
    }

    open inner class OnDescriptionInvalidCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onDescriptionInvalid()
        }
    }

    open inner class OnChannelLimitReachedCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onChannelLimitReached()
        }
    }

    /**
     * This is separate from the creation-or-editing ban above: each has its own tag, command and
     * view method, so the two notices stay distinct.
     */
    open inner class OnChannelCreatorBannedCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onChannelCreatorBanned()
        }
    }

    open inner class OnFailedCommand(
        tag: String,
        strategyType: Class<out StateStrategy>
    ) : ViewCommand<ChannelEditorView>(tag, strategyType) {
        final override fun apply(view: ChannelEditorView) {
            view.onFailed()
        }
    }
}
