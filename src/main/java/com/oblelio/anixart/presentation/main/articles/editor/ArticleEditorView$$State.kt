/*
 * Implements ArticleEditorView as a Moxy view state. Each view method wraps its call in a
 * ViewCommand, queues it in viewCommands and forwards it to every attached view, then lets the
 * command's strategy decide what stays queued. Every command here uses OneExecutionStateStrategy.
 * A command issued while no view is attached waits in the queue and is delivered once on the next
 * attach; one delivered to a live view is dropped afterwards. The inner command classes keep the
 * call's arguments so that apply can replay the call later.
 */
package com.oblelio.anixart.presentation.main.articles.editor

import com.oblelio.anixart.database.entity.article.Article
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class `ArticleEditorView$$State` : MvpViewState<ArticleEditorView>(), ArticleEditorView {
    /**
     * Pattern shared by every method below: beforeApply runs before the early return, so a command
     * issued while no view is attached is still queued for replay.
     */
    override fun showInvalidPayload() {
        val command = OneExecutionStateStrategy::class.java.let {
            OnInvalidPayloadCommand(
                "onInvalidPayload",
                it
            )
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not only the first one.
        for (view in views) {
            view.showInvalidPayload()
        }
        // Reached only when views were present; under the one-shot strategy this removes the
        // command, so a later re-attach does not show it again.
        viewCommands.afterApply(command)
    }

    override fun showLoaded() {
        val command = OneExecutionStateStrategy::class.java.let {
            OnLoadedCommand(
                "onLoaded",
                it
            )
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoaded()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidRepostArticle() {
        val command = OneExecutionStateStrategy::class.java.let { OnInvalidRepostArticleCommand("onInvalidRepostArticle", it) }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInvalidRepostArticle()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the tag-and-strategy commands, this one fixes its tag and strategy inside its own
     * class and keeps the article for replay.
     */
    override fun showArticlePreview(article: Article) {
        val command = OnArticlePreviewCommand(article)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArticlePreview(article)
        }
        viewCommands.afterApply(command)
    }

    override fun showChannel(channelId: Long) {
        // Keeps channelId so that a replay opens the same channel.
        val command = ShowChannelCommand(channelId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChannel(channelId)
        }
        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        val command = OneExecutionStateStrategy::class.java.let { OnFailedCommand("onFailed", it) }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFailed()
        }
        viewCommands.afterApply(command)
    }

    override fun showChannelCreatorBanned() {
        val command = OneExecutionStateStrategy::class.java.let { OnChannelCreatorBannedCommand("onChannelCreatorBanned", it) }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChannelCreatorBanned()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidChannel() {
        val command = OneExecutionStateStrategy::class.java.let { OnInvalidChannelCommand("onInvalidChannel", it) }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInvalidChannel()
        }
        viewCommands.afterApply(command)
    }

    override fun showArticleLimitReached(isSuggestion: Boolean) {
        // The strategy class handed to let is not used, because OnArticleLimitReachedCommand sets
        // its own tag and OneExecutionStateStrategy.
        val command = OneExecutionStateStrategy::class.java.let { OnArticleLimitReachedCommand(isSuggestion) }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArticleLimitReached(isSuggestion)
        }
        viewCommands.afterApply(command)
    }

    override fun showEditingTemporarilyDisabled(isSuggestion: Boolean) {
        // The isSuggestion flag is stored in the command, so a replay shows the same suggestion or
        // article variant.
        val command = OneExecutionStateStrategy::class.java.let { OnArticleCreationOrEditingTemporarilyDisabledCommand(isSuggestion) }
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEditingTemporarilyDisabled(isSuggestion)
        }
        viewCommands.afterApply(command)
    }

    override fun showEditingBanned(isSuggestion: Boolean) {
        val command = OnArticleCreationOrEditingBannedCommand(isSuggestion)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEditingBanned(isSuggestion)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes its tag and strategy from the caller; showLoaded passes the tag onLoaded with
     * OneExecutionStateStrategy.
     */
    inner class OnLoadedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleEditorView>(tag, strategy) {
        override fun apply(view: ArticleEditorView) {
            view.showLoaded()
        }
    }

    /**
     * The tag showChannel and the strategy are fixed here, so callers pass only the channel id.
     */
    inner class ShowChannelCommand(private val channelId: Long) :
        ViewCommand<ArticleEditorView>("showChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleEditorView) {
            view.showChannel(channelId)
        }
    }

    /**
     * Holds the Article reference until the command is applied or dropped from the queue.
     */
    inner class OnArticlePreviewCommand(private val article: Article) :
        ViewCommand<ArticleEditorView>("onArticlePreview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleEditorView) {
            view.showArticlePreview(article)
        }
    }

    inner class OnInvalidRepostArticleCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleEditorView>(tag, strategy) {
        override fun apply(view: ArticleEditorView) {
            view.showInvalidRepostArticle()
        }
    }

    /**
     * Its tag names creation as well as editing, while apply always calls showEditingBanned with
     * the stored flag.
     */
    inner class OnArticleCreationOrEditingBannedCommand(private val isSuggestion: Boolean) :
        ViewCommand<ArticleEditorView>("onArticleCreationOrEditingBanned", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleEditorView) {
            view.showEditingBanned(isSuggestion)
        }
    }

    inner class OnArticleCreationOrEditingTemporarilyDisabledCommand(private val isSuggestion: Boolean) :
        ViewCommand<ArticleEditorView>("onArticleCreationOrEditingTemporarilyDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleEditorView) {
            view.showEditingTemporarilyDisabled(
                isSuggestion
            )
        }
    }

    inner class OnArticleLimitReachedCommand(private val isSuggestion: Boolean) :
        ViewCommand<ArticleEditorView>("onArticleLimitReached", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleEditorView) {
            view.showArticleLimitReached(isSuggestion)
        }
    }

    /**
     * Carries no arguments, so every replay produces the same call; the tag and strategy come from
     * showInvalidChannel.
     */
    inner class OnInvalidChannelCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleEditorView>(tag, strategy) {
        override fun apply(view: ArticleEditorView) {
            view.showInvalidChannel()
        }
    }

    inner class OnChannelCreatorBannedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleEditorView>(tag, strategy) {
        override fun apply(view: ArticleEditorView) {
            view.showChannelCreatorBanned()
        }
    }

    inner class OnInvalidPayloadCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleEditorView>(tag, strategy) {
        override fun apply(view: ArticleEditorView) {
            view.showInvalidPayload()
        }
    }

    /**
     * Also reached from the presenter's error handler, so a failure that happens while detached is
     * shown once the view attaches.
     */
    inner class OnFailedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ArticleEditorView>(tag, strategy) {
        override fun apply(view: ArticleEditorView) {
            view.onFailed()
        }
    }
}
