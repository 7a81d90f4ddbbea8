package com.oblelio.anixart.ui.fragment.auth;

/**
 * The fragment component implements this to inject RestoreVerifyFragment's members.
 */
public interface RestoreVerifyFragment_GeneratedInjector {
  void inject(RestoreVerifyFragment restoreVerifyFragment);
}
