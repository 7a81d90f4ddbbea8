/*
 * Shows one profile's release comments. The listener is fixed at construction, and each setData
 * passes a state whose total, sort and comment list drive the build. The count and sort row always
 * comes first, followed by the release comments in list order.
 */
package com.oblelio.anixart.ui.controller.main.profile.comments

import com.airbnb.epoxy.TypedEpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.ui.model.main.profile.comments.ExtraProfileCommentsModel_
import com.oblelio.anixart.ui.model.main.profile.comments.ProfileCommentModel
import com.oblelio.anixart.ui.model.main.profile.comments.ProfileCommentModel_
import com.oblelio.anixart.ui.state.main.profile.comments.ProfileCommentsTabState

/**
 * A profile's comments: the count and sort bar, then one row per comment.
 */
class ProfileCommentsTabUiController(private val listener: Listener) : TypedEpoxyController<ProfileCommentsTabState>() {

    interface Listener : ProfileCommentModel.Listener

    override fun buildModels(state: ProfileCommentsTabState) {
        ExtraProfileCommentsModel_(R.layout.item_extra_profile_comments)
            .id("extra")
            .totalCount(state.total.toLong())
            .sortOrder(state.sort)
            .listener(listener)
            .addTo(this)
        // A null comment list gives the header row alone; comments that are not release comments
        // are skipped.
        state.comments.orEmpty().filterIsInstance<ReleaseComment>().forEach { comment ->
            val profile = comment.profile
            // A comment without a profile gets user id 0, and one without a release gets target id
            // 0. A top-level comment 15 gets parentId 15, and a reply to it also gets parentId 15.
            ProfileCommentModel_()
                .id(comment.id)
                .userId(profile?.id ?: 0L)
                .commentId(comment.id)
                .contentType(R.string.profile_comments_to_release)
                // A top-level comment stands as its own parent, as on the profile page.
                .parentId(comment.parentCommentId ?: comment.id)
                .targetId(comment.release?.id ?: 0L)
                .avatarUrl(profile?.avatar)
                .login(profile?.login)
                .title(comment.release?.titleRu)
                .date(comment.timestamp)
                .message(comment.message)
                .spoiler(comment.isSpoiler)
                .votes(comment.voteCount)
                .edited(comment.isEdited)
                .deleted(comment.isDeleted)
                .listener(listener)
                .addTo(this)
        }
    }
}
