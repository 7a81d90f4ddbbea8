/*
 * State for picking a channel to repost an article to: the article's id, the channel pages loaded
 * so far and the chosen channel. selectedChannelId is null by default, and the title starts empty.
 */
package com.oblelio.anixart.ui.logic.main.articles.reposts

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.state.BaseState

/** UI логика выбора канала для репоста статьи. */
class ArticleRepostUiLogic : BaseState() {
    var repostArticleId: Long = 0
    var page: Int = 0
    var channels: ArrayList<Channel> = ArrayList()
    var selectedChannelId: Long? = null
    var selectedChannelTitle: String = ""
    var selectedChannelAvatar: String? = null
    var isInitialized: Boolean = false
}
