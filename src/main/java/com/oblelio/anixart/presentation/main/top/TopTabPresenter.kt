/*
 * Loads one page of releases through the filter repository, using the page, filter request and
 * sort held in uiLogic. It hands the accumulated list to the row controller with the listener that
 * routes row taps back here, and refresh goes back to page 0 and reloads with the refresh
 * indicator.
 */
package com.oblelio.anixart.presentation.main.top

import app.collection.listener.ListenerDispatcher
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.FilterRepository
import com.oblelio.anixart.ui.controller.main.top.TopTabUiController
import com.oblelio.anixart.ui.logic.main.top.TopTabUiLogic
import moxy.InjectViewState

/**
 * One page of the top lists: releases of the page's category and status, by the page's sort.
 */
@InjectViewState
class TopTabPresenter(val filterRepository: FilterRepository) :
    BasePresenter<TopTabUiLogic, TopTabView>(TopTabUiLogic()) {

    val listener = TopTabPresenterListener(this)
    val uiController = TopTabUiController()

    fun loadReleases(showLoading: Boolean, showRefresh: Boolean) {
        filterRepository.filter(uiLogic.page, uiLogic.createFilterRequest(uiLogic.sort))
            .doOnSubscribe {
                if (showLoading) viewState.onShowLoadingView()
                if (showRefresh) viewState.onShowRefreshView()
            }
            .doFinally(ListenerDispatcher(this, 18))
            .subscribe({ response ->
                if (uiLogic.page == 0) uiLogic.releases.clear()
                // Page 0 cleared the list just above, and later pages append, so rows keep their
                // order across pages.
                uiLogic.releases.addAll(response.content)
                uiLogic.isLoaded = true
                uiController.setData(uiLogic.releases, listener)
            }, { error ->
                error.printStackTrace()
                // Rows already shown stay when a later load fails; the failure view appears only
                // while the controller has nothing.
                if (uiController.isEmpty) viewState.onFailed()
            })
    }

    fun refresh() {
        uiLogic.page = 0
        loadReleases(false, true)
    }
}
