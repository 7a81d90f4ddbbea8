/*
 * Builds an article's vote list. A header with the vote count and vote type always comes first. It
 * is followed by one row per voting profile, or by an error message when there are none, and a
 * loading row goes last when the state is loading. The listener goes into the header directly and
 * into each profile row as its tag.
 */
package com.oblelio.anixart.ui.controller.main.articles.votes

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.articles.votes.state.ArticleVotesUiControllerState
import com.oblelio.anixart.ui.model.common.ErrorResourceModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.comments.ExtraProfileVotesModel
import com.oblelio.anixart.ui.model.main.comments.ExtraProfileVotesModel_
import com.oblelio.anixart.ui.model.main.comments.ProfileVoteModel
import com.oblelio.anixart.ui.model.main.comments.ProfileVoteModel_

class ArticleVotesUiController :
    Typed2EpoxyController<ArticleVotesUiControllerState, ArticleVotesUiController.Listener>() {

    interface Listener : ExtraProfileVotesModel.Listener, ProfileVoteModel.Listener

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(state: ArticleVotesUiControllerState, listener: Listener) {
        // This model is added before any check, so the header shows even when the vote list is
        // empty.
        ExtraProfileVotesModel_()
            .id("extra")
            .pluralOne(R.plurals.comment_votes)
            .pluralMany(R.string.comment_votes_zero)
            .count(state.voteCount)
            .sortIndex(state.voteType)
            .listener(listener)
            .addTo(this)

        if (state.votes.isNotEmpty()) {
            for (profile in state.votes) {
                // The four badge fields are read through profile.badge with safe calls, so a
                // profile without a badge passes null for each of them.
                ProfileVoteModel_()
                    .profileId(profile.id)
                    .title(profile.login)
                    .imageUrl(profile.avatar)
                    .badgeVisible(profile.isOnline)
                    .animationId(profile.badge?.id)
                    .hint(profile.badge?.name)
                    .mediaType(profile.badge?.type)
                    .animationUrl(profile.badge?.badgeUrl)
                    .extraVisible(profile.isVerified)
                    .voteType(profile.vote)
                    .tag(listener)
                    .addTo(this)
            }
        } else {
            ErrorResourceModel_()
                .id("errorResource")
                .messageRes(R.string.error_no_comment_votes)
                .addTo(this)
        }

        // This is checked apart from the list, so an empty list can show both the error message
        // and the loading row.
        if (state.isLoading) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    /**
     * Reads the adapter's current item count, which includes the header row.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0
}
