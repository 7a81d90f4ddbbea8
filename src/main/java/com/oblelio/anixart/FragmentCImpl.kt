/*
 * Connects each fragment screen to the presenter it uses. The constructor creates one
 * SwitchingProvider per presenter, each tagged with a numeric id. Each inject method wraps one of
 * those providers in DoubleCheck.lazy and stores the result on the fragment. No presenter exists
 * until a fragment first reads its Lazy; that read calls SwitchingProvider.get, which matches the
 * id, calls a constructor and fills it from singletonCImpl's providers. The Lazy then keeps that
 * presenter for that fragment instance, while a later injection gets a new Lazy and so a new
 * presenter. The id given in the constructor and the branch in get must agree, because the final
 * cast to T is unchecked.
 */
package com.oblelio.anixart

import com.google.common.collect.ImmutableMap
import com.oblelio.anixart.App_HiltComponents.FragmentC
import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import com.oblelio.anixart.presentation.auth.signin.SignInPresenter
import com.oblelio.anixart.presentation.auth.signup.verify.VerifyPresenter
import com.oblelio.anixart.presentation.auth.restore.RestorePresenter
import com.oblelio.anixart.presentation.auth.restore.verify.RestoreVerifyPresenter
import com.oblelio.anixart.presentation.auth.signup.vk.SignUpWithVkPresenter
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.AchievementRepository
import com.oblelio.anixart.ui.dialog.BetaDialogFragment
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.auth.VerifyFragment
import com.oblelio.anixart.ui.fragment.auth.RestoreFragment
import com.oblelio.anixart.ui.fragment.auth.RestoreVerifyFragment
import com.oblelio.anixart.ui.fragment.auth.SignUpWithVkFragment
import com.oblelio.anixart.presentation.main.feed.FeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.latest.LatestFeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.my.MyFeedTabPresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.FeedRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.dialog.BlogCreateDialogFragment
import com.oblelio.anixart.ui.fragment.main.feed.latest.LatestFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
// Channels
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.presentation.main.channels.ChannelPresenter
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment
import com.oblelio.anixart.presentation.main.channels.ChannelsPresenter
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.presentation.main.channels.editor.ChannelEditorPresenter
import com.oblelio.anixart.ui.fragment.main.channels.blocks.ChannelBlocksFragment
import com.oblelio.anixart.presentation.main.channels.blocks.ChannelBlocksPresenter
import com.oblelio.anixart.presentation.main.channels.mutes.ChannelMutesPresenter
import com.oblelio.anixart.ui.fragment.main.channels.mutes.ChannelMutesFragment
import com.oblelio.anixart.ui.fragment.main.channels.permissions.ChannelPermissionsFragment
import com.oblelio.anixart.presentation.main.channels.permissions.ChannelPermissionsPresenter
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.main.articles.ArticlePresenter
import com.oblelio.anixart.presentation.main.articles.editor.ArticleEditorPresenter
import com.oblelio.anixart.presentation.main.articles.editor.preview.ArticlePreviewPresenter
import com.oblelio.anixart.presentation.main.articles.more.ArticleMorePresenter
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostPresenter
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostsPresenter
import com.oblelio.anixart.presentation.main.articles.suggestions.ArticleSuggestionsPresenter
import com.oblelio.anixart.presentation.main.articles.votes.ArticleVotesPresenter
import com.oblelio.anixart.repository.ArticleCommentRepository
import com.oblelio.anixart.repository.ArticleSuggestionRepository
import com.oblelio.anixart.ui.bottom.ArticleMoreBottomFragment
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.preview.ArticlePreviewFragment
import com.oblelio.anixart.ui.fragment.main.articles.reposts.ArticleRepostsFragment
import com.oblelio.anixart.ui.fragment.main.articles.suggestions.ArticleSuggestionsFragment
import com.oblelio.anixart.ui.fragment.main.articles.votes.ArticleVotesFragment
import com.oblelio.anixart.presentation.main.profile.ProfilePresenter
import com.oblelio.anixart.repository.ProfileSyvaVexRepository
import com.oblelio.anixart.repository.ReleaseRepository
import com.oblelio.anixart.repository.MainRepository
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.repository.ProfileBadgeRepository
import com.oblelio.anixart.repository.ProfileRoleListRepository
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileSyvaVexFragment
import com.oblelio.anixart.presentation.main.profile.vote.ProfileSyvaVexPresenter
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBlockListFragment
import com.oblelio.anixart.presentation.main.profile.ProfileBlockListPresenter
import com.oblelio.anixart.ui.fragment.main.preference.ChangeLoginPreferenceFragment
import com.oblelio.anixart.presentation.main.preference.ChangeLoginPreferencePresenter
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment
import com.oblelio.anixart.presentation.main.profile.ProfileBadgePresenter
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendsFragment
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendsPresenter
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendRequestsFragment
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendRequestsPresenter
import com.oblelio.anixart.ui.fragment.main.profile.ProfileChangeLoginHistoryFragment
import com.oblelio.anixart.presentation.main.profile.ProfileChangeLoginHistoryPresenter
import com.oblelio.anixart.ui.fragment.main.profile.ProfileRoleListFragment
import com.oblelio.anixart.presentation.main.ProfileRoleListPresenter
// Release, collections, episodes, comments
import com.oblelio.anixart.presentation.main.release.ReleasePresenter
import com.oblelio.anixart.repository.ReleaseCommentRepository
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.presentation.main.collection.CollectionPresenter
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosPresenter
import com.oblelio.anixart.repository.ReleaseVideoRepository
import com.oblelio.anixart.ui.fragment.main.release.video.ReleaseVideosFragment
import com.oblelio.anixart.presentation.main.release.collections.ReleaseCollectionsPresenter
import com.oblelio.anixart.ui.fragment.main.release.ReleaseCollectionsFragment
import com.oblelio.anixart.presentation.main.comments.votes.CommentVotesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentVotesFragment
import com.oblelio.anixart.presentation.main.comments.release.ReleaseCommentsPresenter
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment
import com.oblelio.anixart.presentation.main.comments.release.replies.ReleaseCommentRepliesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.repository.CollectionCommentRepository
import com.oblelio.anixart.presentation.main.comments.collection.CollectionCommentsPresenter
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentsFragment
import com.oblelio.anixart.presentation.main.comments.collection.replies.CollectionCommentRepliesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment
import com.oblelio.anixart.presentation.main.comments.article.ArticleCommentsPresenter
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentsFragment
import com.oblelio.anixart.presentation.main.comments.article.replies.ArticleCommentRepliesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
// Browsing screens
import com.oblelio.anixart.presentation.main.search.feed.FeedSearchPresenter
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchPresenter
import com.oblelio.anixart.presentation.main.search.release.ReleaseSearchPresenter
import com.oblelio.anixart.presentation.main.search.article.ArticleSearchPresenter
import com.oblelio.anixart.presentation.main.search.channel.ChannelSearchPresenter
import com.oblelio.anixart.presentation.main.search.channel.subscriber.ChannelSubscriberSearchPresenter
import com.oblelio.anixart.presentation.main.search.collection.CollectionSearchPresenter
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ProfileSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ArticleSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSubscriberSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.CollectionSearchFragment
import com.oblelio.anixart.repository.SearchRepository
import com.oblelio.anixart.presentation.main.notifications.NotificationsPresenter
import com.oblelio.anixart.repository.NotificationPreferenceRepository
import com.oblelio.anixart.repository.NotificationRepository
import com.oblelio.anixart.ui.fragment.main.notifications.NotificationsFragment
import com.oblelio.anixart.presentation.main.recommendation.RecommendationPresenter
import com.oblelio.anixart.repository.DiscoverRepository
import com.oblelio.anixart.ui.fragment.main.recommendation.RecommendationFragment
import com.oblelio.anixart.presentation.main.schedule.SchedulePresenter
import com.oblelio.anixart.repository.ScheduleRepository
import com.oblelio.anixart.ui.fragment.main.schedule.ScheduleFragment
import com.oblelio.anixart.ui.bottom.BookmarkFilterBottomFragment
import com.oblelio.anixart.presentation.main.home.CustomFilterTabPresenter
import com.oblelio.anixart.repository.FilterRepository
import com.oblelio.anixart.repository.HomeRepository
import com.oblelio.anixart.ui.fragment.main.home.CustomFilterTabFragment
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenter
import com.oblelio.anixart.presentation.main.top.TopTabPresenter
import com.oblelio.anixart.presentation.main.home.HomeTabPresenter
import com.oblelio.anixart.presentation.main.filter.FilterPresenter
import com.oblelio.anixart.presentation.main.filtered.FilteredPresenter
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.top.TopTabFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeTabFragment
import com.oblelio.anixart.ui.fragment.main.filter.FilterFragment
import com.oblelio.anixart.ui.fragment.main.filtered.FilteredFragment
import com.oblelio.anixart.repository.TypeRepository
import com.oblelio.anixart.ui.fragment.main.preference.ProfileSectionPreferenceFragment
import com.oblelio.anixart.presentation.main.preference.ProfileSectionPreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.MainPreferenceFragment
import com.oblelio.anixart.presentation.main.preference.MainPreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment
import com.oblelio.anixart.presentation.main.notifications.NotificationsPreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.ProfilePreferenceFragment
import com.oblelio.anixart.presentation.main.preference.ProfilePreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.PlaybackPreferenceFragment
import com.oblelio.anixart.presentation.main.preference.PlaybackPreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.DataPreferenceFragment
import com.oblelio.anixart.presentation.main.preference.DataPreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.AdditionalPreferenceFragment
import com.oblelio.anixart.presentation.main.preference.AdditionalPreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.AppearancePreferenceFragment
import com.oblelio.anixart.presentation.main.preference.AppearancePreferencePresenter
import com.oblelio.anixart.ui.fragment.main.preference.ProfileReleaseNotificationPreferencesFragment
import com.oblelio.anixart.presentation.main.preference.ProfileReleaseNotificationPreferencesPresenter
import com.oblelio.anixart.ui.fragment.main.profile.ProfileSocialFragment
import com.oblelio.anixart.presentation.main.profile.ProfileSocialPresenter
// Episodes, watching and streaming screens
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenter
import com.oblelio.anixart.presentation.main.episodes.updates.EpisodesUpdatesPresenter
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenter
import com.oblelio.anixart.presentation.main.watching.WatchingPresenter
import com.oblelio.anixart.repository.EpisodeRepository
import com.oblelio.anixart.repository.ReleaseStreamingPlatformRepository
import com.oblelio.anixart.ui.controller.main.episodes.updates.EpisodesUpdatesUiController
import com.oblelio.anixart.ui.logic.main.episodes.updates.EpisodesUpdatesUiLogic
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment
import com.oblelio.anixart.ui.fragment.main.episodes.updates.EpisodesUpdatesFragment
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment
import com.oblelio.anixart.ui.fragment.main.watching.WatchingFragment
// Lists around releases and collections
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.presentation.main.report.ReportPresenter
import com.oblelio.anixart.ui.fragment.main.collection.CollectionListFragment
import com.oblelio.anixart.presentation.main.collection.list.CollectionListPresenter
import com.oblelio.anixart.ui.fragment.main.collection.CollectionProfileListFragment
import com.oblelio.anixart.presentation.main.collection.list.CollectionProfileListPresenter
import com.oblelio.anixart.ui.fragment.main.collection.CollectionEditorFragment
import com.oblelio.anixart.presentation.main.collection.editor.CollectionEditorPresenter
import com.oblelio.anixart.ui.fragment.main.related.RelatedFragment
import com.oblelio.anixart.presentation.main.related.RelatedPresenter
import com.oblelio.anixart.ui.fragment.main.release.video.category.ReleaseVideoCategoryFragment
import com.oblelio.anixart.presentation.main.release.video.category.ReleaseVideoCategoryPresenter
import com.oblelio.anixart.ui.fragment.main.release.video.appeal.ReleaseVideoAppealFragment
import com.oblelio.anixart.presentation.main.release.video.appeal.ReleaseVideoAppealPresenter
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideosAllFragment
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideosTabPresenter
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideoAppealsFragment
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideoAppealsPresenter
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileReleaseUnvotedFragment
import com.oblelio.anixart.presentation.main.profile.vote.ProfileReleaseUnvotedPresenter
import com.oblelio.anixart.presentation.main.bookmarks.BookmarksTabPresenter
import com.oblelio.anixart.repository.BookmarksRepository
import com.oblelio.anixart.ui.fragment.main.bookmarks.BookmarksTabFragment
import com.oblelio.anixart.presentation.main.profile.lists.ProfileListsTabPresenter
import com.oblelio.anixart.ui.fragment.main.profile.lists.ProfileListsTabFragment
import com.oblelio.anixart.ui.fragment.main.profile.comments.ProfileCommentsTabFragment
import com.oblelio.anixart.presentation.main.profile.comments.ProfileCommentsTabPresenter
import com.oblelio.anixart.repository.ReportRepository
import com.oblelio.anixart.repository.RelatedRepository
import com.oblelio.anixart.repository.ReleaseVideoAppealRepository
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory

