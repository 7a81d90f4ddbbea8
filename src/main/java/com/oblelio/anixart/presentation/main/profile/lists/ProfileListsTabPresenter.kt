/*
 * Loads one list of a profile's releases page by page through the profile-list API and shows them
 * through an Epoxy controller, keeping all data in the shared uiLogic state. loadList appends each
 * page to uiLogic.lists and asks the controller to rebuild. refresh clears that state first, so
 * the reload replaces the list instead of growing it. The release listener turns taps into a view
 * command or a bottom sheet event. onListStatus keeps the loaded entries in step when the viewer
 * moves a release from one list to another.
 */
package com.oblelio.anixart.presentation.main.profile.lists

import app.dispatch.ActionDispatcher
import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.BookmarksRepository
import com.oblelio.anixart.ui.model.common.ReleaseModel
import com.oblelio.anixart.ui.model.common.ReleaseModel_
import com.oblelio.anixart.ui.state.main.profile.lists.ProfileListsTabState
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * One list (status) of a profile's releases, page by page.
 */
@InjectViewState
class ProfileListsTabPresenter(val bookmarksRepository: BookmarksRepository) :
    BasePresenter<ProfileListsTabState, ProfileListsTabView>(ProfileListsTabState()) {

    /**
     * Recomputed on every read: keeps only the Release entries of uiLogic.lists and gives an empty
     * list while lists is null.
     */
    private val releases get() = uiLogic.lists.orEmpty().filterIsInstance<Release>()

    private val releaseListener = object : ReleaseModel.Listener {
        override fun onItemClick(id: Long) = viewState.onRelease(id)

        override fun onButtonClick(id: Long) {
            // Looks the release up by id among the loaded entries; an id that is not found posts
            // nothing.
            releases.find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
        }
    }

    val uiController = object : EpoxyController() {
        override fun buildModels() {
            // One model per loaded release, keyed by its id so Epoxy can match rows across
            // rebuilds.
            releases.forEach { release ->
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
        // Page goes back to 0 and the list to null before loading, so the first page is not
        // appended to old entries; the explicit flags show the refresh indicator instead of the
        // full loading view.
        uiLogic.page = 0
        uiLogic.lists = null
        loadList(false, true)
    }

    /**
     * The viewer moved a release from list [from] to list [to] (OnFetchProfileListStatus): on the
     * viewer's own lists, the list it joined (or all lists) loads anew, the list it left drops it.
     */
    fun onListStatus(from: Int, to: Int, releaseId: Long) {
        // Only the signed-in profile's own lists react, and a move to the same list changes
        // nothing.
        if (uiLogic.profileId != bookmarksRepository.prefs.getProfileId() || from == to) return
        // Status 0 passes both checks, like a match. Example: a move from 1 to 2 reloads a tab
        // with status 2 or 0, while a tab with status 1 takes the removal branch below. A move to
        // 0 never reloads.
        if (to != 0 && (uiLogic.status == 0 || uiLogic.status == to)) {
            refresh()
        } else if ((uiLogic.status == 0 || uiLogic.status == from) && uiLogic.lists?.removeAll { (it as? Release)?.id == releaseId } == true) {
            // The count drops only when an entry was actually removed, so an id that is not in the
            // loaded pages leaves total unchanged.
            uiLogic.total--
            uiController.requestModelBuild()
        }
    }

    /**
     * By default the full loading view shows only while nothing is loaded, so later pages load
     * without it.
     */
    fun loadList(showLoading: Boolean = uiLogic.lists.isNullOrEmpty(), showRefresh: Boolean = false) {
        uiLogic.isLoading = true
        bookmarksRepository.profileListApi.all(uiLogic.profileId, uiLogic.status, uiLogic.page, uiLogic.sort, bookmarksRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showLoading) viewState.showLoading()
                if (showRefresh) viewState.showRefresh()
            }
            .doFinally(ActionDispatcher(this, 15))
            .subscribe({
                uiLogic.isLoading = false
                uiLogic.isLoaded = true
                // Creates the list on the first page after refresh has set it to null.
                val lists = uiLogic.lists ?: ArrayList<Any>().also { list -> uiLogic.lists = list }
                lists.addAll(it.content)
                // toInt keeps only the low 32 bits of the count.
                uiLogic.total = it.totalCount.toInt()
                // An empty page marks the end; a page with items keeps hasMore true.
                uiLogic.hasMore = it.content.isNotEmpty()
                uiController.requestModelBuild()
            }, {
                uiLogic.isLoading = false
                it.printStackTrace()
                // On failure nothing is appended and the entries already loaded stay, but
                // isLoading is still cleared.
                viewState.onFailed()
            })
    }
}
