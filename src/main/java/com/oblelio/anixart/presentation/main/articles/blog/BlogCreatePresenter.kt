/*
 * Presenter for blog creation that holds a channel repository and preferences and starts from a
 * new ArticleRepostState; its body declares only the DEFAULT_ID constant, set to 0.
 */
package com.oblelio.anixart.presentation.main.articles.blog

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.state.main.articles.reposts.ArticleRepostState
import moxy.InjectViewState

@InjectViewState
class BlogCreatePresenter(
    private val channelRepository: ChannelRepository,
    private val prefs: Prefs
) : BasePresenter<ArticleRepostState, BlogCreateView>(ArticleRepostState()) {

    companion object {
        const val DEFAULT_ID = 0
    }
}
