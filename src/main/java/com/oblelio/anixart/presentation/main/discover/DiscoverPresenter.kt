package com.oblelio.anixart.presentation.main.discover

import app.ui.callbacks.DispatchCallback
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.DiscoverRepository
import com.oblelio.anixart.ui.controller.main.discover.RecommendationsUiController
import com.oblelio.anixart.ui.controller.main.discover.SuperMenuUiController
import com.oblelio.anixart.ui.logic.main.discover.DiscoverUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The discover tab: the releases recommended to the profile.
 */
@InjectViewState
class DiscoverPresenter(
    val discoverRepository: DiscoverRepository,
    val prefs: Prefs
) : BasePresenter<DiscoverUiLogic, DiscoverView>(DiscoverUiLogic()) {

    val listener = DiscoverPresenterListener(this)
    val recommendationsUiController = RecommendationsUiController()
    val superMenuUiController = SuperMenuUiController()

    fun hasData(): Boolean = uiLogic.recommendations.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        uiLogic.initialized = true
        loadData(this, 1)
    }

    companion object {
        /**
         * Mode 1 shows the full loader (first load), any other mode loads behind the shown data.
         */
        fun loadData(presenter: DiscoverPresenter, mode: Int) {
            presenter.discoverRepository.discoverApi.recommendations(0, presenter.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (mode == 1) presenter.viewState.onLoading() }
                .doFinally(DispatchCallback(presenter, 0))
                .subscribe({ response ->
                    presenter.uiLogic.recommendations.clear()
                    presenter.uiLogic.recommendations.addAll(response.content)
                    presenter.uiLogic.isLoaded = true
                    presenter.recommendationsUiController.setData(presenter.uiLogic.recommendations, presenter.listener)
                    presenter.viewState.onLoaded()
                }, { error ->
                    error.printStackTrace()
                    if (!presenter.hasData()) presenter.viewState.onFailed()
                })
        }
    }
}
