/*
 * Loads the discover tab's data. On first attach, loadData runs in mode 1 and starts the four side
 * blocks and the recommendations request together. Each request subscribes on the io scheduler and
 * delivers on the main thread. Each response replaces the matching list in uiLogic, hands that
 * list to its UI controller with the shared listener, and then tells the view. Every subscription
 * goes into one CompositeDisposable, and onDestroy disposes it, so a response that arrives after
 * destruction no longer reaches the view state.
 */
package com.oblelio.anixart.presentation.main.discover

import app.ui.callbacks.DispatchCallback
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.repository.DiscoverRepository
import com.oblelio.anixart.ui.controller.main.discover.CollectionWeekUiController
import com.oblelio.anixart.ui.controller.main.discover.CommentWeekUiController
import com.oblelio.anixart.ui.controller.main.discover.DiscussingUiController
import com.oblelio.anixart.ui.controller.main.discover.InterestingUiController
import com.oblelio.anixart.ui.controller.main.discover.RecommendationsUiController
import com.oblelio.anixart.ui.controller.main.discover.SocialSuperMenuUiController
import com.oblelio.anixart.ui.controller.main.discover.SuperMenuUiController
import com.oblelio.anixart.ui.logic.main.discover.DiscoverUiLogic
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The discover tab: the releases recommended to the profile, and the blocks beside them
 * (interesting, discussed now, comments and collections of the week).
 */
@InjectViewState
class DiscoverPresenter(
    val discoverRepository: DiscoverRepository,
    val prefs: Prefs
) : BasePresenter<DiscoverUiLogic, DiscoverView>(DiscoverUiLogic()) {

    /**
     * The one listener passed to every controller that receives data here.
     */
    val listener = DiscoverPresenterListener(this)
    val recommendationsUiController = RecommendationsUiController()
    val superMenuUiController = SuperMenuUiController()
    val socialSuperMenuUiController = SocialSuperMenuUiController()
    val interestingUiController = InterestingUiController()
    val discussingUiController = DiscussingUiController()
    val commentWeekUiController = CommentWeekUiController()
    val collectionWeekUiController = CollectionWeekUiController()
    private val discoverDisposables = CompositeDisposable()

    /**
     * Only the recommendations count here, so side blocks that loaded on their own do not stop
     * onFailed.
     */
    fun hasData(): Boolean = uiLogic.recommendations.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        uiLogic.initialized = true
        // Mode 1 is used because nothing is shown yet, so the full loader appears.
        loadData(this, 1)
    }

    override fun onDestroy() {
        discoverDisposables.dispose()
        super.onDestroy()
    }

    /** Loads each block on its own; a block that fails keeps what it showed. */
    fun loadBlocks() {
        val api = discoverRepository.discoverApi
        val token = prefs.getToken()
        block(api.interesting(token), uiLogic.interesting) { interestingUiController.setData(it, listener) }
        block(api.discussing(token), uiLogic.discussing) { discussingUiController.setData(it, listener) }
        block(api.comments(token), uiLogic.comments) { commentWeekUiController.setData(it, listener) }
        block(api.collections(token), uiLogic.collections) { collectionWeekUiController.setData(it, listener) }
    }

    /**
     * Subscribes on io and delivers on main. On success it empties into, refills it and redraws
     * through show. On error it only prints the stack trace, so into and the controller keep their
     * previous contents.
     */
    private fun <T> block(call: Observable<PageableResponse<T>>, into: ArrayList<T>, show: (List<T>) -> Unit) {
        discoverDisposables.add(call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                into.clear()
                // into is the uiLogic list itself, so the listener's long-click lookup in
                // discussing sees exactly what the controller shows.
                into.addAll(response.content)
                show(into)
                // Fires once for each block that succeeds, so one load can call it up to four
                // times, or not at all if every block fails.
                viewState.onBlocksLoaded()
            }, { it.printStackTrace() }))
    }

    companion object {
        /**
         * Mode 1 shows the full loader (first load), any other mode loads behind the shown data.
         */
        fun loadData(presenter: DiscoverPresenter, mode: Int) {
            // The blocks start first and run alongside the recommendations; their outcome affects
            // neither the loader nor onFailed.
            presenter.loadBlocks()
            presenter.discoverDisposables.add(presenter.discoverRepository.discoverApi.recommendations(0, presenter.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (mode == 1) presenter.viewState.onLoading() }
                .doFinally(DispatchCallback(presenter, 0))
                .subscribe({ response ->
                    presenter.uiLogic.recommendations.clear()
                    presenter.uiLogic.recommendations.addAll(response.content)
                    // isLoaded is set only on success, so a failed load leaves it as it was.
                    presenter.uiLogic.isLoaded = true
                    presenter.recommendationsUiController.setData(presenter.uiLogic.recommendations, presenter.listener)
                    presenter.viewState.onLoaded()
                }, { error ->
                    error.printStackTrace()
                    // For example, a failed background refresh after recommendations were shown
                    // stays silent and keeps the list, while a failed first load with an empty
                    // list calls onFailed.
                    if (!presenter.hasData()) presenter.viewState.onFailed()
                }))
        }
    }
}
