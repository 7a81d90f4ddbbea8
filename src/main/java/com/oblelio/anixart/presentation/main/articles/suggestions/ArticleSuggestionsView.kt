package com.oblelio.anixart.presentation.main.articles.suggestions

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Commands without their own strategy replace any queued command with the same tag and are
 * replayed, in queue order, to a view that attaches later, for example after the screen is
 * recreated.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ArticleSuggestionsView : MvpView {
    // ---------- Loading ----------

    /** Show the loading progress indicator. */
    fun showProgressView()

    /** Hide the loading progress indicator. */
    fun hideProgressView()

    /** Hide the refresh indicator. */
    fun hideRefreshView()

    /** Show the refresh indicator. */
    fun showRefreshView()

    // ---------- Navigation ----------

    /** Open the profile with the given id. */
    fun onProfile(profileId: Long)

    /** Open the channel with the given id. */
    fun onChannel(channelId: Long)

    /** Open the given tag. */
    fun onTag(tag: String)

    /** Open the article suggestion with the given [articleId]. */
    fun onArticleSuggestion(articleId: Long)

    // ---------- Embeds ----------

    /** Handle an embed given by its three string parts. */
    fun onEmbed(url: String, service: String, embed: String?)

    // ---------- Error ----------

    /** Called when a request fails. */
    fun onFailed()

    /** Called when the channel creator is banned. */
    fun onChannelCreatorBanned()
}
