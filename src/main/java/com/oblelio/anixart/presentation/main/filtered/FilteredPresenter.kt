/*
 * Pages filter results from filterRepository using uiLogic.page and request, collects them in
 * releases and pushes the whole list to uiController with listener. uiLogic.isLoading is set on
 * subscribe and cleared on either outcome; isLoaded is set only on success.
 */
package com.oblelio.anixart.presentation.main.filtered

import app.dispatch.ActionDispatcher
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.FilterRepository
import com.oblelio.anixart.ui.controller.main.home.HomeTabUiController
import com.oblelio.anixart.ui.state.main.filtered.FilteredState
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent
import moxy.InjectViewState

/**
 * The releases a filter finds, page by page.
 */
@InjectViewState
class FilteredPresenter(val filterRepository: FilterRepository) :
    BasePresenter<FilteredState, FilteredView>(FilteredState()) {

    /**
     * Sent with every page. Changing it alone leaves releases as they are until a page-0 response
     * arrives.
     */
    var request = FilterRequest()
    val releases = ArrayList<Release>()
    val uiController = HomeTabUiController()

    // The result rows are release cards only.
    val listener = object : HomeTabUiController.Listener {
        override fun onReleaseClick(id: Long) = viewState.onReleaseClick(id)
        override fun onReleaseLongClick(id: Long) {
            // A long press on an id not in releases posts nothing.
            releases.find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
        }
        override fun onCloseClick() {}
        override fun onBetaClick() {}
    }

    fun loadReleases(showLoading: Boolean) {
        filterRepository.filter(uiLogic.page, request)
            .doOnSubscribe {
                uiLogic.isLoading = true
                if (showLoading) viewState.showLoading()
            }
            .doFinally(ActionDispatcher(this, 5))
            .subscribe({ response ->
                if (uiLogic.page == 0) releases.clear()
                // Page 0 replaces the list, since it was cleared just above; any other page
                // appends. For example, 20 loaded plus a page of 20 gives 40.
                releases.addAll(response.content)
                uiLogic.isLoading = false
                uiLogic.isLoaded = true
                uiController.setData(releases, listener)
            }, { error ->
                error.printStackTrace()
                uiLogic.isLoading = false
                // An error after some pages keeps them on screen and does not call onFailed.
                if (releases.isEmpty()) viewState.onFailed()
            })
    }
}
