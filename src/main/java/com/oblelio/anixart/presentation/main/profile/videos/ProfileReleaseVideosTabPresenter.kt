/*
 * Loads the videos of uiLogic.profileId page by page through the release video API, appends each
 * page to uiLogic.videos and rebuilds an Epoxy list from it. A tap on a row asks the view to show
 * the video, and the secondary control posts a bottom sheet event for it. refresh calls
 * uiLogic.reset and then loads again with the refresh indicator. The loading flag is set before
 * each request and cleared in both callbacks.
 */
package com.oblelio.anixart.presentation.main.profile.videos

import app.dispatch.ActionDispatcher
import app.rx.actions.ProfileVideosAction
import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReleaseVideoRepository
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel_
import com.oblelio.anixart.ui.state.main.profile.videos.ProfileReleaseVideosTabState
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The videos a profile keeps, page by page.
 */
@InjectViewState
class ProfileReleaseVideosTabPresenter(val releaseVideoRepository: ReleaseVideoRepository) :
    BasePresenter<ProfileReleaseVideosTabState, ProfileReleaseVideosView>(ProfileReleaseVideosTabState().apply {
        /**
         * Set here so that these fields start empty and not null.
         */
        filter = ""
        videos = ArrayList()
        uploads = ArrayList()
        appeals = ArrayList()
    }) {

    // Recomputed on every read, keeping only the ReleaseVideo entries.
    private val videos get() = uiLogic.videos.filterIsInstance<ReleaseVideo>()

    val listener = object : VideoListItemModel.Listener {
        override fun onItemClick(videoId: Long) {
            // An id that is not among the loaded videos shows nothing.
            videos.find { it.id == videoId }?.let { viewState.showVideo(it) }
        }

        override fun onSecondaryClick(videoId: Long) {
            // Unlike a row tap, this posts an OnBottomSheetReleaseVideo event; an id that is not
            // found posts nothing.
            videos.find { it.id == videoId }?.let { postEvent(OnBottomSheetReleaseVideo(it)) }
        }
    }

    val uiController = object : EpoxyController() {
        override fun buildModels() {
            // Duration and label are fixed at 0 and null for each row, and the uploader's login
            // and avatar fill author and thumbnail.
            videos.forEach { video ->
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
        // reset runs before the load, so the request reads uiLogic only after reset has run.
        uiLogic.reset()
        loadVideos(false, true)
    }

    // The full loading view shows by default only while no videos are loaded; this request passes
    // the profile id and page but no token.
    fun loadVideos(showLoading: Boolean = uiLogic.videos.isEmpty(), showRefresh: Boolean = false) {
        // loading stays true until one of the two callbacks clears it.
        uiLogic.loading = true
        releaseVideoRepository.releaseVideoApi.profileVideos(uiLogic.profileId, uiLogic.page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showLoading) viewState.showLoading()
                if (showRefresh) viewState.showRefresh()
            }
            .doFinally(ActionDispatcher(this, 3))
            .doFinally(ProfileVideosAction(showRefresh, this, false, 0))
            .subscribe({
                // Success clears loading and marks the tab loaded before the rows are rebuilt.
                uiLogic.loading = false
                uiLogic.isLoaded = true
                // Each page is appended to the videos already loaded.
                uiLogic.videos.addAll(it.content)
                uiController.requestModelBuild()
            }, {
                // On failure loading is cleared too, the list keeps what it had and the view gets
                // onFailed.
                uiLogic.loading = false
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
