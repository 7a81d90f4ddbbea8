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
// channels (h3)
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.presentation.main.channels.ChannelPresenter
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment
import com.oblelio.anixart.presentation.main.channels.ChannelsPresenter
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.presentation.main.channels.editor.ChannelEditorPresenter
import com.oblelio.anixart.ui.fragment.main.channels.blocks.ChannelBlocksFragment
import com.oblelio.anixart.presentation.main.channels.blocks.ChannelBlocksPresenter
import com.oblelio.anixart.ui.fragment.main.channels.permissions.ChannelPermissionsFragment
import com.oblelio.anixart.presentation.main.channels.permissions.ChannelPermissionsPresenter
import com.oblelio.anixart.ui.fragment.main.channels.mutes.ChannelMutesFragment
import com.oblelio.anixart.presentation.main.channels.mutes.ChannelMutesPresenter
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

  val myFeedTabPresenterProvider: Provider<MyFeedTabPresenter>

  val latestFeedTabPresenterProvider: Provider<LatestFeedTabPresenter>
  val channelPresenterProvider: Provider<ChannelPresenter>

  val channelsPresenterProvider: Provider<ChannelsPresenter>

  val channelEditorPresenterProvider: Provider<ChannelEditorPresenter>

  val channelBlocksPresenterProvider: Provider<ChannelBlocksPresenter>

  val channelPermissionsPresenterProvider: Provider<ChannelPermissionsPresenter>

  val channelMutesPresenterProvider: Provider<ChannelMutesPresenter>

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
    // Ids 100 to 199: the feed tabs
    this.myFeedTabPresenterProvider = SwitchingProvider(singletonCImpl, 100)
    this.latestFeedTabPresenterProvider = SwitchingProvider(singletonCImpl, 101)
    // Channel screens: ids 300 to 305.
    this.channelPresenterProvider = SwitchingProvider(singletonCImpl, 300)
    this.channelsPresenterProvider = SwitchingProvider(singletonCImpl, 301)
    this.channelEditorPresenterProvider = SwitchingProvider(singletonCImpl, 302)
    this.channelBlocksPresenterProvider = SwitchingProvider(singletonCImpl, 303)
    this.channelPermissionsPresenterProvider = SwitchingProvider(singletonCImpl, 304)
    this.channelMutesPresenterProvider = SwitchingProvider(singletonCImpl, 305)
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

  override fun inject(myFeedTabFragment: MyFeedTabFragment)  {
    myFeedTabFragment.presenterProvider = DoubleCheck.lazy<MyFeedTabPresenter>(myFeedTabPresenterProvider)
  }

  override fun inject(latestFeedTabFragment: LatestFeedTabFragment)  {
    latestFeedTabFragment.presenterProvider = DoubleCheck.lazy<LatestFeedTabPresenter>(latestFeedTabPresenterProvider)
  }

  // The dialog has nothing to inject: the feed tab that shows it creates the blog
  override fun injectBlogCreateDialogFragment(blogCreateDialogFragment: BlogCreateDialogFragment)  {
  }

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

  override fun inject(channelPermissionsFragment: ChannelPermissionsFragment)  {
    channelPermissionsFragment.presenterProvider = DoubleCheck.lazy<ChannelPermissionsPresenter>(channelPermissionsPresenterProvider)
  }

  override fun inject(channelMutesFragment: ChannelMutesFragment)  {
    channelMutesFragment.presenterProvider = DoubleCheck.lazy<ChannelMutesPresenter>(channelMutesPresenterProvider)
  }

  override fun inject(betaDialogFragment: BetaDialogFragment)  {
    betaDialogFragment.achievementRepository = singletonCImpl.achievementRepositoryProvider.get() as AchievementRepository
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
        100 -> return injectFeedTabPresenter(MyFeedTabPresenter()) as T
        101 -> return injectFeedTabPresenter(LatestFeedTabPresenter()) as T
        300 -> return ChannelPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleRepositoryProvider.get() as ArticleRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        301 -> return ChannelsPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        302 -> return ChannelEditorPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        303 -> return ChannelBlocksPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        304 -> return ChannelPermissionsPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        305 -> return ChannelMutesPresenter(singletonCImpl.prefsProvider.get() as Prefs, singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        else -> throw AssertionError(id)
      }
    }

    // The feed presenters take their repositories as fields
    private fun <P : FeedTabPresenter<*, *>> injectFeedTabPresenter(presenter: P): P {
      presenter.prefs = singletonCImpl.prefsProvider.get() as Prefs
      presenter.authRepository = singletonCImpl.authRepositoryProvider.get() as AuthRepository
      presenter.profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
      presenter.feedRepository = singletonCImpl.feedRepositoryProvider.get() as FeedRepository
      presenter.channelRepository = singletonCImpl.channelRepositoryProvider.get() as ChannelRepository
      presenter.articleRepository = singletonCImpl.articleRepositoryProvider.get() as ArticleRepository
      return presenter
    }
  }
}
