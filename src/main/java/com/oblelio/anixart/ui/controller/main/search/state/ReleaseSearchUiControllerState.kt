/*
 * Turns release search results into Epoxy models, and the layout is chosen from the inner tab and
 * the view mode. The bookmarks-history tab shows only full-width history rows and stops there.
 * Otherwise an optional related-series block goes first, and the releases follow as grid cards
 * with the given column count or as list rows, depending on viewMode. Every model reports to the
 * same ReleaseSearchListener, and the state counts as empty only when there are no releases.
 */
package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.database.entity.release.Related
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.main.search.release.ReleaseSearchPresenter.ReleaseSearchListener
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.common.ReleaseCardModel_
import com.oblelio.anixart.ui.model.common.ReleaseHistoryModel_
import com.oblelio.anixart.ui.model.common.ReleaseModel_
import com.oblelio.anixart.ui.model.main.DescModel_
import com.oblelio.anixart.ui.model.main.search.SearchRelatedModel_

class ReleaseSearchUiControllerState(
    viewMode: Int,
    action: String,
    searches: ArrayList<Search>,
    selectedTab: String,
    selectedInnerTab: String,
    showAll: Boolean,
    val columns: Int,
    val releases: ArrayList<Release>,
    val related: Related?,
    val relatedIndex: Int,
    val releaseSearchListener: ReleaseSearchListener
) : SearchUiControllerState(
    viewMode = viewMode,
    action = action,
    searches = searches,
    selectedTab = selectedTab,
    selectedInnerTab = selectedInnerTab,
    showAll = showAll
) {
    override fun addModels(controller: SearchUiController) {
        // The inner tab is compared to an exact string, so any other value, including an empty
        // one, takes the normal search layout below.
        if (selectedInnerTab == "INNER_TAB_BOOKMARKS_HISTORY") {
            releases.forEach {
                ReleaseHistoryModel_()
                    .id(it.id)
                    .titleRu(it.titleRu)
                    .episodesReleased(it.episodesReleased)
                    .episodesTotal(it.episodesTotal)
                    .grade(it.grade)
                    .image(it.image)
                    .isFavorite(it.isFavorite)
                    .profileListStatus(it.profileListStatus)
                    .lastViewEpisodeName(it.lastViewEpisode?.name)
                    .lastViewEpisodeTypeName(it.lastViewEpisode?.source?.type?.name)
                    .lastViewTimestamp(it.lastViewTimestamp)
                    .isGrade50View(it.voteCount > 50)
                    .listener(releaseSearchListener)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .addTo(controller)
            }
            // Returning here means the history tab never shows the related block or the card and
            // list models.
            return
        } else {
            // The related block needs both a non-null related and relatedIndex equal to 0, so for
            // any other index the results show without it.
            related?.also {
                if (relatedIndex == 0) {
                    // Up to three preview images are read with getOrNull. With two images, the
                    // banner is null, and a null images list leaves all three null.
                    SearchRelatedModel_()
                        .id("searchRelated")
                        .relatedId(it.id)
                        .title(it.nameRu)
                        .description(it.description)
                        .releaseCount(it.releaseCount)
                        .imageUrl(it.images?.getOrNull(0))
                        .coverUrl(it.images?.getOrNull(1))
                        .bannerUrl(it.images?.getOrNull(2))
                        .listener(releaseSearchListener)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .addTo(controller)

                    // This full-width description row is added only together with the related
                    // block, right before the release results.
                    DescModel_()
                        .id("descOther")
                        .textRes(R.string.result_of_search_other)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .addTo(controller)
                }
            }
        }

        // Only viewMode 1 builds cards sized by columns; every other value builds list rows.
        if (viewMode == 1) {
            releases.forEach {
                ReleaseCardModel_()
                    .id(it.id)
                    .columns(columns)
                    .nameRu(it.titleRu)
                    .episodesReleased(it.episodesReleased)
                    .episodesTotal(it.episodesTotal)
                    .averageRating(it.grade)
                    .description(it.description)
                    .poster(it.image)
                    .year(it.year)
                    .season(it.season)
                    .status(it.status?.id)
                    .date(it.airedOnDate)
                    .isFavorite(it.isFavorite)
                    .userRating(it.profileListStatus)
                    .isGrade50View(it.voteCount > 50)
                    .listener(releaseSearchListener)
                    .addTo(controller)
            }
        } else {
            // List rows turn a null season into 0, while cards pass season through unchanged. In
            // both layouts the rating shows only above 50 votes, so 50 votes gives false and 51
            // gives true.
            releases.forEach {
                ReleaseModel_()
                    .id(it.id)
                    .titleRussian(it.titleRu)
                    .episodesReleased(it.episodesReleased)
                    .episodesTotal(it.episodesTotal)
                    .grade(it.grade)
                    .description(it.description)
                    .image(it.image)
                    .year(it.year)
                    .season(it.season ?: 0)
                    .status(it.status?.id)
                    .airedOnDate(it.airedOnDate)
                    .favorite(it.isFavorite)
                    .profileListStatus(it.profileListStatus)
                    .ratingAvailable(it.voteCount > 50)
                    .listener(releaseSearchListener)
                    .addTo(controller)
            }
        }
    }

    /**
     * A related block with no releases still counts as empty. Paging keeps the base default of
     * true.
     */
    override fun isEmptyState(): Boolean = releases.isEmpty()
}
