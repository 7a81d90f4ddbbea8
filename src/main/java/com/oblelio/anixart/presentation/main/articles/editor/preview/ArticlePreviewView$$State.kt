/*
 * Moxy view state for ArticlePreviewView. Each call is wrapped in a ViewCommand, recorded with
 * viewCommands.beforeApply, forwarded to every attached view, and then passed to afterApply. Every
 * command uses OneExecutionStateStrategy in place of the AddToEndSingleTagStrategy declared on the
 * interface. A call made while no view is attached therefore stays queued and is delivered once
 * when a view attaches, while a delivered call is dropped and not replayed on later attaches.
 */
package com.oblelio.anixart.presentation.main.articles.editor.preview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Created by ArticlePreviewPresenter$$ViewStateProvider; the presenter's viewState calls land
 * here.
 */
open class `ArticlePreviewView$$State` : MvpViewState<ArticlePreviewView>(), ArticlePreviewView {
    override fun onLoaded() {
        val command = OnLoadedCommand("onLoaded", OneExecutionStateStrategy::class.java)
        // Recording comes before the hasNotView check, so the command is queued even when no view
        // can run it yet.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // Returning early skips afterApply and leaves the command queued for the next view
            // that attaches.
            return
        }

        for (view in views) {
            view.onLoaded()
        }

        // After delivery, afterApply removes the one-execution command so a re-attached view does
        // not see it again.
        viewCommands.afterApply(command)
    }

    override fun showLoadingDialog() {
        // The tag here differs from the method name; for this strategy the tag only labels the
        // command and the strategy decides how long it lives.
        val command = OnShowLoadingDialogCommand("onShowLoadingDialog", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingDialog() {
        // If a show and a hide both arrive while no view is attached, both are queued in order, so
        // a view that attaches later runs show and then hide and ends with the dialog hidden.
        val command = OnHideLoadingDialogCommand("onHideLoadingDialog", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoadingDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun onArticleCreate(newArticleId: Long, isSuggestion: Boolean) {
        // Commands with arguments fix their own tag and strategy in their constructors instead of
        // receiving them from the caller.
        val command = OnArticleCreateCommand(newArticleId, isSuggestion)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onArticleCreate(newArticleId, isSuggestion)
        }

        viewCommands.afterApply(command)
    }

    override fun onArticleEdit() {
        val command = OnArticleEditCommand("onArticleEdit", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onArticleEdit()
        }

        viewCommands.afterApply(command)
    }

    override fun onArticleCreationOrEditingBanned(isSuggestion: Boolean) {
        // The flag is kept in the command, so a queued rejection still tells the view whether a
        // suggestion was concerned.
        val command = OnArticleCreationOrEditingBannedCommand(isSuggestion)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onArticleCreationOrEditingBanned(isSuggestion)
        }

        viewCommands.afterApply(command)
    }

    override fun onInvalidPayload() {
        val command = OnInvalidPayloadCommand("onInvalidPayload", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onInvalidPayload()
        }

        viewCommands.afterApply(command)
    }

    override fun onChannelCreatorBanned() {
        val command = OnChannelCreatorBannedCommand("onChannelCreatorBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onChannelCreatorBanned()
        }

        viewCommands.afterApply(command)
    }

    override fun onArticleCreationOrEditingTemporarilyDisabled(isSuggestion: Boolean) {
        val command = OnArticleCreationOrEditingTemporarilyDisabledCommand(isSuggestion)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onArticleCreationOrEditingTemporarilyDisabled(isSuggestion)
        }

        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command only forwards to the matching view method; Moxy calls apply when it
     * replays queued commands to a newly attached view.
     */
    inner class OnLoadedCommand(tag: String, strategyClass: Class<out StateStrategy>) : ViewCommand<ArticlePreviewView>(tag, strategyClass) {
        override fun apply(view: ArticlePreviewView) = view.onLoaded()
    }

    inner class OnShowLoadingDialogCommand(tag: String, strategyClass: Class<out StateStrategy>) : ViewCommand<ArticlePreviewView>(tag, strategyClass) {
        override fun apply(view: ArticlePreviewView) = view.showLoadingDialog()
    }

    inner class OnHideLoadingDialogCommand(tag: String, strategyClass: Class<out StateStrategy>) : ViewCommand<ArticlePreviewView>(tag, strategyClass) {
        override fun apply(view: ArticlePreviewView) = view.hideLoadingDialog()
    }

    /**
     * newArticleId and isSuggestion are stored as fields so a replayed command delivers the values
     * from the original call.
     */
    inner class OnArticleCreateCommand(val newArticleId: Long, val isSuggestion: Boolean) : ViewCommand<ArticlePreviewView>("onArticleCreate", OneExecutionStateStrategy::class.java){
        override fun apply(view: ArticlePreviewView) = view.onArticleCreate(newArticleId, isSuggestion)
    }

    inner class OnArticleEditCommand(tag: String, strategyClass: Class<out StateStrategy>) : ViewCommand<ArticlePreviewView>(tag, strategyClass) {
        override fun apply(view: ArticlePreviewView) = view.onArticleEdit()
    }

    inner class OnArticleCreationOrEditingBannedCommand(val isSuggestion: Boolean) : ViewCommand<ArticlePreviewView>("onArticleCreationOrEditingBanned", OneExecutionStateStrategy::class.java){
        override fun apply(view: ArticlePreviewView) = view.onArticleCreationOrEditingBanned(isSuggestion)
    }

    inner class OnInvalidPayloadCommand(tag: String, strategyClass: Class<out StateStrategy>) : ViewCommand<ArticlePreviewView>(tag, strategyClass) {
        override fun apply(view: ArticlePreviewView) = view.onInvalidPayload()
    }

    inner class OnChannelCreatorBannedCommand(tag: String, strategyClass: Class<out StateStrategy>) : ViewCommand<ArticlePreviewView>(tag, strategyClass) {
        override fun apply(view: ArticlePreviewView) = view.onChannelCreatorBanned()
    }

    inner class OnArticleCreationOrEditingTemporarilyDisabledCommand(val isSuggestion: Boolean) : ViewCommand<ArticlePreviewView>("onArticleCreationOrEditingTemporarilyDisabled", OneExecutionStateStrategy::class.java){
        override fun apply(view: ArticlePreviewView) = view.onArticleCreationOrEditingTemporarilyDisabled(isSuggestion)
    }

    inner class OnFailedCommand(tag: String, strategyClass: Class<out StateStrategy>) : ViewCommand<ArticlePreviewView>(tag, strategyClass) {
        override fun apply(view: ArticlePreviewView) = view.onFailed()
    }
}