/**
 * Fragment-level component. Each fragment screen's injector is implemented here, giving the
 * screen its presenter built from the repositories of the shared singletonCImpl.
 */
internal class FragmentCImpl : FragmentC {
  /**
   * Supplies every repository and Prefs used in this class. The constructor hands this same
   * instance to each SwitchingProvider, and inject(BetaDialogFragment) reads
   * achievementRepositoryProvider from it directly.
   */
  val singletonCImpl: SingletonCImpl

  /**
   * Stored by the constructor together with activityCImpl. SwitchingProvider receives only
   * singletonCImpl, so every dependency that get() passes to a presenter comes from the singleton
   * level.
   */
  val activityRetainedCImpl: ActivityRetainedCImpl

  val activityCImpl: ActivityCImpl

  /**
   * Id 0. The field is a plain Provider, and its get() constructs on every call. One presenter per
   * SignInFragment comes only from the DoubleCheck.lazy wrapper that inject(SignInFragment) puts
   * around it.
   */
  val signInPresenterProvider: Provider<SignInPresenter>

  /**
   * Id 1, read only by inject(VerifyFragment). The presenter it builds takes nothing but the auth
   * repository.
   */
  val verifyPresenterProvider: Provider<VerifyPresenter>

  /**
   * Id 2, read only by inject(RestoreFragment). It has the same single-argument shape as the other
   * auth ids 0, 1, 3 and 4.
   */
  val restorePresenterProvider: Provider<RestorePresenter>

  /**
   * Id 3, read only by inject(RestoreVerifyFragment). Its branch passes the same auth repository
   * provider as ids 0 to 4.
   */
  val restoreVerifyPresenterProvider: Provider<RestoreVerifyPresenter>

  /**
   * Id 4, read only by inject(SignUpWithVkFragment). It is the last of the five auth providers,
   * all built from authRepositoryProvider alone.
   */
  val signUpWithVkPresenterProvider: Provider<SignUpWithVkPresenter>

  /**
   * Id 100. Its branch calls MyFeedTabPresenter with no constructor arguments and then fills six
   * fields through injectFeedTabPresenter.
   */
  val myFeedTabPresenterProvider: Provider<MyFeedTabPresenter>

  /**
   * Id 101. It shares the injectFeedTabPresenter path with id 100, so a field added to that helper
   * is set for both feed tabs at once.
   */
  val latestFeedTabPresenterProvider: Provider<LatestFeedTabPresenter>
  /**
   * Id 300, read by inject(ChannelFragment). Its presenter takes five dependencies, more than any
   * other channel screen here.
   */
  val channelPresenterProvider: Provider<ChannelPresenter>

  /**
   * Id 301, read by inject(ChannelsFragment). Its presenter takes the profile repository, the
   * channel repository and Prefs.
   */
  val channelsPresenterProvider: Provider<ChannelsPresenter>

  /**
   * Id 302, read by inject(ChannelEditorFragment). Its presenter takes only the channel repository
   * and Prefs.
   */
  val channelEditorPresenterProvider: Provider<ChannelEditorPresenter>

  /**
   * Id 303, read by inject(ChannelBlocksFragment). It has the same two-argument shape as id 302.
   */
  val channelBlocksPresenterProvider: Provider<ChannelBlocksPresenter>

  /**
   * Id 1901, outside the 300 to 304 run that the other channel providers use. The lookup is by
   * exact id, so the value only has to match its branch in get(). In that branch
   * ChannelMutesPresenter takes Prefs first, then the channel and profile repositories.
   */
  val channelMutesPresenterProvider: Provider<ChannelMutesPresenter>

  /**
   * Id 304, read by inject(ChannelPermissionsFragment). Its presenter takes the channel repository
   * and Prefs.
   */
  val channelPermissionsPresenterProvider: Provider<ChannelPermissionsPresenter>

  // Articles (ids 200-299)
  val articlePresenterProvider: Provider<ArticlePresenter>

  /**
   * Id 201, read by inject(ArticleEditorFragment). Its presenter needs four dependencies,
   * including the article suggestion repository.
   */
  val articleEditorPresenterProvider: Provider<ArticleEditorPresenter>

  /**
   * Id 202, read by inject(ArticlePreviewFragment). Its presenter takes the article and suggestion
   * repositories plus Prefs, but no channel repository.
   */
  val articlePreviewPresenterProvider: Provider<ArticlePreviewPresenter>

  /**
   * Id 203, the list of reposts. Do not confuse it with articleRepostPresenterProvider (id 207),
   * which feeds the repost bottom sheet.
   */
  val articleRepostsPresenterProvider: Provider<ArticleRepostsPresenter>

  /**
   * Id 204, read by inject(ArticleSuggestionsFragment). Its presenter takes only the suggestion
   * repository and Prefs.
   */
  val articleSuggestionsPresenterProvider: Provider<ArticleSuggestionsPresenter>

  /**
   * Id 205, read by inject(ArticleVotesFragment). This is the article votes screen, separate from
   * the comment vote providers at ids 508 to 510.
   */
  val articleVotesPresenterProvider: Provider<ArticleVotesPresenter>

  /**
   * Id 206. This is the only provider stored on a field named presenterLazy, which happens in
   * injectArticleMoreBottomFragment.
   */
  val articleMorePresenterProvider: Provider<ArticleMorePresenter>

  /**
   * Id 207, read by inject(ArticleRepostBottomFragment). Its presenter takes the channel and
   * article repositories plus Prefs.
   */
  val articleRepostPresenterProvider: Provider<ArticleRepostPresenter>
  /**
   * Id 400. The profile providers that follow get ids 408 down to 401, so field order and id order
   * run in opposite directions in this group. That affects only reading, not lookup.
   */
  val profilePresenterProvider: Provider<ProfilePresenter>

  /**
   * Id 408. It is the only profile branch that uses the release and main repositories in addition
   * to profileSyvaVexRepository.
   */
  val profileSyvaVexPresenterProvider: Provider<ProfileSyvaVexPresenter>

  /**
   * Id 407, read by inject(ProfileBlockListFragment). Its presenter takes only the profile
   * repository.
   */
  val profileBlockListPresenterProvider: Provider<ProfileBlockListPresenter>

  /**
   * Id 406. Its presenter takes the profile preference repository and the profile repository, in
   * that order.
   */
  val changeLoginPreferencePresenterProvider: Provider<ChangeLoginPreferencePresenter>

  /**
   * Id 405. Its presenter takes the badge repository first, then the profile repository.
   */
  val profileBadgePresenterProvider: Provider<ProfileBadgePresenter>

  /**
   * Id 404, read by inject(ProfileFriendsFragment). Its presenter takes the profile repository and
   * Prefs.
   */
  val profileFriendsPresenterProvider: Provider<ProfileFriendsPresenter>

  /**
   * Id 403. It has the same profile repository plus Prefs shape as id 404.
   */
  val profileFriendRequestsPresenterProvider: Provider<ProfileFriendRequestsPresenter>

