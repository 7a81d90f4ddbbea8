/*
 * Turns clicks from the release-videos UI controller into actions on the presenter's state and
 * view. Videos are found by id, first in `lastVideos` and then in `releaseVideos`, so an id
 * present in both resolves to the `lastVideos` entry. Plain clicks open the video in the view,
 * "more" clicks post an `OnBottomSheetReleaseVideo` on the default EventBus, and retry redraws and
 * reloads.
 */
package com.oblelio.anixart.presentation.main.release.video

import com.oblelio.anixart.ui.controller.main.release.ReleaseVideosUiController
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo
import org.greenrobot.eventbus.EventBus

class ReleaseVideosPresenterListener(
    val presenter: ReleaseVideosPresenter
) : ReleaseVideosUiController.Listener {

    /**
     * An id found in neither list does nothing. `return` inside the inline `let` leaves the whole
     * method.
     */
    override fun onVideoClick(id: Long) {
        presenter.uiLogic.lastVideos
            .firstOrNull { it.id == id }
            ?.let {
                presenter.viewState.showVideo(it)
                return
            }

        presenter.uiLogic.releaseVideos
            .firstOrNull { it.id == id }
            ?.let { video ->
                presenter.viewState.showVideo(video)
                return
            }
    }

    override fun onCategoryClick(position: Int?) {
        // `position` must be non-null and inside `blocks`, or this throws; blocks without a
        // category are ignored.
        presenter.uiLogic.blocks[position!!].category?.let {
            presenter.viewState.showCategory(it)
        }
    }

    override fun onVideoMoreClick(id: Long) {
        presenter.uiLogic.lastVideos
            .firstOrNull { it.id == id }
            ?.let {
                EventBus.getDefault().post(OnBottomSheetReleaseVideo(it))
                return
            }

        presenter.uiLogic.releaseVideos
            .firstOrNull { it.id == id }
            ?.let {
                EventBus.getDefault().post(OnBottomSheetReleaseVideo(it))
                return
            }
    }

    /**
     * Redraws the current data with the sixth argument true, then requests `uiLogic.page` again.
     * Nothing here changes the page, so the same page is fetched.
     */
    override fun onRetry() {
        presenter.uiController.setData(
            presenter.uiLogic.release,
            presenter.uiLogic.lastVideos,
            presenter.uiLogic.releaseVideos,
            presenter.uiLogic.blocks,
            presenter.uiLogic.streamingPlatforms,
            true,
            false,
            this
        )

        ReleaseVideosPresenter.loadReleaseVideos(presenter)
    }

}
