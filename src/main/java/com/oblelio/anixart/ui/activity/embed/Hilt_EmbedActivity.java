/*
 * Gives EmbedActivity, which sits on the Moxy MVP activity, its Hilt wiring. The constructor
 * registers a listener that injects fields once the context is ready, and that listener pulls the
 * component from the lazily built ActivityComponentManager through generatedComponent. onCreate
 * takes a SavedStateHandleHolder from the same manager and onDestroy clears it, while view models
 * are created through Hilt's factory.
 */
package com.oblelio.anixart.ui.activity.embed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moxy.MvpAppCompatActivity;

public abstract class Hilt_EmbedActivity extends MvpAppCompatActivity implements GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager; volatile lets a thread that skips the lock still
   * see a fully published manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_EmbedActivity() {
    // The listener is added in the constructor so injection happens when the context becomes
    // available, ahead of any code placed after super.onCreate in a subclass; the cast requires
    // every instance to be an EmbedActivity.
    addOnContextAvailableListener(new Hilt_EmbedActivity$1((EmbedActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
       ) {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A holder is only taken when the application is itself a Hilt component manager; otherwise
    // the field stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
