/*
 * Renders one bookmarks tab from eleven data values and a listener. First the inner-tab string
 * picks an empty-state message, and an unknown tab stops the build. When both lists are empty,
 * only a full-width placeholder is shown. Otherwise an optional sort header comes first, then rows
 * chosen by tab: collections, watch history, or releases drawn as cards or list rows depending on
 * viewType. An optional loading row closes the list.
 */
package com.oblelio.anixart.ui.controller.main.bookmarks

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.epoxy.Typed12EpoxyController
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.common.ReleaseCardModel_
import com.oblelio.anixart.ui.model.common.ReleaseHistoryModel
import com.oblelio.anixart.ui.model.common.ReleaseHistoryModel_
import com.oblelio.anixart.ui.model.common.ReleaseModel
import com.oblelio.anixart.ui.model.common.ReleaseModel_
import com.oblelio.anixart.ui.model.main.bookmarks.EmptyBookmarksModel
import com.oblelio.anixart.ui.model.main.bookmarks.EmptyBookmarksModel_
import com.oblelio.anixart.ui.model.main.bookmarks.ExtraBookmarksModel
import com.oblelio.anixart.ui.model.main.bookmarks.ExtraBookmarksModel_
import com.oblelio.anixart.ui.model.main.collections.CollectionModel
import com.oblelio.anixart.ui.model.main.collections.CollectionModel_

/**
 * The type arguments follow the parameter order of buildModels: three Ints for the view type and
 * the two card heights, the two lists, the tab string, the total count and sort, three Boolean
 * flags, and the listener last.
 */
