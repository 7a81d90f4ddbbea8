/*
 * Commands the reposts list presenter sends to its screen: progress and refresh indicators,
 * navigation to profiles, articles, channels, tag search and links, the repost sheet, and error
 * notices. The interface-wide strategy delivers each of them once.
 */
package com.oblelio.anixart.presentation.main.articles.reposts

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The reposts list of one article.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ArticleRepostsView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showRefreshing()
    fun hideRefreshing()
    fun openProfile(profileId: Long)
    fun openArticle(id: Long)
    fun openRepostedArticle(id: Long)
    fun openChannel(id: Long)
    fun openTagSearch(tag: String)
    fun openLink(url: String, serviceName: String, embed: String?)
    fun showRepostSheet(articleId: Long)
    fun showConnectionError()
    fun reloadPage()
    fun showNegativeVoteLimitReached()
    fun showVoteBanned()
    fun showNeedAuth()
    fun onFailed()
}
