/*
 * loadData requests the login-change page for uiLogic.profileId and uiLogic.page. It appends the
 * page to uiLogic.loginChanges and passes the whole list to the controller with a has-more flag.
 * Indicators are shown on subscribe, and both are hidden when the request ends.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.profile.ProfileChangeLoginHistoryUiController
import com.oblelio.anixart.ui.logic.main.profile.ProfileChangeLoginHistoryUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Pages through a profile's login changes; each page is added to those already held.
 */
@InjectViewState
class ProfileChangeLoginHistoryPresenter(
    val profileRepository: ProfileRepository
) : BasePresenter<ProfileChangeLoginHistoryUiLogic, ProfileChangeLoginHistoryView>(ProfileChangeLoginHistoryUiLogic()) {

    val controller = ProfileChangeLoginHistoryUiController()

    /**
     * Reads profileId and page as they stand; nothing here advances page.
     */
    fun loadData(showProgress: Boolean, showRefresh: Boolean) {
        profileRepository.profileApi
            .loginChanges(uiLogic.profileId, uiLogic.page, profileRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefresh()
            }
            .doFinally {
                viewState.hideProgress()
                viewState.hideRefresh()
            }
            .subscribe(
                { response ->
                    uiLogic.loginChanges.addAll(response.content)
                    // A full page of 25 means another may follow.
                    controller.setData(uiLogic.loginChanges, response.content.size >= 25)
                },
                { throwable ->
                    throwable.printStackTrace()
                    // Any error reports onFailed, even when earlier pages are held. The response
                    // itself has no success check here.
                    viewState.onFailed()
                }
            )
    }
}
