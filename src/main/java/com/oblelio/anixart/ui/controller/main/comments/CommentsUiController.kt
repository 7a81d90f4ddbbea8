/*
 * Builds the top-level comment list from the five values handed to the typed controller. A header
 * with the total count and sort choice comes first. Then either a no-comments placeholder or one
 * row per comment, each with its reply count, and a loading row last when more can be fetched. The
 * same Listener receives clicks from the header and from every comment row.
 */
package com.oblelio.anixart.ui.controller.main.comments

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.epoxy.Typed5EpoxyController
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.comments.CommentModel
import com.oblelio.anixart.ui.model.main.comments.CommentModel_
import com.oblelio.anixart.ui.model.main.comments.ExtraCommentsModel
import com.oblelio.anixart.ui.model.main.comments.ExtraCommentsModel_
import com.oblelio.anixart.ui.model.main.comments.NoCommentsModel_

class CommentsUiController<U : Comment<*>> : Typed5EpoxyController<List<U>, Long, Int, Boolean, CommentsUiController.Listener>() {
    interface Listener : CommentModel.Listener, ExtraCommentsModel.Listener

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(
        comments: List<U>, totalCount: Long, selectedSort: Int, isLoadable: Boolean, listener: Listener
    ) {
        // The header is added even when the list is empty, so the sort control stays reachable.
        add(
            ExtraCommentsModel_()
                .id("extra")
                .pluralOne(R.plurals.comments)
                .pluralMany(R.string.comments_zero)
                .count(totalCount)
                .sortIndex(selectedSort)
                .listener(listener)
        )
        // When the list is empty the placeholder stands in for the comment rows and the loop below
        // adds nothing. A loading row can still follow it if isLoadable is true.
        if (comments.isEmpty()) add(NoCommentsModel_().id("no_comments"))
        // Unlike the reply thread, each row here gets a reply count. Each comment's profile is
        // read without a null check.
        for (comment in comments) add(
            CommentModel_()
                .commentId(comment.getId())
                .profileId(comment.profile.id)
                .message(comment.getMessage())
                .spoiler(comment.isSpoiler())
                .voteCount(comment.getVoteCount())
                .vote(comment.getVote())
                .timestamp(comment.getTimestamp())
                .edited(comment.isEdited())
                .deleted(comment.isDeleted())
                .replyCount(comment.getReplyCount())
                .avatar(comment.profile.avatar)
                .login(comment.profile.login)
                .badgeId(comment.profile.badge?.id)
                .badgeName(comment.profile.badge?.name)
                .badgeType(comment.profile.badge?.type)
                .badgeUrl(comment.profile.badge?.badgeUrl)
                .verified(comment.profile.isVerified)
                .listener(listener)
        )
        // The loading row goes last with a fixed id, so each build can have at most one.
        if (isLoadable) add(LoadingModel_().id("loading"))
    }

    /**
     * Since every build adds the header, this is true only until the first build's models reach
     * the adapter.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0
}
