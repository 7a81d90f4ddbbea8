/*
 * Drives a release page. setArguments stores the id and an optional release to show at once,
 * loadReleaseData fetches the full release by that id, and the vote, comment and video actions act
 * on the release held in uiLogic. Voting refetches the whole release on success, while adding or
 * deleting a comment adjusts commentCount locally. Rating, commenting and the video request return
 * early until a release is present, so setArguments must come first.
 */
package com.oblelio.anixart.presentation.main.release

import android.annotation.SuppressLint
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReleaseCommentRepository
import com.oblelio.anixart.repository.ReleaseRepository
import com.oblelio.anixart.ui.state.main.release.ReleaseState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ReleasePresenter @Inject constructor(
    var releaseRepository: ReleaseRepository,
    var releaseCommentRepository: ReleaseCommentRepository
) : BasePresenter<ReleaseState, ReleaseView>(ReleaseState()) {

    /**
     * Read through the repository on each access.
     */
    val prefs: Prefs
        get() = releaseRepository.prefs

    val listener = ReleasePresenterListener(this)

    /**
     * The release handed over by the opener shows at once; the page still fetches the full one.
     */
    fun setArguments(releaseId: Long, release: Release?) {
        // Always stored, since loadReleaseData fetches by this id.
        uiLogic.releaseId = releaseId
        // A release already held is kept; the one handed over only fills an empty page.
        if (release != null && !uiLogic.hasRelease()) {
            uiLogic.release = release
        }
    }

    @SuppressLint("CheckResult")
    fun loadReleaseData() {
        releaseRepository.releaseApi.release(uiLogic.releaseId, prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribe({ response ->
                val release = response.release
                // A success flag with a null release also counts as failure.
                if (response.isSuccess && release != null) {
                    uiLogic.release = release
                    viewState.onReleaseLoaded(release)
                } else {
                    viewState.onFailed()
                }
            }, { t ->
                t.printStackTrace()
                viewState.onFailed()
            })
    }

    /**
     * Marks comments as not loaded before fetching the release again.
     */
    fun reload() {
        uiLogic.commentsLoaded = false
        loadReleaseData()
    }

    /**
     * Tapping the star already given takes the vote back.
     */
    @SuppressLint("CheckResult")
    fun rate(vote: Int) {
        if (!uiLogic.hasRelease()) return
        val release = uiLogic.release
        // With myVote 4, tapping 4 deletes the vote and tapping 5 sends 5; both results reduce to
        // the success flag.
        val request = if (release.myVote == vote) {
            releaseRepository.releaseApi.deleteVote(release.id, prefs.token).map { it.isSuccess }
        } else {
            releaseRepository.releaseApi.vote(release.id, vote, prefs.token).map { it.isSuccess }
        }
        // On success the release is fetched again rather than patched, so the page shows what the
        // server now holds.
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                if (success) loadReleaseData() else viewState.onFailed()
            }, { t ->
                t.printStackTrace()
                viewState.onFailed()
            })
    }

    @SuppressLint("CheckResult")
    fun comment(message: String) {
        if (!uiLogic.hasRelease()) return
        releaseCommentRepository.add(uiLogic.release.id, null, null, message, false)
            .subscribe({ response ->
                if (response.isSuccess) {
                    // Counted locally, then the same release is redrawn through onReleaseLoaded.
                    uiLogic.release.commentCount++
                    viewState.onCommentSent()
                    viewState.onReleaseLoaded(uiLogic.release)
                } else {
                    viewState.onFailed()
                }
            }, { t ->
                t.printStackTrace()
                viewState.onFailed()
            })
    }

    @SuppressLint("CheckResult")
    fun editComment(comment: ReleaseComment, message: String, isSpoiler: Boolean) {
        // A successful edit changes nothing held here.
        releaseCommentRepository.editComment(comment.id, isSpoiler, message)
            .subscribe({ response ->
                if (!response.isSuccess) viewState.onFailed()
            }, { t ->
                t.printStackTrace()
                viewState.onFailed()
            })
    }

    @SuppressLint("CheckResult")
    fun delete(comment: ReleaseComment) {
        releaseCommentRepository.deleteComment(comment.id)
            .subscribe({ response ->
                if (response.isSuccess) {
                    // Decremented only if a release is held; the view is not redrawn here.
                    if (uiLogic.hasRelease()) uiLogic.release.commentCount--
                } else {
                    viewState.onFailed()
                }
            }, { t ->
                t.printStackTrace()
                viewState.onFailed()
            })
    }

    /**
     * Once asked for, the appeal stays open to this page for later taps.
     */
    fun requestVideo() {
        if (!uiLogic.hasRelease()) return
        // Set before the view is told, so the flag already holds when onVideoAppeal runs.
        uiLogic.isVideoAppealAllowed = true
        viewState.onVideoAppeal()
    }
}
