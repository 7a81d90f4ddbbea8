/*
 * Loads, page by page through the unvoted endpoint of profileSyvaVexApi, the releases the viewer
 * has not yet rated, appends each page to uiLogic.releases and rebuilds an Epoxy list of release
 * rows. A tap on a row becomes an onRelease command, and the row's button posts a bottom sheet
 * event for that release. refresh resets the page and empties the list before loading again. Once
 * a request ends, both the progress and the refresh views are hidden.
 */
package com.oblelio.anixart.presentation.main.profile.vote

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfileSyvaVexRepository
import com.oblelio.anixart.ui.model.common.ReleaseModel
import com.oblelio.anixart.ui.model.common.ReleaseModel_
import com.oblelio.anixart.ui.state.main.profile.vote.ProfileReleaseUnvotedState
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The releases the viewer has watched and not yet rated, page by page.
 */
@InjectViewState
class ProfileReleaseUnvotedPresenter(val repository: ProfileSyvaVexRepository) :
    BasePresenter<ProfileReleaseUnvotedState, ProfileReleaseUnvotedView>(ProfileReleaseUnvotedState().apply {
        /**
         * Starting with an empty list lets the code below use releases without null checks.
         */
        releases = ArrayList()
    }) {

    private val releaseListener = object : ReleaseModel.Listener {
        // Only the id is passed on, so the view opens the release by id.
        override fun onItemClick(id: Long) = viewState.onRelease(id)

        override fun onButtonClick(id: Long) {
            // Looks the release up by id among the loaded rows; an id that is not found posts
            // nothing.
            uiLogic.releases.find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
        }
    }

    val uiController = object : EpoxyController() {
        override fun buildModels() {
            // One model per loaded release, keyed by its id so Epoxy can match rows across
            // rebuilds.
            uiLogic.releases.forEach { release ->
                ReleaseModel_()
                    .id(release.id)
                    .titleRussian(release.titleRu)
                    .episodesReleased(release.episodesReleased)
                    .episodesTotal(release.episodesTotal)
                    .grade(release.grade)
                    .description(release.description)
                    .image(release.image)
                    .year(release.year)
                    .airedOnDate(release.airedOnDate)
                    .favorite(release.isFavorite)
                    .profileListStatus(release.profileListStatus)
                    .listener(releaseListener)
                    .addTo(this)
            }
        }
    }

    fun refresh() {
        // Page 0 and an empty list make the reload replace the rows instead of adding to them.
        uiLogic.page = 0
        uiLogic.releases.clear()
        loadReleases(false, true)
    }

    // By default the progress view shows only while the list is empty; refresh passes false and
    // true to show the refresh indicator instead.
    fun loadReleases(showProgress: Boolean = uiLogic.releases.isEmpty(), showRefresh: Boolean = false) {
        repository.profileSyvaVexApi.unvoted(uiLogic.page, repository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally {
                // Runs on success, on error and on disposal, and hides both indicators whichever
                // one was shown.
                viewState.hideProgressView()
                viewState.hideRefreshView()
            }
            .subscribe({
                // Each page is appended and the list is rebuilt from all loaded releases.
                uiLogic.isLoaded = true
                uiLogic.releases.addAll(it.content)
                uiController.requestModelBuild()
            }, {
                // On failure the loaded rows stay and the view gets onFailed.
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
