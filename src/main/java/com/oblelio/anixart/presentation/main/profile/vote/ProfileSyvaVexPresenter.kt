/*
 * Fetches a profile's votes on the io scheduler and handles the results on the main thread,
 * storing them in uiLogic and rebuilding the controller from it. reload clears the paging state
 * and then calls loadVotes. removeVote and changeStatus send a request and, on success, edit the
 * loaded list in place before rebuilding. The listener passes taps back into these methods, and
 * every view call goes through viewState.
 */
package com.oblelio.anixart.presentation.main.profile.vote

import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.MainRepository
import com.oblelio.anixart.repository.ProfileSyvaVexRepository
import com.oblelio.anixart.repository.ReleaseRepository
import com.oblelio.anixart.ui.controller.main.profile.vote.ProfileSyvaVexUiController
import com.oblelio.anixart.ui.logic.main.profile.vote.ProfileSyvaVexUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A profile's rated releases, page by page in the chosen sort; the viewer can take a vote back or
 * move a release to another list.
 */
@InjectViewState
class ProfileSyvaVexPresenter(
    val repository: ProfileSyvaVexRepository,
    val releaseRepository: ReleaseRepository,
    val mainRepository: MainRepository
) : BasePresenter<ProfileSyvaVexUiLogic, ProfileSyvaVexView>(ProfileSyvaVexUiLogic()) {

    val controller = ProfileSyvaVexUiController()
    val listener = ProfileSyvaVexPresenterListener(this)

    /**
     * Read from prefs on each access, so each request uses the token stored at that moment.
     */
    private val token get() = repository.prefs.getToken()

    fun updateController() {
        controller.setData(uiLogic, listener)
    }

    /**
     * Rows are appended and never replaced, so a fresh start must go through reload. By default
     * the full progress shows only while the controller has nothing to show.
     */
    fun loadVotes(showLoading: Boolean = controller.isEmpty(), showRefreshing: Boolean = false) {
        repository.profileSyvaVexApi.votes(uiLogic.profileId, uiLogic.page, uiLogic.sort, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showLoading) viewState.showLoading()
                if (showRefreshing) viewState.showRefreshing()
            }
            .doFinally {
                // Hides both indicators, whichever was shown, on success, on error or on disposal.
                viewState.hideLoading()
                viewState.hideRefreshing()
            }
            .subscribe({ response ->
                uiLogic.releases.addAll(response.content)
                uiLogic.totalCount = response.totalCount
                // A page shorter than 25 is the last one.
                uiLogic.endReached = response.content.size < 25
                updateController()
            }, {
                it.printStackTrace()
                // With no rows yet, the whole screen fails; otherwise only an error is shown and
                // the loaded rows stay.
                if (uiLogic.releases.isEmpty()) viewState.onFailed() else viewState.showError()
            })
    }

    /** Starts again from the first page, in the current sort. */
    fun reload(showRefreshing: Boolean) {
        uiLogic.page = 0
        uiLogic.totalCount = 0L
        uiLogic.endReached = false
        uiLogic.releases.clear()
        // Passes false for full progress, so a reload shows at most the refresh indicator.
        loadVotes(false, showRefreshing)
    }

    fun removeVote(releaseId: Long) {
        releaseRepository.releaseApi.deleteVote(releaseId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.isSuccess) {
                    viewState.showError()
                    return@subscribe
                }
                // The count drops by one only when a row was removed, and never below zero: a
                // total of 0 stays 0.
                if (uiLogic.releases.removeAll { release -> release.id == releaseId }) {
                    uiLogic.totalCount = maxOf(uiLogic.totalCount - 1L, 0L)
                }
                updateController()
                viewState.onSuccess()
            }, {
                it.printStackTrace()
                viewState.showError()
            })
    }

    fun changeStatus(status: Int, releaseId: Long) {
        // An id that is not in the loaded list sends no request.
        val release = uiLogic.releases.find { it.id == releaseId } ?: return
        mainRepository.profileListApi.add(status, releaseId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.isSuccess) {
                    viewState.showError()
                    return@subscribe
                }
                // Written to the object found before the request, so the rebuilt list shows the
                // new status.
                release.profileListStatus = status
                updateController()
                viewState.onSuccess()
            }, {
                it.printStackTrace()
                viewState.showError()
            })
    }
}
