/*
 * Fetches the video categories into uiLogic, and sendAppeal posts a suggestion that needs a
 * category already chosen in uiLogic, each time using the token read from prefs. Both requests run
 * on the io scheduler, report back on the main thread, call onLoading when subscribed and run
 * ReleaseVideoAppealAction with 0 once they end.
 */
package com.oblelio.anixart.presentation.main.release.video.appeal

import app.release.appeal.ReleaseVideoAppealAction
import com.oblelio.anixart.network.request.release.ReleaseVideoAppealRequest
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReleaseVideoAppealRepository
import com.oblelio.anixart.ui.logic.main.release.video.ReleaseVideoAppealUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Proposes a video for a release: loads the categories, then sends title, link and category.
 */
@InjectViewState
class ReleaseVideoAppealPresenter(val releaseVideoAppealRepository: ReleaseVideoAppealRepository) :
    BasePresenter<ReleaseVideoAppealUiLogic, ReleaseVideoAppealView>(ReleaseVideoAppealUiLogic()) {

    /**
     * This is a getter, so each request reads the token stored at that moment.
     */
    private val token get() = releaseVideoAppealRepository.prefs.getToken()

    fun loadCategories() {
        releaseVideoAppealRepository.releaseVideoAppealApi.categories(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onLoading() }
            .doFinally(ReleaseVideoAppealAction(this, 0))
            .subscribe({
                // Clearing first makes a repeated load replace the list instead of duplicating it.
                uiLogic.categories.clear()
                uiLogic.categories.addAll(it.content)
                viewState.showCategories(uiLogic.categories)
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun sendAppeal(title: String, url: String) {
        // Without a chosen category no request is made and the view gets error code 4.
        val category = uiLogic.category ?: return viewState.onAppealError(4)
        releaseVideoAppealRepository.releaseVideoAppealApi
            .add(ReleaseVideoAppealRequest(uiLogic.releaseId, category.id, title, url), token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onLoading() }
            .doFinally(ReleaseVideoAppealAction(this, 0))
            .subscribe({
                // A reply can arrive and still fail; its own code then goes to onAppealError,
                // while transport errors go to onFailed below.
                if (it.isSuccess) ReleaseVideoAppealAction(this, 1).run() else viewState.onAppealError(it.code)
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
