package com.oblelio.anixart.ui.fragment.auth;

/**
 * The fragment component implements this to inject VerifyFragment's members.
 */
public interface VerifyFragment_GeneratedInjector {
  void inject(VerifyFragment verifyFragment);
}
