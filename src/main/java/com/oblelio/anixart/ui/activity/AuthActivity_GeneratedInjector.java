/*
 * Declares the injection entry point that fills AuthActivity's @Inject fields.
 */
package com.oblelio.anixart.ui.activity;

public interface AuthActivity_GeneratedInjector {
  void inject(AuthActivity authActivity);
}
