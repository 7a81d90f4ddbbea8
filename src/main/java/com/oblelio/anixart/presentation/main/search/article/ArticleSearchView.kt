/*
 * Lists the screen actions the article search presenter can request: opening a profile, article,
 * channel, embed, repost or comments, and showing vote-limit, vote-ban and sign-in notices.
 */
package com.oblelio.anixart.presentation.main.search.article

import com.oblelio.anixart.presentation.main.search.SearchView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ArticleSearchView : SearchView {

    fun onProfile(id: Long)


    fun onArticle(id: Long)


    fun onChannel(id: Long)


    fun onEmbed(url: String, service: String?, domain: String?)


    fun onRepost(id: Long)


    fun onArticleComments(id: Long)


    fun onVoteNegativeLimitReached()


    fun onVoteBanned()

    fun showNeedAuth()
}