  /**
   * Id 402, read by inject(ProfileChangeLoginHistoryFragment). Its presenter takes only the
   * profile repository.
   */
  val profileChangeLoginHistoryPresenterProvider: Provider<ProfileChangeLoginHistoryPresenter>

  /**
   * Id 401. It is the only provider whose presenter depends on profileRoleListRepository.
   */
  val profileRoleListPresenterProvider: Provider<ProfileRoleListPresenter>
  // Ids 500-599
  val releasePresenterProvider: Provider<ReleasePresenter>

  /**
   * Id 501, read by inject(CollectionFragment). Its presenter takes the collection and auth
   * repositories plus Prefs.
   */
  val collectionPresenterProvider: Provider<CollectionPresenter>

  /**
   * Id 511. The release video and release collection providers get 511 and 512, after the comment
   * ids 502 to 510.
   */
  val releaseVideosPresenterProvider: Provider<ReleaseVideosPresenter>

  /**
   * Id 512, read by inject(ReleaseCollectionsFragment). Its presenter takes only the collection
   * repository.
   */
  val releaseCollectionsPresenterProvider: Provider<ReleaseCollectionsPresenter>

  /**
   * Id 508. This field and the next two share the type Provider<CommentVotesPresenter>, so the
   * compiler cannot tell them apart. Only the id separates them, and it decides which comment
   * repository the presenter receives.
   */
  val releaseCommentVotesPresenterProvider: Provider<CommentVotesPresenter>

  /**
   * Id 509. The CommentVotesPresenter built from this provider is backed by the collection comment
   * repository.
   */
  val collectionCommentVotesPresenterProvider: Provider<CommentVotesPresenter>

  /**
   * Id 510. The CommentVotesPresenter built from this provider is backed by the article comment
   * repository.
   */
  val articleCommentVotesPresenterProvider: Provider<CommentVotesPresenter>

  /**
   * Id 502, read by inject(ReleaseCommentsFragment). Its presenter takes the release comment
   * repository and Prefs.
   */
  val releaseCommentsPresenterProvider: Provider<ReleaseCommentsPresenter>

  /**
   * Id 503. It has the same dependencies as id 502, for the replies screen.
   */
  val releaseCommentRepliesPresenterProvider: Provider<ReleaseCommentRepliesPresenter>

  /**
   * Id 504, read by inject(CollectionCommentsFragment). Its presenter takes the collection comment
   * repository and Prefs.
   */
  val collectionCommentsPresenterProvider: Provider<CollectionCommentsPresenter>

  /**
   * Id 505. It has the same dependencies as id 504, for the replies screen.
   */
  val collectionCommentRepliesPresenterProvider: Provider<CollectionCommentRepliesPresenter>

  /**
   * Id 506. Its presenter takes the channel repository as well as the article comment repository
   * and Prefs.
   */
  val articleCommentsPresenterProvider: Provider<ArticleCommentsPresenter>

  /**
   * Id 507. It has the same three dependencies as id 506, for the replies screen.
   */
  val articleCommentRepliesPresenterProvider: Provider<ArticleCommentRepliesPresenter>
  // Browsing screens: ids 600-699
  val feedSearchPresenterProvider: Provider<FeedSearchPresenter>

  /**
   * Id 601. ProfileSearchPresenter is built with no arguments and receives only searchRepository.
   */
  val profileSearchPresenterProvider: Provider<ProfileSearchPresenter>

  /**
   * Id 602. Its branch has the same empty-constructor-plus-searchRepository shape as id 601.
   */
  val releaseSearchPresenterProvider: Provider<ReleaseSearchPresenter>

  /**
   * Id 603. Its presenter takes the article repository in its constructor and searchRepository
   * afterwards.
   */
  val articleSearchPresenterProvider: Provider<ArticleSearchPresenter>

  /**
   * Id 604. Its presenter takes the profile and channel repositories, then searchRepository.
   */
  val channelSearchPresenterProvider: Provider<ChannelSearchPresenter>

  /**
   * Id 605. Its presenter takes the channel repository, then searchRepository.
   */
  val channelSubscriberSearchPresenterProvider: Provider<ChannelSubscriberSearchPresenter>

  /**
   * Id 606. Like ids 601 and 602, it has only searchRepository.
   */
  val collectionSearchPresenterProvider: Provider<CollectionSearchPresenter>

  /**
   * Id 607, the notifications list. It is separate from the notifications preference screen, which
   * uses id 1102.
   */
  val notificationsPresenterProvider: Provider<NotificationsPresenter>

  /**
   * Id 608. Its presenter takes the discover repository and Prefs, the same pair as ids 1000 and
   * 1203.
   */
  val recommendationPresenterProvider: Provider<RecommendationPresenter>

  /**
   * Id 609, read by inject(ScheduleFragment). Its presenter takes only the schedule repository.
   */
  val schedulePresenterProvider: Provider<SchedulePresenter>

  /**
   * Id 610, read by two inject methods: CustomFilterTabFragment and HomeFragment. Each call wraps
   * it in its own DoubleCheck.lazy, so the two fragments hold separate presenter instances.
   */
  val customFilterTabPresenterProvider: Provider<CustomFilterTabPresenter>

  /**
   * Id 1000, read by inject(DiscoverFragment). Its presenter takes the discover repository and
   * Prefs.
   */
  val discoverPresenterProvider: Provider<DiscoverPresenter>

  /**
   * Id 1001. Its presenter takes only the filter repository.
   */
  val topTabPresenterProvider: Provider<TopTabPresenter>

  /**
   * Id 1002, read by inject(HomeTabFragment). Its presenter takes the home repository and Prefs.
   */
  val homeTabPresenterProvider: Provider<HomeTabPresenter>

  /**
   * Id 1003. It has the same single filter repository argument as ids 1001 and 1004.
   */
  val filterPresenterProvider: Provider<FilterPresenter>

  /**
   * Id 1004, read by inject(FilteredFragment). Its presenter takes only the filter repository.
   */
  val filteredPresenterProvider: Provider<FilteredPresenter>
  /**
   * Id 1100. The preference providers take 1100 to 1109 in field order.
   */
  val profileSectionPreferencePresenterProvider: Provider<ProfileSectionPreferencePresenter>

  /**
   * Id 1101. Its presenter takes only Prefs, as do ids 1104 to 1107.
   */
  val mainPreferencePresenterProvider: Provider<MainPreferencePresenter>

  /**
   * Id 1102. Its presenter takes the notification preference repository and the type repository.
   */
  val notificationsPreferencePresenterProvider: Provider<NotificationsPreferencePresenter>

  /**
   * Id 1103. Its presenter takes the profile preference repository and Prefs, the same pair as id
   * 1100.
   */
  val profilePreferencePresenterProvider: Provider<ProfilePreferencePresenter>

  /**
   * Id 1104, read by inject(PlaybackPreferenceFragment). Its presenter takes only Prefs.
   */
  val playbackPreferencePresenterProvider: Provider<PlaybackPreferencePresenter>

  /**
   * Id 1105, read by inject(DataPreferenceFragment). Its presenter takes only Prefs.
   */
  val dataPreferencePresenterProvider: Provider<DataPreferencePresenter>

  /**
   * Id 1106, read by inject(AdditionalPreferenceFragment). Its presenter takes only Prefs.
   */
  val additionalPreferencePresenterProvider: Provider<AdditionalPreferencePresenter>

  /**
   * Id 1107, read by inject(AppearancePreferenceFragment). Its presenter takes only Prefs.
   */
  val appearancePreferencePresenterProvider: Provider<AppearancePreferencePresenter>

  /**
   * Id 1108. Its presenter takes the type repository before the notification preference
   * repository, the reverse of id 1102.
   */
  val profileReleaseNotificationPreferencesPresenterProvider: Provider<ProfileReleaseNotificationPreferencesPresenter>

  /**
   * Id 1109. Its presenter takes the profile repository, the profile preference repository and
   * Prefs.
   */
  val profileSocialPresenterProvider: Provider<ProfileSocialPresenter>
  /**
   * Id 1200, read by inject(EpisodesFragment). Its presenter takes the episode repository and
   * Prefs.
   */
  val episodesPresenterProvider: Provider<EpisodesPresenter>

  /**
   * Id 1201. Each presenter it builds also receives a new EpisodesUpdatesUiController and a new
   * EpisodesUpdatesUiLogic, so these are never shared between screens.
   */
  val episodesUpdatesPresenterProvider: Provider<EpisodesUpdatesPresenter>

  /**
   * Id 1202. Its presenter takes the streaming platform repository and Prefs.
   */
  val releaseStreamingPlatformPresenterProvider: Provider<ReleaseStreamingPlatformPresenter>

  /**
   * Id 1203. Its presenter takes the discover repository and Prefs.
   */
  val watchingPresenterProvider: Provider<WatchingPresenter>
  // Ids 1300-1399
  val reportPresenterProvider: Provider<ReportPresenter>

  /**
   * Id 1301. It has the same collection repository plus Prefs shape as ids 1302 and 1303.
   */
  val collectionListPresenterProvider: Provider<CollectionListPresenter>

  /**
   * Id 1302, read by inject(CollectionProfileListFragment). Its presenter takes the collection
   * repository and Prefs.
   */
  val collectionProfileListPresenterProvider: Provider<CollectionProfileListPresenter>

  /**
   * Id 1303, read by inject(CollectionEditorFragment). Its presenter takes the collection
   * repository and Prefs.
   */
  val collectionEditorPresenterProvider: Provider<CollectionEditorPresenter>

  /**
   * Id 1304. Its presenter takes only the related repository.
   */
  val relatedPresenterProvider: Provider<RelatedPresenter>

  /**
   * Id 1305. Its presenter takes only the release video repository, the same one as ids 511 and
   * 1307.
   */
  val releaseVideoCategoryPresenterProvider: Provider<ReleaseVideoCategoryPresenter>

  /**
   * Id 1306. Its presenter takes only the release video appeal repository, the same one as id
   * 1308.
   */
  val releaseVideoAppealPresenterProvider: Provider<ReleaseVideoAppealPresenter>

