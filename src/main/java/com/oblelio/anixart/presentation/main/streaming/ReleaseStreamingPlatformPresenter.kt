/*
 * Loads a release's streaming platforms with the saved token, stores them in uiLogic and pushes
 * them, with the listener, to ReleaseStreamingPlatformUiController. setData must run first, since
 * the request reads uiLogic.releaseId. refreshUi can be called again later to redraw from stored
 * data without a new request.
 */
package com.oblelio.anixart.presentation.main.streaming

import app.rx2.PresenterViewAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReleaseStreamingPlatformRepository
import com.oblelio.anixart.ui.controller.main.streaming.ReleaseStreamingPlatformUiController
import com.oblelio.anixart.ui.logic.main.streaming.ReleaseStreamingPlatformUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Lists the services where a release can be watched, and the app's own episodes unless the
 * release disables third-party platforms.
 */
@InjectViewState
class ReleaseStreamingPlatformPresenter(
    val releaseStreamingPlatformRepository: ReleaseStreamingPlatformRepository,
    val prefs: Prefs
) : BasePresenter<ReleaseStreamingPlatformUiLogic, ReleaseStreamingPlatformView>(ReleaseStreamingPlatformUiLogic()) {

    val listener = ReleaseStreamingPlatformPresenterListener(this)

    val uiController = ReleaseStreamingPlatformUiController()

    fun setData(releaseId: Long, release: Release?) {
        uiLogic.releaseId = releaseId
        uiLogic.release = release
    }

    fun refreshUi() {
        // The flag is compared with true, so a missing release counts as allowed: a null release
        // gives true, and a disabled flag gives false.
        val thirdPartyAllowed = uiLogic.release?.isThirdPartyPlatformsDisabled != true
        uiController.setData(uiLogic.platforms, thirdPartyAllowed, listener)
    }

    fun loadPlatforms() {
        releaseStreamingPlatformRepository.releaseStreamingPlatformApi.platforms(uiLogic.releaseId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doOnTerminate(PresenterViewAction(true, this, 2))
            .subscribe({
                // The platforms are copied and replace the previous list rather than being
                // appended to it, and isLoaded is set before refreshUi redraws.
                uiLogic.platforms = ArrayList(it.platforms)
                uiLogic.isLoaded = true
                refreshUi()
            }, {
                it.printStackTrace()
                // On error the stored platforms stay as they were, and the view gets onFailed.
                viewState.onFailed()
            })
    }
}
