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
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.auth.VerifyFragment
import com.oblelio.anixart.ui.fragment.auth.RestoreFragment
import com.oblelio.anixart.ui.fragment.auth.RestoreVerifyFragment
import com.oblelio.anixart.ui.fragment.auth.SignUpWithVkFragment
// Browsing screens (h6)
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
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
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
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory

/**
 * Fragment-level component. Each fragment screen's injector is implemented here, giving the
 * screen its presenter built from the repositories of the shared singletonCImpl.
 */
internal class FragmentCImpl : FragmentC {
  val singletonCImpl: SingletonCImpl

  val activityRetainedCImpl: ActivityRetainedCImpl

  val activityCImpl: ActivityCImpl

  val signInPresenterProvider: Provider<SignInPresenter>

  val verifyPresenterProvider: Provider<VerifyPresenter>

  val restorePresenterProvider: Provider<RestorePresenter>

  val restoreVerifyPresenterProvider: Provider<RestoreVerifyPresenter>

  val signUpWithVkPresenterProvider: Provider<SignUpWithVkPresenter>

  // Browsing screens (h6): ids 600-699
  val feedSearchPresenterProvider: Provider<FeedSearchPresenter>

  val profileSearchPresenterProvider: Provider<ProfileSearchPresenter>

  val releaseSearchPresenterProvider: Provider<ReleaseSearchPresenter>

  val articleSearchPresenterProvider: Provider<ArticleSearchPresenter>

  val channelSearchPresenterProvider: Provider<ChannelSearchPresenter>

  val channelSubscriberSearchPresenterProvider: Provider<ChannelSubscriberSearchPresenter>

  val collectionSearchPresenterProvider: Provider<CollectionSearchPresenter>

  val notificationsPresenterProvider: Provider<NotificationsPresenter>

  val recommendationPresenterProvider: Provider<RecommendationPresenter>

  val schedulePresenterProvider: Provider<SchedulePresenter>

  val customFilterTabPresenterProvider: Provider<CustomFilterTabPresenter>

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
    this.verifyPresenterProvider = SwitchingProvider(singletonCImpl, 1)
    this.restorePresenterProvider = SwitchingProvider(singletonCImpl, 2)
    this.restoreVerifyPresenterProvider = SwitchingProvider(singletonCImpl, 3)
    this.signUpWithVkPresenterProvider = SwitchingProvider(singletonCImpl, 4)
    this.feedSearchPresenterProvider = SwitchingProvider(singletonCImpl, 600)
    this.profileSearchPresenterProvider = SwitchingProvider(singletonCImpl, 601)
    this.releaseSearchPresenterProvider = SwitchingProvider(singletonCImpl, 602)
    this.articleSearchPresenterProvider = SwitchingProvider(singletonCImpl, 603)
    this.channelSearchPresenterProvider = SwitchingProvider(singletonCImpl, 604)
    this.channelSubscriberSearchPresenterProvider = SwitchingProvider(singletonCImpl, 605)
    this.collectionSearchPresenterProvider = SwitchingProvider(singletonCImpl, 606)
    this.notificationsPresenterProvider = SwitchingProvider(singletonCImpl, 607)
    this.recommendationPresenterProvider = SwitchingProvider(singletonCImpl, 608)
    this.schedulePresenterProvider = SwitchingProvider(singletonCImpl, 609)
    this.customFilterTabPresenterProvider = SwitchingProvider(singletonCImpl, 610)
  }

  /**
   * Both maps are empty, so no view model is bound through this factory.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory  = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), ViewModelCBuilder())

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

  override fun inject(customFilterTabFragment: CustomFilterTabFragment)  {
    customFilterTabFragment.presenterProvider = DoubleCheck.lazy<CustomFilterTabPresenter>(customFilterTabPresenterProvider)
  }

  /**
   * One Provider type serves the fragment presenters, and id picks which one get() builds.
   */
  class SwitchingProvider<T : Any>(val singletonCImpl: SingletonCImpl, val id: Int) : Provider<T> {
    // Every call builds a new presenter with its repository from singletonCImpl.
    override fun `get`(): T  {
      when (id) {
        0 -> return SignInPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        1 -> return VerifyPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        2 -> return RestorePresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        3 -> return RestoreVerifyPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        4 -> return SignUpWithVkPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository) as T
        600 -> return FeedSearchPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleRepositoryProvider.get() as ArticleRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        601 -> return ProfileSearchPresenter().also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        602 -> return ReleaseSearchPresenter().also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        603 -> return ArticleSearchPresenter(singletonCImpl.articleRepositoryProvider.get() as ArticleRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        604 -> return ChannelSearchPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        605 -> return ChannelSubscriberSearchPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository).also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        606 -> return CollectionSearchPresenter().also { it.searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository } as T
        607 -> return NotificationsPresenter(singletonCImpl.notificationPreferenceRepositoryProvider.get() as NotificationPreferenceRepository, singletonCImpl.notificationRepositoryProvider.get() as NotificationRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        608 -> return RecommendationPresenter(singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        609 -> return SchedulePresenter(singletonCImpl.scheduleRepositoryProvider.get() as ScheduleRepository) as T
        610 -> return CustomFilterTabPresenter().also {
          it.homeRepository = singletonCImpl.homeRepositoryProvider.get() as HomeRepository
          it.filterRepository = singletonCImpl.filterRepositoryProvider.get() as FilterRepository
          it.prefs = singletonCImpl.prefsProvider.get() as Prefs
        } as T
        else -> throw AssertionError(id)
      }
    }
  }
}
