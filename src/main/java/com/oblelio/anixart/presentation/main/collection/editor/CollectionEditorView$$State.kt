/*
 * Records each CollectionEditorView call as a Moxy command, forwards it to the attached views, and
 * keeps whatever a later view should still receive. Only showLoading and onLoadingFinished survive
 * delivery; both are tagged "loading", so the newer replaces the older. The other twelve calls
 * cover failures, bans, pickers, validation errors and success, and all are one-shot. They are
 * removed after being applied, or held until the next attach if no view is present. Every override
 * follows the same order: beforeApply, then the view check, then the forwarding loop, then
 * afterApply.
 */
package com.oblelio.anixart.presentation.main.collection.editor

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `CollectionEditorView$$State` : MvpViewState<CollectionEditorView>(), CollectionEditorView {

    /**
     * Example: showLoading followed by onLoadingFinished leaves only onLoadingFinished queued, so
     * a screen attached after loading has finished does not show the loading state again.
     */
    override fun showLoading() {
        ShowLoadingCommand("loading", AddToEndSingleTagStrategy::class.java).run {
            // Recording comes first so the command is kept even when no screen is attached.
            viewCommands.beforeApply(this)

            // Because run is inline, this returns from showLoading itself, so afterApply is
            // skipped when there is no view.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Shares the "loading" tag with showLoading, so whichever of the two ran last is the one kept.
     */
    override fun onLoadingFinished() {
        OnLoadingFinishedCommand("loading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onLoadingFinished()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * This is one-shot: afterApply removes it once it has been delivered. If no view is attached
     * it stays queued, runs on attach, and is then removed.
     */
    override fun onFailed() {
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            // This is where the one-shot strategy drops onFailed from the queue.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued the same way as onFailed, so two bans reported while detached both replay, in order.
     */
    override fun onBanned() {
        OnBannedCommand("onBanned", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onBanned()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Opening the picker is one-shot, so once delivered it does not open again when a screen
     * attaches later.
     */
    override fun selectImage() {
        SelectImageCommand("selectImage", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.selectImage()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Same one-shot handling as selectImage, so the selection screen is requested once per call.
     */
    override fun openAnimeSelection() {
        OpenAnimeSelectionCommand("openAnimeSelection", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openAnimeSelection()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Validation errors are one-shot, so each reaches the screen once instead of reappearing on
     * every reattach.
     */
    override fun showTitleLengthError() {
        ShowTitleLengthErrorCommand("showTitleLengthError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showTitleLengthError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showDescriptionLengthError() {
        ShowDescriptionLengthErrorCommand("showDescriptionLengthError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showDescriptionLengthError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showReleasesEmptyError() {
        ShowReleasesEmptyErrorCommand("showReleasesEmptyError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showReleasesEmptyError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showReleasesLimitError() {
        ShowReleasesLimitErrorCommand("showReleasesLimitError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showReleasesLimitError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each limit or empty error has its own tag and command class, so queued errors of different
     * kinds never replace one another.
     */
    override fun showCollectionLimitError() {
        ShowCollectionLimitErrorCommand("showCollectionLimitError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showCollectionLimitError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showImageError() {
        ShowImageErrorCommand("showImageError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showImageError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showAddSuccessful and showSaveSuccessful are separate one-shot commands, so a queued add
     * result never replaces a queued save result.
     */
    override fun showAddSuccessful() {
        ShowAddSuccessfulCommand("showAddSuccessful", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showAddSuccessful()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showSaveSuccessful() {
        ShowSaveSuccessfulCommand("showSaveSuccessful", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showSaveSuccessful()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The queue calls these commands' apply when it replays to an attaching view, and apply calls
     * the same method that the override forwards.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showLoading()
        }
    }

    inner class OnLoadingFinishedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.onLoadingFinished()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.onFailed()
        }
    }

    inner class OnBannedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.onBanned()
        }
    }

    inner class SelectImageCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.selectImage()
        }
    }

    inner class OpenAnimeSelectionCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.openAnimeSelection()
        }
    }

    inner class ShowTitleLengthErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showTitleLengthError()
        }
    }

    inner class ShowDescriptionLengthErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showDescriptionLengthError()
        }
    }

    inner class ShowReleasesEmptyErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showReleasesEmptyError()
        }
    }

    inner class ShowReleasesLimitErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showReleasesLimitError()
        }
    }

    inner class ShowCollectionLimitErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showCollectionLimitError()
        }
    }

    inner class ShowImageErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showImageError()
        }
    }

    inner class ShowAddSuccessfulCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showAddSuccessful()
        }
    }

    inner class ShowSaveSuccessfulCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionEditorView>(tag, strategy) {
        override fun apply(view: CollectionEditorView) {
            view.showSaveSuccessful()
        }
    }
}
