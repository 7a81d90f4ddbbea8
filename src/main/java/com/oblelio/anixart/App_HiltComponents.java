/*
 * Declares one abstract class for each Hilt component of the app. Each class implements the
 * standard Hilt interface of its scope, plus a _GeneratedInjector interface for every app class
 * injected in that scope. Hilt arranges the components as a tree: SingletonC is the root,
 * ActivityRetainedC and ServiceC hang from it, ActivityC and ViewModelC from ActivityRetainedC,
 * and FragmentC from ActivityC. A binding in an outer component is therefore visible in the inner
 * ones. A newly injected activity, fragment or service needs its injector added to the class of
 * its scope here.
 */
package com.oblelio.anixart;

import com.oblelio.anixart.ui.fragment.main.report.ReportFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.collection.CollectionListFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.collection.CollectionProfileListFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.collection.CollectionEditorFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.related.RelatedFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.release.video.category.ReleaseVideoCategoryFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.release.video.appeal.ReleaseVideoAppealFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideosAllFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.comments.ProfileCommentsTabFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideoAppealsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileReleaseUnvotedFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.bookmarks.BookmarksTabFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.lists.ProfileListsTabFragment_GeneratedInjector;
import com.oblelio.anixart.notification.NotificationService_GeneratedInjector;
import com.oblelio.anixart.ui.activity.AuthActivity_GeneratedInjector;
import com.oblelio.anixart.ui.activity.MainActivity_GeneratedInjector;
import com.oblelio.anixart.ui.activity.StartActivity_GeneratedInjector;
import com.oblelio.anixart.ui.activity.UpdateActivity_GeneratedInjector;
import com.oblelio.anixart.ui.activity.embed.EmbedActivity_GeneratedInjector;
import com.oblelio.anixart.ui.activity.kodik.KodikAdActivity_GeneratedInjector;
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity_GeneratedInjector;
import com.oblelio.anixart.ui.activity.webplayer.WebPlayerActivity_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import com.oblelio.anixart.ui.fragment.auth.SignInFragment_GeneratedInjector;
import com.oblelio.anixart.ui.dialog.BlogCreateDialogFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.feed.latest.LatestFeedTabFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.auth.VerifyFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.auth.RestoreFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.auth.RestoreVerifyFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.auth.SignUpWithVkFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.channels.blocks.ChannelBlocksFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.channels.mutes.ChannelMutesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.channels.permissions.ChannelPermissionsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.dialog.BetaDialogFragment_GeneratedInjector;
import com.oblelio.anixart.ui.bottom.ArticleMoreBottomFragment_GeneratedInjector;
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.articles.editor.preview.ArticlePreviewFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.articles.reposts.ArticleRepostsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.articles.suggestions.ArticleSuggestionsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.articles.votes.ArticleVotesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileSyvaVexFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBlockListFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.ChangeLoginPreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.ProfileSectionPreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.MainPreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.ProfilePreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.PlaybackPreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.DataPreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.AdditionalPreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.AppearancePreferenceFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.preference.ProfileReleaseNotificationPreferencesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileSocialFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendRequestsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileChangeLoginHistoryFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileRoleListFragment_GeneratedInjector;
// Release, collections, episodes, comments
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.release.video.ReleaseVideosFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.release.ReleaseCollectionsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentVotesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentVotesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentVotesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.search.ProfileSearchFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.search.ArticleSearchFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.search.ChannelSearchFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.search.ChannelSubscriberSearchFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.search.CollectionSearchFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.notifications.NotificationsFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.recommendation.RecommendationFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.schedule.ScheduleFragment_GeneratedInjector;
import com.oblelio.anixart.ui.bottom.BookmarkFilterBottomFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.home.CustomFilterTabFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.top.TopFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.top.TopTabFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.home.HomeTabFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.filter.FilterFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.filtered.FilteredFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.episodes.updates.EpisodesUpdatesFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.main.watching.WatchingFragment_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy. Each component declares the entry points that the Hilt managers cast
 * it to, and the injectors of the classes it injects; the *CImpl classes implement them.
 */
