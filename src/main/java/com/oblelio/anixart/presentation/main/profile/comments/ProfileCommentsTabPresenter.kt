/*
 * Loads a profile's release comments one page at a time from the comment API on an IO thread and
 * applies the results on the main thread. Each page is appended to the list held in uiLogic, and
 * that state is handed to the UI controller. refresh clears the list and reloads page 0 with the
 * pull-to-refresh indicator, while loadComments requests whatever page uiLogic currently holds.
 */
package com.oblelio.anixart.presentation.main.profile.comments

import app.dispatch.ActionDispatcher
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReleaseCommentRepository
import com.oblelio.anixart.ui.controller.main.profile.comments.ProfileCommentsTabUiController
import com.oblelio.anixart.ui.state.main.profile.comments.ProfileCommentsTabState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A profile's release comments, page by page, in the chosen sort.
 */
@InjectViewState
class ProfileCommentsTabPresenter(val releaseCommentRepository: ReleaseCommentRepository) :
    BasePresenter<ProfileCommentsTabState, ProfileCommentsTabView>(ProfileCommentsTabState()) {

    /**
     * Declared before uiController because property initializers run in order, and the controller
     * takes the listener at construction.
     */
    val listener = ProfileCommentsTabPresenterListener(this)
    val uiController = ProfileCommentsTabUiController(listener)

    fun refresh() {
        uiLogic.page = 0
        uiLogic.comments = null
        loadComments(false, true)
    }

    /**
     * showLoading defaults to true only while no comments are held, so later pages load without
     * the full-screen indicator.
     */
    fun loadComments(showLoading: Boolean = uiLogic.comments.isNullOrEmpty(), showRefresh: Boolean = false) {
        uiLogic.isLoading = true
        releaseCommentRepository.releaseCommentApi.profileComments(uiLogic.profileId, uiLogic.page, uiLogic.sort, releaseCommentRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showLoading) viewState.showLoading()
                if (showRefresh) viewState.showRefresh()
            }
            .doFinally(ActionDispatcher(this, 12))
            .subscribe({
                uiLogic.isLoading = false
                uiLogic.isLoaded = true
                // The list is created on the first successful page, including after refresh set it
                // to null, and later pages are appended to it.
                val comments = uiLogic.comments ?: ArrayList<Any>().also { list -> uiLogic.comments = list }
                comments.addAll(it.content)
                uiLogic.total = it.totalCount.toInt()
                // Paging stops only after an empty page: a page of 3 items still sets hasMore, and
                // only a following response with no items clears it.
                uiLogic.hasMore = it.content.isNotEmpty()
                uiController.setData(uiLogic)
            }, {
                uiLogic.isLoading = false
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
