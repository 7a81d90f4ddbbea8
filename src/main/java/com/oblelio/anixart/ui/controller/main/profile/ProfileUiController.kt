/*
 * Builds the Epoxy model list for a profile screen from a ProfileUiControllerState and a Listener.
 * buildModels adds items from top to bottom: a top header carrying role badges, then an optional
 * middle header whose child models depend on the selected tab. Watch dynamics and release history
 * follow when stats are not hidden, then an article-create entry for the owner, the article
 * previews and a trailing loading item. Three private helpers build child model lists, which are
 * handed to group models through their constructors. The same Listener instance is given to every
 * model that reports events, so one object receives all the screen's callbacks.
 */
package com.oblelio.anixart.ui.controller.main.profile

import android.view.Gravity
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.profile.ProfileWatchDynamics
import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.ui.controller.main.profile.state.ProfileUiControllerState
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.common.NoDataModel_
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel_
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup_
import com.oblelio.anixart.ui.model.main.articles.ArticleSeparatorModel_
import com.oblelio.anixart.ui.model.main.collections.CollectionCompactModel
import com.oblelio.anixart.ui.model.main.collections.CollectionCompactModel_
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderMiddleCollectionsPreviewModelGroup
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderMiddleModelGroup_
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderReleaseHistoryModel_
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup_
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderWatchDynamicsModelGroup_
import com.oblelio.anixart.ui.model.main.profile.ProfileRoleBadgeModel
import com.oblelio.anixart.ui.model.main.profile.ProfileRoleBadgeModel_
import com.oblelio.anixart.ui.model.main.profile.ProfileStatisticsModel_
import com.oblelio.anixart.ui.model.main.profile.ReleaseHistoryCompactModel_
import com.oblelio.anixart.ui.model.main.profile.SyvaVexCompactModel_
import com.oblelio.anixart.ui.model.main.profile.WatchDynamicsModel_
import com.oblelio.anixart.ui.model.main.profile.comments.ProfileCommentModel
import com.oblelio.anixart.ui.model.main.profile.comments.ProfileCommentModel_
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel_
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.buildArticleModels
import com.oblelio.anixart.utils.mapToModels

/**
 * Rebuilds happen through setData(state, listener), which calls buildModels with both values.
 * Typed Epoxy controllers do not allow requestModelBuild to be called directly, so a new state
 * always has to be passed in.
 */
class ProfileUiController : Typed2EpoxyController<ProfileUiControllerState, ProfileUiController.Listener>() {
    init {
        isDebugLoggingEnabled = false
        // With duplicate filtering on, a second top-level model whose id was already used in the
        // same build is dropped instead of failing the build. For example, a release listed twice
        // in lastViewReleases is shown only once.
        setFilterDuplicates(true)
    }

