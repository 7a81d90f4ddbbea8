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
// h5: release, collections, episodes, comments
import com.oblelio.anixart.presentation.main.release.ReleasePresenter
import com.oblelio.anixart.repository.ReleaseCommentRepository
import com.oblelio.anixart.repository.ReleaseRepository
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.main.collection.CollectionPresenter
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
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

  // h5: ids 500-599
  val releasePresenterProvider: Provider<ReleasePresenter>

  val collectionPresenterProvider: Provider<CollectionPresenter>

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
    // h5
    this.releasePresenterProvider = SwitchingProvider(singletonCImpl, 500)
    this.collectionPresenterProvider = SwitchingProvider(singletonCImpl, 501)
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

  // h5
  override fun inject(releaseFragment: ReleaseFragment)  {
    releaseFragment.presenterProvider = DoubleCheck.lazy<ReleasePresenter>(releasePresenterProvider)
  }

  override fun inject(collectionFragment: CollectionFragment)  {
    collectionFragment.presenterProvider = DoubleCheck.lazy<CollectionPresenter>(collectionPresenterProvider)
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
        // h5
        500 -> return ReleasePresenter(singletonCImpl.releaseRepositoryProvider.get() as ReleaseRepository, singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository) as T
        501 -> return CollectionPresenter(singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository, singletonCImpl.authRepositoryProvider.get() as AuthRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
