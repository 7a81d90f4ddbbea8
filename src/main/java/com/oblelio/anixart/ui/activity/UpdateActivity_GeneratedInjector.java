/*
 * Hilt component interface whose inject call fills UpdateActivity's injected fields.
 */
package com.oblelio.anixart.ui.activity;

public interface UpdateActivity_GeneratedInjector {
  void inject(UpdateActivity updateActivity);
}
