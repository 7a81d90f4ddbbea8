/*
 * Hosts the feed tab's Epoxy list but leaves all row building to the state object. setData(state,
 * listener) runs buildModels, which calls state.addModels, so each state subclass decides which
 * rows appear and in what order. isEmpty reads the adapter, so it reflects the last build, not the
 * state.
 */
package com.oblelio.anixart.ui.controller.main.feed

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.ui.controller.main.feed.state.FeedTabUiControllerState
import com.oblelio.anixart.ui.model.common.ErrorModel
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup
import com.oblelio.anixart.ui.model.main.channels.ChannelModel
import com.oblelio.anixart.ui.model.main.feed.FeedFilterDateModel
import com.oblelio.anixart.utils.ArticleBlockModelsListener

open class FeedTabUiController : Typed2EpoxyController<FeedTabUiControllerState, FeedTabUiController.Listener>() {
    /**
     * Joins the listener interfaces of every row type the states build, so one object can be
     * handed to each model.
     */
    interface Listener : FeedFilterDateModel.Listener,
        ArticleCreateModel.Listener,
        ChannelModel.Listener,
        ArticlePreviewModelGroup.Listener,
        ArticleBlockModelsListener,
        ErrorModel.Listener {
        /** A channel in the subscriptions carousel: filters the feed by it. */
        fun onChannelClick(channelId: Long)

        /** Opens the filtered channel, or the profile when it is a blog. */
        fun onChannelNavigate(channelId: Long, isBlog: Boolean)
    }

    init {
        isDebugLoggingEnabled = false
        // With duplicate filtering on, Epoxy keeps the first model with a given id in a build and
        // removes later ones instead of failing.
        setFilterDuplicates(true)
    }

    public override fun buildModels(state: FeedTabUiControllerState, listener: Listener) {
        state.addModels(this, listener)
    }

    fun isEmpty(): Boolean {
        return adapter.itemCount == 0
    }
}
