/*
 * Loads and pages the voters of one comment and hands them to a UI controller. loadVotes
 * subscribes to the repository's stream and toggles the loading flag and the progress or refresh
 * indicators around the request. Each page's profiles are appended to uiLogic.votes, and the whole
 * list is pushed to uiController. A request counter lets only the newest call update state, so a
 * sort change during a load discards the older response.
 */
package com.oblelio.anixart.presentation.main.comments.votes

import android.annotation.SuppressLint
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.CommentRepository
import com.oblelio.anixart.ui.controller.main.comments.CommentVotesUiController
import com.oblelio.anixart.ui.logic.main.comments.CommentVotesUiLogic
import moxy.InjectViewState

/**
 * One presenter serves the vote lists of every kind of comment; the repository decides which.
 */
@InjectViewState
class CommentVotesPresenter(
    val commentRepository: CommentRepository<*>
) : BasePresenter<CommentVotesUiLogic, CommentVotesView>(CommentVotesUiLogic().apply { votes = ArrayList() }) {

    // Receives the full vote list on each page and reports choices back through the listener
    // below.
    val uiController = CommentVotesUiController()

    // Incremented by every loadVotes call; a response is used only if its call is still the
    // latest.
    private var request = 0

    val listener = object : CommentVotesUiController.Listener {
        // A new sort restarts from page 0 with an empty list and a full progress indicator, so
        // votes from the old sort are never mixed in.
        override fun onSortSelected(index: Int) {
            uiLogic.sort = index
            reset()
            loadVotes(showProgress = true)
        }

        override fun onProfileSelected(id: Long) {
            viewState.onProfile(id)
        }
    }

    // Must run before loading with a changed sort or after a reload, because loadVotes only
    // appends and never clears.
    fun reset() {
        uiLogic.page = 0
        uiLogic.isLoaded = false
        uiLogic.votes.clear()
    }

    // The cast is unchecked: votes must contain only Profile objects, or reading an element as a
    // Profile fails later.
    @Suppress("UNCHECKED_CAST")
    private val profiles: List<Profile>
        get() = uiLogic.votes as List<Profile>

    @SuppressLint("CheckResult")
    fun loadVotes(showProgress: Boolean = false, showRefresh: Boolean = false) {
        // Example: calls 1 and 2 both start before call 1 returns. request is then 2, so response
        // 1 is ignored and only call 2 clears isLoading and hides progress.
        val current = ++request
        // The page requested is whatever uiLogic.page holds at call time; this method never
        // advances it.
        commentRepository.getVotes(uiLogic.sort, uiLogic.page, uiLogic.commentId)
            .doOnSubscribe {
                uiLogic.isLoading = true
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefresh()
            }
            .doAfterTerminate {
                if (current == request) {
                    uiLogic.isLoading = false
                    if (showProgress) viewState.hideProgress()
                }
                // Refresh is hidden even for a superseded call, so a refresh indicator it showed
                // is not left on.
                if (showRefresh) viewState.hideRefresh()
            }
            .subscribe({ response ->
                if (current != request) return@subscribe
                // Pages accumulate. Page 0 with 25 profiles and then page 1 with 10 gives a list
                // of 35, and the controller receives all 35 each time.
                uiLogic.votes.addAll(response.content)
                uiLogic.totalPages = response.totalPageCount
                uiLogic.isLoaded = true
                // A full page of 25 means more voters may follow.
                uiController.setData(profiles, response.totalCount, uiLogic.sort, response.content.size >= 25, listener)
            }, { t ->
                t.printStackTrace()
                // The stack trace is printed for every failure, but only the newest call reports
                // onFailed to the view.
                if (current == request) viewState.onFailed()
            })
    }
}
