/*
 * Drives the screen for one collection: it fetches the collection and its first page of releases
 * together, stores the results in the shared CollectionUiLogic and pushes them into
 * CollectionUiController through updateView. The listener handles taps and refresh from the list,
 * reading releases from uiLogic and choosing a full load or a page load by uiLogic.isLoaded.
 * Deletion goes through the collection owner API and reports success or failure to the view. Every
 * request here runs on the io scheduler and delivers on the Android main thread, so the uiLogic
 * updates made here happen on that thread.
 */
package com.oblelio.anixart.presentation.main.collection

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.controller.main.collection.CollectionUiController
import com.oblelio.anixart.ui.logic.main.collection.CollectionUiLogic
import com.oblelio.anixart.utils.OnBottomSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class CollectionPresenter @Inject constructor(
    val collectionRepository: CollectionRepository,
    val authRepository: AuthRepository,
    val prefs: Prefs,
) : BasePresenter<CollectionUiLogic, CollectionView>(CollectionUiLogic().apply {
    /**
     * The list starts empty and mutable so later loads can append to it with addAll.
     */
    this.releases = ArrayList()
}) {
    val listener = object : CollectionPresenterListener(this) {
        override fun openReleaseSheet(id: Long) {
            // An id that is not in the loaded list does nothing. The sheet is posted on the
            // default EventBus for whatever subscriber shows it.
            val release = uiLogic.releases.find { it.id == id} ?: return
            val sheet = OnBottomSheet(release)
            EventBus.getDefault().post(sheet)
        }

        override fun openRelease(id: Long) {
            val release = uiLogic.releases.find { it.id == id } ?: return
            viewState.showRelease(release)
        }

        // Before the first successful load this repeats the full load. After that it fetches
        // uiLogic.page of releases and appends it.
        override fun onRefresh() {
            updateView(isLoading = true)
            if (!uiLogic.isLoaded) loadCollection()
            else loadReleases()
        }
    }

    val uiController = CollectionUiController()

    // Rebuilds the whole list model from uiLogic on each call, so it must run after any change to
    // uiLogic.
    fun updateView(isLoading: Boolean = false, isRefreshing: Boolean = false) {
        uiController.setData(
            collection = uiLogic.currentCollection(),
            avatar = authRepository.prefs.avatar ?: "https://cdn.example/avatars/no_avatar.jpg",
            isMine = uiLogic.currentCollection().creator?.id == prefs.getProfileId(),
            releases = uiLogic.releases,
            totalCount = uiLogic.totalCount,
            watchingCount = uiLogic.watchingCount,
            plannedCount = uiLogic.planCount,
            completedCount = uiLogic.completedCount,
            holdOnCount = uiLogic.holdOnCount,
            droppedCount = uiLogic.droppedCount,
            isEmpty = !uiLogic.isLoaded,
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            listener = listener
        )
    }

    // By default the full-screen loader is shown only while the controller has nothing on screen.
    fun loadCollection(isLoading: Boolean = uiController.isEmpty(), isRefreshing: Boolean = false) {
        // zip waits for both requests and emits one pair, so the view is filled only when both
        // succeed. An error in either one goes to the error handler.
        Observables.zip(
            collectionRepository.collectionApi.collection(uiLogic.collectionId, collectionRepository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            collectionRepository.collectionApi.releases(uiLogic.collectionId, 0, collectionRepository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
            .doOnSubscribe {
                if (isLoading) viewState.showLoading()
                if (isRefreshing) viewState.showRefresh()
            }
            .doOnTerminate {
                if (isLoading) viewState.hideCallback()
                if (isRefreshing) viewState.hideCallback()
            }
            .subscribe({ (collection, releases) ->
                if (collection.isSuccess) {
                    // A success without a collection body is treated as a failure and stops here.
                    val collectionData = collection.collection ?: return@subscribe viewState.onFailed()
                    uiLogic.collection = collectionData
                    uiLogic.totalCount = releases.totalCount
                    uiLogic.watchingCount = collection.watchingCount
                    uiLogic.planCount = collection.planCount
                    uiLogic.completedCount = collection.completedCount
                    uiLogic.holdOnCount = collection.holdOnCount
                    uiLogic.droppedCount = collection.droppedCount
                    // Clearing first makes a reload replace the list rather than duplicate it.
                    if (uiLogic.isLoaded) uiLogic.clearReleases()
                    uiLogic.releases.addAll(releases.content)
                    uiLogic.isLoaded = true
                    // A full first page means more releases may follow
                    updateView(isLoading = releases.content.size >= 25)
                    viewState.showCollection(uiLogic.currentCollection())
                } else {
                    // Any other code leaves the view as it is, apart from the hideCallback calls
                    // in doOnTerminate.
                    when (collection.code) {
                        3 -> viewState.showPrivate()
                        2 -> viewState.onFailed()
                        4 -> viewState.showHidden()
                    }
                }
            }, {
                // With data on screen it stays and is re-rendered; the view then shows the failure
                // state when empty, or a dialog otherwise.
                if (!uiController.isEmpty()) updateView(isRefreshing = true)
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    /** The delete confirmation was accepted. */
    fun onDialogConfirmed() = deleteCollection()

    // showDeleting is called on subscribe and hideCallback on termination, whether the request
    // fails or succeeds.
    fun deleteCollection() {
        collectionRepository.collectionMyApi.delete(uiLogic.collectionId, collectionRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showDeleting() }
            .doOnTerminate(viewState::hideCallback)
            .subscribe({
                if (it.isSuccess) {
                    // The collection is flagged as deleted in uiLogic before the view is told.
                    uiLogic.currentCollection().delete = true
                    viewState.onDeleted()
                } else {
                    viewState.onDeleteFailed()
                }
            }, {
                it.printStackTrace()
                viewState.onDeleteFailed()
            })
    }

    fun loadReleases() {
        collectionRepository.collectionApi.releases(uiLogic.collectionId, uiLogic.page, collectionRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ releases ->
                uiLogic.totalCount = releases.totalCount
                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded) uiLogic.clearReleases()
                    uiLogic.releases.addAll(releases.content)
                    uiLogic.isLoaded = true
                } else {
                    uiLogic.releases.addAll(releases.content)
                }
                // isLoading stays set only while a page returns items, so an empty page ends the
                // loading state.
                updateView(isLoading = releases.content.isNotEmpty())
            }, {
                // Without data on screen the view shows its failure state. Otherwise the current
                // list is re-rendered in refreshing mode.
                if (uiController.isEmpty()) viewState.onFailed()
                else updateView(isRefreshing = true)
                it.printStackTrace()
            })
    }
}
