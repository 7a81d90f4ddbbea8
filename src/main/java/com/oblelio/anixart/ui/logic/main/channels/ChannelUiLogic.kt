package com.oblelio.anixart.ui.logic.main.channels

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.state.BaseState
import java.util.Collections
import java.util.IdentityHashMap

/**
 * One channel page: the channel, its loaded article pages and the paging flags. isInitialized is
 * set by the fragment once channelId is in place; isInitial by the presenter after a full load.
 */
class ChannelUiLogic : BaseState() {
    var channelId: Long = 0
    var channel: Channel? = null
    lateinit var articles: ArrayList<Article>
    /** The whole articles that stand in the list in place of their previews, as the expand row asks. */
    val expandedArticles: MutableSet<Article> = Collections.newSetFromMap(IdentityHashMap())
    var offset: Int = 0
    var suggestionCount: Long = 0
    var isInitial: Boolean = false
    var isInitialized: Boolean = false
    var isLoading: Boolean = false
    var hasMore: Boolean = true
    var failedLoading: Boolean = false
}
