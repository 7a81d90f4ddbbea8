/*
 * Implements EpisodesView as the Moxy view state. Each call becomes a command that its strategy
 * may store before delivery; the command then goes to every attached view and is passed to
 * afterApply. Show and hide loading share the tag "loading" under AddToEndSingleTagStrategy, so
 * only the later of the two is kept and a reattached view gets just the current progress state.
 * Every other command uses OneExecutionStateStrategy: it runs once, and one issued while no view
 * is attached waits for the next attach.
 */
package com.oblelio.anixart.presentation.main.episodes

import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.source.Source
import com.oblelio.anixart.database.entity.episode.type.Type
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class `EpisodesView$$State` : MvpViewState<EpisodesView>(), EpisodesView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // Returning here leaves the command stored by beforeApply for the next attach.
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Because this shares the tag with showLoading, calling it removes the saved showLoading,
        // so a reattached view does not show a stale loader.
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // One-time, so a reattached view does not show the failure again.
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    override fun showType(type: Type) {
        val command = ShowTypeCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showType(type)
        viewCommands.afterApply(command)
    }

    override fun onTypeSelected(type: Type) {
        val command = OnTypeSelectedCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onTypeSelected(type)
        viewCommands.afterApply(command)
    }

    override fun onSourceSelected(source: Source) {
        val command = OnSourceSelectedCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSourceSelected(source)
        viewCommands.afterApply(command)
    }

    /**
     * A click issued while no view is attached is held and delivered once when a view attaches.
     */
    override fun onEpisodeClick(episode: Episode) {
        val command = OnEpisodeClickCommand(episode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onEpisodeClick(episode)
        viewCommands.afterApply(command)
    }

    override fun onReport(episode: Episode) {
        val command = OnReportCommand(episode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onReport(episode)
        viewCommands.afterApply(command)
    }

    override fun onEpisodeParsed(episode: Episode, player: Int, streams: HashMap<String, String>) {
        val command = OnEpisodeParsedCommand(episode, player, streams)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The streams map is passed on as received.
        for (view in views) view.onEpisodeParsed(episode, player, streams)
        viewCommands.afterApply(command)
    }

    /**
     * Same tag as HideLoadingCommand, so either one replaces the other in the saved commands.
     */
    inner class ShowLoadingCommand() : ViewCommand<EpisodesView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() : ViewCommand<EpisodesView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.hideLoading()
        }
    }

    inner class OnFailedCommand() : ViewCommand<EpisodesView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.onFailed()
        }
    }

    /**
     * Keeps the type, so a held command shows the same one after a reattach.
     */
    inner class ShowTypeCommand(val type: Type) : ViewCommand<EpisodesView>("showType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.showType(type)
        }
    }

    inner class OnTypeSelectedCommand(val type: Type) : ViewCommand<EpisodesView>("onTypeSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.onTypeSelected(type)
        }
    }

    /**
     * Keeps the source, so a held selection is delivered with the same object.
     */
    inner class OnSourceSelectedCommand(val source: Source) : ViewCommand<EpisodesView>("onSourceSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.onSourceSelected(source)
        }
    }

    inner class OnEpisodeClickCommand(val episode: Episode) : ViewCommand<EpisodesView>("onEpisodeClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.onEpisodeClick(episode)
        }
    }

    /**
     * Keeps the episode, so a held report refers to the same episode.
     */
    inner class OnReportCommand(val episode: Episode) : ViewCommand<EpisodesView>("onReport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.onReport(episode)
        }
    }

    /**
     * Holds the episode, player and streams together, so a delivery after a reattach gets the same
     * values the presenter sent.
     */
    inner class OnEpisodeParsedCommand(val episode: Episode, val player: Int, val streams: HashMap<String, String>) : ViewCommand<EpisodesView>("onEpisodeParsed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesView) {
            view.onEpisodeParsed(episode, player, streams)
        }
    }

}
