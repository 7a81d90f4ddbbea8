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
import com.oblelio.anixart.presentation.main.profile.ProfilePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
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

  val profilePresenterProvider: Provider<ProfilePresenter>

  val profileSyvaVexPresenterProvider: Provider<ProfileSyvaVexPresenter>

  val profileBlockListPresenterProvider: Provider<ProfileBlockListPresenter>

  val changeLoginPreferencePresenterProvider: Provider<ChangeLoginPreferencePresenter>

  val profileBadgePresenterProvider: Provider<ProfileBadgePresenter>

  val profileFriendsPresenterProvider: Provider<ProfileFriendsPresenter>

  val profileFriendRequestsPresenterProvider: Provider<ProfileFriendRequestsPresenter>

  val profileChangeLoginHistoryPresenterProvider: Provider<ProfileChangeLoginHistoryPresenter>

  val profileRoleListPresenterProvider: Provider<ProfileRoleListPresenter>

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
    this.profilePresenterProvider = SwitchingProvider(singletonCImpl, 400)
    this.profileSyvaVexPresenterProvider = SwitchingProvider(singletonCImpl, 408)
    this.profileBlockListPresenterProvider = SwitchingProvider(singletonCImpl, 407)
    this.changeLoginPreferencePresenterProvider = SwitchingProvider(singletonCImpl, 406)
    this.profileBadgePresenterProvider = SwitchingProvider(singletonCImpl, 405)
    this.profileFriendsPresenterProvider = SwitchingProvider(singletonCImpl, 404)
    this.profileFriendRequestsPresenterProvider = SwitchingProvider(singletonCImpl, 403)
    this.profileChangeLoginHistoryPresenterProvider = SwitchingProvider(singletonCImpl, 402)
    this.profileRoleListPresenterProvider = SwitchingProvider(singletonCImpl, 401)
  }

  /**
   * Both maps are empty, so no view model is bound through this factory.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory  = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), ViewModelCBuilder())

  override fun inject(profileRoleListFragment: ProfileRoleListFragment)  {
    profileRoleListFragment.presenterProvider = DoubleCheck.lazy<ProfileRoleListPresenter>(profileRoleListPresenterProvider)
  }

  override fun inject(profileChangeLoginHistoryFragment: ProfileChangeLoginHistoryFragment)  {
    profileChangeLoginHistoryFragment.presenterProvider = DoubleCheck.lazy<ProfileChangeLoginHistoryPresenter>(profileChangeLoginHistoryPresenterProvider)
  }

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

  override fun inject(profileSyvaVexFragment: ProfileSyvaVexFragment)  {
    profileSyvaVexFragment.presenterProvider = DoubleCheck.lazy<ProfileSyvaVexPresenter>(profileSyvaVexPresenterProvider)
  }

  override fun inject(profileFragment: ProfileFragment)  {
    profileFragment.presenterProvider = DoubleCheck.lazy<ProfilePresenter>(profilePresenterProvider)
  }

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
        400 -> return ProfilePresenter(
          singletonCImpl.profileRepositoryProvider.get() as ProfileRepository,
          singletonCImpl.channelRepositoryProvider.get() as ChannelRepository,
          singletonCImpl.articleRepositoryProvider.get() as ArticleRepository,
          singletonCImpl.prefsProvider.get() as Prefs
        ) as T
        401 -> return ProfileRoleListPresenter(singletonCImpl.profileRoleListRepositoryProvider.get() as ProfileRoleListRepository) as T
        402 -> return ProfileChangeLoginHistoryPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        403 -> return ProfileFriendRequestsPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        404 -> return ProfileFriendsPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        405 -> return ProfileBadgePresenter(singletonCImpl.profileBadgeRepositoryProvider.get() as ProfileBadgeRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        406 -> return ChangeLoginPreferencePresenter(singletonCImpl.profilePreferenceRepositoryProvider.get() as ProfilePreferenceRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        407 -> return ProfileBlockListPresenter(singletonCImpl.profileRepositoryProvider.get() as ProfileRepository) as T
        408 -> return ProfileSyvaVexPresenter(singletonCImpl.profileSyvaVexRepositoryProvider.get() as ProfileSyvaVexRepository, singletonCImpl.releaseRepositoryProvider.get() as ReleaseRepository, singletonCImpl.mainRepositoryProvider.get() as MainRepository) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
