/*
 * Hilt component interface whose inject call fills MainActivity's injected fields.
 */
package com.oblelio.anixart.ui.activity;

public interface MainActivity_GeneratedInjector {
  void inject(MainActivity mainActivity);
}
