/*
 * Declares the calls the release screen's presenter makes on its view, and through Moxy's
 * annotations how each call is kept for views that attach later.
 */
package com.oblelio.anixart.presentation.main.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The loaded release is replayed on reattach; navigation and one-off messages are not.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ReleaseView : MvpView {
    /**
     * Both loading calls share one tag, so only the newer of the pair is kept for replay.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onReleaseLoaded(release: Release)

    /**
     * With no annotation of its own, this call and those below take the interface's one-execution
     * strategy.
     */
    fun onFailed()

    fun onCommentSent()

    fun onRelease(releaseId: Long)

    fun onVideoAppeal()

    fun onShortcutUnavailable()

    fun onAddShortcut(release: Release)

    fun onReport(release: Release)

    fun openReport(comment: ReleaseComment)
}
