/*
 * Loads releases for a user-defined filter tab and shows them through a UI controller.
 * loadReleases reads the last saved filter, turns it into a FilterRequest, fetches one page and
 * appends the results to uiLogic.releases. It then calls updateView, which passes those releases
 * and the tab settings from Prefs to the controller. The three lateinit fields must be set before
 * either method runs.
 */
package com.oblelio.anixart.presentation.main.home

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.repository.FilterRepository
import com.oblelio.anixart.repository.HomeRepository
import com.oblelio.anixart.ui.controller.main.home.CustomFilterTabUiController
import com.oblelio.anixart.ui.logic.main.home.CustomFilterTabUiLogic
import app.dispatch.ActionDispatcher
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class CustomFilterTabPresenter : MvpPresenter<CustomFilterTabView>() {
    lateinit var homeRepository: HomeRepository
    lateinit var filterRepository: FilterRepository
    lateinit var prefs: Prefs
    var uiLogic = CustomFilterTabUiLogic()
    val uiController = CustomFilterTabUiController()
    val listener = CustomFilterTabPresenterListener(this)

    /**
     * hasMore tells the controller whether to offer another page. The hint flag is true when the
     * CUSTOM_TAB_HINT key is missing.
     */
    fun updateView(hasMore: Boolean, showPaginationLoading: Boolean) {
        uiController.setData(
            prefs.customTabSortId,
            uiLogic.selectedTab,
            0L,
            uiLogic.releases,
            hasMore,
            showPaginationLoading,
            prefs.customTabSpanId,
            prefs.customTabFlag,
            prefs.customTabStudio,
            prefs.customTabSource,
            prefs.customTabCountry,
            prefs.customTabSeason,
            prefs.preferences.getBoolean("CUSTOM_TAB_HINT", true),
            listener
        )
    }

    /**
     * The defaults are evaluated at each call, so the pagination spinner shows only while the
     * controller holds no items.
     */
    fun loadReleases(
        showPaginationLoading: Boolean = uiController.isEmpty(),
        showPullRefreshLoading: Boolean = false
    ) {
        val page = uiLogic.page
        // The filter screen saves the tab's filter; each load reads the one saved last.
        uiLogic.filter = homeRepository.customFilterDao.get()
        val filter = uiLogic.filter

        // With no saved filter, an empty FilterRequest with its default fields is sent.
        val filterRequest = if (filter == null) {
            FilterRequest()
        } else {
            FilterRequest().apply {
                categoryId = filter.selectedCategoryId
                statusId = filter.selectedStatusId
                startYear = filter.selectedStartYear
                endYear = filter.selectedEndYear
                // Empty studio, source and country strings leave the request's own values
                // untouched.
                if (filter.selectedStudio.isNotEmpty()) studio = filter.selectedStudio
                if (filter.selectedSource.isNotEmpty()) source = filter.selectedSource

                // Each episode bucket maps to a range: for example, 2 gives 13 to 25. Bucket 4
                // sets only a lower bound of 100, and any other value leaves both bounds unset.
                when (filter.selectedEpisodes) {
                    1 -> {
                        episodesFrom = 0
                        episodesTo = 12
                    }
                    2 -> {
                        episodesFrom = 13
                        episodesTo = 25
                    }
                    3 -> {
                        episodesFrom = 26
                        episodesTo = 100
                    }
                    4 -> {
                        episodesFrom = 100
                    }
                }

                sort = filter.selectedSort ?: 0
                if (filter.selectedCountry.isNotEmpty()) country = filter.selectedCountry
                season = filter.selectedSeason

                // Duration buckets map the same way: 1 gives 1 to 10, 2 gives 11 to 30, and 3 sets
                // only a minimum of 31. Any other value sets nothing.
                when (filter.selectedEpisodeDuration) {
                    1 -> {
                        episodeDurationFrom = 1
                        episodeDurationTo = 10
                    }
                    2 -> {
                        episodeDurationFrom = 11
                        episodeDurationTo = 30
                    }
                    3 -> {
                        episodeDurationFrom = 31
                    }
                }

                genres.addAll(filter.selectedGenres)
                profileListExclusions.addAll(filter.selectedProfileListExclusions.map { it.toInt() })
                types.addAll(filter.selectedTypes.map { it.toLong() })
                ageRatings.addAll(filter.selectedAgeRatings.map { it.toInt() })
                isGenresExcludeModeEnabled = filter.isGenresExcludeModeEnabled
            }
        }

        filterRepository.filter(page, filterRequest)
            .doOnSubscribe {
                // The indicators are requested when the request is subscribed, before any result
                // arrives.
                if (showPaginationLoading) viewState.onShowLoading()
                if (showPullRefreshLoading) viewState.onShowRefreshLoading()
            }
            .doFinally(ActionDispatcher(this, 6))
            .subscribe({
                val list = it.content
                // Both branches append the page to the existing list. The first success also marks
                // the tab as loaded.
                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded) uiLogic.releases.clear()
                    uiLogic.releases.addAll(list)
                    uiLogic.isLoaded = true
                } else {
                    uiLogic.releases.addAll(list)
                }
                // A page of 25 or more items means another page may follow, so 25 items give
                // hasMore true and 24 give false.
                updateView(it.content.size >= 25, false)
            }, { error ->
                error.printStackTrace()
                // When nothing is shown, the error screen replaces the list. Otherwise the
                // existing items stay and are redrawn with hasMore false.
                if (uiController.isEmpty()) {
                    viewState.onShowError(null)
                } else {
                    updateView(false, true)
                }
            })
    }
}
