/*
 * Declares the screen callbacks for ArticleMorePresenter; the OneExecutionStateStrategy annotation
 * marks each as a one-time command, matching what ArticleMoreView$$State passes for each call.
 */
package com.oblelio.anixart.presentation.main.articles.more

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ArticleMoreView : MvpView {
    fun showInvalidArticle()
    fun showLoadingView()
    fun hideLoadingView()
    fun showArticleDeleted()
    fun showBanned()
    fun onFailed()
    fun showIsPinnedEdited(isPinned: Boolean)
    fun showMutedOrUnmuted(isMuted: Boolean)
}
