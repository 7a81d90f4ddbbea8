/*
 * Lists the releases a profile has rated, read from a logic object that also carries the total,
 * sort, own-profile flag and whether the last page was reached. The count and sort header is
 * always first, and the own page adds the unrated row. Each release row gets both the release's
 * grade and the profile's myVote with its votedAt time.
 */
package com.oblelio.anixart.ui.controller.main.profile.vote

import androidx.appcompat.widget.PopupMenu
import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.logic.main.profile.vote.ProfileSyvaVexUiLogic
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.profile.vote.EmptyModel_
import com.oblelio.anixart.ui.model.main.profile.vote.ExtraReleaseUnvotedModel_
import com.oblelio.anixart.ui.model.main.profile.vote.ExtraSyvaVexModel_
import com.oblelio.anixart.ui.model.main.profile.vote.SyvaVexModel
import com.oblelio.anixart.ui.model.main.profile.vote.SyvaVexModel_

/**
 * The count and sort header, then one row per rated release, or an empty notice; a loading row
 * while more pages may follow.
 */
class ProfileSyvaVexUiController : Typed2EpoxyController<ProfileSyvaVexUiLogic, ProfileSyvaVexUiController.Listener>() {
    /**
     * Debug logging is off; a release repeated across pages keeps one row.
     */
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    override fun buildModels(uiLogic: ProfileSyvaVexUiLogic, listener: Listener) {
        add(ExtraSyvaVexModel_().apply {
            id("extra")
            totalCount(uiLogic.totalCount)
            sortIndex(uiLogic.sort)
            listener(listener)
        })
        // The unrated releases are the viewer's own, so only the own votes page offers them.
        if (uiLogic.isOwnProfile) add(ExtraReleaseUnvotedModel_().id("unvoted").listener(listener))
        // The empty notice needs both no releases and the end reached. Before the end, an empty
        // list shows only the header rows and the loading row.
        if (uiLogic.releases.isEmpty() && uiLogic.endReached) {
            add(EmptyModel_().apply {
                id("empty")
                textResId(R.string.empty)
            })
        }
        uiLogic.releases.forEach { release ->
            add(SyvaVexModel_().apply {
                id(release.id)
                title(release.titleRu)
                rating(release.grade)
                imageUrl(release.image)
                watchedEpisodes(release.episodesReleased)
                totalEpisodes(release.episodesTotal)
                visible(release.isFavorite)
                userRating(release.myVote)
                timestamp(release.votedAt)
                showHint(uiLogic.isOwnProfile)
                status(release.profileListStatus)
                listener(listener)
            })
        }
        // Loading depends on endReached alone, so it never appears together with the empty notice.
        if (!uiLogic.endReached) add(LoadingModel_().apply { id("loading") })
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    interface Listener : SyvaVexModel.Listener {
        val menuItemClickListener: PopupMenu.OnMenuItemClickListener
        fun onReleaseUnvotedClick()
    }
}
