/*
 * Supplies Hilt_App's component manager with the singleton component, built with the owning
 * application as the context given to the application-context module.
 */
package com.oblelio.anixart;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

class Hilt_App$1 implements ComponentSupplier {
  public final Hilt_App owner;

  public Hilt_App$1(Hilt_App owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return DaggerApp_HiltComponents_SingletonC.builder()
        .applicationContextModule(new ApplicationContextModule(owner))
        .build();
  }
}
