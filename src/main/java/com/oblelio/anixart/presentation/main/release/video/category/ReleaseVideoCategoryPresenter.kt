/*
 * Loads one category of a release's videos through the repository's API and feeds them to an Epoxy
 * controller. Each response is appended to uiLogic.videos, and that one list both builds the rows
 * and resolves clicks by id. Two flags choose which indicator shows when the request starts.
 */
package com.oblelio.anixart.presentation.main.release.video.category

import app.rx.ViewStateAction
import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ReleaseVideoRepository
import com.oblelio.anixart.ui.logic.main.release.video.ReleaseVideoCategoryUiLogic
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel_
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The videos of one category of a release, page by page.
 */
@InjectViewState
class ReleaseVideoCategoryPresenter(val releaseVideoRepository: ReleaseVideoRepository) :
    BasePresenter<ReleaseVideoCategoryUiLogic, ReleaseVideoCategoryView>(ReleaseVideoCategoryUiLogic()) {

    /**
     * A click looks the id up in the loaded list, and an id not found there does nothing.
     */
    val listener = object : VideoListItemModel.Listener {
        override fun onItemClick(videoId: Long) {
            uiLogic.videos.find { it.id == videoId }?.let { viewState.showVideo(it) }
        }

        override fun onSecondaryClick(videoId: Long) {
            // The secondary action posts the found video as a bottom sheet event instead of going
            // through the view state.
            uiLogic.videos.find { it.id == videoId }?.let { postEvent(OnBottomSheetReleaseVideo(it)) }
        }
    }

    val uiController = object : EpoxyController() {
        override fun buildModels() {
            // There is one row per loaded video, in list order, keyed by the video id so Epoxy can
            // match rows between builds.
            uiLogic.videos.forEach { video ->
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
        // Reset runs before the request, so the request is built from the values reset leaves in
        // uiLogic, and the refresh indicator shows instead of the full progress view.
        uiLogic.reset()
        loadVideos(false, true)
    }

    /**
     * By default the full progress view shows only while nothing is loaded, so a first load shows
     * it and a later page does not. A null category is sent as id 0.
     */
    fun loadVideos(showProgress: Boolean = uiLogic.videos.isEmpty(), showRefresh: Boolean = false) {
        releaseVideoRepository.releaseVideoApi.category(uiLogic.releaseId, uiLogic.category?.id ?: 0L, uiLogic.page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(ViewStateAction(showProgress, this, showRefresh, 11))
            .subscribe({
                uiLogic.isLoaded = true
                uiLogic.videos.addAll(it.content)
                // An empty page marks the end; for example, a response with 0 items sets hasMore
                // to false.
                uiLogic.hasMore = it.content.isNotEmpty()
                uiController.requestModelBuild()
            }, {
                it.printStackTrace()
                // On error the list and isLoaded stay as they were, and the view gets a one-shot
                // failure.
                viewState.onFailed()
            })
    }
}
