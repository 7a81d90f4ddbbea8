/*
 * Lists channels for a repost choice, one row per channel. An empty channel list shows a
 * full-width placeholder instead. A loading row follows whenever state.hasMore is true,
 * independently of the branch above. The class is open, so it can be subclassed.
 */
package com.oblelio.anixart.ui.controller.main.articles.reposts

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.articles.reposts.state.ArticleRepostUiControllerState
import com.oblelio.anixart.ui.model.common.EmptyModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.articles.reposts.ChannelRepostModel_

open class ArticleRepostUiController :
    Typed2EpoxyController<ArticleRepostUiControllerState, ArticleRepostUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    override fun buildModels(state: ArticleRepostUiControllerState, listener: Listener) {
        val channels = state.channels

        // When there are no channels, a single placeholder spans all columns. If hasMore is also
        // true, the loading row is still added below it.
        if (channels.isEmpty()) {
            EmptyModel_()
                .id("empty")
                .setTextRes(R.string.empty_suggestion_create_channel)
                // The empty state spans the whole row
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(this)
        } else {
            for (channel in channels) {
                // A row is dimmed only when state.channelId is set and differs from that row's id.
                // For example, channelId 7 dims every row except channel 7, and null dims none.
                // state.isLoading hides the avatars.
                ChannelRepostModel_(R.layout.item_channel_repost)
                    .id("channel_repost_" + channel.id)
                    .channelId(channel.id)
                    .title(channel.title)
                    .avatarUrl(channel.avatar)
                    .subscriberCount(channel.subscriberCount)
                    .dimmed(state.channelId != null && channel.id != state.channelId)
                    .avatarHidden(state.isLoading)
                    .listener(listener)
                    .addTo(this)
            }
        }

        // The loading row always comes last, after either branch.
        if (state.hasMore) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    /**
     * Declares no callbacks of its own.
     */
    interface Listener
}