  /**
   * Id 1307. The field is named for videos-all but holds a ProfileReleaseVideosTabPresenter
   * provider, which injectProfileReleaseVideosAllFragment stores on that fragment.
   */
  val profileReleaseVideosAllPresenterProvider: Provider<ProfileReleaseVideosTabPresenter>

  /**
   * Id 1308, read by injectProfileReleaseVideoAppealsFragment. Its presenter takes the appeal
   * repository.
   */
  val profileReleaseVideoAppealsPresenterProvider: Provider<ProfileReleaseVideoAppealsPresenter>

  /**
   * Id 1309. Its presenter takes only profileSyvaVexRepository, the repository that id 408 also
   * uses.
   */
  val profileReleaseUnvotedPresenterProvider: Provider<ProfileReleaseUnvotedPresenter>
  // Ids 1500-1599: the bookmarks
  val bookmarksTabPresenterProvider: Provider<BookmarksTabPresenter>

  /**
   * Id 1501. ProfileListsTabPresenter takes only the bookmarks repository.
   */
  val profileListsTabPresenterProvider: Provider<ProfileListsTabPresenter>

  /**
   * Id 1310, the next number after 1309 in the 1300 run, although the field sits beside the 1500
   * bookmark providers.
   */
  val profileCommentsTabPresenterProvider: Provider<ProfileCommentsTabPresenter>

