/*
 * Builds the list of profiles that voted on a comment. A header with the total vote count and sort
 * choice always comes first. Under it is either one row per voting profile or, when the list is
 * empty, a single row with a no-votes message.
 */
package com.oblelio.anixart.ui.controller.main.comments

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.epoxy.Typed5EpoxyController
import com.oblelio.anixart.ui.model.common.ErrorResourceModel_
import com.oblelio.anixart.ui.model.main.comments.ExtraProfileVotesModel
import com.oblelio.anixart.ui.model.main.comments.ExtraProfileVotesModel_
import com.oblelio.anixart.ui.model.main.comments.ProfileVoteModel
import com.oblelio.anixart.ui.model.main.comments.ProfileVoteModel_

class CommentVotesUiController : Typed5EpoxyController<List<Profile>, Long, Int, Boolean, CommentVotesUiController.Listener>() {
    interface Listener : ExtraProfileVotesModel.Listener, ProfileVoteModel.Listener

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(
        profiles: List<Profile>, totalCount: Long, selectedSort: Int, isLoadable: Boolean, listener: Listener
    ) {
        // The header's count comes from totalCount, not from profiles.size.
        add(
            ExtraProfileVotesModel_()
                .id("extra")
                .pluralOne(R.plurals.comment_votes)
                .pluralMany(R.string.comment_votes_zero)
                .count(totalCount)
                .sortIndex(selectedSort)
                .listener(listener)
        )
        // Profile data goes into the generic row's fields: isOnline drives badgeVisible, the badge
        // goes into the animation and hint fields, isVerified drives extraVisible, and the
        // listener is passed through tag.
        if (!profiles.isEmpty()) for (profile in profiles) add(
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
        )
        else add(
            ErrorResourceModel_()
                .id("errorResource")
                .messageRes(R.string.error_no_comment_votes)
        )
    }

    /**
     * The header is always added, so this becomes false once the first build has reached the
     * adapter.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0
}
