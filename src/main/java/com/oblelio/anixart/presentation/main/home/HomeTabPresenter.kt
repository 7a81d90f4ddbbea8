/*
 * Loads one page of releases for statusId from the filter API and passes the accumulated list to
 * the UI controller. Page, items, total and the loading and loaded flags live in uiLogic, which
 * the listener also reads on long click. refresh sets the page to zero before loading, so the
 * response replaces the list rather than extending it.
 */
package com.oblelio.anixart.presentation.main.home

import app.dispatch.ActionDispatcher
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.HomeRepository
import com.oblelio.anixart.ui.controller.main.home.HomeTabUiController
import com.oblelio.anixart.ui.state.main.home.HomeTabState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A home tab: releases of one status (none: all of them), page by page.
 */
@InjectViewState
class HomeTabPresenter(
    val homeRepository: HomeRepository,
    val prefs: Prefs
) : BasePresenter<HomeTabState, HomeTabView>(HomeTabState()) {

    var statusId: Long? = null
    /**
     * Created once and passed to every setData call, so all rows call back into this presenter.
     */
    val listener = HomeTabPresenterListener(this)
    val uiController = HomeTabUiController()

    fun loadReleases(showLoading: Boolean, showRefresh: Boolean) {
        val request = FilterRequest()
        request.statusId = statusId
        homeRepository.filterApi.filter(uiLogic.page, request, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                uiLogic.isLoading = true
                if (showLoading) viewState.showLoading()
                if (showRefresh) viewState.showRefresh()
            }
            .doFinally(ActionDispatcher(this, 7))
            .subscribe({ response ->
                val items = uiLogic.items ?: ArrayList<Any>().also { uiLogic.items = it }
                // Page zero replaces the list; any other page appends, e.g. page 1 after 20 items
                // gives 20 plus the new ones.
                if (uiLogic.page == 0) items.clear()
                items.addAll(response.content)
                uiLogic.total = response.totalCount.toInt()
                uiLogic.isLoading = false
                uiLogic.isLoaded = true
                // The controller gets only Release items; anything else in items is skipped.
                uiController.setData(items.filterIsInstance<Release>(), listener)
            }, { error ->
                error.printStackTrace()
                uiLogic.isLoading = false
                // The failure is shown only while nothing is displayed; with rows on screen a
                // failed page leaves them in place.
                if (uiController.isEmpty()) viewState.onFailed()
            })
    }

    fun refresh() {
        uiLogic.page = 0
        loadReleases(false, true)
    }
}
