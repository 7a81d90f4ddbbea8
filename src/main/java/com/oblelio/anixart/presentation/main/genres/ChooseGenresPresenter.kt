/*
 * Keeps the genre list and the selected positions for the genre chooser and pushes them to the UI
 * controller. The listener changes the selection, then calls onCheckOrUncheck and refreshView, in
 * that order.
 */
package com.oblelio.anixart.presentation.main.genres

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.ui.controller.main.genres.ChooseGenresUiController
import com.oblelio.anixart.ui.state.main.genres.ChooseGenresState
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ChooseGenresPresenter(prefs: Prefs) : MvpPresenter<ChooseGenresView>() {
    val uiLogic = ChooseGenresState()
    val uiController = ChooseGenresUiController()
    val listener = ChooseGenresPresenterListener(this)

    init {
        // Starts empty. Keys are positions in genres and values are the genre strings at those
        // positions.
        uiLogic.selectedGenres = HashMap()
    }

    /** After a bulk change of the selection (select all / none). */
    fun updateSelection() {
        viewState.onCheckOrUncheck()
        refreshView()
    }

    fun refreshView() {
        uiController.setData(uiLogic.genres, uiLogic.selectedGenres.values, listener)
    }
}
