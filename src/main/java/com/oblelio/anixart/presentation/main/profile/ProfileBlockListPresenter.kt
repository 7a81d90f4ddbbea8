/*
 * loadBlockList requests the page in uiLogic.page with the stored token. It appends successful
 * rows to uiLogic.profiles and hands them to the controller with the total count and a has-more
 * flag. Row taps reach the view through listener as openProfile.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.profile.ProfileBlockListUiController
import com.oblelio.anixart.ui.logic.main.profile.ProfileBlockListUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Pages through the viewer's block list; each page is added to those already held.
 */
@InjectViewState
class ProfileBlockListPresenter(
    val profileRepository: ProfileRepository
) : BasePresenter<ProfileBlockListUiLogic, ProfileBlockListView>(ProfileBlockListUiLogic()) {

    val controller = ProfileBlockListUiController()

    val listener = object : ProfileBlockListUiController.Listener {
        override fun onProfileClick(profileId: Long) {
            viewState.openProfile(profileId)
        }
    }

    /**
     * uiLogic.page is read here but never advanced. Both indicators are hidden when the request
     * ends, whatever its result.
     */
    fun loadBlockList(showLoading: Boolean, showRefreshing: Boolean) {
        profileRepository.profileBlockListApi.all(uiLogic.page, profileRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showLoading) viewState.showLoading()
                if (showRefreshing) viewState.showRefreshing()
            }
            .doFinally {
                viewState.hideLoading()
                viewState.hideRefreshing()
            }
            .subscribe({ response ->
                if (response.isFailed) {
                    // A response flagged as failed leaves the held rows, count and endReached
                    // untouched, and reports onError rather than onFailed.
                    viewState.onError()
                    return@subscribe
                }
                uiLogic.profiles.addAll(response.content)
                // Overwritten by each page, not summed.
                uiLogic.totalCount = response.totalCount
                // A page shorter than 25 is the last one.
                uiLogic.endReached = response.content.size < 25
                // Example: a page of 25 rows keeps has-more true; a page of 24 rows sets
                // endReached and makes has-more false.
                controller.setData(uiLogic.profiles, uiLogic.totalCount, !uiLogic.endReached, listener)
            }, {
                it.printStackTrace()
                // Nothing shown yet fails the screen; otherwise the loaded rows stay.
                if (uiLogic.profiles.isEmpty()) viewState.onFailed() else viewState.onError()
            })
    }
}