    override fun buildModels(state: ProfileUiControllerState, listener: Listener) {
        val profile = state.profile
        val userId = state.viewerId
        // True only when the displayed profile's id equals the viewer's id. It controls the middle
        // header's "more" option, the article-create entry and the article separator.
        val isOwnProfile = profile.id == userId

        // 1. HEADER TOP
        add(
            ProfileHeaderTopModelGroup_(
                R.layout.item_profile_header_top,
                composeRoleModels(state.roles, listener)
            ).apply {
                // A constant id keeps the top header as the same adapter item across rebuilds, so
                // Epoxy rebinds its changed properties in place and does not insert a new row.
                id("top")
                userId(userId)
                viewerId(profile.id)
                bannerUrl(state.channel?.cover)
                login(profile.login.orEmpty())
                avatar(profile.avatar.orEmpty())
                status(profile.status.orEmpty())
                vkLink(profile.vkPage.orEmpty())
                telegramLink(profile.tgPage.orEmpty())
                instagramLink(profile.instPage.orEmpty())
                discordLink(profile.ttPage.orEmpty())
                steamLink(profile.discordPage.orEmpty())
                rating(profile.ratingScore)
                bannedUntil(profile.banExpires)
                banReason(profile.banReason)
                reviewCount(profile.commentCount.toInt())
                favoriteCount(profile.collectionCount.toInt())
                commentCount(profile.videoCount.toInt())
                friendCount(profile.friendCount.toInt())
                lastOnlineTime(profile.lastActivityTime)
                lastActivityTime(profile.registerDate)
                hasContacts(profile.isStatsHidden)
                hasGames(profile.isCountsHidden)
                hasSocialLinks(profile.isSocialHidden)
                hasIncomingRequest(profile.isFriendRequestsDisallowed)
                badge(profile.badge)
                isBanned(profile.isBanned)
                isPermanentlyBanned(profile.isPermBanned)
                friendStatus(profile.friendStatus)
                isSocialHidden(profile.isBlocked)
                isPrivateProfile(profile.isMeBlocked)
                isOnlineHidden(profile.isOnline)
                isVerified(profile.isVerified)
                isExpanded(state.isExpanded)
                isFriendsVisible(state.roles.isEmpty())
                // Each friend preview becomes a (login, avatar) pair, in the same order as
                // friendsPreview.
                friends(profile.friendsPreview.map { item ->
                    (item.login to item.avatar)
                })
                listener(listener)
            }
        )

        // 2. HEADER MIDDLE
        if (!profile.isStatsHidden || !profile.isCountsHidden) {
            // The middle header is added when at least one of the two hidden flags is false. For
            // example, stats hidden with counts shown gives a header where only the second section
            // is visible, as set by showFirstSection and showSecondSection below.
            add(
                ProfileHeaderMiddleModelGroup_(
                    R.layout.item_profile_header_middle,
                    composeTabModels(state, listener),
                ).apply {
                    // A fresh id forces the middle header to rebind when the selected tab is shown again
                    id(if (state.tab == state.selectedTab) "${System.currentTimeMillis()}middle" else "middle")
                    // The tab index chooses which child models composeTabModels produced for this
                    // header. The two calls must agree on state.tab.
                    selectedIndex(state.tab)
                    showFirstSection(!profile.isStatsHidden)
                    showSecondSection(!profile.isCountsHidden)
                    // The "more" option appears only when the viewer is looking at their own
                    // profile.
                    showMore(isOwnProfile)
                    listener(listener)
                }
            )
        }

        // 3. WATCH_DYNAMICS
        val watchDynamics = state.watchDynamics
        val watchDynamicsModels = composeWatchDynamicsModels(watchDynamics)

        // One flag gates three things together: the watch dynamics group, the release history
        // header and the history items or their placeholder.
        if (!profile.isStatsHidden) {
            add(
                ProfileHeaderWatchDynamicsModelGroup_(
                    R.layout.item_profile_header_watch_dynamics,
                    watchDynamicsModels
                ).apply {
                    id("watchDynamics")
                    // This is the number of dynamics entries, so it is 0 when the collection is
                    // empty, even though a placeholder model was supplied for the group.
                    watchCount(watchDynamics.size)
                }
            )

            // 4. RELEASE_HISTORY
            add(
                ProfileHeaderReleaseHistoryModel_().apply {
                    id("releaseHistory")
                }
            )

            val lastViewReleases = state.lastViewReleases
            if (lastViewReleases.isNotEmpty()) {
                lastViewReleases.forEach { item ->
                    val episode = item.lastViewEpisode
                    // require throws IllegalArgumentException when a history entry has no
                    // lastViewEpisode, and that aborts the whole build. Every release in
                    // lastViewReleases must carry an episode.
                    require(episode != null)

                    add(
                        ReleaseHistoryCompactModel_(R.layout.item_release_history_compact).apply {
                            // The release's numeric id is used directly. Duplicate filtering drops
                            // any repeat of the same release in this list.
                            id(item.id)
                            title(item.titleRu)
                            seriesTitle(episode.name)
                            timestamp(item.lastViewTimestamp)
                            imageUrl(item.image)

                            listener(listener)
                        }
                    )
                }
            } else {
                // With no viewing history, a placeholder takes the place of the items. It uses
                // zero minimum height and horizontal centering.
                add(
                    NoDataModel_().apply {
                        id("releaseHistoryNoData")
                        minHeight(0f)
                        gravity(Gravity.CENTER_HORIZONTAL)
                    }
                )
            }
        }

        // 5. ARTICLE CREATE
        if (isOwnProfile) {
            // The create-article entry appears only on the viewer's own profile, above the article
            // list.
            add(
                ArticleCreateModel_().apply {
                    id("articleCreate")
                    avatar(profile.avatar.orEmpty())
                    titleRes(R.string.channel_create_article)
                    circularAvatar(state.isExpanded)
                    listener(listener)
                }
            )
        }

        // 6. ARTICLES
        val articles = state.articles

        // Nothing is added for an empty article list, not even a placeholder.
        if (articles.isNotEmpty()) {
            // 6.1.1 SEPARATOR
            if (!isOwnProfile) add(ArticleSeparatorModel_().apply { id("articleSeparator") })

            // 6.1.2 ARTICLE
            articles.forEach { article ->
                val repostArticle = article.repostArticle

                // Builds the article's child block models in preview mode. It passes the reposted
                // article, which may be null, and a repost block limit of 20. The resulting list
                // becomes the children of the preview group.
                val articleModels = buildArticleModels(
                    article,
                    repostArticle,
                    isPreview = true,
                    listener = listener,
                    repostBlockLimit = 20
                )

                val channel = article.channel

                add(
                    ArticlePreviewModelGroup_(
                        articleModels
                    ).also { group ->
                        // 6.2.1. TOP
                        group.id("article", article.id)
                        // The channel id and article id are stored on the group alongside the
                        // display fields, so callbacks fired from the preview can refer to them.
                        group.setChannelId(channel.blogOrChannelId)
                        group.setArticleId(article.id)
                        // Channel
                        group.setChannelTitle(channel.title)
                        group.setChannelAvatar(channel.avatar)
                        group.setChannelBadgeId(channel.badgeId)
                        group.setChannelBadgeName(channel.badgeName)
                        group.setChannelBadgeType(channel.badgeType)
                        group.setChannelBadgeUrl(channel.badgeUrl)
                        group.setChannelVerified(channel.isVerified)
                        group.setChannelIsBlog(channel.isBlog)
                        // Article
                        group.setTimestamp(article.creationDate)

                        // 6.2.2. BOTTOM
                        group.setCommentCount(article.commentCount)
                        // The counters and the viewer's own vote are copied as they are from the
                        // article for the bottom bar.
                        group.setRepostCount(article.repostCount)
                        group.setVoteCount(article.voteCount)
                        group.setVote(article.vote)
                        // Etc
                        group.setApiAlt(state.isExpanded)
                        group.setListener(listener)
                    }
                )
            }
        }

        // 7. LOADING_MORE
        if (state.isLoadingMore) add(LoadingModel_().apply { id("loading") })
    }

