/*
 * Supplies dependencies at the activity level. Each inject overload fills fields on one activity
 * type, with either a lazy presenter or the singleton Prefs. Presenters come from
 * SwitchingProvider, which builds a new presenter from singleton repositories on every get(),
 * keyed by an integer id. DoubleCheck.lazy wraps that provider, so an activity creates its
 * presenter at most once, on first access. fragmentComponentBuilder passes this component and its
 * two parents down, so fragment components share the same chain of scopes.
 */
package com.oblelio.anixart

import com.google.common.collect.ImmutableMap
import com.oblelio.anixart.App_HiltComponents.ActivityC
import com.oblelio.anixart.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import com.oblelio.anixart.presentation.auth.AuthPresenter
import com.oblelio.anixart.presentation.main.MainPresenter
import com.oblelio.anixart.presentation.main.embed.EmbedPresenter
import com.oblelio.anixart.presentation.main.update.UpdatePresenter
import com.oblelio.anixart.presentation.player.SwiftPlayerPresenter
import com.oblelio.anixart.presentation.start.StartPresenter
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.repository.ConfigRepository
import com.oblelio.anixart.repository.EpisodeRepository
import com.oblelio.anixart.repository.MainRepository
import com.oblelio.anixart.repository.NotificationRepository
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.repository.ReleaseRepository
import com.oblelio.anixart.ui.activity.AuthActivity
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.activity.StartActivity
import com.oblelio.anixart.ui.activity.UpdateActivity
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.activity.kodik.KodikAdActivity
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity
import com.oblelio.anixart.ui.activity.webplayer.WebPlayerActivity
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * A new instance is created on each ActivityCBuilder.build() call, and its only per-instance state
 * is the six presenter providers.
 */
internal class ActivityCImpl : ActivityC {
  /**
   * This self reference is handed to FragmentCBuilder so fragment components can reach this
   * activity component.
   */
  val activityCImpl: ActivityCImpl = this

  /**
   * Every repository and Prefs used by the presenters and inject methods below is read from this
   * component.
   */
  val singletonCImpl: SingletonCImpl

  /**
   * No inject method here uses it; it is only forwarded to FragmentCBuilder.
   */
  val activityRetainedCImpl: ActivityRetainedCImpl

  /**
   * These providers do not cache, so each get() builds a fresh presenter. The one-per-activity
   * behavior comes only from wrapping them in DoubleCheck.lazy inside inject.
   */
  val authPresenterProvider: Provider<AuthPresenter>

  val mainPresenterProvider: Provider<MainPresenter>

  val startPresenterProvider: Provider<StartPresenter>

  val updatePresenterProvider: Provider<UpdatePresenter>

  val embedPresenterProvider: Provider<EmbedPresenter>

  val swiftPlayerPresenterProvider: Provider<SwiftPlayerPresenter>

  constructor(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl
  ) : super() {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
    // The second argument is the id that SwitchingProvider.get() switches on, so each index must
    // match its branch; for example, 3 must build an UpdatePresenter. A mismatched id would give
    // the activity a presenter of the wrong type.
    this.authPresenterProvider = SwitchingProvider(singletonCImpl, 0)
    this.mainPresenterProvider = SwitchingProvider(singletonCImpl, 1)
    this.startPresenterProvider = SwitchingProvider(singletonCImpl, 2)
    this.updatePresenterProvider = SwitchingProvider(singletonCImpl, 3)
    this.embedPresenterProvider = SwitchingProvider(singletonCImpl, 4)
    this.swiftPlayerPresenterProvider = SwitchingProvider(singletonCImpl, 5)
  }

  /**
   * The empty map registers no view model keys with Hilt, and each call creates a new
   * ViewModelCBuilder.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory  = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), ViewModelCBuilder())

  override fun inject(authActivity: AuthActivity)  {
    // DoubleCheck.lazy keeps the result of the first get(), so repeated reads in one activity
    // return the same AuthPresenter. A new activity instance gets a new Lazy, and with it a new
    // presenter.
    authActivity.presenterProvider = DoubleCheck.lazy<AuthPresenter>(authPresenterProvider)
  }

  override fun inject(embedActivity: EmbedActivity)  {
    embedActivity.presenterProvider = DoubleCheck.lazy<EmbedPresenter>(embedPresenterProvider)
  }

  override fun inject(kodikAdActivity: KodikAdActivity)  {
    // Prefs is fetched right away at injection rather than wrapped in a Lazy like the presenters.
    kodikAdActivity.prefs = singletonCImpl.prefsProvider.get() as Prefs
  }

  override fun inject(mainActivity: MainActivity)  {
    mainActivity.presenterProvider = DoubleCheck.lazy<MainPresenter>(mainPresenterProvider)
  }

  override fun inject(startActivity: StartActivity)  {
    startActivity.presenterProvider = DoubleCheck.lazy<StartPresenter>(startPresenterProvider)
  }

  override fun inject(swiftPlayerActivity: SwiftPlayerActivity)  {
    swiftPlayerActivity.presenterProvider = DoubleCheck.lazy<SwiftPlayerPresenter>(swiftPlayerPresenterProvider)
  }

  override fun inject(updateActivity: UpdateActivity)  {
    updateActivity.presenterProvider = DoubleCheck.lazy<UpdatePresenter>(updatePresenterProvider)
  }

  override fun inject(webPlayerActivity: WebPlayerActivity)  {
    // This is the same eager Prefs lookup as in the KodikAdActivity overload.
    webPlayerActivity.prefs = singletonCImpl.prefsProvider.get() as Prefs
  }

  /**
   * Each call returns a new builder, and fragment() must be called on it before build().
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder  = FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

  /**
   * Lets one class back all six presenter provider fields, with the id choosing which presenter to
   * construct.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    val singletonCImpl: SingletonCImpl

    val id: Int

    constructor(
      singletonCImpl: SingletonCImpl,
      id: Int
    )  {
      this.singletonCImpl = singletonCImpl
      this.id = id
    }

    // Each id builds the presenter of one activity.
    override fun `get`(): T  {
      // Dependencies are pulled from singletonCImpl at the moment each presenter is built. The
      // cast to T is unchecked and relies on the id matching the field the provider was stored in.
      // Any id outside 0 to 5 throws an AssertionError that carries the id.
      when (id) {
        0 -> return AuthPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository, singletonCImpl.configRepositoryProvider.get() as ConfigRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        // MainPresenter takes nine arguments whose order must match its constructor.
        // ConfigRepository comes before AuthRepository here, which is the reverse of the order
        // AuthPresenter uses.
        1 -> return MainPresenter(singletonCImpl.configRepositoryProvider.get() as ConfigRepository, singletonCImpl.authRepositoryProvider.get() as AuthRepository, singletonCImpl.mainRepositoryProvider.get() as MainRepository, singletonCImpl.releaseRepositoryProvider.get() as ReleaseRepository, singletonCImpl.profileRepositoryProvider.get() as ProfileRepository, singletonCImpl.profilePreferenceRepositoryProvider.get() as ProfilePreferenceRepository, singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository, singletonCImpl.notificationRepositoryProvider.get() as NotificationRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        2 -> return StartPresenter(singletonCImpl.authRepositoryProvider.get() as AuthRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        3 -> return UpdatePresenter(singletonCImpl.configRepositoryProvider.get() as ConfigRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        4 -> return EmbedPresenter(singletonCImpl.prefsProvider.get() as Prefs) as T
        5 -> return SwiftPlayerPresenter(singletonCImpl.episodeRepositoryProvider.get() as EpisodeRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
