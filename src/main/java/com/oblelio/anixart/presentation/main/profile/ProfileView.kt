/*
 * Declares every action the profile presenter can ask of its screen: rendering a profile, toggling
 * loading, progress and refresh indicators, opening releases, comments, articles, channels, videos
 * and collections, and reporting friend, block, vote and blog results. A Moxy view state
 * implements the same interface and records each call as a command. It replays those commands to
 * views attached later, so callers can use these methods whether or not a view is currently shown.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.database.entity.release.Release
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEnd is the default for the interface, but the view state that implements it passes a
 * strategy to each command itself, so most calls there are delivered once rather than kept for
 * replay.
 */
@StateStrategyType(AddToEndStrategy::class)
interface ProfileView : MvpView {
    fun showProfile(profile: Profile, myself: Boolean)
    fun showEdit()
    fun showLoadingView()
    fun hideLoadingView()
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()
    fun showNeedAuth()
    fun onFailed()
    fun showRelease(release: Release)
    fun showRepost(id: Long)
    fun showComments()
    fun showReleaseComment(release_id: Long, comment_id: Long, reply_id: Long)
    fun showCollectionComment(collection_id: Long, comment_id: Long, reply_id: Long)
    fun showChannel(id: Long)
    fun showArticleComment(channel: Channel, article_id: Long, comment_id: Long, reply_id: Long)
    fun showVideos()
    fun showVideo(youtube_id: String)
    fun showArticle(id: Long)
    fun showTag(title: String)
    fun showEmbed(url: String, service: String, title: String)
    fun showArticleComments(id: Long)
    fun showMore()
    fun showFriends()
    fun showTargetFriendLimitReached()
    fun showFriendLimitReached()
    fun showFriendFailed()
    fun showVotesAll()
    fun showStatsAll()
    fun addSocial()
    fun showUnblock()
    fun showBlock()
    fun showBlockFailed()
    fun showCollection(collection: Collection)
    fun showCollections()
    fun showRole(role: Long)
    fun createArticle(id: Long, content: String?, text: String?)
    fun showArticleVoteBanned()
    fun showArticleVoteNegativeLimitReached()
    fun showLevelTooLow()
    fun showBlogCreationBanned()
    fun showBlogCreated()
    fun createBlog()
    fun showProfileById(profileId: Long)
    fun showRatingScore()
}