    /**
     * Returns the children of the middle header for the current tab. Tab 0 is statistics, 1 comes
     * from state.releases, 2 is the collections preview, 3 is comments and 4 is videos. Any other
     * tab value, or a tab with no data, produces a list holding only the tabNoData placeholder, so
     * the result is never empty.
     */
    private fun composeTabModels(state: ProfileUiControllerState, listener: Listener): List<EpoxyModel<*>> {
        val profile = state.profile
        val models = mutableListOf<EpoxyModel<*>>()

        when (state.tab) {
            0 -> {
                models.add(
                    ProfileStatisticsModel_(R.layout.item_profile_content_tab_statistics).apply {
                        id("statistics")
                        greenCount(profile.watchingCount.toInt())
                        purpleCount(profile.planCount.toInt())
                        blueCount(profile.completedCount.toInt())
                        yellowCount(profile.holdOnCount.toInt())
                        redCount(profile.droppedCount.toInt())
                        // The display mode comes from state rather than from the profile, so the
                        // same counts can be shown in different modes.
                        displayMode(state.statsMode)
                        totalCount(profile.watchedEpisodeCount)
                        durationSeconds(profile.watchedTime)
                    }
                )
            }

            2 -> {
                // The collection models are built in a separate list so they can be wrapped in one
                // preview group instead of being added directly.
                val collectionModels = mutableListOf<EpoxyModel<*>>()
                collectionModels.addAll(
                    profile.collectionsPreview
                        .map {
                            CollectionCompactModel_().apply {
                                id(it.id)
                                title(it.title)
                                imageUrl(it.image)
                                commentCount(it.commentCount)
                                favoriteCount(it.favoriteCount)
                                isPrivate(it.isPrivate)
                                favorite(it.isFavorite)
                                listener(listener)
                            }
                        }
                )
                // When there are no collection previews, no group is added. The empty list then
                // falls through to the tabNoData placeholder below.
                if (collectionModels.isNotEmpty()) {
                    models.add(
                        ProfileHeaderMiddleCollectionsPreviewModelGroup(
                            R.layout.item_profile_header_middle_collections_preview,
                            collectionModels
                        ).apply {
                            id("collectionsPreview")
                        }
                    )
                }
            }

            3 -> {
                models.addAll(
                    profile.commentsPreview.map { comment ->
                        val titleRes = when (comment) {
                            is ArticleComment -> {
                                if (comment.article.channel.isBlog) {
                                    R.string.profile_comments_to_article_blog
                                } else {
                                    R.string.profile_comments_to_article_channel
                                }
                            }

                            is CollectionComment -> {
                                R.string.profile_comments_to_collection
                            }

                            is ReleaseComment -> {
                                R.string.profile_comments_to_release
                            }

                            else -> {
                                R.string.profile_comments_to_release
                            }
                        }

                        ProfileCommentModel_().apply {
                            id(comment.id)
                            userId(comment.profile.id)
                            contentType(titleRes)
                            // A comment with no parent uses its own id as parentId. For example,
                            // top-level comment 42 gets parentId 42, while a reply to 42 keeps 42.
                            parentId(comment.parentCommentId ?: comment.id)
                            targetId(comment.embeddableId)
                            title(comment.embeddableTitle)
                            commentId(comment.id)
                            message(comment.message)
                            spoiler(comment.isSpoiler)
                            votes(comment.voteCount)
                            date(comment.timestamp)
                            edited(comment.isEdited)
                            deleted(comment.isDeleted)
                            avatarUrl(comment.profile.avatar)
                            login(comment.profile.login)
                            // The safe calls pass null for all three badge fields when the
                            // commenter has no badge.
                            badgeId(comment.profile.badge?.id)
                            badgeType(comment.profile.badge?.type)
                            badgeUrl(comment.profile.badge?.badgeUrl)
                            verified(comment.profile.isVerified)
                            listener(listener)
                        }
                    }
                )
            }

            // Unlike the other tabs, this one reads state.releases rather than a preview list on
            // the profile. Each item carries the viewer's vote and the time it was cast.
            1 -> {
                models.addAll(
                    state.releases.map {
                        SyvaVexCompactModel_(R.layout.item_release_vote_compact).apply {
                            id(it.id)
                            title(it.titleRu)
                            rating(it.myVote)
                            timestamp(it.votedAt)
                            imageUrl(it.image)
                            listener(listener)
                        }
                    }
                )
            }

            // The nested video fields are read with safe calls. A missing category, author,
            // release or hosting yields null for that field, and a null title becomes an empty
            // string.
            4 -> {
                models.addAll(
                    profile.releaseVideosPreview.map { video ->
                        VideoListItemModel_().apply {
                            id(video.id)
                            videoId(video.id)
                            title(video.title.orEmpty())
                            subtitle(video.category?.name)
                            author(video.profile?.login)
                            duration(video.timestamp)
                            label(video.release?.titleRu)
                            poster(video.image)
                            thumbnailUrl(video.hosting?.icon)
                            listener(listener)
                        }
                    }
                )
            }
        }
        // The placeholder covers an unknown tab index and every tab whose source list was empty.
        // It uses a 24f minimum height and full centering, unlike the 0f, horizontally centered
        // placeholders elsewhere.
        if (models.isEmpty()) models.add(NoDataModel_().apply {
            id("tabNoData")
            minHeight(24f)
            gravity(Gravity.CENTER)
        })

        return models
    }

