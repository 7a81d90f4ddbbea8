/*
 * Hilt component interface whose inject call fills StartActivity's injected fields.
 */
package com.oblelio.anixart.ui.activity;

public interface StartActivity_GeneratedInjector {
  void inject(StartActivity startActivity);
}
