/*
 * Stands between the presenter and any number of attached views for the profile section preference
 * screen, keeping a command queue so views that attach later can be brought up to date. Each
 * method builds a command and hands it to beforeApply, so its strategy can place it in the queue.
 * Then, if a view is attached, it calls that method on each view and runs afterApply. The progress
 * commands use add-to-end-single and stay queued after delivery; all others use one-execution, so
 * afterApply removes them once delivered. With no view attached, afterApply is skipped and a
 * one-execution command waits for the next view.
 */
package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.database.entity.profile.AvailableTheme
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ProfileSectionPreferenceView$$State` : MvpViewState<ProfileSectionPreferenceView>(), ProfileSectionPreferenceView {
    /**
     * ShowThemesCommand fixes its strategy to one-execution, so a delivered theme list is not
     * replayed; a rebuilt view needs the presenter to call renderState or reconnect again.
     */
    override fun showThemes(selectedThemeId: Long, themes: List<AvailableTheme>) {
        ShowThemesCommand(selectedThemeId, themes).run {
            viewCommands.beforeApply(this)
            // This return exits showThemes, not just run, so afterApply is skipped whenever no view
            // is attached.
            if (hasNotView()) return
            // Every attached view and the queued command share the same themes list reference.
            for (view in views) {
                view.showThemes(selectedThemeId, themes)
            }

            // For this one-execution command, afterApply removes the entry beforeApply added, so
            // the queue keeps nothing from this call.
            viewCommands.afterApply(this)
        }
    }

    override fun showProgress() {
        // A new showProgress replaces an earlier queued showProgress only. A queued hideProgress is a
        // different command type and stays, so both may replay in call order.
        ShowProgressCommand("showProgress", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showProgress()
            }

            // Add-to-end-single does nothing in afterApply, so showProgress stays queued after
            // delivery and replays to any view that attaches later.
            viewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        // For show, hide, show, the queue ends as hide then show, since the second show removes
        // the first; a newly attached view replays both and ends with progress shown.
        HideProgressCommand("hideProgress", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.hideProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun setPinnedSection(index: Int) {
        // Uses one-execution like showThemes, so the pinned index is delivered once rather than
        // kept for views that attach later.
        SetPinnedSectionCommand(index).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.setPinnedSection(index)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onGenericError() {
        // An error raised while no view is attached stays queued and reaches the first view to
        // attach, once; an error delivered to an attached view is removed and not replayed.
        OnGenericErrorCommand("onGenericError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onGenericError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Sent by the presenter only for theme reply code 0, after it has stored the new theme id.
     */
    override fun onThemeSaved() {
        OnThemeSavedCommand("onThemeSaved", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onThemeSaved()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Sent by the presenter only for pin reply code 0, after it has stored the new position.
     */
    override fun onProfileSectionSaved() {
        OnProfileSectionSavedCommand("onProfileSectionSaved", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onProfileSectionSaved()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Chosen by the presenter when the theme reply code equals the not-found constant on the
     * response class.
     */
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

    /**
     * Chosen by the presenter when the theme reply code equals the not-available constant on the
     * response class.
     */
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

    /**
     * Catches every theme reply code other than zero and the two named constants.
     */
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

    /**
     * Catches every pin reply code other than zero and two.
     */
    override fun onProfileSectionSaveFailed() {
        OnProfileSectionSaveFailedCommand("onProfileSectionSaveFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onProfileSectionSaveFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Sent for pin reply code 2.
     */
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
     * The tag is fixed here, and the arguments are stored, so a replay passes the same theme id
     * and themes.
     */
    inner class ShowThemesCommand(
        val selectedThemeId: Long,
        val themes: List<AvailableTheme>
    ) : ViewCommand<ProfileSectionPreferenceView>("showThemes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.showThemes(selectedThemeId, themes)
        }
    }

    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.hideProgress()
        }
    }

    /**
     * Keeps the index as pinnedSectionId, so a queued command replays the value from its own call
     * even if the presenter's position has changed since.
     */
    inner class SetPinnedSectionCommand(
        val pinnedSectionId: Int
    ) : ViewCommand<ProfileSectionPreferenceView>("setPinnedSection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.setPinnedSection(pinnedSectionId)
        }
    }

    /**
     * Commands without arguments carry only a tag and strategy; apply calls the matching view
     * method with nothing saved.
     */
    inner class OnGenericErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onGenericError()
        }
    }

    inner class OnThemeSavedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onThemeSaved()
        }
    }

    inner class OnProfileSectionSavedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onProfileSectionSaved()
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

    inner class OnProfileSectionSaveFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSectionPreferenceView>(tag, strategy) {
        override fun apply(view: ProfileSectionPreferenceView) {
            view.onProfileSectionSaveFailed()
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