  /**
   * Takes the three parent components. The body only stores them and creates providers, so
   * building this component constructs no presenter and calls no repository provider.
   */
  constructor(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl
  ) : super() {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
    this.activityCImpl = activityCImpl
    // Ids 0 to 4 must match the branches in SwitchingProvider.get.
    this.signInPresenterProvider = SwitchingProvider(singletonCImpl, 0)
    // Each SwitchingProvider's T is inferred from the field it is assigned to. Here T is
    // VerifyPresenter, and the id must be 1 for get() to build that type.
    this.verifyPresenterProvider = SwitchingProvider(singletonCImpl, 1)
    // Each provider created here keeps only singletonCImpl and its id, so two providers with the
    // same id would build the same presenter type.
    this.restorePresenterProvider = SwitchingProvider(singletonCImpl, 2)
    this.restoreVerifyPresenterProvider = SwitchingProvider(singletonCImpl, 3)
    this.signUpWithVkPresenterProvider = SwitchingProvider(singletonCImpl, 4)
    // Ids 100 to 199: the feed tabs
    this.myFeedTabPresenterProvider = SwitchingProvider(singletonCImpl, 100)
    // Id 101 pairs with LatestFeedTabPresenter in get(). Swapping it with 100 would still compile,
    // and the wrong presenter would surface only as a ClassCastException where the fragment uses
    // it.
    this.latestFeedTabPresenterProvider = SwitchingProvider(singletonCImpl, 101)
    // Channel screens: ids 300 to 304.
    this.channelPresenterProvider = SwitchingProvider(singletonCImpl, 300)
    // Channel ids continue from 300. The next one jumps to 1901 and then 304 follows, which is
    // harmless because lookup compares exact values.
    this.channelsPresenterProvider = SwitchingProvider(singletonCImpl, 301)
    this.channelEditorPresenterProvider = SwitchingProvider(singletonCImpl, 302)
    this.channelBlocksPresenterProvider = SwitchingProvider(singletonCImpl, 303)
    // 1901 here must equal the ChannelMutesPresenter branch in get(). A value with no branch
    // compiles, and the failure, an AssertionError carrying the id, comes only when the fragment
    // first reads its Lazy.
    this.channelMutesPresenterProvider = SwitchingProvider(singletonCImpl, 1901)
    this.channelPermissionsPresenterProvider = SwitchingProvider(singletonCImpl, 304)
    // Articles: ids 200 to 207.
    this.articlePresenterProvider = SwitchingProvider(singletonCImpl, 200)
    // The article ids 200 to 207 follow field order one to one, so each of the next lines is the
    // previous id plus one.
    this.articleEditorPresenterProvider = SwitchingProvider(singletonCImpl, 201)
    this.articlePreviewPresenterProvider = SwitchingProvider(singletonCImpl, 202)
    this.articleRepostsPresenterProvider = SwitchingProvider(singletonCImpl, 203)
    this.articleSuggestionsPresenterProvider = SwitchingProvider(singletonCImpl, 204)
    this.articleVotesPresenterProvider = SwitchingProvider(singletonCImpl, 205)
    this.articleMorePresenterProvider = SwitchingProvider(singletonCImpl, 206)
    this.articleRepostPresenterProvider = SwitchingProvider(singletonCImpl, 207)
    // Profile ids start at 400. From the next line the assignments count down from 408 to 401,
    // against the field order.
    this.profilePresenterProvider = SwitchingProvider(singletonCImpl, 400)
    this.profileSyvaVexPresenterProvider = SwitchingProvider(singletonCImpl, 408)
    this.profileBlockListPresenterProvider = SwitchingProvider(singletonCImpl, 407)
    this.changeLoginPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 406)
    this.profileBadgePresenterProvider = SwitchingProvider(singletonCImpl, 405)
    this.profileFriendsPresenterProvider = SwitchingProvider(singletonCImpl, 404)
    this.profileFriendRequestsPresenterProvider = SwitchingProvider(singletonCImpl, 403)
    this.profileChangeLoginHistoryPresenterProvider = SwitchingProvider(singletonCImpl, 402)
    this.profileRoleListPresenterProvider = SwitchingProvider(singletonCImpl, 401)
    // Release and collection ids begin at 500. Their order here is 500, 501, 511, 512, then 508 to
    // 510, then 502 to 507, which only needs to stay in step with the branches.
    this.releasePresenterProvider = SwitchingProvider(singletonCImpl, 500)
    this.collectionPresenterProvider = SwitchingProvider(singletonCImpl, 501)
    this.releaseVideosPresenterProvider = SwitchingProvider(singletonCImpl, 511)
    this.releaseCollectionsPresenterProvider = SwitchingProvider(singletonCImpl, 512)
    // For example, releaseCommentVotesPresenterProvider gets 508, so get() returns
    // CommentVotesPresenter(releaseCommentRepository). Giving it 509 would still type-check and
    // would show collection comment votes instead.
    this.releaseCommentVotesPresenterProvider = SwitchingProvider(singletonCImpl, 508)
    this.collectionCommentVotesPresenterProvider = SwitchingProvider(singletonCImpl, 509)
    this.articleCommentVotesPresenterProvider = SwitchingProvider(singletonCImpl, 510)
    // 502 to 507 pair each comments presenter with its replies presenter, in release, collection,
    // article order.
    this.releaseCommentsPresenterProvider = SwitchingProvider(singletonCImpl, 502)
    this.releaseCommentRepliesPresenterProvider = SwitchingProvider(singletonCImpl, 503)
    this.collectionCommentsPresenterProvider = SwitchingProvider(singletonCImpl, 504)
    this.collectionCommentRepliesPresenterProvider = SwitchingProvider(singletonCImpl, 505)
    this.articleCommentsPresenterProvider = SwitchingProvider(singletonCImpl, 506)
    this.articleCommentRepliesPresenterProvider = SwitchingProvider(singletonCImpl, 507)
    // 600 to 606 are the search presenters, whose branches set searchRepository after
    // construction.
    this.feedSearchPresenterProvider = SwitchingProvider(singletonCImpl, 600)
    this.profileSearchPresenterProvider = SwitchingProvider(singletonCImpl, 601)
    this.releaseSearchPresenterProvider = SwitchingProvider(singletonCImpl, 602)
    this.articleSearchPresenterProvider = SwitchingProvider(singletonCImpl, 603)
    this.channelSearchPresenterProvider = SwitchingProvider(singletonCImpl, 604)
    this.channelSubscriberSearchPresenterProvider = SwitchingProvider(singletonCImpl, 605)
    this.collectionSearchPresenterProvider = SwitchingProvider(singletonCImpl, 606)
    // 607 to 610 continue the 600 run but are not search screens: notifications, recommendation,
    // schedule and custom filter tab.
    this.notificationsPresenterProvider = SwitchingProvider(singletonCImpl, 607)
    this.recommendationPresenterProvider = SwitchingProvider(singletonCImpl, 608)
    this.schedulePresenterProvider = SwitchingProvider(singletonCImpl, 609)
    // 610 is also the provider that inject(HomeFragment) wraps, so changing this id changes both
    // screens.
    this.customFilterTabPresenterProvider = SwitchingProvider(singletonCImpl, 610)
    // The discover and home group jumps to 1000. The gap after 610 has no effect on lookup.
    this.discoverPresenterProvider = SwitchingProvider(singletonCImpl, 1000)
    this.topTabPresenterProvider = SwitchingProvider(singletonCImpl, 1001)
    this.homeTabPresenterProvider = SwitchingProvider(singletonCImpl, 1002)
    this.filterPresenterProvider = SwitchingProvider(singletonCImpl, 1003)
    this.filteredPresenterProvider = SwitchingProvider(singletonCImpl, 1004)
    // 1100 to 1109 cover the preference screens and profile social. Six of them take Prefs, alone
    // or with a repository.
    this.profileSectionPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1100)
    this.mainPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1101)
    this.notificationsPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1102)
    this.profilePreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1103)
    this.playbackPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1104)
    this.dataPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1105)
    this.additionalPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1106)
    this.appearancePreferencePresenterProvider = SwitchingProvider(singletonCImpl, 1107)
    this.profileReleaseNotificationPreferencesPresenterProvider = SwitchingProvider(singletonCImpl, 1108)
    this.profileSocialPresenterProvider = SwitchingProvider(singletonCImpl, 1109)
    // 1200 to 1203: episodes, episode updates, streaming platforms and watching.
    this.episodesPresenterProvider = SwitchingProvider(singletonCImpl, 1200)
    this.episodesUpdatesPresenterProvider = SwitchingProvider(singletonCImpl, 1201)
    this.releaseStreamingPlatformPresenterProvider = SwitchingProvider(singletonCImpl, 1202)
    this.watchingPresenterProvider = SwitchingProvider(singletonCImpl, 1203)
    // 1300 to 1309 cover report, collection lists, related releases, release video screens and the
    // unvoted list.
    this.reportPresenterProvider = SwitchingProvider(singletonCImpl, 1300)
    this.collectionListPresenterProvider = SwitchingProvider(singletonCImpl, 1301)
    this.collectionProfileListPresenterProvider = SwitchingProvider(singletonCImpl, 1302)
    this.collectionEditorPresenterProvider = SwitchingProvider(singletonCImpl, 1303)
    this.relatedPresenterProvider = SwitchingProvider(singletonCImpl, 1304)
    this.releaseVideoCategoryPresenterProvider = SwitchingProvider(singletonCImpl, 1305)
    this.releaseVideoAppealPresenterProvider = SwitchingProvider(singletonCImpl, 1306)
    this.profileReleaseVideosAllPresenterProvider = SwitchingProvider(singletonCImpl, 1307)
    this.profileReleaseVideoAppealsPresenterProvider = SwitchingProvider(singletonCImpl, 1308)
    this.profileReleaseUnvotedPresenterProvider = SwitchingProvider(singletonCImpl, 1309)
    // 1500 and 1501 go to the bookmarks and profile lists tabs, which both use the bookmarks
    // repository.
    this.bookmarksTabPresenterProvider = SwitchingProvider(singletonCImpl, 1500)
    this.profileListsTabPresenterProvider = SwitchingProvider(singletonCImpl, 1501)
    // This is the last assignment, and it completes the id set. Each id given in this constructor
    // has exactly one branch in get(), and each branch there has one field here.
    this.profileCommentsTabPresenterProvider = SwitchingProvider(singletonCImpl, 1310)
  }

  /**
   * Both maps are empty, so no view model is bound through this factory.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory  = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), ViewModelCBuilder())

  /**
   * This is the pattern for every presenter injection below. DoubleCheck.lazy wraps the provider
   * in a Lazy that calls get() once, on first use, and then returns that same instance. The
   * fragment therefore owns one presenter per injection, built only when it first asks.
   */
  override fun inject(profileRoleListFragment: ProfileRoleListFragment)  {
    profileRoleListFragment.presenterProvider = DoubleCheck.lazy<ProfileRoleListPresenter>(profileRoleListPresenterProvider)
  }

  /**
   * This runs once per fragment instance. If the same fragment is injected again, the new Lazy
   * replaces the old one and a fresh presenter is built on next use.
   */
  override fun inject(profileChangeLoginHistoryFragment: ProfileChangeLoginHistoryFragment)  {
    profileChangeLoginHistoryFragment.presenterProvider = DoubleCheck.lazy<ProfileChangeLoginHistoryPresenter>(profileChangeLoginHistoryPresenterProvider)
  }

  /**
   * Resolves through id 403. Until the fragment reads the Lazy, neither the profile repository nor
   * Prefs is requested.
   */
  override fun inject(profileFriendRequestsFragment: ProfileFriendRequestsFragment)  {
    profileFriendRequestsFragment.presenterProvider = DoubleCheck.lazy<ProfileFriendRequestsPresenter>(profileFriendRequestsPresenterProvider)
  }

  override fun inject(profileFriendsFragment: ProfileFriendsFragment)  {
    profileFriendsFragment.presenterProvider = DoubleCheck.lazy<ProfileFriendsPresenter>(profileFriendsPresenterProvider)
  }

  override fun inject(profileBadgeFragment: ProfileBadgeFragment)  {
    profileBadgeFragment.presenterProvider = DoubleCheck.lazy<ProfileBadgePresenter>(profileBadgePresenterProvider)
  }

  override fun inject(changeLoginPreferenceFragment: ChangeLoginPreferenceFragment)  {
    changeLoginPreferenceFragment.presenterProvider = DoubleCheck.lazy<ChangeLoginPreferencePresenter>(changeLoginPreferencePresenterProvider)
  }

  override fun inject(profileBlockListFragment: ProfileBlockListFragment)  {
    profileBlockListFragment.presenterProvider = DoubleCheck.lazy<ProfileBlockListPresenter>(profileBlockListPresenterProvider)
  }

  /**
   * Resolves through id 408, which requests three repositories from singletonCImpl at the moment
   * the Lazy is first read.
   */
  override fun inject(profileSyvaVexFragment: ProfileSyvaVexFragment)  {
    profileSyvaVexFragment.presenterProvider = DoubleCheck.lazy<ProfileSyvaVexPresenter>(profileSyvaVexPresenterProvider)
  }

  /**
   * For example, the fragment reads its Lazy, which calls SwitchingProvider.get with id 400 and
   * builds ProfilePresenter with the profile, channel and article repositories and Prefs. A second
   * read returns that same instance.
   */
  override fun inject(profileFragment: ProfileFragment)  {
    profileFragment.presenterProvider = DoubleCheck.lazy<ProfilePresenter>(profilePresenterProvider)
  }

  /**
   * The sign-in presenter is built only when the fragment first reads the Lazy, so
   * authRepositoryProvider is not called until then.
   */
  override fun inject(signInFragment: SignInFragment)  {
    signInFragment.presenterProvider = DoubleCheck.lazy<SignInPresenter>(signInPresenterProvider)
  }

  override fun inject(verifyFragment: VerifyFragment)  {
    verifyFragment.presenterProvider = DoubleCheck.lazy<VerifyPresenter>(verifyPresenterProvider)
  }

  override fun inject(restoreFragment: RestoreFragment)  {
    restoreFragment.presenterProvider = DoubleCheck.lazy<RestorePresenter>(restorePresenterProvider)
  }

  override fun inject(restoreVerifyFragment: RestoreVerifyFragment)  {
    restoreVerifyFragment.presenterProvider = DoubleCheck.lazy<RestoreVerifyPresenter>(restoreVerifyPresenterProvider)
  }

  override fun inject(signUpWithVkFragment: SignUpWithVkFragment)  {
    signUpWithVkFragment.presenterProvider = DoubleCheck.lazy<SignUpWithVkPresenter>(signUpWithVkPresenterProvider)
  }

  /**
   * The Lazy also defers injectFeedTabPresenter, so its six provider calls happen on first use
   * rather than at injection.
   */
  override fun inject(myFeedTabFragment: MyFeedTabFragment)  {
    myFeedTabFragment.presenterProvider = DoubleCheck.lazy<MyFeedTabPresenter>(myFeedTabPresenterProvider)
  }

  override fun inject(latestFeedTabFragment: LatestFeedTabFragment)  {
    latestFeedTabFragment.presenterProvider = DoubleCheck.lazy<LatestFeedTabPresenter>(latestFeedTabPresenterProvider)
  }

  // The dialog has nothing to inject: the feed tab that shows it creates the blog
  override fun injectBlogCreateDialogFragment(blogCreateDialogFragment: BlogCreateDialogFragment)  {
  }

  /**
   * Resolves through id 300. It is the only channel screen whose presenter also needs the auth and
   * article repositories.
   */
  override fun inject(channelFragment: ChannelFragment)  {
    channelFragment.presenterProvider = DoubleCheck.lazy<ChannelPresenter>(channelPresenterProvider)
  }

  override fun inject(channelsFragment: ChannelsFragment)  {
    channelsFragment.presenterProvider = DoubleCheck.lazy<ChannelsPresenter>(channelsPresenterProvider)
  }

  override fun inject(channelEditorFragment: ChannelEditorFragment)  {
    channelEditorFragment.presenterProvider = DoubleCheck.lazy<ChannelEditorPresenter>(channelEditorPresenterProvider)
  }

  override fun inject(channelBlocksFragment: ChannelBlocksFragment)  {
    channelBlocksFragment.presenterProvider = DoubleCheck.lazy<ChannelBlocksPresenter>(channelBlocksPresenterProvider)
  }

  /**
   * Resolves through id 1901, the only channel provider outside the 300 range.
   */
  override fun inject(channelMutesFragment: ChannelMutesFragment)  {
    channelMutesFragment.presenterProvider = DoubleCheck.lazy<ChannelMutesPresenter>(channelMutesPresenterProvider)
  }

  override fun inject(channelPermissionsFragment: ChannelPermissionsFragment)  {
    channelPermissionsFragment.presenterProvider = DoubleCheck.lazy<ChannelPermissionsPresenter>(channelPermissionsPresenterProvider)
  }

  /**
   * Unlike the presenter injections, this calls achievementRepositoryProvider.get() immediately
   * and stores the result. The repository is resolved during injection, not on first use.
   */
  override fun inject(betaDialogFragment: BetaDialogFragment)  {
    // The cast to AchievementRepository is checked at run time, so a provider of another type
    // fails here with ClassCastException.
    betaDialogFragment.achievementRepository = singletonCImpl.achievementRepositoryProvider.get() as AchievementRepository
  }

  override fun inject(articleFragment: ArticleFragment)  {
    articleFragment.presenterProvider = DoubleCheck.lazy<ArticlePresenter>(articlePresenterProvider)
  }

  override fun inject(articleEditorFragment: ArticleEditorFragment)  {
    articleEditorFragment.presenterProvider = DoubleCheck.lazy<ArticleEditorPresenter>(articleEditorPresenterProvider)
  }

  override fun inject(articlePreviewFragment: ArticlePreviewFragment)  {
    articlePreviewFragment.presenterProvider = DoubleCheck.lazy<ArticlePreviewPresenter>(articlePreviewPresenterProvider)
  }

  override fun inject(articleRepostsFragment: ArticleRepostsFragment)  {
    articleRepostsFragment.presenterProvider = DoubleCheck.lazy<ArticleRepostsPresenter>(articleRepostsPresenterProvider)
  }

  override fun inject(articleSuggestionsFragment: ArticleSuggestionsFragment)  {
    articleSuggestionsFragment.presenterProvider = DoubleCheck.lazy<ArticleSuggestionsPresenter>(articleSuggestionsPresenterProvider)
  }

  override fun inject(articleVotesFragment: ArticleVotesFragment)  {
    articleVotesFragment.presenterProvider = DoubleCheck.lazy<ArticleVotesPresenter>(articleVotesPresenterProvider)
  }

  /**
   * Stores into presenterLazy rather than presenterProvider. The value is the same kind of
   * DoubleCheck Lazy as in the other methods, built from id 206.
   */
  override fun injectArticleMoreBottomFragment(articleMoreBottomFragment: ArticleMoreBottomFragment)  {
    articleMoreBottomFragment.presenterLazy = DoubleCheck.lazy<ArticleMorePresenter>(articleMorePresenterProvider)
  }

  /**
   * Resolves through id 207, the repost sheet, not through 203, the reposts list.
   */
  override fun inject(articleRepostBottomFragment: ArticleRepostBottomFragment)  {
    articleRepostBottomFragment.presenterProvider = DoubleCheck.lazy<ArticleRepostPresenter>(articleRepostPresenterProvider)
  }

  override fun inject(releaseFragment: ReleaseFragment)  {
    releaseFragment.presenterProvider = DoubleCheck.lazy<ReleasePresenter>(releasePresenterProvider)
  }

  override fun inject(collectionFragment: CollectionFragment)  {
    collectionFragment.presenterProvider = DoubleCheck.lazy<CollectionPresenter>(collectionPresenterProvider)
  }

  override fun inject(releaseVideosFragment: ReleaseVideosFragment)  {
    releaseVideosFragment.presenterProvider = DoubleCheck.lazy<ReleaseVideosPresenter>(releaseVideosPresenterProvider)
  }

  override fun inject(releaseCollectionsFragment: ReleaseCollectionsFragment)  {
    releaseCollectionsFragment.presenterProvider = DoubleCheck.lazy<ReleaseCollectionsPresenter>(releaseCollectionsPresenterProvider)
  }

  /**
   * Release comment votes resolve through id 508, so the presenter is backed by the release
   * comment repository.
   */
  override fun inject(releaseCommentVotesFragment: ReleaseCommentVotesFragment)  {
    releaseCommentVotesFragment.presenterProvider = DoubleCheck.lazy<CommentVotesPresenter>(releaseCommentVotesPresenterProvider)
  }

  /**
   * Same presenter type as the method above, but id 509 gives it the collection comment
   * repository.
   */
  override fun inject(collectionCommentVotesFragment: CollectionCommentVotesFragment)  {
    collectionCommentVotesFragment.presenterProvider = DoubleCheck.lazy<CommentVotesPresenter>(collectionCommentVotesPresenterProvider)
  }

  /**
   * Id 510 gives the shared CommentVotesPresenter type the article comment repository.
   */
  override fun inject(articleCommentVotesFragment: ArticleCommentVotesFragment)  {
    articleCommentVotesFragment.presenterProvider = DoubleCheck.lazy<CommentVotesPresenter>(articleCommentVotesPresenterProvider)
  }

  override fun inject(releaseCommentsFragment: ReleaseCommentsFragment)  {
    releaseCommentsFragment.presenterProvider = DoubleCheck.lazy<ReleaseCommentsPresenter>(releaseCommentsPresenterProvider)
  }

  override fun inject(releaseCommentRepliesFragment: ReleaseCommentRepliesFragment)  {
    releaseCommentRepliesFragment.presenterProvider = DoubleCheck.lazy<ReleaseCommentRepliesPresenter>(releaseCommentRepliesPresenterProvider)
  }

  override fun inject(collectionCommentsFragment: CollectionCommentsFragment)  {
    collectionCommentsFragment.presenterProvider = DoubleCheck.lazy<CollectionCommentsPresenter>(collectionCommentsPresenterProvider)
  }

  override fun inject(collectionCommentRepliesFragment: CollectionCommentRepliesFragment)  {
    collectionCommentRepliesFragment.presenterProvider = DoubleCheck.lazy<CollectionCommentRepliesPresenter>(collectionCommentRepliesPresenterProvider)
  }

  override fun inject(articleCommentsFragment: ArticleCommentsFragment)  {
    articleCommentsFragment.presenterProvider = DoubleCheck.lazy<ArticleCommentsPresenter>(articleCommentsPresenterProvider)
  }

  override fun inject(articleCommentRepliesFragment: ArticleCommentRepliesFragment)  {
    articleCommentRepliesFragment.presenterProvider = DoubleCheck.lazy<ArticleCommentRepliesPresenter>(articleCommentRepliesPresenterProvider)
  }

  /**
   * Resolves through id 600. Reading the Lazy triggers two steps, construction and then the
   * searchRepository assignment.
   */
  override fun inject(feedSearchFragment: FeedSearchFragment)  {
    feedSearchFragment.presenterProvider = DoubleCheck.lazy<FeedSearchPresenter>(feedSearchPresenterProvider)
  }

  override fun inject(profileSearchFragment: ProfileSearchFragment)  {
    profileSearchFragment.presenterProvider = DoubleCheck.lazy<ProfileSearchPresenter>(profileSearchPresenterProvider)
  }

  override fun inject(releaseSearchFragment: ReleaseSearchFragment)  {
    releaseSearchFragment.presenterProvider = DoubleCheck.lazy<ReleaseSearchPresenter>(releaseSearchPresenterProvider)
  }

  override fun inject(articleSearchFragment: ArticleSearchFragment)  {
    articleSearchFragment.presenterProvider = DoubleCheck.lazy<ArticleSearchPresenter>(articleSearchPresenterProvider)
  }

  override fun inject(channelSearchFragment: ChannelSearchFragment)  {
    channelSearchFragment.presenterProvider = DoubleCheck.lazy<ChannelSearchPresenter>(channelSearchPresenterProvider)
  }

  override fun inject(channelSubscriberSearchFragment: ChannelSubscriberSearchFragment)  {
    channelSubscriberSearchFragment.presenterProvider = DoubleCheck.lazy<ChannelSubscriberSearchPresenter>(channelSubscriberSearchPresenterProvider)
  }

  override fun inject(collectionSearchFragment: CollectionSearchFragment)  {
    collectionSearchFragment.presenterProvider = DoubleCheck.lazy<CollectionSearchPresenter>(collectionSearchPresenterProvider)
  }

  override fun inject(notificationsFragment: NotificationsFragment)  {
    notificationsFragment.presenterProvider = DoubleCheck.lazy<NotificationsPresenter>(notificationsPresenterProvider)
  }

  override fun inject(recommendationFragment: RecommendationFragment)  {
    recommendationFragment.presenterProvider = DoubleCheck.lazy<RecommendationPresenter>(recommendationPresenterProvider)
  }

  override fun inject(scheduleFragment: ScheduleFragment)  {
    scheduleFragment.presenterProvider = DoubleCheck.lazy<SchedulePresenter>(schedulePresenterProvider)
  }

  // The sheet has no presenter; nothing is injected.
  override fun inject(bookmarkFilterBottomFragment: BookmarkFilterBottomFragment)  {
  }

  /**
   * One of two users of id 610. Its Lazy is independent of the one given to HomeFragment.
   */
  override fun inject(customFilterTabFragment: CustomFilterTabFragment)  {
    customFilterTabFragment.presenterProvider = DoubleCheck.lazy<CustomFilterTabPresenter>(customFilterTabPresenterProvider)
  }

  /**
   * The parameter is named fragment here and in several methods below. The body follows the same
   * Lazy pattern.
   */
  override fun inject(fragment: DiscoverFragment)  {
    fragment.presenterProvider = DoubleCheck.lazy<DiscoverPresenter>(discoverPresenterProvider)
  }

  override fun inject(topTabFragment: TopTabFragment)  {
    topTabFragment.presenterProvider = DoubleCheck.lazy<TopTabPresenter>(topTabPresenterProvider)
  }

  // The home host reads the custom tab's prefs through the custom tab presenter.
  override fun inject(fragment: HomeFragment)  {
    // Stores a Lazy typed for CustomFilterTabPresenter from id 610, the provider also used by
    // inject(CustomFilterTabFragment). Each injection gets its own Lazy and so its own presenter.
    fragment.presenterProvider = DoubleCheck.lazy<CustomFilterTabPresenter>(customFilterTabPresenterProvider)
  }

  override fun inject(fragment: HomeTabFragment)  {
    fragment.presenterProvider = DoubleCheck.lazy<HomeTabPresenter>(homeTabPresenterProvider)
  }

  override fun inject(fragment: FilterFragment)  {
    fragment.presenterProvider = DoubleCheck.lazy<FilterPresenter>(filterPresenterProvider)
  }

  override fun inject(fragment: FilteredFragment)  {
    fragment.presenterProvider = DoubleCheck.lazy<FilteredPresenter>(filteredPresenterProvider)
  }

  override fun inject(profileSectionPreferenceFragment: ProfileSectionPreferenceFragment)  {
    profileSectionPreferenceFragment.presenterProvider = DoubleCheck.lazy<ProfileSectionPreferencePresenter>(profileSectionPreferencePresenterProvider)
  }

  override fun inject(mainPreferenceFragment: MainPreferenceFragment)  {
    mainPreferenceFragment.presenterProvider = DoubleCheck.lazy<MainPreferencePresenter>(mainPreferencePresenterProvider)
  }

  override fun inject(notificationsPreferenceFragment: NotificationsPreferenceFragment)  {
    notificationsPreferenceFragment.presenterProvider = DoubleCheck.lazy<NotificationsPreferencePresenter>(notificationsPreferencePresenterProvider)
  }

  override fun inject(profilePreferenceFragment: ProfilePreferenceFragment)  {
    profilePreferenceFragment.presenterProvider = DoubleCheck.lazy<ProfilePreferencePresenter>(profilePreferencePresenterProvider)
  }

  override fun inject(playbackPreferenceFragment: PlaybackPreferenceFragment)  {
    playbackPreferenceFragment.presenterProvider = DoubleCheck.lazy<PlaybackPreferencePresenter>(playbackPreferencePresenterProvider)
  }

  override fun inject(dataPreferenceFragment: DataPreferenceFragment)  {
    dataPreferenceFragment.presenterProvider = DoubleCheck.lazy<DataPreferencePresenter>(dataPreferencePresenterProvider)
  }

  override fun inject(additionalPreferenceFragment: AdditionalPreferenceFragment)  {
    additionalPreferenceFragment.presenterProvider = DoubleCheck.lazy<AdditionalPreferencePresenter>(additionalPreferencePresenterProvider)
  }

  override fun inject(appearancePreferenceFragment: AppearancePreferenceFragment)  {
    appearancePreferenceFragment.presenterProvider = DoubleCheck.lazy<AppearancePreferencePresenter>(appearancePreferencePresenterProvider)
  }

  override fun inject(profileReleaseNotificationPreferencesFragment: ProfileReleaseNotificationPreferencesFragment)  {
    profileReleaseNotificationPreferencesFragment.presenterProvider = DoubleCheck.lazy<ProfileReleaseNotificationPreferencesPresenter>(profileReleaseNotificationPreferencesPresenterProvider)
  }

  override fun inject(profileSocialFragment: ProfileSocialFragment)  {
    profileSocialFragment.presenterProvider = DoubleCheck.lazy<ProfileSocialPresenter>(profileSocialPresenterProvider)
  }

  override fun inject(episodesFragment: EpisodesFragment)  {
    episodesFragment.presenterProvider = DoubleCheck.lazy<EpisodesPresenter>(episodesPresenterProvider)
  }

  override fun inject(episodesUpdatesFragment: EpisodesUpdatesFragment)  {
    // Resolves through id 1201. On first read, the Lazy returns a presenter whose three fields are
    // already set.
    episodesUpdatesFragment.presenterProvider = DoubleCheck.lazy<EpisodesUpdatesPresenter>(episodesUpdatesPresenterProvider)
  }

  override fun inject(releaseStreamingPlatformFragment: ReleaseStreamingPlatformFragment)  {
    releaseStreamingPlatformFragment.presenterProvider = DoubleCheck.lazy<ReleaseStreamingPlatformPresenter>(releaseStreamingPlatformPresenterProvider)
  }

  override fun inject(watchingFragment: WatchingFragment)  {
    watchingFragment.presenterProvider = DoubleCheck.lazy<WatchingPresenter>(watchingPresenterProvider)
  }

  override fun inject(reportFragment: ReportFragment)  {
    reportFragment.presenterProvider = DoubleCheck.lazy<ReportPresenter>(reportPresenterProvider)
  }

  override fun inject(collectionListFragment: CollectionListFragment)  {
    collectionListFragment.presenterProvider = DoubleCheck.lazy<CollectionListPresenter>(collectionListPresenterProvider)
  }

  override fun inject(collectionProfileListFragment: CollectionProfileListFragment)  {
    collectionProfileListFragment.presenterProvider = DoubleCheck.lazy<CollectionProfileListPresenter>(collectionProfileListPresenterProvider)
  }

  override fun inject(collectionEditorFragment: CollectionEditorFragment)  {
    collectionEditorFragment.presenterProvider = DoubleCheck.lazy<CollectionEditorPresenter>(collectionEditorPresenterProvider)
  }

  override fun inject(relatedFragment: RelatedFragment)  {
    relatedFragment.presenterProvider = DoubleCheck.lazy<RelatedPresenter>(relatedPresenterProvider)
  }

  override fun inject(releaseVideoCategoryFragment: ReleaseVideoCategoryFragment)  {
    releaseVideoCategoryFragment.presenterProvider = DoubleCheck.lazy<ReleaseVideoCategoryPresenter>(releaseVideoCategoryPresenterProvider)
  }

  override fun inject(releaseVideoAppealFragment: ReleaseVideoAppealFragment)  {
    releaseVideoAppealFragment.presenterProvider = DoubleCheck.lazy<ReleaseVideoAppealPresenter>(releaseVideoAppealPresenterProvider)
  }

  /**
   * The method name says VideosAll, while the presenter type is ProfileReleaseVideosTabPresenter,
   * built from id 1307.
   */
  override fun injectProfileReleaseVideosAllFragment(profileReleaseVideosAllFragment: ProfileReleaseVideosAllFragment)  {
    profileReleaseVideosAllFragment.presenterProvider = DoubleCheck.lazy<ProfileReleaseVideosTabPresenter>(profileReleaseVideosAllPresenterProvider)
  }

  override fun injectProfileReleaseVideoAppealsFragment(profileReleaseVideoAppealsFragment: ProfileReleaseVideoAppealsFragment)  {
    profileReleaseVideoAppealsFragment.presenterProvider = DoubleCheck.lazy<ProfileReleaseVideoAppealsPresenter>(profileReleaseVideoAppealsPresenterProvider)
  }

  override fun injectProfileReleaseUnvotedFragment(profileReleaseUnvotedFragment: ProfileReleaseUnvotedFragment)  {
    profileReleaseUnvotedFragment.presenterProvider = DoubleCheck.lazy<ProfileReleaseUnvotedPresenter>(profileReleaseUnvotedPresenterProvider)
  }

  /**
   * Resolves through id 1500, whose presenter takes bookmarks, collection and Prefs.
   */
  override fun injectBookmarksTabFragment(fragment: BookmarksTabFragment)  {
    fragment.presenterProvider = DoubleCheck.lazy<BookmarksTabPresenter>(bookmarksTabPresenterProvider)
  }

  override fun injectProfileListsTabFragment(fragment: ProfileListsTabFragment)  {
    fragment.presenterProvider = DoubleCheck.lazy<ProfileListsTabPresenter>(profileListsTabPresenterProvider)
  }

  /**
   * Resolves through id 1310. The presenter is backed by the release comment repository.
   */
  override fun injectProfileCommentsTabFragment(profileCommentsTabFragment: ProfileCommentsTabFragment)  {
    profileCommentsTabFragment.presenterProvider = DoubleCheck.lazy<ProfileCommentsTabPresenter>(profileCommentsTabPresenterProvider)
  }

  /**
   * One Provider type serves the fragment presenters, and id picks which one get() builds.
   */
  class SwitchingProvider<T : Any>(val singletonCImpl: SingletonCImpl, val id: Int) : Provider<T> {
    // Every call builds a new presenter with its repository from singletonCImpl.
    override fun `get`(): T  {
      // Kotlin tests the branches in order and takes the first equal id. The ids are distinct, so
      // order affects only reading. Each branch ends in an unchecked cast to T, which erasure
      // turns into no check at all. A mismatch between a field's type and its id is caught only
      // where the fragment uses the presenter. An id with no branch reaches else and throws
      // AssertionError carrying that id.
      when (id) {
        // Id 0. The `as AuthRepository` is a checked cast, so a provider returning another type
        // fails right here and not in the presenter.
        0 -> return SignInPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        // Ids 1 to 4 each read authRepositoryProvider again. Whether they get the same object
        // depends on that provider in singletonCImpl.
        1 -> return VerifyPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        2 -> return RestorePresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        3 -> return RestoreVerifyPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        4 -> return SignUpWithVkPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        // Ids 100 and 101 use no-argument constructors. injectFeedTabPresenter then sets six
        // fields and returns the same object, so the fields are filled before the caller receives
        // the presenter.
        100 -> return injectFeedTabPresenter(MyFeedTabPresenter()) as T
        101 -> return injectFeedTabPresenter(LatestFeedTabPresenter()) as T
        // Id 300. Arguments go in constructor order: auth, profile, channel, article, Prefs. Each
        // is read from singletonCImpl at this moment.
        300 -> return ChannelPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        301 -> return ChannelsPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        302 -> return ChannelEditorPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        303 -> return ChannelBlocksPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 1901 sits among the channel branches. Its argument order differs from its neighbours,
        // with Prefs first, so any reordering here must match ChannelMutesPresenter's constructor.
        1901 -> return ChannelMutesPresenter(singletonCImpl.prefsProvider.get() as Prefs, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        304 -> return ChannelPermissionsPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 200. It is the only article branch that passes the article comment repository.
        200 -> return ArticlePresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.articleCommentRepositoryProvider.get() as ArticleCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 201 adds the suggestion repository to the channel and article repositories.
        201 -> return ArticleEditorPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.articleSuggestionRepositoryProvider.get() as ArticleSuggestionRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        202 -> return ArticlePreviewPresenter(singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.articleSuggestionRepositoryProvider.get() as ArticleSuggestionRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        203 -> return ArticleRepostsPresenter(singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        204 -> return ArticleSuggestionsPresenter(singletonCImpl.articleSuggestionRepositoryProvider.get() as ArticleSuggestionRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        205 -> return ArticleVotesPresenter(singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        206 -> return ArticleMorePresenter(singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 207. Its argument order is channel, article, Prefs, matching the order in
        // ArticlePresenter's constructor minus the comment repository.
        207 -> return ArticleRepostPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 400, split over several lines. The arguments keep the constructor's order: profile,
        // channel, article, Prefs.
        400 -> return ProfilePresenter(
          singletonCImpl.profileRepositoryProvider.get() as ProfileRepository,
          singletonCImpl.channelRepositoryProvider.get() as ChannelRepository,
          singletonCImpl.articleRepositoryProvider.get() as ArticleRepository,
          singletonCImpl.prefsProvider.get() as Prefs
        ) as T
        401 -> return ProfileRoleListPresenter(singletonCImpl.profileRoleListRepositoryProvider.get() as ProfileRoleListRepository) as T
        // Ids 402 and 407 both pass only the profile repository.
        402 -> return ProfileChangeLoginHistoryPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        403 -> return ProfileFriendRequestsPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        404 -> return ProfileFriendsPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 405. The badge repository comes first, then profile.
        405 -> return ProfileBadgePresenter(singletonCImpl.profileBadgeRepositoryProvider.get() as ProfileBadgeRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        406 -> return ChangeLoginPreferencePresenter(singletonCImpl.profilePreferenceRepositoryProvider.get() as ProfilePreferenceRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        407 -> return ProfileBlockListPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        // Id 408 reads three providers: profileSyvaVex, release and main.
        408 -> return ProfileSyvaVexPresenter(singletonCImpl.profileSyvaVexRepositoryProvider.get() as ProfileSyvaVexRepository, singletonCImpl.releaseRepositoryProvider.get() as ReleaseRepository, singletonCImpl.mainRepositoryProvider.get() as MainRepository) as T
        // Id 500. ReleasePresenter takes the release and release comment repositories and no
        // Prefs, unlike most screens here.
        500 -> return ReleasePresenter(singletonCImpl.releaseRepositoryProvider.get() as ReleaseRepository, singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository) as T
        // Id 501 is the only branch outside the auth group that passes the auth repository
        // together with a collection repository.
        501 -> return CollectionPresenter(singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository, singletonCImpl.authRepositoryProvider.get() as AuthRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        502 -> return ReleaseCommentsPresenter(singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        503 -> return ReleaseCommentRepliesPresenter(singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        504 -> return CollectionCommentsPresenter(singletonCImpl.collectionCommentRepositoryProvider.get() as CollectionCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        505 -> return CollectionCommentRepliesPresenter(singletonCImpl.collectionCommentRepositoryProvider.get() as CollectionCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Ids 506 and 507 also pass the channel repository, which the release and collection
        // comment branches do not.
        506 -> return ArticleCommentsPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleCommentRepositoryProvider.get() as ArticleCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        507 -> return ArticleCommentRepliesPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleCommentRepositoryProvider.get() as ArticleCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Ids 508, 509 and 510 all build CommentVotesPresenter. The constructor receives a
        // different repository type in each, here ReleaseCommentRepository.
        508 -> return CommentVotesPresenter(singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository) as T
        // Id 509 passes a CollectionCommentRepository to the same constructor.
        509 -> return CommentVotesPresenter(singletonCImpl.collectionCommentRepositoryProvider.get() as CollectionCommentRepository) as T
        // Id 510 passes an ArticleCommentRepository to the same constructor.
        510 -> return CommentVotesPresenter(singletonCImpl.articleCommentRepositoryProvider.get() as ArticleCommentRepository) as T
        511 -> return ReleaseVideosPresenter(singletonCImpl.releaseVideoRepositoryProvider.get() as ReleaseVideoRepository) as T
        512 -> return ReleaseCollectionsPresenter(singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository) as T
        // Id 600 is built with the profile, channel and article repositories. also{} then sets
        // searchRepository on the new presenter before it is returned, so that field is not yet
        // set while the constructor runs.
        600 -> return FeedSearchPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleRepositoryProvider.get() as ArticleRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        // Id 601 takes no constructor arguments. searchRepository is its only dependency and is
        // assigned inside also{}.
        601 -> return ProfileSearchPresenter().also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        602 -> return ReleaseSearchPresenter().also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        603 -> return ArticleSearchPresenter(singletonCImpl.articleRepositoryProvider.get() as ArticleRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        604 -> return ChannelSearchPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        // Id 605 takes the channel repository as its constructor argument, then gets
        // searchRepository.
        605 -> return ChannelSubscriberSearchPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        606 -> return CollectionSearchPresenter().also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        // Id 607. The notification preference repository comes before the notification repository
        // and Prefs.
        607 -> return NotificationsPresenter(singletonCImpl.notificationPreferenceRepositoryProvider.get() as NotificationPreferenceRepository, singletonCImpl.notificationRepositoryProvider.get() as NotificationRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        608 -> return RecommendationPresenter(singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        609 -> return SchedulePresenter(singletonCImpl.scheduleRepositoryProvider.get() as ScheduleRepository) as T
        // Id 610 is built empty. homeRepository, filterRepository and prefs are assigned inside
        // also{}, and the block's result is the presenter itself.
        610 -> return CustomFilterTabPresenter().also {
          it.homeRepository = singletonCImpl.homeRepositoryProvider.get() as HomeRepository
          it.filterRepository = singletonCImpl.filterRepositoryProvider.get() as FilterRepository
          // prefs is assigned last. All three fields are set before the presenter is returned.
          it.prefs = singletonCImpl.prefsProvider.get() as Prefs
        } as T
        1000 -> return DiscoverPresenter(singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Ids 1001, 1003 and 1004 each pass only the filter repository.
        1001 -> return TopTabPresenter(singletonCImpl.filterRepositoryProvider.get() as FilterRepository) as T
        1002 -> return HomeTabPresenter(singletonCImpl.homeRepositoryProvider.get() as HomeRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1003 -> return FilterPresenter(singletonCImpl.filterRepositoryProvider.get() as FilterRepository) as T
        1004 -> return FilteredPresenter(singletonCImpl.filterRepositoryProvider.get() as FilterRepository) as T
        1100 -> return ProfileSectionPreferencePresenter(singletonCImpl.profilePreferenceRepositoryProvider.get() as ProfilePreferenceRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1101 -> return MainPreferencePresenter(singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 1102 takes notification preferences, then types.
        1102 -> return NotificationsPreferencePresenter(singletonCImpl.notificationPreferenceRepositoryProvider.get() as NotificationPreferenceRepository, singletonCImpl.typeRepositoryProvider.get() as TypeRepository) as T
        1103 -> return ProfilePreferencePresenter(singletonCImpl.profilePreferenceRepositoryProvider.get() as ProfilePreferenceRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1104 -> return PlaybackPreferencePresenter(singletonCImpl.prefsProvider.get() as Prefs) as T
        1105 -> return DataPreferencePresenter(singletonCImpl.prefsProvider.get() as Prefs) as T
        1106 -> return AdditionalPreferencePresenter(singletonCImpl.prefsProvider.get() as Prefs) as T
        1107 -> return AppearancePreferencePresenter(singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 1108 takes the same two repositories as 1102 but in the reverse order, matching its
        // own constructor.
        1108 -> return ProfileReleaseNotificationPreferencesPresenter(singletonCImpl.typeRepositoryProvider.get() as TypeRepository, singletonCImpl.notificationPreferenceRepositoryProvider.get() as NotificationPreferenceRepository) as T
        1109 -> return ProfileSocialPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.profilePreferenceRepositoryProvider.get() as ProfilePreferenceRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1200 -> return EpisodesPresenter(singletonCImpl.episodeRepositoryProvider.get() as EpisodeRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // The updates presenter takes its parts as fields
        1201 -> return EpisodesUpdatesPresenter().also {
          // Assigned before the presenter is returned, so the fragment receives it through the
          // Lazy only after all three fields are set.
          it.episodeRepository = singletonCImpl.episodeRepositoryProvider.get() as EpisodeRepository
          // A new controller for each presenter built, created here rather than taken from
          // singletonCImpl.
          it.uiController = EpisodesUpdatesUiController()
          // A new logic object for each presenter built, likewise not shared.
          it.uiLogic = EpisodesUpdatesUiLogic()
        } as T
        // Id 1202. The streaming platform repository and Prefs are passed in constructor order.
        1202 -> return ReleaseStreamingPlatformPresenter(singletonCImpl.releaseStreamingPlatformRepositoryProvider.get() as ReleaseStreamingPlatformRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1203 -> return WatchingPresenter(singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 1300. ReportPresenter takes only the report repository.
        1300 -> return ReportPresenter(singletonCImpl.reportRepositoryProvider.get() as ReportRepository) as T
        1301 -> return CollectionListPresenter(singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1302 -> return CollectionProfileListPresenter(singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1303 -> return CollectionEditorPresenter(singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // Id 1304 takes the related repository.
        1304 -> return RelatedPresenter(singletonCImpl.relatedRepositoryProvider.get() as RelatedRepository) as T
        1305 -> return ReleaseVideoCategoryPresenter(singletonCImpl.releaseVideoRepositoryProvider.get() as ReleaseVideoRepository) as T
        1306 -> return ReleaseVideoAppealPresenter(singletonCImpl.releaseVideoAppealRepositoryProvider.get() as ReleaseVideoAppealRepository) as T
        1307 -> return ProfileReleaseVideosTabPresenter(singletonCImpl.releaseVideoRepositoryProvider.get() as ReleaseVideoRepository) as T
        1308 -> return ProfileReleaseVideoAppealsPresenter(singletonCImpl.releaseVideoAppealRepositoryProvider.get() as ReleaseVideoAppealRepository) as T
        // Id 1309 reuses profileSyvaVexRepository, also passed to id 408.
        1309 -> return ProfileReleaseUnvotedPresenter(singletonCImpl.profileSyvaVexRepositoryProvider.get() as ProfileSyvaVexRepository) as T
        // Id 1500 takes bookmarks, collection and Prefs.
        1500 -> return BookmarksTabPresenter(singletonCImpl.bookmarksRepositoryProvider.get() as BookmarksRepository, singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        1501 -> return ProfileListsTabPresenter(singletonCImpl.bookmarksRepositoryProvider.get() as BookmarksRepository) as T
        // Id 1310 comes after 1501 in this when. Because the ids are distinct, its position has no
        // effect.
        1310 -> return ProfileCommentsTabPresenter(singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository) as T
        else -> throw AssertionError(id)
      }
    }

    // The feed presenters take their repositories as fields
    private fun <P : FeedTabPresenter<*, *>> injectFeedTabPresenter(presenter: P): P {
      // Called only from branches 100 and 101. Each assignment reads one provider from
      // singletonCImpl when the presenter is built.
      presenter.prefs = singletonCImpl.prefsProvider.get() as Prefs
      presenter.authRepository = singletonCImpl.authRepositoryProvider.get() as AuthRepository
      presenter.profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
      presenter.feedRepository = singletonCImpl.feedRepositoryProvider.get() as FeedRepository
      presenter.channelRepository = singletonCImpl.channelRepositoryProvider.get() as ChannelRepository
      // The sixth and last field. Any field not assigned in this helper stays as the presenter
      // itself initialises it.
      presenter.articleRepository = singletonCImpl.articleRepositoryProvider.get() as ArticleRepository
      // Returning the same P lets the caller cast it to T. The bound FeedTabPresenter<*, *> is
      // what makes these six fields reachable for both tab types.
      return presenter
    }
  }
}
