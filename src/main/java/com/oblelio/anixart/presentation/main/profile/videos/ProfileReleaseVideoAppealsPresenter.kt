/*
 * Loads the viewer's video appeals page by page through the appeal API, appends each page to
 * uiLogic.appeals and rebuilds an Epoxy list from it. A click on a row or on its secondary control
 * finds the video by id and asks the view to show it. refresh empties the list and resets the page
 * before loading again, so the reload starts from the first page.
 */
package com.oblelio.anixart.presentation.main.profile.videos

import app.rx.ViewStateAction
import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReleaseVideoAppealRepository
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel_
import com.oblelio.anixart.ui.state.main.profile.videos.ProfileReleaseVideoAppealsState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The viewer's video appeals, page by page.
 */
@InjectViewState
class ProfileReleaseVideoAppealsPresenter(val releaseVideoAppealRepository: ReleaseVideoAppealRepository) :
    BasePresenter<ProfileReleaseVideoAppealsState, ProfileReleaseVideoAppealsView>(ProfileReleaseVideoAppealsState().apply {
        /**
         * Starting with an empty list lets the code below read and append to appeals without null
         * checks.
         */
        appeals = ArrayList()
    }) {

    // Recomputed on every read, keeping only the ReleaseVideo entries.
    private val appeals get() = uiLogic.appeals.filterIsInstance<ReleaseVideo>()

    val listener = object : VideoListItemModel.Listener {
        override fun onItemClick(videoId: Long) {
            // An id that is not among the loaded appeals shows nothing.
            appeals.find { it.id == videoId }?.let { viewState.showVideo(it) }
        }

        // The secondary control does the same as a tap on the row.
        override fun onSecondaryClick(videoId: Long) = onItemClick(videoId)
    }

    val uiController = object : EpoxyController() {
        override fun buildModels() {
            // Duration and label are fixed at 0 and null for every row, and the uploader's login
            // and avatar fill author and thumbnail.
            appeals.forEach { video ->
                VideoListItemModel_()
                    .id(video.id)
                    .videoId(video.id)
                    .title(video.title.orEmpty())
                    .subtitle(video.release?.titleRu)
                    .author(video.profile?.login)
                    .duration(0)
                    .label(null)
                    .poster(video.image)
                    .thumbnailUrl(video.profile?.avatar)
                    .listener(listener)
                    .addTo(this)
            }
        }
    }

    fun refresh() {
        uiLogic.page = 0
        // Clearing before the load keeps the first page from being appended to old rows.
        uiLogic.appeals.clear()
        loadAppeals(false, true)
    }

    // By default the progress view shows only while the list is empty; refresh passes false and
    // true to show the refresh indicator instead.
    fun loadAppeals(showProgress: Boolean = uiLogic.appeals.isEmpty(), showRefresh: Boolean = false) {
        releaseVideoAppealRepository.releaseVideoAppealApi.appeals(uiLogic.page, releaseVideoAppealRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(ViewStateAction(showProgress, this, showRefresh, 6))
            .subscribe({
                // On success the page is appended as it arrives; on failure the list is left
                // unchanged and the view gets onFailed.
                uiLogic.isLoaded = true
                uiLogic.appeals.addAll(it.content)
                uiController.requestModelBuild()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