    /**
     * Maps each watch dynamics entry to a bar model and supplies a NoDataModel placeholder to
     * mapToModels together with the mapper. Every bar receives the same maxCount. With counts 3, 6
     * and 12, all three bars get maxCount 12, so each can be drawn relative to the largest.
     */
    private fun composeWatchDynamicsModels(
        dynamics: Collection<ProfileWatchDynamics>
    ): List<EpoxyModel<*>> {
        // maxOfOrNull returns null for an empty collection, so maxCount falls back to 0.
        val maxCount = dynamics.maxOfOrNull { it.count } ?: 0

        return mapToModels(
            NoDataModel_().apply {
                id("watchDynamicsNoData")
                minHeight(0f)
                gravity(Gravity.CENTER_HORIZONTAL)
            },
            dynamics
        ) { profileWatchDynamics: ProfileWatchDynamics ->
            WatchDynamicsModel_(R.layout.item_watch_dynamics).apply {
                id(profileWatchDynamics.id)
                count(profileWatchDynamics.count)
                maxCount(maxCount)
                date(profileWatchDynamics.timestamp)
            }
        }
    }

    /**
     * Follows the same mapToModels pattern as the watch dynamics helper, with a rolesNoData
     * placeholder. A null role name or color is turned into an empty string before it reaches the
     * badge model.
     */
    private fun composeRoleModels(
        roles: Collection<RoleDto>,
        listener: Listener
    ): List<EpoxyModel<*>> {
        return mapToModels(
            NoDataModel_().apply {
                id("rolesNoData")
                minHeight(0f)
                gravity(Gravity.CENTER_HORIZONTAL)
            },
            roles
        ) { role: RoleDto ->
            ProfileRoleBadgeModel_(R.layout.item_profile_role_badge).apply {
                id(role.id)
                roleName(role.name.orEmpty())
                colorHex(role.color.orEmpty())
                listener(listener)
            }
        }
    }

    /**
     * Combines the listener interfaces of the models this controller creates, plus the article
     * block listener, so the single instance passed to setData can be handed to each of them. It
     * also adds three callbacks of its own.
     */
    interface Listener :
        ProfileHeaderTopModelGroup.Listener,
        ProfileRoleBadgeModel.Listener,
        CollectionCompactModel.Listener,
        ProfileCommentModel.Listener,
        VideoListItemModel.Listener,
        ArticleCreateModel.Listener,
        ArticlePreviewModelGroup.Listener,
        ArticleBlockModelsListener {
        fun showRelease(id: Long)
        fun showAll()
        fun updateSectionTab(checkedIds: List<Int>)
    }

    /**
     * Reads the adapter's current item count. It therefore reflects the last completed build and
     * is true before the first setData call.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0
}
