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
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosPresenter
import com.oblelio.anixart.repository.ReleaseVideoRepository
import com.oblelio.anixart.ui.fragment.main.release.video.ReleaseVideosFragment
import com.oblelio.anixart.presentation.main.release.collections.ReleaseCollectionsPresenter
import com.oblelio.anixart.ui.fragment.main.release.ReleaseCollectionsFragment
import com.oblelio.anixart.presentation.main.comments.votes.CommentVotesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentVotesFragment
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.presentation.main.comments.release.ReleaseCommentsPresenter
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment
import com.oblelio.anixart.presentation.main.comments.release.replies.ReleaseCommentRepliesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.repository.CollectionCommentRepository
import com.oblelio.anixart.presentation.main.comments.collection.CollectionCommentsPresenter
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentsFragment
import com.oblelio.anixart.presentation.main.comments.collection.replies.CollectionCommentRepliesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment
import com.oblelio.anixart.repository.ArticleCommentRepository
import com.oblelio.anixart.presentation.main.comments.article.ArticleCommentsPresenter
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentsFragment
import com.oblelio.anixart.presentation.main.comments.article.replies.ArticleCommentRepliesPresenter
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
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

  val releaseVideosPresenterProvider: Provider<ReleaseVideosPresenter>

  val releaseCollectionsPresenterProvider: Provider<ReleaseCollectionsPresenter>

  val releaseCommentVotesPresenterProvider: Provider<CommentVotesPresenter>

  val collectionCommentVotesPresenterProvider: Provider<CommentVotesPresenter>

  val articleCommentVotesPresenterProvider: Provider<CommentVotesPresenter>

  val releaseCommentsPresenterProvider: Provider<ReleaseCommentsPresenter>

  val releaseCommentRepliesPresenterProvider: Provider<ReleaseCommentRepliesPresenter>

  val collectionCommentsPresenterProvider: Provider<CollectionCommentsPresenter>

  val collectionCommentRepliesPresenterProvider: Provider<CollectionCommentRepliesPresenter>

  val articleCommentsPresenterProvider: Provider<ArticleCommentsPresenter>

  val articleCommentRepliesPresenterProvider: Provider<ArticleCommentRepliesPresenter>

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
    this.releaseVideosPresenterProvider = SwitchingProvider(singletonCImpl, 511)
    this.releaseCollectionsPresenterProvider = SwitchingProvider(singletonCImpl, 512)
    this.releaseCommentVotesPresenterProvider = SwitchingProvider(singletonCImpl, 508)
    this.collectionCommentVotesPresenterProvider = SwitchingProvider(singletonCImpl, 509)
    this.articleCommentVotesPresenterProvider = SwitchingProvider(singletonCImpl, 510)
    this.releaseCommentsPresenterProvider = SwitchingProvider(singletonCImpl, 502)
    this.releaseCommentRepliesPresenterProvider = SwitchingProvider(singletonCImpl, 503)
    this.collectionCommentsPresenterProvider = SwitchingProvider(singletonCImpl, 504)
    this.collectionCommentRepliesPresenterProvider = SwitchingProvider(singletonCImpl, 505)
    this.articleCommentsPresenterProvider = SwitchingProvider(singletonCImpl, 506)
    this.articleCommentRepliesPresenterProvider = SwitchingProvider(singletonCImpl, 507)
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

  override fun inject(releaseVideosFragment: ReleaseVideosFragment)  {
    releaseVideosFragment.presenterProvider = DoubleCheck.lazy<ReleaseVideosPresenter>(releaseVideosPresenterProvider)
  }

  override fun inject(releaseCollectionsFragment: ReleaseCollectionsFragment)  {
    releaseCollectionsFragment.presenterProvider = DoubleCheck.lazy<ReleaseCollectionsPresenter>(releaseCollectionsPresenterProvider)
  }

  override fun inject(releaseCommentVotesFragment: ReleaseCommentVotesFragment)  {
    releaseCommentVotesFragment.presenterProvider = DoubleCheck.lazy<CommentVotesPresenter>(releaseCommentVotesPresenterProvider)
  }

  override fun inject(collectionCommentVotesFragment: CollectionCommentVotesFragment)  {
    collectionCommentVotesFragment.presenterProvider = DoubleCheck.lazy<CommentVotesPresenter>(collectionCommentVotesPresenterProvider)
  }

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
        502 -> return ReleaseCommentsPresenter(singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        503 -> return ReleaseCommentRepliesPresenter(singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        504 -> return CollectionCommentsPresenter(singletonCImpl.collectionCommentRepositoryProvider.get() as CollectionCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        505 -> return CollectionCommentRepliesPresenter(singletonCImpl.collectionCommentRepositoryProvider.get() as CollectionCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        506 -> return ArticleCommentsPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleCommentRepositoryProvider.get() as ArticleCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        507 -> return ArticleCommentRepliesPresenter(singletonCImpl.channelRepositoryProvider.get() as ChannelRepository, singletonCImpl.articleCommentRepositoryProvider.get() as ArticleCommentRepository, singletonCImpl.prefsProvider.get() as Prefs) as T
        508 -> return CommentVotesPresenter(singletonCImpl.releaseCommentRepositoryProvider.get() as ReleaseCommentRepository) as T
        509 -> return CommentVotesPresenter(singletonCImpl.collectionCommentRepositoryProvider.get() as CollectionCommentRepository) as T
        510 -> return CommentVotesPresenter(singletonCImpl.articleCommentRepositoryProvider.get() as ArticleCommentRepository) as T
        511 -> return ReleaseVideosPresenter(singletonCImpl.releaseVideoRepositoryProvider.get() as ReleaseVideoRepository) as T
        512 -> return ReleaseCollectionsPresenter(singletonCImpl.collectionRepositoryProvider.get() as CollectionRepository) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
