/*
 * Builds one discover row per release comment, showing the comment, its author's profile with an
 * optional badge, and the release it belongs to. The list and listener arrive together through the
 * controller's data call, which runs buildModels, and isEmpty reads the result.
 */
package com.oblelio.anixart.ui.controller.main.discover

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.ui.model.main.discover.CommentModel_

class CommentWeekUiController : Typed2EpoxyController<List<ReleaseComment>, CommentWeekUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    interface Listener

    public override fun buildModels(releaseComments: List<ReleaseComment>, listener: Listener) {
        for (item in releaseComments) {
            // The blank strings are set first and then replaced further down the chain, because a
            // later call to the same setter overrides the earlier one.
            CommentModel_(R.layout.item_discover_comment)
                .releaseTitle("")
                .message("")
                .login("")
                .avatar("")
                .id(item.id)
                .profileId(item.profile.id)
                .message(item.message)
                .isSpoiler(item.isSpoiler)
                .voteCount(item.voteCount)
                .timestamp(item.timestamp)
                .edited(item.isEdited)
                .avatar(item.profile.avatar)
                .login(item.profile.login)
                .login(item.profile.login)
                .badgeId(item.profile.badge?.id)
                .badgeName(item.profile.badge?.name)
                .badgeType(item.profile.badge?.type)
                .badgeUrl(item.profile.badge?.badgeUrl)
                .isVerified(item.profile.isVerified)
                .releaseId(item.release.id)
                .releaseTitle(item.release.titleRu)
                .listener(listener)
                .addTo(this)
        }
    }

    fun isEmpty() = adapter.itemCount == 0
}