class BookmarksTabUiController : Typed12EpoxyController<
        Int, Int, Int,
        List<Release>,
        List<Collection>,
        String,
        Long, Int,
        Boolean, Boolean, Boolean,
        BookmarksTabUiController.Listener
        >() {

    // One listener object has to implement every model's callbacks, because whichever branch runs
    // hands it to its models.
    interface Listener : ReleaseModel.Listener, ReleaseHistoryModel.Listener, ExtraBookmarksModel.Listener,
        CollectionModel.Listener, EmptyBookmarksModel.Listener

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(
        viewType: Int,
        releaseCardHeight: Int,
        collectionCardHeight: Int,
        releases: List<Release>,
        collections: List<Collection>,
        selectedInnerTab: String,
        totalCount: Long,
        selectedSort: Int,
        isSortEnabled: Boolean,
        isFilterEnabled: Boolean,
        isLoadable: Boolean,
        listener: Listener
    ) {
        // The message is resolved before the empty check, so an unrecognised tab throws even when
        // there is data. For example, "INNER_TAB_BOOKMARKS_PLANS" maps to empty_suggestion_plans.
        val secondary = when (selectedInnerTab) {
            "INNER_TAB_BOOKMARKS_WATCHING" -> R.string.empty_suggestion_watching
            "INNER_TAB_BOOKMARKS_COMPLETED" -> R.string.empty_suggestion_completed
            "INNER_TAB_BOOKMARKS_HOLD_ON" -> R.string.empty_suggestion_hold_on
            "INNER_TAB_BOOKMARKS_DROPPED" -> R.string.empty_suggestion_dropped
            "INNER_TAB_BOOKMARKS_PLANS" -> R.string.empty_suggestion_plans
            "INNER_TAB_BOOKMARKS_FAVORITES" -> R.string.empty_suggestion_favorites
            "INNER_TAB_BOOKMARKS_COLLECTIONS" -> R.string.empty_suggestion_collections
            "INNER_TAB_BOOKMARKS_HISTORY" -> R.string.empty_suggestion_history
            else -> throw Exception("Invalid inner position")
        }

        // The placeholder appears only when both lists are empty; otherwise the tab branches below
        // decide which list is drawn. The listener reaches this model through payload, and the
        // early return skips the header and the loading row.
        if (releases.isEmpty() && collections.isEmpty()) {
            EmptyBookmarksModel_()
                .id("empty")
                .secondaryMessageRes(secondary)
                .filtered(isFilterEnabled)
                .payload(listener)
                // Span the full row
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(this)
            return
        }

        // The header carries the tab string as its tag, so callbacks from it can tell which inner
        // tab the sort or count belongs to.
        if (isSortEnabled) {
            ExtraBookmarksModel_()
                .id("extraBookmarks")
                .totalCount(totalCount)
                .sortMode(selectedSort)
                .tabTag(selectedInnerTab)
                .listener(listener)
                // Span the full row
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(this)
        }

        // The collections tab reads only the collections list, and every other tab reads only the
        // releases list.
        if (selectedInnerTab == "INNER_TAB_BOOKMARKS_COLLECTIONS") {
            for (collection in collections) {
                CollectionModel_()
                    .collectionId(collection.id)
                    .cardHeight(collectionCardHeight)
                    .title(collection.title)
                    .image(collection.image)
                    .commentCount(collection.commentCount)
                    .favoriteCount(collection.favoriteCount)
                    .isPrivate(collection.isPrivate)
                    .isFavorite(collection.isFavorite)
                    .listener(listener)
                    .addTo(this)
            }
        } else if (selectedInnerTab == "INNER_TAB_BOOKMARKS_HISTORY") {
            for (release in releases) {
                // History rows show the last viewed episode name and its source type name through
                // a safe-call chain, so a missing episode, source or type gives null. The rating
                // shows only above 50 votes: 50 hides it and 51 shows it.
                ReleaseHistoryModel_()
                    .releaseId(release.id)
                    .title(release.titleRu)
                    .episodesReleased(release.episodesReleased)
                    .episodesTotal(release.episodesTotal)
                    .grade(release.grade)
                    .image(release.image)
                    .isFavorite(release.isFavorite)
                    .profileListStatus(release.profileListStatus)
                    .lastViewEpisodeName(release.lastViewEpisode?.name)
                    .lastViewTypeName(release.lastViewEpisode?.source?.type?.name)
                    .lastViewTimestamp(release.lastViewTimestamp)
                    .hasEnoughVotes(release.voteCount > 50)
                    .listener(listener)
                    .addTo(this)
            }
        } else {
            // Only viewType 1 selects cards; any other value, including 0 or negative numbers,
            // falls through to list rows.
            when (viewType) {
                1 -> {
                    for (release in releases) {
                        // Cards take releaseCardHeight and pass season through as it is, nullable,
                        // while the list rows below replace a null season with 0.
                        ReleaseCardModel_()
                            .releaseId(release.id)
                            .cardHeight(releaseCardHeight)
                            .title(release.titleRu)
                            .episodesReleased(release.episodesReleased)
                            .episodesTotal(release.episodesTotal)
                            .grade(release.grade)
                            .description(release.description)
                            .image(release.image)
                            .year(release.year)
                            .season(release.season)
                            .statusId(release.status?.id)
                            .airedOnDate(release.airedOnDate)
                            .isFavorite(release.isFavorite)
                            .profileListStatus(release.profileListStatus)
                            .hasEnoughVotes(release.voteCount > 50)
                            .listener(listener)
                            .addTo(this)
                    }
                }
                else -> {
                    for (release in releases) {
                        // The list rows use the release id as the Epoxy id, so with duplicate
                        // filtering on, a repeated release is drawn only once.
                        ReleaseModel_()
                            .id(release.id)
                            .titleRussian(release.titleRu)
                            .episodesReleased(release.episodesReleased)
                            .episodesTotal(release.episodesTotal)
                            .grade(release.grade)
                            .description(release.description)
                            .image(release.image)
                            .year(release.year)
                            .season(release.season ?: 0)
                            .status(release.status?.id)
                            .airedOnDate(release.airedOnDate)
                            .favorite(release.isFavorite)
                            .profileListStatus(release.profileListStatus)
                            .ratingAvailable(release.voteCount > 50)
                            .listener(listener)
                            .addTo(this)
                    }
                }
            }
        }

        // The loading row is added after all content rows and has no span override, unlike the
        // placeholder and the header.
        if (isLoadable) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    // Reads the adapter's current item count, so the placeholder and the header count as items.
    val isEmpty: Boolean
        get() = adapter.itemCount == 0
}
