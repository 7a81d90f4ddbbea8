/*
 * Loads a release's video screen in two stages and keeps the results in `uiLogic` as state shared
 * with the listener. `main` fetches the release, its last videos, blocks and streaming platforms.
 * `video` fetches one page of release videos, chosen by `uiLogic.releaseId` and `uiLogic.page`,
 * which must be set before either call. Both requests run on the io scheduler and handle results
 * on the main thread. Each success pushes the whole stored snapshot to `uiController.setData`, and
 * failures go to `viewState.onFailed` unless content is already on screen.
 */
package com.oblelio.anixart.presentation.main.release.video

import app.rx2.PresenterViewAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.ReleaseVideoRepository
import com.oblelio.anixart.ui.controller.main.release.ReleaseVideosUiController
import com.oblelio.anixart.ui.logic.main.release.video.ReleaseVideosUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ReleaseVideosPresenter @Inject constructor(
    var repository: ReleaseVideoRepository
) : MvpPresenter<ReleaseVideosView>() {

    /**
     * Read through to the repository on every access, so it always reflects `repository.prefs`.
     */
    val prefs: Prefs
        get() = repository.prefs
    /**
     * Built with this presenter so that controller click callbacks can reach `uiLogic` and
     * `viewState`.
     */
    @JvmField
    var listener = ReleaseVideosPresenterListener(this)
    var uiLogic = ReleaseVideosUiLogic()
    val uiController = ReleaseVideosUiController()

    fun loadMainReleaseVideos(
        showEmptyState: Boolean = false,
        showLoading: Boolean = false,
    ) {
        repository.releaseVideoApi
            .main(uiLogic.releaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The flags choose which placeholders appear while the request runs.
                // `doAfterTerminate` hides the empty state again after success or error.
                if (showEmptyState) viewState.showEmptyState()
                if (showLoading) viewState.showLoading()
            }
            .doAfterTerminate {
                if (showEmptyState) viewState.hideEmptyState()
                PresenterViewAction(showLoading, this@ReleaseVideosPresenter, 0).run()
            }
            .subscribe(
                {
                    // A response code of 2 is checked before `isSuccess`, so such a response
                    // always ends in `onFailed`, whatever its success flag says.
                    if (it.code == 2) {
                        viewState.onFailed()
                    } else if (it.isSuccess) {
                        val release = it.release
                        val lastVideos = it.lastVideos
                        val blocks = it.blocks
                        val streamingPlatforms = it.streamingPlatforms

                        // A repeated load replaces the previously loaded main data
                        if (uiLogic.isMainLoaded) {
                            uiLogic.release = null
                            uiLogic.lastVideos.clear()
                            uiLogic.blocks.clear()
                            uiLogic.streamingPlatforms.clear()
                        }
                        uiLogic.release = release
                        uiLogic.lastVideos.addAll(lastVideos)
                        uiLogic.blocks.addAll(blocks)
                        uiLogic.streamingPlatforms.addAll(streamingPlatforms)
                        uiLogic.isMainLoaded = true

                        // Stored in `uiLogic` and then sent to the view below, so the appeal state
                        // follows the latest main response.
                        it.canAppeal.let { appeal ->
                            uiLogic.canAppeal = appeal
                        }

                        // Passes a new empty list in the release-video slot, so after a main load
                        // the controller shows no release videos even if `uiLogic.releaseVideos`
                        // holds some. The sixth argument is true when the response has 25 or more
                        // last videos: 25 gives true, 24 gives false.
                        uiController.setData(
                            uiLogic.release,
                            uiLogic.lastVideos,
                            ArrayList(),
                            uiLogic.blocks,
                            uiLogic.streamingPlatforms,
                            it.lastVideos.size >= 25,
                            false,
                            listener
                        )

                        viewState.setCanAppeal(uiLogic.canAppeal)
                    }
                },
                {
                    // Any error from the main request, including network failures, ends in
                    // `onFailed`.
                    it.printStackTrace()
                    viewState.onFailed()
                }
            )
    }

    companion object {
        /**
         * Static so it can be called from Java and from the listener with an explicit presenter;
         * all state is read through that presenter.
         */
        @JvmStatic
        fun loadReleaseVideos(presenter: ReleaseVideosPresenter) {
            // Captured before subscribing, so the empty state is shown and hidden only when the
            // controller had nothing to display at the start.
            val isEmpty = presenter.uiController.isEmpty()

            // Requests `uiLogic.page` as it stands; this method never changes the page number.
            presenter.repository.releaseVideoApi
                .video(
                    presenter.uiLogic.releaseId,
                    presenter.uiLogic.page
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isEmpty) presenter.viewState.showEmptyState()
                }
                .doAfterTerminate {
                    if (isEmpty) presenter.viewState.hideEmptyState()
                }
                .subscribe(
                    {
                        if (it.isSuccess) {
                            val content = it.content

                            // Both branches append, so pages accumulate in `releaseVideos`; the
                            // first success also sets `isVideosLoaded`.
                            if (!presenter.uiLogic.isVideosLoaded) {
                                presenter.uiLogic.releaseVideos.addAll(content)
                                presenter.uiLogic.isVideosLoaded = true
                            } else {
                                presenter.uiLogic.releaseVideos.addAll(content)
                            }

                            // Redraws everything, including all accumulated release videos. The
                            // sixth argument is true only when this page returned at least 25
                            // items.
                            presenter.uiController.setData(
                                presenter.uiLogic.release,
                                presenter.uiLogic.lastVideos,
                                presenter.uiLogic.releaseVideos,
                                presenter.uiLogic.blocks,
                                presenter.uiLogic.streamingPlatforms,
                                it.content.size >= 25,
                                false,
                                presenter.listener
                            )
                        }
                    },
                    {
                        it.printStackTrace()
                        // Emptiness is checked again at error time. An empty controller shows
                        // `onFailed`, otherwise existing items are redrawn with the flags false,
                        // true.
                        if (presenter.uiController.isEmpty()) {
                            presenter.viewState.onFailed()
                        } else {
                            presenter.uiController.setData(
                                presenter.uiLogic.release,
                                presenter.uiLogic.lastVideos,
                                presenter.uiLogic.releaseVideos,
                                presenter.uiLogic.blocks,
                                presenter.uiLogic.streamingPlatforms,
                                false,
                                true,
                                presenter.listener
                            )
                        }
                    }
                )
        }
    }

}
