/*
 * Turns list and menu events into presenter calls. A sort change resets the list and reloads it,
 * and a click on a row looks the release up in the loaded list before telling the view.
 */
package com.oblelio.anixart.presentation.main.profile.vote

import androidx.appcompat.widget.PopupMenu
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.profile.vote.ProfileSyvaVexUiController

/**
 * Sends the vote list's taps to the presenter: sort picks, list changes, vote removal and opening
 * a release.
 */
class ProfileSyvaVexPresenterListener(val presenter: ProfileSyvaVexPresenter) : ProfileSyvaVexUiController.Listener {

    // Menu items in their order: newest, oldest, then five down to one star.
    override val menuItemClickListener = PopupMenu.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.vote_desc -> onSortChanged(1)
            R.id.vote_asc -> onSortChanged(2)
            R.id.vote_five_star -> onSortChanged(3)
            R.id.vote_four_star -> onSortChanged(4)
            R.id.vote_three_star -> onSortChanged(5)
            R.id.vote_two_star -> onSortChanged(6)
            R.id.vote_one_star -> onSortChanged(7)
        }
        // Returning false reports the click as not consumed; ids not listed do nothing.
        false
    }

    fun onSortChanged(sort: Int) {
        // Picking the sort that is already active does not reload.
        if (presenter.uiLogic.sort == sort) return
        presenter.uiLogic.sort = sort
        // Clears the rows and loads from the first page with the refresh indicator.
        presenter.reload(true)
    }

    override fun onRemoveClick(releaseId: Long) {
        presenter.removeVote(releaseId)
    }

    override fun onStatusChanged(status: Int, releaseId: Long) {
        presenter.changeStatus(status, releaseId)
    }

    override fun onItemClick(releaseId: Long) {
        // Ids missing from the loaded list are ignored.
        val release = presenter.uiLogic.releases.find { it.id == releaseId } ?: return
        presenter.viewState.showRelease(release)
    }

    /**
     * A tap on the body acts the same as a tap on the row.
     */
    override fun onBodyClick(releaseId: Long) {
        onItemClick(releaseId)
    }

    override fun onReleaseUnvotedClick() {
        presenter.viewState.onExtraReleaseUnvotedClick()
    }
}
