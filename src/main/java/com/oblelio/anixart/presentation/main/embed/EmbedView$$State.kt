/*
 * Records each EmbedView call as a command and passes it to every attached view. All five commands
 * use OneExecutionStateStrategy, so each runs once. A call made while no view is attached is held,
 * delivered on the next attach, and then removed, so nothing replays after that. The
 * requestPosition command keeps the callback it was given, so a held request still carries the
 * caller's callback when it is finally delivered.
 */
package com.oblelio.anixart.presentation.main.embed

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EmbedView$$State` : MvpViewState<EmbedView>(), EmbedView {
    override fun handleYoutubeService(videoId: String?) {
        val command = HandleYoutubeServiceCommand(videoId)
        viewCommands.beforeApply(command)
        // Returning here leaves the command held by beforeApply until a view attaches.
        if (hasNotView()) return

        for (view in views) view.handleYoutubeService(videoId)

        viewCommands.afterApply(command)
    }

    override fun handleVkService(embed: String) {
        val command = HandleVkServiceCommand(embed)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.handleVkService(embed)

        viewCommands.afterApply(command)
    }

    /**
     * The callback may be null and is passed through unchanged.
     */
    override fun requestPosition(function: ((String) -> Unit)?) {
        val command = RequestPositionCommand(function)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.requestPosition(function)

        viewCommands.afterApply(command)
    }

    override fun updateProgress() {
        val command = UpdateProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.updateProgress()

        viewCommands.afterApply(command)
    }

    override fun applyPlaybackSpeed() {
        val command = ApplyPlaybackSpeedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.applyPlaybackSpeed()

        viewCommands.afterApply(command)
    }

    inner class HandleYoutubeServiceCommand(val videoId: String?) :
        ViewCommand<EmbedView>("handleYoutubeService", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmbedView) {
            mvpView.handleYoutubeService(videoId)
        }
    }

    inner class HandleVkServiceCommand(val embed: String) :
        ViewCommand<EmbedView>("handleVkService", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmbedView) {
            mvpView.handleVkService(embed)
        }
    }

    /**
     * Stores the callback with the command, so a delayed delivery passes the same function.
     */
    inner class RequestPositionCommand(val function: ((String) -> Unit)?) :
        ViewCommand<EmbedView>("requestPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmbedView) {
            mvpView.requestPosition(function)
        }
    }

    /**
     * One-time like the others: a progress redraw requested with no view attached is made once, on
     * the next attach.
     */
    inner class UpdateProgressCommand() :
        ViewCommand<EmbedView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmbedView) {
            mvpView.updateProgress()
        }
    }

    /**
     * Takes no arguments, so a held command runs with whatever playback speed the view reads when
     * it is delivered.
     */
    inner class ApplyPlaybackSpeedCommand() :
        ViewCommand<EmbedView>("applyPlaybackSpeed", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmbedView) {
            mvpView.applyPlaybackSpeed()
        }
    }
}
