/*
 * Loads pages of profiles holding a role through the repository's API and feeds the growing list
 * to a UI controller. uiLogic holds the shared paging state; loadRoles reads page and roleId from
 * it, so they must be set before the call. Each success appends the page to uiLogic.items and
 * hands the whole list, the total and a more-pages flag to uiController. The listener passed along
 * routes row taps back through viewState.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.repository.ProfileRoleListRepository
import com.oblelio.anixart.ui.controller.main.ProfileRoleListUiController
import com.oblelio.anixart.ui.logic.main.ProfileRoleListUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ProfileRoleListPresenter(val repository: ProfileRoleListRepository) : MvpPresenter<ProfileRoleListView>() {
    var uiLogic = ProfileRoleListUiLogic()
    val uiController = ProfileRoleListUiController()
    /**
     * Created once per presenter and passed on every setData, so taps always reach this
     * presenter's viewState.
     */
    val listener = PresenterListener(this)

    /**
     * Fetches page uiLogic.page of the profiles holding role uiLogic.roleId off the main thread and handles the
     * result on it. Each flag picks an indicator to show on subscribe and hide on terminate.
     */
    fun loadRoles(showProgressView: Boolean, showRefreshView: Boolean) {
        // doOnTerminate runs on both success and error, so each indicator shown on subscribe is
        // hidden again.
        repository.profileRoleListApi.all(uiLogic.page, uiLogic.roleId, repository.prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgressView) {
                    viewState.showProgressView()
                }
                if (showRefreshView) {
                    viewState.showRefreshView()
                }
            }
            .doOnTerminate {
                if (showProgressView) {
                    viewState.hideProgressView()
                }
                if (showRefreshView) {
                    viewState.hideRefreshView()
                }
            }
            .subscribe(
                { pageableResponse ->
                    val content = pageableResponse.content
                    val totalCount: Long = pageableResponse.totalCount

                    // Both branches append this page and store the latest totalCount; only the
                    // first success also sets isLoaded.
                    if (!uiLogic.isLoaded) {
                        if (uiLogic.isLoaded) {
                            uiLogic.items.clear()
                        }
                        uiLogic.items.addAll(content)
                        uiLogic.totalCount = totalCount
                        uiLogic.isLoaded = true
                    } else {
                        uiLogic.items.addAll(content)
                        uiLogic.totalCount = totalCount
                    }

                    val items = uiLogic.items
                    val count = uiLogic.totalCount
                    // A full page of 25 means more items may follow
                    val last = pageableResponse.content.size >= 25
                    // The whole accumulated list is passed, not just this page; after pages of 25
                    // and then 10 items, items holds 35 and last is false.
                    uiController.setData(items, count, last, this.listener)
                },
                { throwable: Throwable ->
                    throwable.printStackTrace()
                    // On error uiLogic is left unchanged, and onFailed is sent as a one-time
                    // command.
                    viewState.onFailed()
                }
            )
    }
}
