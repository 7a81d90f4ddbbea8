/*
 * Feed tab state that reports the FEED article event entry point and adds a total counter starting
 * at zero.
 */
package com.oblelio.anixart.ui.state.main.feed.my

import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.ui.state.main.feed.FeedTabState

class MyFeedTabState : FeedTabState() {
    var total: Int = 0

    override val entryPoint get() = ArticleEventRequest.EntryPoint.FEED
}
