/*
 * Loads a profile together with its blog channel and that channel's first page of articles, and
 * keeps the results in uiLogic. It then pushes snapshots of that data to ProfileUiController,
 * along with a listener that turns row, header and tab callbacks into view navigation or
 * repository calls. Votes, friend changes and blocking change the held profile, channel and
 * article objects in place. The screen is then redrawn through updateState, and EventBus events
 * are posted for other screens. Nothing renders until loadProfile has set uiLogic.profile, and
 * error handlers report failure only while no profile has loaded.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.profile.ProfileWatchDynamics
import com.oblelio.anixart.network.request.profile.ProfileProcessRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController
import com.oblelio.anixart.ui.controller.main.profile.state.ProfileUiControllerState
import com.oblelio.anixart.ui.logic.main.profile.ProfileUiLogic
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.OnFetchCreatedBlog
import com.oblelio.anixart.utils.OnFetchProfileBlock
import com.oblelio.anixart.utils.OnFetchProfileFriendStatus
import com.oblelio.anixart.utils.Time

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

/**
 * Guest checks, the viewer's profile id and the watched-time format come from prefs. Tokens for
 * the direct API calls come from profileRepository.prefs.
 */
@InjectViewState
class ProfilePresenter(
    val profileRepository: ProfileRepository,
    val channelRepository: ChannelRepository,
    val articleRepository: ArticleRepository,
    val prefs: Prefs
) : BasePresenter<ProfileUiLogic, ProfileView>(
    ProfileUiLogic().apply {
        /**
         * The five lists start empty and are never replaced: loads clear and refill them, so
         * updateState always passes these same list instances to the controller.
         */
        roles = ArrayList()
        votes = ArrayList()
        watchDynamics = ArrayList()
        watchingReleases = ArrayList()
        articles = ArrayList()
    }
) {

    // Receives a fresh ProfileUiControllerState and the listener on every updateState call.
    val uiController = ProfileUiController()

    // Lookups here search the lists held in uiLogic by id, and an id that is not found is ignored
    // silently.
    private val listener = object : ProfileUiController.Listener {

        // The row's reposts button
        override fun onCommentClick(id: Long) {
            // Guests get the auth prompt and nothing is looked up.
            if (prefs.isGuest) {
                viewState.showNeedAuth()
                return
            }
            val article = uiLogic.articles.firstOrNull { it.id == id } ?: return
            val repost = article.repostArticle
            // An article with an empty payload and a repost is treated as a bare repost, so the
            // action targets the reposted article. For example, article 7 reposting article 3 with
            // an empty payload calls showRepost(3); with a non-empty payload it calls
            // showRepost(7).
            if (article.payload.isEmpty() && repost != null) {
                viewState.showRepost(repost.id)
            } else {
                viewState.showRepost(id)
            }
        }

        override fun onArticleClick(articleId: Long) {
            viewState.showArticle(articleId)
        }

        // The row's comments button
        override fun onShareClick(articleId: Long) {
            viewState.showArticleComments(articleId)
        }

        override fun onUserClick(profileId: Long) {
            viewState.showProfileById(profileId)
        }

        override fun onTagClick(tag: String) {
            viewState.showTag(tag)
        }

        override fun onEmbedClick(url: String, service: String, title: String?) {
            viewState.showEmbed(url, service, title.orEmpty())
        }

        override fun onTextClick(text: String) {
            viewState.showTag(text)
        }

        // A preview shows the article's start; expanding it opens the whole article.
        override fun onExpand(articleId: Long) {
            viewState.showArticle(articleId)
        }

        override fun onCollapse(articleId: Long) {}

        // A block reports its article's id
        override fun onBlockClick(blockId: Long) = viewState.showArticle(blockId)

        override fun onDeletedClick(articleId: Long) {}

        // isSrealProfile picks the destination for the same id: true opens a profile, false opens
        // a channel.
        override fun onSubscriptionChanged(profileId: Long, isSrealProfile: Boolean) {
            if (isSrealProfile) {
                viewState.showProfileById(profileId)
            } else {
                viewState.showChannel(profileId)
            }
        }

        override fun onArticleAction(vote: Int, articleId: Long) {
            // Guests are stopped before any request, and the article must already be in
            // uiLogic.articles.
            if (prefs.isGuest) {
                viewState.showNeedAuth()
                return
            }
            val article = uiLogic.articles.firstOrNull { it.id == articleId } ?: return
            articleRepository
                .vote(vote, article.id)
                .subscribe(
                    { response ->
                        when (response.code) {
                            // Codes 2 and 402 only show a message; the article's count and vote
                            // stay as they were.
                            2 -> {
                                viewState.showArticleVoteBanned()
                            }

                            402 -> {
                                viewState.showArticleVoteNegativeLimitReached()
                            }

                            else -> {
                                // For other codes the article changes only when the response is
                                // marked successful.
                                if (!response.isSuccess) {
                                    return@subscribe
                                }

                                val lastVote = article.vote
                                var newVote = vote
                                var countDelta = 0

                                // Voting the same way again withdraws the vote
                                when (lastVote) {
                                    0 -> {
                                        countDelta = when (newVote) {
                                            1 -> -1
                                            2 -> 1
                                            else -> 0
                                        }
                                    }

                                    1 -> {
                                        countDelta = when (newVote) {
                                            1 -> {
                                                newVote = 0
                                                1
                                            }
                                            2 -> 2
                                            else -> 0
                                        }
                                    }

                                    2 -> {
                                        countDelta = when (newVote) {
                                            1 -> -2
                                            2 -> {
                                                newVote = 0
                                                -1
                                            }
                                            else -> 0
                                        }
                                    }
                                }

                                // The article object in uiLogic.articles is changed directly, so
                                // the following updateState renders the new count and vote.
                                article.voteCount += countDelta
                                article.vote = newVote
                                updateState(shouldChangeSubscribeButtonTextToFollowByDefault = false)
                            }
                        }
                    },
                    { throwable ->
                        throwable.printStackTrace()
                    }
                )
        }

        // Collections and videos share one item callback; the open tab says which list it came from.
        override fun onItemClick(id: Long) {
            // Taps arriving while any other tab is open do nothing.
            when (uiLogic.selectedProfileInformationTab) {
                2 -> onCollectionClick(id)
                4 -> onVideoClick(id)
            }
        }

        fun onVideoClick(id: Long) {
            val userProfile = uiLogic.userProfile
            val video = userProfile.releaseVideosPreview.find { it.id == id } ?: return
            // A video without a url is opened with an empty string.
            viewState.showVideo(video.url.orEmpty())
        }

        override fun onSecondaryClick(id: Long) {
            val userProfile = uiLogic.userProfile
            val video = userProfile.releaseVideosPreview.find { it.id == id } ?: return
            // The secondary action goes out as an EventBus event carrying the video instead of
            // through viewState.
            EventBus.getDefault().post(OnBottomSheetReleaseVideo(video))
        }

        fun onCollectionClick(collectionId: Long) {
            val userProfile = uiLogic.userProfile
            val collection = userProfile.collectionsPreview.find { it.id == collectionId } ?: return
            viewState.showCollection(collection)
        }

        override fun onCommentClick(targetId: Long, commentId: Long, parentId: Long) {
            val userProfile = uiLogic.userProfile
            // The comment must be among the profile's comment previews, and its subclass picks the
            // screen. Any other comment type does nothing. Article comments also pass the
            // article's channel.
            val comment = userProfile.commentsPreview.find { it.id == commentId } ?: return
            when (comment) {
                is ReleaseComment -> {
                    viewState.showReleaseComment(targetId, parentId, commentId)
                }

                is CollectionComment -> {
                    viewState.showCollectionComment(targetId, parentId, commentId)
                }

                is ArticleComment -> {
                    viewState.showArticleComment(comment.article.channel, targetId, parentId, commentId)
                }
            }
        }

        override fun onCreateClick() {
            // Articles go to the profile's blog; without one the view offers to create it.
            val channel = uiLogic.channel
            if (channel == null) {
                viewState.createBlog()
            } else {
                viewState.createArticle(channel.id, null, null)
            }
        }

        override fun onRatingClick() {
            viewState.showRatingScore()
        }

        override fun onEditProfileClick() {
            viewState.showEdit()
        }

        override fun onSocialClick() {
            viewState.addSocial()
        }

        override fun onFriendsClick() {
            viewState.showFriends()
        }

        override fun onMoreClick() {
            viewState.showMore()
        }

        override fun onRoleClick(id: Long) {
            viewState.showRole(id)
        }

        override fun showAll() {
            // Tab numbers follow the chip order: 0 statistics, 1 release votes, 2 collections, 3
            // comments, 4 videos.
            when (uiLogic.selectedProfileInformationTab) {
                0 -> viewState.showStatsAll()
                1 -> viewState.showVotesAll()
                2 -> viewState.showCollections()
                3 -> viewState.showComments()
                4 -> viewState.showVideos()
            }
        }

        override fun updateSectionTab(checkedIds: List<Int>) {
            // The chips stand in tab order: statistics, release votes, collections, comments, videos.
            val tab = when (checkedIds.firstOrNull()) {
                R.id.statistics -> 0
                R.id.releaseVotes -> 1
                R.id.collections -> 2
                R.id.comments -> 3
                R.id.videos -> 4
                else -> return
            }
            // The stored tab also steers onItemClick and showAll, and it goes into the next state.
            uiLogic.selectedProfileInformationTab = tab
            updateState(shouldChangeSubscribeButtonTextToFollowByDefault = false)
        }

        override fun addFriend() {
            // The profile object is captured before the request, and the callback changes that
            // same object.
            val profile = uiLogic.userProfile
            val profileId = uiLogic.profileId

            profileRepository
                .sendFriendRequest(profileId)
                .subscribe(
                    { response ->
                        if (response.isFailed) {
                            viewState.showFriendFailed()
                            return@subscribe
                        }
                        // The code checks run before the success check. A response that carries
                        // one of these codes and is also marked successful shows the message and
                        // is still applied.
                        when (response.code) {
                            6, 9 -> viewState.showFriendLimitReached()
                            3 -> updateState(shouldChangeSubscribeButtonTextToFollowByDefault = false)
                            7 -> viewState.showTargetFriendLimitReached()
                        }
                        if (response.isSuccess) {
                            // On success the profile's channel is marked subscribed, its
                            // subscriber count goes up by one and an OnFetchChannel event is
                            // posted. The friend status is then replaced with the server's, and
                            // the event carries both the old status and the updated profile.
                            val userChannel = uiLogic.channel
                            if (userChannel != null) {
                                userChannel.isSubscribed = true
                                userChannel.subscriberCount++
                                EventBus.getDefault().post(OnFetchChannel(userChannel))
                            }
                            val oldFriendStatus = profile.friendStatus
                            profile.friendStatus = response.friendStatus
                            EventBus.getDefault().post(
                                OnFetchProfileFriendStatus(
                                    profile,
                                    oldFriendStatus,
                                    false
                                )
                            )
                        }
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        if (isProfileMissing()) {
                            viewState.onFailed()
                        }
                    }
                )
        }

        override fun deleteFriend() {
            val profile = uiLogic.userProfile

            // Mirrors addFriend without the code checks: the channel is unsubscribed and its count
            // goes down by one. A response that is neither failed nor successful changes nothing.
            profileRepository
                .removeFriendRequest(profile.id)
                .subscribe(
                    { response ->
                        if (response.isFailed) {
                            viewState.showFriendFailed()
                        } else if (response.isSuccess) {
                            val userChannel = uiLogic.channel
                            if (userChannel != null) {
                                userChannel.isSubscribed = false
                                userChannel.subscriberCount--
                                EventBus.getDefault().post(OnFetchChannel(userChannel))
                            }
                            val oldFriendStatus = profile.friendStatus
                            profile.friendStatus = response.friendStatus
                            EventBus.getDefault().post(
                                OnFetchProfileFriendStatus(
                                    profile,
                                    oldFriendStatus,
                                    false
                                )
                            )
                        }
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        if (isProfileMissing()) {
                            viewState.onFailed()
                        }
                    }
                )
        }

        override fun showRelease(id: Long) {
            // Voted releases are searched first, then watched ones. An id found in neither list
            // does nothing.
            val votedRelease =
                uiLogic.votes.find { it.id == id }
            if (votedRelease != null) {
                viewState.showRelease(votedRelease)
                return
            }
            val watchingRelease =
                uiLogic.watchingReleases.find { it.id == id }
            if (watchingRelease != null) {
                viewState.showRelease(watchingRelease)
            }
        }
    }

    fun updateState(shouldChangeSubscribeButtonTextToFollowByDefault: Boolean) {
        // Nothing renders before a profile has loaded, so early callbacks are dropped.
        if (isProfileMissing()) {
            return
        }
        val state = ProfileUiControllerState(
            prefs.profileId,
            prefs.preferences.getInt("PROFILE_WATCHED_TIME_FORMAT", 0),
            prefs.isApiAltEnabled,
            prefs.isGuest,
            uiLogic.selectedProfileInformationTab,
            uiLogic.selectedStatisticsTab,
            uiLogic.userProfile,
            uiLogic.channel,
            uiLogic.roles,
            uiLogic.votes,
            uiLogic.watchDynamics,
            uiLogic.watchingReleases,
            uiLogic.articles,
            shouldChangeSubscribeButtonTextToFollowByDefault
        )
        // The listener is passed again with every snapshot.
        uiController.setData(state, listener)
    }

    fun isProfileMissing(): Boolean {
        // This stays true until a successful loadProfile sets uiLogic.profile. Error handlers use
        // it so that onFailed appears only when there is no profile on screen.
        return uiLogic.profile == null
    }

    fun blockProfile() {
        val profile = uiLogic.userProfile
        profileRepository.profileBlockListApi
            .addToBlockList(profile.id, profileRepository.prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val blockListAddedDate = System.currentTimeMillis() / 1000
                    if (response.isFailed) {
                        viewState.showBlockFailed()
                    } else if (response.isSuccess) {
                        // The friend-status event is built after the status is cleared, so it
                        // holds the old status. Afterwards the blocked flag and date are set. The
                        // friend-status event is posted before the block event, and then the view
                        // shows the block result.
                        val oldFriendStatus = profile.friendStatus
                        profile.friendStatus = null
                        val friendStatusEvent = OnFetchProfileFriendStatus(
                            profile,
                            oldFriendStatus,
                            false
                        )
                        profile.isBlocked = true
                        profile.blockListAddedDate = blockListAddedDate
                        EventBus.getDefault().post(friendStatusEvent)
                        EventBus.getDefault().post(OnFetchProfileBlock(profile))
                        viewState.showBlock()
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    if (isProfileMissing()) {
                        viewState.onFailed()
                    }
                }
            )
    }

    /** The block or unblock confirmation: the profile's block state decides which. */
    fun onDialogConfirmed() {
        if (uiLogic.userProfile.isBlocked) unblockProfile() else blockProfile()
    }

    fun unblockProfile() {
        val profile = uiLogic.userProfile
        val profileId = uiLogic.profileId
        // Unblocking sends uiLogic.profileId, and any response not marked failed counts as done.
        profileRepository.profileBlockListApi
            .removeFromBlockList(profileId, profileRepository.prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isFailed) {
                        viewState.showBlockFailed()
                    } else {
                        profile.isBlocked = false
                        EventBus.getDefault().post(OnFetchProfileBlock(profile))
                        viewState.showUnblock()
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    if (isProfileMissing()) {
                        viewState.onFailed()
                    }
                }
            )
    }

    fun createBlog() {
        // The progress view is shown on subscribe and hidden after the request ends, whether it
        // succeeds or fails.
        channelRepository
            .createBlog()
            .doOnSubscribe { viewState.showProgressView() }
            .doAfterTerminate { viewState.hideProgressView() }
            .subscribe(
                { blogCreateResponse ->
                    when (blogCreateResponse.code) {
                        // Code 2 and code 402 show their own messages. A new channel is announced
                        // only when the response is successful and carries a channel.
                        2 -> viewState.showLevelTooLow()
                        402 -> viewState.showBlogCreationBanned()
                        else -> {
                            val channel = blogCreateResponse.channel
                            if (blogCreateResponse.isSuccess && channel != null) {
                                EventBus.getDefault().post(OnFetchCreatedBlog(channel))
                                viewState.showBlogCreated()
                            }
                        }
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    if (isProfileMissing()) {
                        viewState.onFailed()
                    }
                }
            )
    }

    fun loadArticles() {
        // The page counter goes up before the request, so each call asks for the page after the
        // last one requested.
        uiLogic.articlesCurrentPage++
        val channel = uiLogic.channel ?: return
        articleRepository
            .getChannelArticles(uiLogic.articlesCurrentPage, 0, channel.id)
            .subscribe(
                { pageableResponse ->
                    val content = pageableResponse.content
                    // New content is appended to uiLogic.articles, and the flag is set so that a
                    // later full reload clears the list first.
                    if (!uiLogic.articlesManuallyRequested) {
                        if (uiLogic.articlesManuallyRequested) {
                            uiLogic.articles.clear()
                        }
                        uiLogic.articles.addAll(content)
                        uiLogic.articlesManuallyRequested = true
                    } else {
                        uiLogic.articles.addAll(content)
                    }
                    // A full page of 25 or more articles passes true here; for example, 25 items
                    // gives true and 12 gives false.
                    updateState(shouldChangeSubscribeButtonTextToFollowByDefault = pageableResponse.content.size >= 25)
                },
                { throwable ->
                    throwable.printStackTrace()
                    if (isProfileMissing()) {
                        viewState.onFailed()
                    }
                }
            )
    }

    fun onProcessProfile(profileId: Long, reason: String, expiresAt: Long?, isPermanent: Boolean) {
        // expiresAt may be null and is sent together with the isPermanent flag.
        val request = ProfileProcessRequest(reason, expiresAt, isPermanent)
        profileRepository.profileApi
            .process(profileId, request, profileRepository.prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        // A successful request reloads only when onProfileChanged finds
                        // shouldRefresh set.
                        onProfileChanged()
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                }
            )
    }

    fun onProfileChanged() {
        if (uiLogic.shouldRefresh) {
            uiLogic.discardState()
            // After discardState, a missing profile reloads with the loading view and an existing
            // one reloads without any indicator.
            if (isProfileMissing()) {
                loadProfile(true, false)
            } else {
                loadProfile(false, false)
            }
        }
    }

    fun loadProfile(
        shouldChangeSubscribeButtonTextToFollowByDefault: Boolean = isProfileMissing(),
        shouldChangeSubscribeButtonTextToUnfollowByDefault: Boolean = false
    ) {
        // The profile request runs on the io scheduler and delivers on the main thread.
        val profileRequestObservable = profileRepository.profileApi
            .profile(uiLogic.profileId, profileRepository.prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val channelObservable = channelRepository
            .channelByProfile(uiLogic.profileId)

        // zip pairs one emission from each side, so rendering waits for both the profile and the
        // channel with its articles.
        Observables.zip(
            profileRequestObservable,
            channelObservable.flatMap { channelResponse ->
                val channel = channelResponse.channel
                if (channelResponse.isSuccess && channel != null) {
                    articleRepository
                        .getChannelArticles(uiLogic.articlesCurrentPage, 0, channel.id)
                        .map { articlesPageableResponse -> Pair(channelResponse, articlesPageableResponse) }
                } else {
                    // Without a channel, a failed empty page stands in for the articles so that
                    // zip still receives a value.
                    Observable.just(Pair(channelResponse, PageableResponse.failed<Article>()))
                }
            }
        ).doOnSubscribe {
                // The two flags choose the loading view or the refresh view. doFinally hides both
                // on success, on error or on disposal.
                if (shouldChangeSubscribeButtonTextToFollowByDefault) {
                    viewState.showLoadingView()
                }
                if (shouldChangeSubscribeButtonTextToUnfollowByDefault) {
                    viewState.showRefreshView()
                }
            }
            .doFinally {
                viewState.hideLoadingView()
                viewState.hideRefreshView()
            }
            .subscribe(
                { (profileResponse, result) ->
                    val profile = profileResponse.profile
                    // A response without a profile reports failure even when an earlier profile is
                    // on screen.
                    if (profile == null) {
                        viewState.onFailed()
                        return@subscribe
                    }
                    val channelResponse = result.first
                    val pageableResponse = result.second
                    val channel = channelResponse.channel
                    val content = pageableResponse.content
                    uiLogic.profile = profile
                    uiLogic.isOwnProfile = profileResponse.isMyProfile
                    uiLogic.channel = channel
                    // The default tab is chosen only before the first successful load; after that
                    // the chosen tab is kept.
                    if (!uiLogic.selectedProfileInformationTabManuallyChosen) {
                        uiLogic.selectedProfileInformationTab =
                            when {
                                // Hidden statistics with visible counts open the collections tab
                                // (2); every other case opens statistics (0).
                                uiLogic.userProfile.isStatsHidden && !uiLogic.userProfile.isCountsHidden -> 2
                                !uiLogic.userProfile.isStatsHidden -> 0
                                else -> 0
                            }
                    }
                    val watchDynamics = profile.watchDynamics
                    val lastWatchDynamics = watchDynamics.lastOrNull()
                    if (lastWatchDynamics != null) {
                        // index marks where an empty entry goes, and it moves back once for each
                        // day that already has an entry. Example: entries for days T-2 and T, size
                        // 2, index 1. Day 10 finds T, so index becomes 0. Day 9 finds no T-1 and
                        // inserts at 1, giving T-2, T-1, T. Day 8 finds T-2, so index becomes -1.
                        // Later gaps are inserted at 0. With entries in ascending time order, this
                        // keeps that order.
                        var index = profile.watchDynamics.size - 1
                        // Insert empty entries for the days of the last ten that have no activity
                        for (day in 10 downTo 1) {
                            // Timestamps are in seconds: day 10 is the last entry's time and day 1
                            // is nine days (9 × 86400 seconds) earlier.
                            val timestamp = lastWatchDynamics.timestamp - (10 - day) * 86400
                            var watchDynamicsInSelectedDay: ProfileWatchDynamics? = null
                            val iterator = profile.watchDynamics.listIterator(
                                profile.watchDynamics.size
                            )
                            while (iterator.hasPrevious()) {
                                // Time.isSameDay compares each existing entry with the target day;
                                // the search runs backwards over the whole list, including entries
                                // inserted earlier in this loop.
                                val previous = iterator.previous()
                                if (Time.isSameDay(
                                        previous.timestamp,
                                        timestamp
                                    )
                                ) {
                                    watchDynamicsInSelectedDay = previous
                                    break
                                }
                            }
                            if (watchDynamicsInSelectedDay == null) {
                                profile.watchDynamics.add(
                                    index + 1,
                                    ProfileWatchDynamics().apply {
                                        this.count = 0
                                        this.day = day
                                        this.timestamp = timestamp
                                    }
                                )
                            } else {
                                index--
                            }
                        }
                    }
                    val roles = profile.roles
                    uiLogic.roles.let {
                        // Each ...ManuallyRequested flag is false only before the first fill. The
                        // first load appends to an empty list, and later loads clear the list
                        // first.
                        if (uiLogic.rolesManuallyRequested) {
                            it.clear()
                        }
                        it.addAll(roles)
                        uiLogic.rolesManuallyRequested = true
                    }
                    val votes = profile.votes
                    uiLogic.votes.let {
                        if (uiLogic.votesManuallyRequested) {
                            it.clear()
                        }
                        it.addAll(votes)
                        uiLogic.votesManuallyRequested = true
                    }
                    // Only the last ten entries, including any filled gaps, reach the chart list.
                    val watchings = profile.watchDynamics.takeLast(10)
                    uiLogic.watchDynamics.let {
                        if (uiLogic.watchDynamicsManuallyRequested) {
                            it.clear()
                        }
                        it.addAll(watchings)
                        uiLogic.watchDynamicsManuallyRequested = true
                    }
                    val watchingReleases = profile.history
                    uiLogic.watchingReleases.let {
                        if (uiLogic.watchingReleasesManuallyRequested) {
                            it.clear()
                        }
                        it.addAll(watchingReleases)
                        uiLogic.watchingReleasesManuallyRequested = true
                    }
                    uiLogic.articles.let {
                        if (uiLogic.articlesManuallyRequested) {
                            it.clear()
                        }
                        it.addAll(content)
                        uiLogic.articlesManuallyRequested = true
                    }
                    // Setting this flag locks the tab picked above, so later reloads keep the
                    // current tab.
                    uiLogic.selectedProfileInformationTabManuallyChosen = true
                    viewState.showProfile(profile, uiLogic.isOwnProfile)
                    // As in loadArticles, a full first page of 25 or more articles passes true.
                    updateState(shouldChangeSubscribeButtonTextToFollowByDefault = content.size >= 25)
                },
                { e ->
                    e.printStackTrace()
                    if (isProfileMissing()) {
                        viewState.onFailed()
                    }
                }
            )
    }
}
