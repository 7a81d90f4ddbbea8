/*
 * Feed tab state whose only change from FeedTabState is reporting the LATEST article event entry
 * point.
 */
package com.oblelio.anixart.ui.state.main.feed.latest

import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.ui.state.main.feed.FeedTabState

class LatestFeedTabState : FeedTabState() {
    override val entryPoint get() = ArticleEventRequest.EntryPoint.LATEST
}
