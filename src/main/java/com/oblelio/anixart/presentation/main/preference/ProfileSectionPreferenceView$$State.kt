package com.oblelio.anixart.presentation.main.preference

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Each call is queued in viewCommands and then forwarded to every attached view. A view that
 * attaches later gets what the command's strategy kept.
 */
open class `ProfileSectionPreferenceView$$State` : MvpViewState<ProfileSectionPreferenceView>(), ProfileSectionPreferenceView {
    override fun setThemes(profileId: Long, sections: List<Any?>) {
        SetThemesCommand(profileId, sections).run {
            // Queuing happens before the view check, so a call made while no view is attached is
            // still kept.
            viewCommands.beforeApply(this)
            // This return exits setThemes, not just run, so afterApply is skipped whenever no view
            // is attached.
            if (hasNotView()) return
            for (view in views) {
                view.setThemes(profileId, sections)
            }

            // Lets the command's strategy remove the command once all attached views have received
            // it.
            viewCommands.afterApply(this)
        }
    }

    override fun showLoading() {
        // A new showLoading replaces an earlier queued showLoading only. A queued hideLoading is a
        // different command type and stays, so both may replay in call order.
        ShowLoadingCommand("showLoading", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand("hideLoading", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun setPinnedSection(position: Int) {
        SetPinnedSectionCommand(position).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.setPinnedSection(position)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onNetworkError() {
        // Delivered once to the views present. If none are attached, it is held until one attaches
        // and then dropped after that delivery.
        OnNetworkErrorCommand("onNetworkError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onNetworkError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onThemeChanged() {
        OnThemeChangedCommand("onThemeChanged", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onThemeChanged()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onPinnedSectionChanged() {
        OnPinnedSectionChangedCommand("onPinnedSectionChanged", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onPinnedSectionChanged()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onThemeNotFound() {
        OnThemeNotFoundCommand("onThemeNotFound", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onThemeNotFound()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onThemeUnavailable() {
        OnThemeUnavailableCommand("onThemeUnavailable", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onThemeUnavailable()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onThemeSaveFailed() {
        OnThemeSaveFailedCommand("onThemeSaveFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onThemeSaveFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onSectionSaveFailed() {
        OnSectionSaveFailedCommand("onSectionSaveFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onSectionSaveFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onInvalidSectionId() {
        OnInvalidSectionIdCommand("onInvalidSectionId", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onInvalidSectionId()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onPreferencesLoadFailed() {
        OnPreferencesLoadFailedCommand("onPreferencesLoadFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onPreferencesLoadFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag is fixed here, and the arguments are stored, so a replay passes the same profileId
     * and sections.
     */
    inner class SetThemesCommand(
        val profileId: Long,
        val sections: List<Any?>
    ) : ViewCommand<ProfileSectionPreferenceView>("setThemes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.setThemes(profileId, sections)
        }
    }

    /**
     * Inner class, so each command is tied to the view state that created it.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.hideLoading()
        }
    }

    /**
     * Stores the position so a replayed command restores the same pinned section.
     */
    inner class SetPinnedSectionCommand(
        val pinnedSectionId: Int
    ) : ViewCommand<ProfileSectionPreferenceView>("setPinnedSection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.setPinnedSection(pinnedSectionId)
        }
    }

    inner class OnNetworkErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onNetworkError()
        }
    }

    inner class OnThemeChangedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onThemeChanged()
        }
    }

    inner class OnPinnedSectionChangedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onPinnedSectionChanged()
        }
    }

    inner class OnThemeNotFoundCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onThemeNotFound()
        }
    }

    inner class OnThemeUnavailableCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onThemeUnavailable()
        }
    }

    inner class OnThemeSaveFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onThemeSaveFailed()
        }
    }

    inner class OnSectionSaveFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onSectionSaveFailed()
        }
    }

    inner class OnInvalidSectionIdCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onInvalidSectionId()
        }
    }

    inner class OnPreferencesLoadFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onPreferencesLoadFailed()
        }
    }
}
