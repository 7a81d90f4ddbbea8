package com.oblelio.anixart;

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
import com.oblelio.anixart.ui.fragment.auth.VerifyFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.auth.RestoreFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.auth.RestoreVerifyFragment_GeneratedInjector;
import com.oblelio.anixart.ui.fragment.auth.SignUpWithVkFragment_GeneratedInjector;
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
  private App_HiltComponents() {
  }

  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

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

  public abstract static class FragmentC implements SignInFragment_GeneratedInjector,
      VerifyFragment_GeneratedInjector,
      RestoreFragment_GeneratedInjector,
      RestoreVerifyFragment_GeneratedInjector,
      SignUpWithVkFragment_GeneratedInjector,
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
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }

  public abstract static class ServiceC implements NotificationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }
}
