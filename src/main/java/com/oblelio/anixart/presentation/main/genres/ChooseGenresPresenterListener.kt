/*
 * Applies one checkbox change to the presenter's selection map, then notifies the view and redraws
 * the list.
 */
package com.oblelio.anixart.presentation.main.genres

import com.oblelio.anixart.ui.controller.main.genres.ChooseGenresUiController

class ChooseGenresPresenterListener(val presenter: ChooseGenresPresenter) : ChooseGenresUiController.Listener {
    override fun onCheckChanged(position: Int, checked: Boolean) {
        if (checked) {
            // A position outside genres returns with no change.
            val value = presenter.uiLogic.genres.getOrNull(position) ?: return
            // A genre whose text contains "@" is never selected or deselected here.
            if (value.contains("@")) return
            // Checking a position that is already selected, or unchecking one that is not, returns
            // early, so no notify or redraw happens.
            if (presenter.uiLogic.selectedGenres.containsKey(position)) return
            presenter.uiLogic.selectedGenres[position] = value
        } else {
            val value = presenter.uiLogic.genres.getOrNull(position) ?: return
            if (value.contains("@")) return
            if (!presenter.uiLogic.selectedGenres.containsKey(position)) return
            presenter.uiLogic.selectedGenres.remove(position)
        }
        presenter.viewState.onCheckOrUncheck()
        presenter.refreshView()
    }
}
