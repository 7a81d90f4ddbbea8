/*
 * Ties UpdateActivity to Hilt's activity component. The constructor registers
 * Hilt_UpdateActivity$1, whose first context-available callback sets injected and injects
 * UpdateActivity through generatedComponent. That first call builds the component manager, which
 * is then reused for view-model factories and for the saved-state holder. onCreate fetches the
 * holder and onDestroy clears it.
 */
package com.oblelio.anixart.ui.activity;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import moxy.MvpAppCompatActivity;

/**
 * Base for UpdateActivity. The constructor casts this to UpdateActivity, so no other subclass may extend it.
 */
public abstract class Hilt_UpdateActivity extends MvpAppCompatActivity implements GeneratedComponentManager {
  /**
   * Stays null until getComponentManager first runs. It is volatile so the check outside the lock
   * sees either null or a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The listener sets it before injecting, so UpdateActivity is injected at most once.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_UpdateActivity() {
    // The listener fires from inside super.onCreate, so fields are injected before the rest of any
    // onCreate runs.
    addOnContextAvailableListener(new Hilt_UpdateActivity$1((UpdateActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two first callers from each building a
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      // Fetched only for an application that is a component manager; otherwise the field stays
      // null.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // The null check covers the case where onCreate never assigned the holder.
      savedStateHandleHolder.clear();
    }
  }
}
