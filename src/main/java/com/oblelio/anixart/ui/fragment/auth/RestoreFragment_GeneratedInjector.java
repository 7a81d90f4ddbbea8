package com.oblelio.anixart.ui.fragment.auth;

/**
 * The fragment component implements this to inject RestoreFragment's members.
 */
public interface RestoreFragment_GeneratedInjector {
  void inject(RestoreFragment restoreFragment);
}