public final class App_HiltComponents {
  /**
   * The private empty constructor means the class is never instantiated. It serves only as the
   * enclosing name of the nested component classes, which are referred to as
   * App_HiltComponents.SingletonC, App_HiltComponents.FragmentC and so on.
   */
  private App_HiltComponents() {
  }

  /**
   * The root component, built once for the application and kept for its whole life.
   * App_GeneratedInjector lets it inject the application class. FragmentGetContextFixEntryPoint is
   * where Hilt reads its fragment getContext flag. The two builder entry points are how Hilt's
   * managers get builders for ActivityRetainedC and ServiceC, which is what makes those two
   * children of this component. Because every child obtains its parent's bindings through this
   * chain, an unscoped or singleton binding declared in a SingletonComponent module reaches every
   * class injected anywhere below.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lives across configuration changes of an activity, so bindings scoped here survive rotation
   * while ActivityC is rebuilt. It injects no app class directly; it is the parent of ActivityC
   * and ViewModelC. ActivityComponentBuilderEntryPoint gives the activity manager the builder for
   * ActivityC, and the lifecycle entry point exposes the retained lifecycle that ends when the
   * activity finishes for good. Adding an injector interface here would have no effect on
   * activities or fragments, since Hilt injects those through the components below.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * One instance per activity instance. It lists the injectors for the eight activities the app
   * injects, so an activity outside this list that Hilt tries to inject finds no matching
   * interface when the component is cast to its injector. ActivityEntryPoint supplies Hilt's
   * default view model factory to these activities. FragmentComponentBuilderEntryPoint hands out
   * the builder for FragmentC, so every fragment component is a child of its host activity's
   * component and sees activity-scoped bindings.
   */
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      UpdateActivity_GeneratedInjector,
      EmbedActivity_GeneratedInjector,
      KodikAdActivity_GeneratedInjector,
      SwiftPlayerActivity_GeneratedInjector,
      WebPlayerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * One instance per fragment instance, a child of its host activity's ActivityC. It carries the
   * injectors of all 91 injected fragments, including the dialog and bottom-sheet classes from the
   * ui.dialog and ui.bottom packages. The order of the list has no effect, because Java resolves
   * implemented interfaces by type. FragmentEntryPoint supplies the default view model factory for
   * fragments. A fragment that Hilt injects but that is not listed here fails when its component
   * is cast to the fragment's injector.
   */
  public abstract static class FragmentC implements SignInFragment_GeneratedInjector,
      VerifyFragment_GeneratedInjector,
      RestoreFragment_GeneratedInjector,
      RestoreVerifyFragment_GeneratedInjector,
      SignUpWithVkFragment_GeneratedInjector,
      MyFeedTabFragment_GeneratedInjector,
      LatestFeedTabFragment_GeneratedInjector,
      BlogCreateDialogFragment_GeneratedInjector,
      ChannelFragment_GeneratedInjector,
      ChannelsFragment_GeneratedInjector,
      ChannelEditorFragment_GeneratedInjector,
      ChannelBlocksFragment_GeneratedInjector,
      ChannelMutesFragment_GeneratedInjector,
      ChannelPermissionsFragment_GeneratedInjector,
      BetaDialogFragment_GeneratedInjector,
      ArticleFragment_GeneratedInjector,
      ArticleEditorFragment_GeneratedInjector,
      ArticlePreviewFragment_GeneratedInjector,
      ArticleRepostsFragment_GeneratedInjector,
      ArticleSuggestionsFragment_GeneratedInjector,
      ArticleVotesFragment_GeneratedInjector,
      ArticleMoreBottomFragment_GeneratedInjector,
      ArticleRepostBottomFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfileSyvaVexFragment_GeneratedInjector,
      ProfileBlockListFragment_GeneratedInjector,
      ChangeLoginPreferenceFragment_GeneratedInjector,
      ProfileSectionPreferenceFragment_GeneratedInjector,
      MainPreferenceFragment_GeneratedInjector,
      NotificationsPreferenceFragment_GeneratedInjector,
      ProfilePreferenceFragment_GeneratedInjector,
      PlaybackPreferenceFragment_GeneratedInjector,
      DataPreferenceFragment_GeneratedInjector,
      AdditionalPreferenceFragment_GeneratedInjector,
      AppearancePreferenceFragment_GeneratedInjector,
      ProfileReleaseNotificationPreferencesFragment_GeneratedInjector,
      ProfileSocialFragment_GeneratedInjector,
      ProfileBadgeFragment_GeneratedInjector,
      ProfileFriendsFragment_GeneratedInjector,
      ProfileFriendRequestsFragment_GeneratedInjector,
      ProfileChangeLoginHistoryFragment_GeneratedInjector,
      ProfileRoleListFragment_GeneratedInjector,
      ReleaseFragment_GeneratedInjector,
      CollectionFragment_GeneratedInjector,
      ReleaseVideosFragment_GeneratedInjector,
      ReleaseCollectionsFragment_GeneratedInjector,
      ReleaseCommentVotesFragment_GeneratedInjector,
      CollectionCommentVotesFragment_GeneratedInjector,
      ArticleCommentVotesFragment_GeneratedInjector,
      ReleaseCommentsFragment_GeneratedInjector,
      ReleaseCommentRepliesFragment_GeneratedInjector,
      CollectionCommentsFragment_GeneratedInjector,
      CollectionCommentRepliesFragment_GeneratedInjector,
      ArticleCommentsFragment_GeneratedInjector,
      ArticleCommentRepliesFragment_GeneratedInjector,
      FeedSearchFragment_GeneratedInjector,
      ProfileSearchFragment_GeneratedInjector,
      ReleaseSearchFragment_GeneratedInjector,
      ArticleSearchFragment_GeneratedInjector,
      ChannelSearchFragment_GeneratedInjector,
      ChannelSubscriberSearchFragment_GeneratedInjector,
      CollectionSearchFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      RecommendationFragment_GeneratedInjector,
      ScheduleFragment_GeneratedInjector,
      BookmarkFilterBottomFragment_GeneratedInjector,
      CustomFilterTabFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      TopFragment_GeneratedInjector,
      TopTabFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      HomeTabFragment_GeneratedInjector,
      FilterFragment_GeneratedInjector,
      FilteredFragment_GeneratedInjector,
      EpisodesFragment_GeneratedInjector,
      EpisodesUpdatesFragment_GeneratedInjector,
      ReleaseStreamingPlatformFragment_GeneratedInjector,
      WatchingFragment_GeneratedInjector,
      ReportFragment_GeneratedInjector,
      CollectionListFragment_GeneratedInjector,
      CollectionProfileListFragment_GeneratedInjector,
      CollectionEditorFragment_GeneratedInjector,
      RelatedFragment_GeneratedInjector,
      ReleaseVideoCategoryFragment_GeneratedInjector,
      ReleaseVideoAppealFragment_GeneratedInjector,
      ProfileReleaseVideosAllFragment_GeneratedInjector,
      ProfileReleaseVideoAppealsFragment_GeneratedInjector,
      ProfileReleaseUnvotedFragment_GeneratedInjector,
      BookmarksTabFragment_GeneratedInjector,
      ProfileListsTabFragment_GeneratedInjector,
      ProfileCommentsTabFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }

  /**
   * Built for each service instance as a child of SingletonC, through the builder entry point that
   * SingletonC declares. It sees singleton bindings but none from activities or fragments.
   * NotificationService is the only service injected. Another injected service would need its own
   * injector added to this list and the matching inject method in the implementing class.
   * Service-scoped bindings live only as long as that one service instance.
   */
  public abstract static class ServiceC implements NotificationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }
}
