/*
 * Builds one report request from uiLogic's type, entity id and reason, plus the typed message and
 * the saved token. It sends the request off the main thread and maps the answer to a view command.
 */
package com.oblelio.anixart.presentation.main.report

import app.report.listeners.ReportAction
import com.oblelio.anixart.network.request.report.ReportRequest
import com.oblelio.anixart.network.response.report.ReportResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReportRepository
import com.oblelio.anixart.ui.logic.main.report.ReportUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Sends one report on a release, a collection, an article or a comment.
 */
@InjectViewState
class ReportPresenter(val reportRepository: ReportRepository) :
    BasePresenter<ReportUiLogic, ReportView>(ReportUiLogic()) {

    /**
     * The message is not checked here; an invalid one is known only from the response code
     * INVALID_MESSAGE, which leads to onInvalidMessage.
     */
    fun report(message: String) {
        reportRepository.reportApi.report(
            uiLogic.type,
            ReportRequest(uiLogic.entityId, uiLogic.reason, message),
            reportRepository.prefs.getToken()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onShowLoading() }
            .doFinally(ReportAction(this, 0))
            .subscribe({
                // Success is checked first, so a successful response never reaches the code
                // checks. Any code other than the three named, and any thrown error, ends in
                // onFailed.
                when {
                    it.isSuccess -> ReportAction(this, 1).run()
                    it.code == ReportResponse.INVALID_MESSAGE -> viewState.onInvalidMessage()
                    it.code == ReportResponse.REASON_NOT_FOUND -> viewState.onReasonNotFound()
                    it.code == ReportResponse.ENTITY_NOT_FOUND -> viewState.onEntityNotFound()
                    else -> viewState.onFailed()
                }
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
